package unnamed;

import java.util.ArrayList;

/** A page of a conversation: the status, paging (currentPage, pageCount), messages newest first, the shared items. */
public final class HistoryResponse {
    public ResponseStatus status;
    public final Paging paging = new Paging();
    public ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
    public ArrayList<ShareItem> shareItems = new ArrayList<ShareItem>();

    HistoryResponse(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        paging.currentPage = node.getInt("currentPage");
        paging.pageCount = node.getInt("pageCount");
        for (ReplyNode row : node.getList("rows")) {
            messages.add(new ChatMessage(row));
        }
        for (ReplyNode item : node.getList("shareItems")) {
            shareItems.add(new ShareItem(item));
        }
    }

    /** The page shown and how many there are. */
    public static final class Paging {
        public int currentPage, pageCount;
    }
}
