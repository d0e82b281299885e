package unnamed;

import java.io.Serializable;

/** A user's page as the personal center shows it: the status, the name and the intro. */
public class HomePageResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public ResponseStatus status;
    public String name, intro;

    public HomePageResult(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        name = node.getString("name");
        intro = node.getString("intro");
    }
}
