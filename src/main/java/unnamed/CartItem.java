package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A cart row: a shop group's row when name is null (count, goods in price and totalPrice, tags, note, points, its
 * entries, coupons and options), else a product of group groupId (or an entry of a group: title, name, count).
 */
public class CartItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name, title, shopName, totalPrice, note, points;
    public double price;
    public int count, totalCount, groupId, noteFlag, pointsFlag;
    public boolean hasDiscount;
    public Tags tags = new Tags();
    public ArrayList<CartItem> entries = new ArrayList<CartItem>();
    public ArrayList<CouponInfo> coupons = new ArrayList<CouponInfo>();
    public ArrayList<CartOption> options = new ArrayList<CartOption>();

    /** A node with a shopName is a shop group's row. */
    public CartItem(ReplyNode node, String currency) {
        count = node.getInt("count");
        if (node.getString("shopName").equals("")) {
            name = node.getString("name");
            title = node.getString("title");
            price = amount(node.getString("price"));
            return;
        }
        shopName = node.getString("shopName");
        groupId = node.getInt("groupId");
        totalCount = node.getInt("totalCount");
        price = amount(node.getString("totalPrice"));
        totalPrice = currency + node.getString("totalPrice");
        tags.text = node.getString("tags");
        hasDiscount = node.getBoolean("hasDiscount");
        note = node.getString("note");
        noteFlag = note.equals("") ? 0 : 1;
        points = node.getString("points");
        pointsFlag = points.equals("") ? 0 : 1;
        for (ReplyNode entry : node.getList("entries")) {
            entries.add(new CartItem(entry, currency));
        }
        for (ReplyNode coupon : node.getList("coupons")) {
            coupons.add(new CouponInfo(coupon));
        }
        for (ReplyNode option : node.getList("options")) {
            options.add(new CartOption(option));
        }
    }

    /** An amount written as text ("12.50"); anything else is 0. */
    public static double amount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (Exception e) {
            return 0;
        }
    }

    /** A shop's tags as one line. */
    public static class Tags implements Serializable {
        private static final long serialVersionUID = 1L;
        public String text;

        public CharSequence getDescription() {
            return text;
        }
    }
}
