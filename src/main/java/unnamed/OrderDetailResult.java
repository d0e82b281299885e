/*
 * Builds an order's detail from a reply node: status, the order, each line flattened to one
 * string, the order's actions and the refundable flag.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An order's detail (Logger.loadOrderDetail): the order, its lines, its actions (actions[1] the refund when refundable). */
public class OrderDetailResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public ResponseStatus status;
    public OrderInfo.Order order;
    public ArrayList<String> lines = new ArrayList<String>();
    public ArrayList<ActionItem> actions;
    public boolean refundable;

    public OrderDetailResult(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        order = new OrderInfo.Order(node.getNode("order"));
        for (ReplyNode line : node.getList("lines")) {
            // A line with label "Total" and value "12.50" becomes "Total: 12.50"; a missing lines
            // array leaves the list empty.
            lines.add(line.getString("label") + ": " + line.getString("value"));
        }
        actions = order.actions;
        refundable = node.getBoolean("refundable");
    }
}
