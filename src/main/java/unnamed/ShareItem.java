package unnamed;

/** An item shared in a conversation: title, id, image, price its price text. */
public final class ShareItem {
    public String title, image;
    public int id;
    public final Price price;

    ShareItem(ReplyNode node) {
        title = node.getString("title");
        id = node.getInt("id");
        image = node.getString("image");
        price = new Price(node.getString("price"));
    }

    /** The price as shown. */
    public static final class Price {
        private final String text;

        Price(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
