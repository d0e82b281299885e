package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/** A coupon-list row: its images (the first its icon), HTML title, source and the action a tap opens. */
public class ListEntry implements Serializable {
    private static final long serialVersionUID = 1L;
    public ArrayList<String> images = new ArrayList<String>();
    public String title;
    public Source source;
    public ActionItem action;

    public ListEntry(ReplyNode node) throws Exception {
        // a reply's array of strings reads as its text
        String list = node.getString("images");
        JSONArray array = new JSONArray(list.startsWith("[") ? list : "[]");
        for (int i = 0; i < array.length(); i++) {
            images.add(array.optString(i));
        }
        if (images.isEmpty()) {
            images.add("");
        }
        title = node.getString("title");
        String text = node.getNode("source").getString("text");
        source = text.equals("") ? null : new Source(text);
        action = new ActionItem(node.getNode("action"));
    }

    /** Where a row comes from (a shop's name). */
    public static class Source implements Serializable {
        private static final long serialVersionUID = 1L;
        private final String text;

        public Source(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
