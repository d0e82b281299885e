/*
 * Parses a price query reply into four nested parts besides the status, each read from its own
 * node: freight and coupon as a Selection, then a discount and a postage. A missing node still
 * gives an object with zero counts and empty strings.
 */
package unnamed;

/** A price query's answer: the freight (with the full discount as its coupon), the full discount and the postage. */
public class PriceResult {
    public ResponseStatus status;
    public Selection freight;
    public Selection coupon;
    public Discount discount;
    public Postage postage;

    public PriceResult(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        freight = new Selection(node.getNode("freight"));
        coupon = new Selection(node.getNode("coupon"));
        discount = new Discount(node.getNode("discount"));
        postage = new Postage(node.getNode("postage"));
    }

    /** Options (count) and the selected one's price. */
    public static class Selection {
        public int count;
        public Option selected;

        Selection(ReplyNode node) {
            count = node.getInt("count");
            selected = new Option(node.getNode("selected"));
        }
    }

    /**
     * Keeps the price as the server's text; nothing here parses it as a number.
     */
    public static class Option {
        public String price;

        Option(ReplyNode node) {
            price = node.getString("price");
        }
    }

    public static class Discount {
        public int count;
        public PriceText amount;

        /**
         * count and amount come from the discount node. amount is a PriceText, so both its value
         * and its condition description stay as text.
         */
        Discount(ReplyNode node) {
            count = node.getInt("count");
            amount = new PriceText(node.getNode("amount"));
        }
    }

    public static class Postage {
        public PriceText fee;

        Postage(ReplyNode node) {
            fee = new PriceText(node.getNode("fee"));
        }
    }
}
