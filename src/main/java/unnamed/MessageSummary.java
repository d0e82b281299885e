package unnamed;

import java.io.Serializable;

/** A conversation in the latest list: id (historyId too, for its messages), title, avatar, time the last time, text the last text, unreadCount. */
public final class MessageSummary implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id, unreadCount, historyId;
    public String title, avatar, time, text;

    MessageSummary(ReplyNode node) {
        id = historyId = node.getInt("id");
        title = node.getString("title");
        avatar = node.getString("avatar");
        time = node.getString("time");
        text = node.getString("text");
        unreadCount = node.getInt("unread");
    }
}
