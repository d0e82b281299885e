package unnamed;

import java.io.Serializable;

/**
 * A page item of a list (Logger.loadList): an image whose tap loads the list at url.
 */
public class ActionPageItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title;
    public String image;
    public String url;

    public ActionPageItem(ReplyNode node) {
        title = node.getString("title");
        image = node.getString("image");
        url = node.getString("url");
    }
}
