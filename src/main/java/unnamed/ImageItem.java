package unnamed;

import java.io.Serializable;

/** A commodity page's image list entry: image, description and the action a tap opens (null: none). */
public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String imageUrl;
    public String description;
    public ActionItem action;

    public ImageItem(ReplyNode node) {
        imageUrl = node.getString("imageUrl");
        description = node.getString("description");
        action = DetailPayload.action(node);
    }
}
