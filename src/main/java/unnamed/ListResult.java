package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a list (Logger.loadList): its entries or page items, the nav items of its header, its
 * title and its page count.
 */
public class ListResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public ResponseStatus status;
    public String title;
    public ArrayList<ActionEntry> entries = new ArrayList<ActionEntry>();
    public ArrayList<ActionPageItem> pageItems = new ArrayList<ActionPageItem>();
    public ArrayList header;
    public int pageCount;

    public ListResult(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        title = node.getString("title");
        for (ReplyNode entry : node.getList("entries")) {
            entries.add(new ActionEntry(entry));
        }
        for (ReplyNode item : node.getList("pageItems")) {
            pageItems.add(new ActionPageItem(item));
        }
        header = ActionItem.list(node, "header");
        pageCount = node.getInt("pageCount");
    }
}
