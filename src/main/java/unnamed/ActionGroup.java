package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of actions from the server's config, opened as tabs of one screen.
 */
public class ActionGroup implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public ArrayList items = new ArrayList();

    public ActionGroup(ReplyNode node) {
        id = node.getInt("id");
        items = ActionItem.list(node, "items");
    }
}
