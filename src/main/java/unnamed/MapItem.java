package unnamed;

import java.io.Serializable;

/**
 * A place of a map list's entry (detail.mapItem): coordinates in degrees (empty when it has
 * none), "latitude,longitude" for its map image, and its card's texts.
 */
public class MapItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title;
    public String latitude;
    public String longitude;
    public String location;
    public String address;
    public String detail;
    public String phone;

    public MapItem(ReplyNode node) {
        title = node.getString("title");
        latitude = node.getString("latitude");
        longitude = node.getString("longitude");
        location = node.getString("location");
        address = node.getString("address");
        detail = node.getString("detail");
        phone = node.getString("phone");
    }
}
