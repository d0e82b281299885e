package unnamed;

/** An action page's image row: the source id the image viewer opens. */
public class ImageActionItem {
    public String sourceId;

    public ImageActionItem(String sourceId) {
        this.sourceId = sourceId;
    }
}
