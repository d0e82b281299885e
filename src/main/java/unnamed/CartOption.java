package unnamed;

import java.io.Serializable;

/**
 * A choice of a shop row (e.g. delivery): its id, flag 0 for "none", its amount as text, whether it is checked, and
 * its label.
 */
public class CartOption implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id, flag;
    public Amount amount = new Amount();
    public boolean checked;
    public String name;

    public CartOption(ReplyNode node) {
        id = node.getInt("id");
        flag = node.getInt("flag");
        amount.text = node.getString("amount");
        checked = node.getBoolean("checked");
        name = node.getString("name");
    }

    /** An amount as text. */
    public static class Amount implements Serializable {
        private static final long serialVersionUID = 1L;
        public String text;
    }
}
