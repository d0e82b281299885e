/*
 * Turns the cart reply into one flat list. The server's totals are parsed once, then each group
 * adds its own row followed by its product rows, and every row shares the reply's currency.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's cart: its rows (each shop group's row, then its products), the currency and the server's totals. */
public class ShopCartListResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public ResponseStatus status;
    public String currency;
    public double goodsTotal, discount, optionSum;
    public ArrayList<CartItem> items = new ArrayList<CartItem>();

    public ShopCartListResult(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        currency = node.getString("currency");
        goodsTotal = CartItem.amount(node.getString("goodsTotal"));
        discount = CartItem.amount(node.getString("discount"));
        optionSum = CartItem.amount(node.getString("optionSum"));
        for (ReplyNode group : node.getList("groups")) {
            CartItem shop = new CartItem(group, currency);
            items.add(shop);
            for (ReplyNode product : group.getList("products")) {
                CartItem item = new CartItem(product, currency);
                // Each product takes its group's id from the shop row just added, so a product row
                // can be matched to the group row above it.
                item.groupId = shop.groupId;
                items.add(item);
            }
        }
    }
}
