package unnamed;

import java.util.ArrayList;

/** A page of a conversation: the status, c paging (a current, b count), d messages newest first, the shared items. */
public final class HistoryResponse {
    public ResponseStatus status;
    public final Paging c = new Paging();
    public ArrayList<ChatMessage> d = new ArrayList<ChatMessage>();
    public ArrayList<ShareItem> shareItems = new ArrayList<ShareItem>();

    HistoryResponse(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        c.a = node.getInt("currentPage");
        c.b = node.getInt("pageCount");
        for (ReplyNode row : node.getList("rows")) {
            d.add(new ChatMessage(row));
        }
        for (ReplyNode item : node.getList("shareItems")) {
            shareItems.add(new ShareItem(item));
        }
    }

    /** The page shown (a) and how many there are (b). */
    public static final class Paging {
        public int a, b;
    }
}
