package unnamed;

/** A nearby shop's detail (WeShopAroundDetailView): its status, then name, image, hours, address, text, phone, web page and discount. */
public class ShopDetail {
    public ResponseStatus status;
    public String name, imageUrl, businessHours, address, description, phone, webUrl, discountText;
    public int discountType;

    public ShopDetail(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        name = node.getString("name");
        imageUrl = node.getString("imageUrl");
        businessHours = node.getString("businessHours");
        address = node.getString("address");
        description = node.getString("description");
        phone = node.getString("phone");
        webUrl = node.getString("webUrl");
        discountText = node.getString("discountText");
        discountType = node.getInt("discountType");
    }
}
