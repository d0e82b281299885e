package unnamed;

import java.util.ArrayList;

/** One comment on an item: who wrote it (badge 0 none, 1 expert, else seller), when, its text and pictures. */
public final class CommentItem {
	public String avatarUrl;
	public String userName;
	public String time;
	public String content;
	public int badgeType;
	/** The comment is the user's own, so it may be deleted. */
	public boolean replyVisible;
	public ArrayList<String> images;
	public long uid;
	public long commentId;
	/** Whose home page the avatar opens: the commenter's. */
	public long homepageUid;

	CommentItem(ReplyNode row) {
		avatarUrl = row.getString("avatar");
		userName = row.getString("name");
		time = row.getString("time");
		content = row.getString("text");
		badgeType = row.getInt("badgeType");
		replyVisible = row.getBoolean("replyVisible");
		images = ItemInfo.urls(row.getList("images"));
		uid = row.getLong("uid");
		commentId = row.getLong("commentId");
		homepageUid = uid;
	}
}
