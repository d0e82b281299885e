package unnamed;

import java.io.Serializable;

/** The shop's account of the user: the status, the user name and the shop's fields for them. */
public class UserInfoResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public ResponseStatus status;
    public String userName, avatarUrl, level, signature;
    public int points;

    public UserInfoResult(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        userName = node.getString("username");
        avatarUrl = node.getString("avatar");
        level = node.getString("level");
        signature = node.getString("signature");
        points = node.getInt("points");
    }
}
