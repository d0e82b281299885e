/*
 * Builds a commodity page's content from a reply node. The constructor reads four parts (info,
 * tag, extra, section) and the image list. The parts share two helpers that treat empty action or
 * button text as absent. Page reads the payload from its node's "payload" child. Info's pictures
 * arrive as a JSON array written as a string and always end up with at least one entry.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/** A commodity page's content (ShareInfo.page.payload): info, buttons, tag, image section, image list; no part or text is null. */
public class DetailPayload implements Serializable {
    private static final long serialVersionUID = 1L;
    public Info info;
    public Tag tag;
    public Extra extra;
    public Section section;
    public ArrayList<ImageItem> images = new ArrayList<ImageItem>();

    public DetailPayload(ReplyNode node) {
        info = new Info(node.getNode("info"));
        tag = new Tag(node.getNode("tag"));
        extra = new Extra(node.getNode("extra"));
        section = new Section(node.getNode("section"));
        for (ReplyNode image : node.getList("images")) {
            images.add(new ImageItem(image));
        }
    }

    // the node's action or button, null when it has none
    static ActionItem action(ReplyNode node) {
        // The action is tested as text but parsed as a node, so any non-empty value is read as an
        // action object.
        return node.getString("action").equals("") ? null : new ActionItem(node.getNode("action"));
    }

    static Btn button(ReplyNode node) {
        return node.getString("button").equals("") ? null : new Btn(node.getNode("button"));
    }

    public static class Page implements Serializable {
        private static final long serialVersionUID = 1L;
        public DetailPayload payload;

        public Page(ReplyNode node) {
            payload = new DetailPayload(node.getNode("payload"));
        }
    }

    /**
     * Holds the page's main texts, its action and its button. Pictures is the only field here
     * parsed from JSON.
     */
    public static class Info implements Serializable {
        private static final long serialVersionUID = 1L;
        public ActionItem action;
        public String[] pictures;
        public String title, summary, detail, originalPrice, note, tip, remark;
        public Btn button;

        Info(ReplyNode node) {
            action = action(node);
            ArrayList<String> list = new ArrayList<String>();
            try {
                // An empty or malformed string throws here, and the catch leaves the list empty.
                JSONArray array = new JSONArray(node.getString("pictures"));
                for (int i = 0; i < array.length(); i++) {
                    // optString turns a non-string element into its text instead of failing, so
                    // one odd element does not drop the others.
                    list.add(array.optString(i));
                }
            } catch (Exception e) {
                // none: "" below
            }
            // An empty list gets one empty entry, so pictures[0] always exists; for example, both
            // "[]" and "" give [""].
            if (list.isEmpty()) {
                list.add("");
            }
            pictures = list.toArray(new String[0]);
            title = node.getString("title");
            summary = node.getString("summary");
            detail = node.getString("detail");
            originalPrice = node.getString("originalPrice");
            note = node.getString("note");
            tip = node.getString("tip");
            remark = node.getString("remark");
            button = button(node);
        }
    }

    public static class Tag implements Serializable {
        private static final long serialVersionUID = 1L;
        public ActionItem action;
        public String title, subtitle, info;

        Tag(ReplyNode node) {
            action = action(node);
            title = node.getString("title");
            subtitle = node.getString("subtitle");
            info = node.getString("info");
        }
    }

    public static class Extra implements Serializable {
        private static final long serialVersionUID = 1L;
        public ActionItem action;
        public Btn button;

        Extra(ReplyNode node) {
            action = action(node);
            button = button(node);
        }
    }

    public static class Section implements Serializable {
        private static final long serialVersionUID = 1L;
        public ActionItem action;
        public String text, imageUrl, icon;

        Section(ReplyNode node) {
            action = action(node);
            text = node.getString("text");
            imageUrl = node.getString("imageUrl");
            icon = node.getString("icon");
        }
    }

    /**
     * Info and Extra both build this through button(), so both read the same four fields.
     */
    public static class Btn implements Serializable {
        private static final long serialVersionUID = 1L;
        public boolean visible, disabled;
        public String label;
        public int style;

        Btn(ReplyNode node) {
            visible = node.getBoolean("visible");
            disabled = node.getBoolean("disabled");
            label = node.getString("label");
            style = node.getInt("style");
        }
    }
}
