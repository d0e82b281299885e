package unnamed;

import java.io.Serializable;

/** A coupon: id, type (0 none, 1 spend condition save discount, 3 flat), its amounts, and whether it is chosen. */
public class CouponInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public int type;
    public PriceText condition;
    public PriceText discount;
    public boolean selected;

    public CouponInfo(ReplyNode node) {
        id = node.getInt("id");
        type = node.getInt("type");
        condition = new PriceText(node.getNode("condition"));
        discount = new PriceText(node.getNode("discount"));
        selected = node.getBoolean("selected");
    }
}
