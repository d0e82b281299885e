package unnamed;

import java.io.Serializable;

/** A buyer's photo of an item: the picture and whose it is. */
public final class PhotoItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String imageUrl;
	public long uid;

	PhotoItem(ReplyNode row) {
		imageUrl = row.getString("url");
		uid = row.getLong("uid");
	}
}
