package unnamed;

/** An item shared in a conversation: a title, b id, c image, d its price text. */
public final class ShareItem {
    public String a, c;
    public int b;
    public final Price d;

    ShareItem(ReplyNode node) {
        a = node.getString("title");
        b = node.getInt("id");
        c = node.getString("image");
        d = new Price(node.getString("price"));
    }

    /** The price as shown. */
    public static final class Price {
        private final String text;

        Price(String text) {
            this.text = text;
        }

        public String a() {
            return text;
        }
    }
}
