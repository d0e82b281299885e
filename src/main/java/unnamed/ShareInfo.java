package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of content as the server sends it (Logger.loadContentInfo): its title, this page's HTML,
 * the actions its ACTION links name by index, its address on the web and the page count.
 */
public class ShareInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public ResponseStatus status;
    public String title;
    public String html;
    public String webUrl;
    public ArrayList actions;
    public int currentPage;
    public int pageCount;
    /** A commodity page's content (page.payload). */
    public DetailPayload.Page page;

    public ShareInfo(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        title = node.getString("title");
        html = node.getString("html");
        webUrl = node.getString("webUrl");
        actions = ActionItem.list(node, "actions");
        currentPage = node.getInt("currentPage");
        pageCount = node.getInt("pageCount");
        page = new DetailPayload.Page(node.getNode("page"));
    }
}
