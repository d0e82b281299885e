package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the coupon list: its rows, the ids around it, its page count and the address that pages it. */
public class CouponListResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public ResponseStatus status;
    public ArrayList<ListEntry> items = new ArrayList<ListEntry>();
    public PageInfo pageInfo = new PageInfo();
    public int pageCount;
    public String url;

    public CouponListResult(ReplyNode node) throws Exception {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        for (ReplyNode item : node.getList("items")) {
            items.add(new ListEntry(item));
        }
        pageInfo.nextId = node.getNode("pageInfo").getString("nextId");
        pageInfo.prevId = node.getNode("pageInfo").getString("prevId");
        pageCount = node.getInt("pageCount");
        url = node.getString("url");
    }

    /** The ids of the next and the previous page. */
    public static class PageInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public String nextId;
        public String prevId;
    }
}
