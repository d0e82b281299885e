package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the user's orders (Logger.loadOrderList): the orders, the page count and the tabs of the states. */
public class OrderInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public ResponseStatus status;
    public int pageCount;
    public ArrayList<Order> orders = new ArrayList<Order>();
    public ArrayList<ActionItem> tabs;

    public OrderInfo(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        pageCount = node.getInt("pageCount");
        for (ReplyNode order : node.getList("orders")) {
            orders.add(new Order(order));
        }
        tabs = ActionItem.list(node, "tabs");
    }

    /** One order: its query string (the key of every request on it), what it is, its state and its actions. */
    public static class Order implements Serializable {
        private static final long serialVersionUID = 1L;
        public String queryString;
        public String name = "", stateName = "", total = "";
        public ActionItem detail;
        public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

        public Order(String queryString) {
            this.queryString = queryString;
        }

        public Order(ReplyNode node) {
            this(node.getString("queryString"));
            name = node.getString("name");
            stateName = node.getString("stateName");
            total = node.getString("total");
            detail = new ActionItem(node.getNode("detail"));
            actions = ActionItem.list(node, "actions");
        }
    }
}
