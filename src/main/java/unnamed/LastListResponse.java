package unnamed;

import java.util.ArrayList;

/** A page of the latest conversations: the status, summaries the rows, the page count. */
public final class LastListResponse {
    public ResponseStatus status;
    public ArrayList<MessageSummary> summaries = new ArrayList<MessageSummary>();
    public int pageCount;

    LastListResponse(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        pageCount = node.getInt("pageCount");
        for (ReplyNode row : node.getList("rows")) {
            summaries.add(new MessageSummary(row));
        }
    }
}
