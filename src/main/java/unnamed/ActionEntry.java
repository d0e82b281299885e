package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a list (Logger.loadList): its title, image and the actions a tap opens.
 */
public class ActionEntry implements Serializable {
    private static final long serialVersionUID = 1L;
    /** The entry's id on the server (a favourite's, to remove it). */
    public String id;
    public String title;
    public String image;
    public ArrayList actions;
    public Detail detail;

    public ActionEntry(ReplyNode node) {
        id = node.getString("id");
        title = node.getString("title");
        image = node.getString("image");
        actions = ActionItem.list(node, "actions");
        detail = new Detail(node.getNode("detail"));
    }

    /** What an entry tells beyond its row: its place on a map. */
    public static class Detail implements Serializable {
        private static final long serialVersionUID = 1L;
        public MapItem mapItem;

        public Detail(ReplyNode node) {
            mapItem = new MapItem(node.getNode("mapItem"));
        }
    }
}
