package unnamed;

import android.content.Context;

/** Requests of the shop's server that answer with a status. */
public final class ApiService {
	private ApiService() {
	}

	/** The home page of actionParam ("&hpUid=N", else the user's own): page `page` of size rows. */
	public static HomePageResult loadHomePage(Context context, String actionParam, int page, int size) throws Exception {
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/user/WsHomePage." + ServerConfig.extension
				+ "?CurrentPage=" + page + "&PageSize=" + size + (actionParam == null ? "" : actionParam) + ServerConfig.getCommonParams(context);
		return new HomePageResult(HttpClient.request(context, url, 0, false, false));
	}

	/** Deletes comment commentId; the server allows only the user's own. */
	public static ResponseStatus deleteComment(Context context, long commentId) throws Exception {
		String url = ServerConfig.getServerUrl(context, "") + "/weshop/item/WsCommentDelete." + ServerConfig.extension
				+ "?CommentID=" + commentId + ServerConfig.getCommonParams(context);
		return new ResponseStatus(HttpClient.request(context, url, 0, false, false).getNode("StatusInfo"));
	}
}
