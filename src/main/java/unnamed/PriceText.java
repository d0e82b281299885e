package unnamed;

import java.io.Serializable;

/** A money amount as the server writes it (text, e.g. "12.50"). */
public class PriceText implements Serializable {
    private static final long serialVersionUID = 1L;
    public String value;
    /** A condition's words, e.g. "Spend 50 yuan". */
    public String description;

    public PriceText(ReplyNode node) {
        value = node.getString("value");
        description = node.getString("description");
    }

    public String getDisplayText() {
        return value;
    }
}
