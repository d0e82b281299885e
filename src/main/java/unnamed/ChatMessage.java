package unnamed;

/** A message (no-arg: the "earlier" row): shareId a shared item (0 none), avatar, text, mine, time, id (0 the placeholder), uid the sender. */
public final class ChatMessage {
    public int shareId;
    public String avatar, text, time, uid;
    public boolean mine;
    public long id;

    public ChatMessage() {
    }

    ChatMessage(ReplyNode node) {
        shareId = node.getInt("shareId");
        avatar = node.getString("avatar");
        text = node.getString("text");
        mine = node.getBoolean("mine");
        time = node.getString("time");
        id = node.getLong("id");
        uid = node.getString("uid");
    }
}
