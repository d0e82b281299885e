package unnamed;

import java.io.Serializable;

/** A conversation in the latest list: a its id (h too, for its messages), b title, c avatar, d last time, e last text, f unread. */
public final class MessageSummary implements Serializable {
    private static final long serialVersionUID = 1L;
    public int a, f, h;
    public String b, c, d, e;

    MessageSummary(ReplyNode node) {
        a = h = node.getInt("id");
        b = node.getString("title");
        c = node.getString("avatar");
        d = node.getString("time");
        e = node.getString("text");
        f = node.getInt("unread");
    }
}
