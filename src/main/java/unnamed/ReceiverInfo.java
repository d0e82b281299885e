package unnamed;

import java.io.Serializable;

/** A receiver (delivery address): id, name, mobile, address and the area its freight depends on. */
public class ReceiverInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public long id;
    public String name, mobile, address;
    public int areaId;

    public ReceiverInfo(ReplyNode node) {
        id = node.getLong("id");
        name = node.getString("name");
        mobile = node.getString("mobile");
        address = node.getString("address");
        areaId = node.getInt("areaId");
    }
}
