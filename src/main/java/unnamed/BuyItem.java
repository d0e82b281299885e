package unnamed;

import java.io.Serializable;

/** The item being bought now: item, SKU, key for price queries, name, unit price, count and stock. */
public class BuyItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public long itemId, skuId;
    public String itemKey, name;
    public PriceText price;
    public int buyCount, stockCount;

    public BuyItem(ReplyNode node) {
        itemId = node.getLong("itemId");
        skuId = node.getLong("skuId");
        itemKey = node.getString("itemKey");
        name = node.getString("name");
        price = new PriceText(node.getNode("price"));
        buyCount = node.getInt("buyCount");
        stockCount = node.getInt("stockCount");
    }
}
