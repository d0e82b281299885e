package unnamed;

/** A message (no-arg: the "earlier" row): a shared item (0 none), b avatar, c text, d mine, e time, f id (0 the placeholder), uid the sender. */
public final class ChatMessage {
    public int a;
    public String b, c, e, uid;
    public boolean d;
    public long f;

    public ChatMessage() {
    }

    ChatMessage(ReplyNode node) {
        a = node.getInt("shareId");
        b = node.getString("avatar");
        c = node.getString("text");
        d = node.getBoolean("mine");
        e = node.getString("time");
        f = node.getLong("id");
        uid = node.getString("uid");
    }
}
