package unnamed;

import android.content.Context;

/** Requests of the shop's server that answer with a status. */
public final class ApiService {
	private ApiService() {
	}

	/** Deletes comment commentId; the server allows only the user's own. */
	public static ResponseStatus deleteComment(Context context, long commentId) throws Exception {
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/item/WsCommentDelete." + ServerConfig.extension
				+ "?CommentID=" + commentId + ServerConfig.getCommonParams(context);
		return new ResponseStatus(HttpClient.request(context, url, 0, false, false).getNode("StatusInfo"));
	}
}
