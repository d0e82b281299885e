package unnamed;

import java.io.Serializable;

/** The seller of an order: its user id and the id that payments go to. */
public class SellerInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public long uid, payUid;

    public SellerInfo(ReplyNode node) {
        uid = node.getLong("uid");
        payUid = node.getLong("payUid");
    }
}
