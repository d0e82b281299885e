/*
 * Removes one favourite on a background thread: it calls the server's FavoriteRemove endpoint and,
 * on success, posts RemoveItemTask with the row's holder to the UI thread. Any other outcome
 * toasts the server's message or the exception's message on the UI thread.
 */
package unnamed;

import android.net.Uri;
import android.widget.Toast;

/** Removes a favourite on the server, then RemoveItemTask drops its row; a failure toasts its message. */
final class FavoriteRemoveTask implements Runnable {
	final FavoriteAdapter adapter;
	final ActionEntry item;
	private final ListItemHolder holder;

	FavoriteRemoveTask(FavoriteAdapter adapter, ActionEntry item, ListItemHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void run() {
		String message;
		try {
			String url = ServerConfig.getServerUrl(adapter.context, "") + "/list/FavoriteRemove." + ServerConfig.extension + "?ID=" + Uri.encode(item.id) + ServerConfig.getCommonParams(adapter.context);
			// A cache time of 0 and no cache use, so every removal reaches the server.
			ResponseStatus status = new ResponseStatus(HttpClient.request(adapter.context, url, 0, false, false).getNode("StatusInfo"));
			if (status.success) {
				adapter.context.runOnUiThread(new RemoveItemTask(holder));
				// Returning here skips the failure toast below.
				return;
			}
			message = status.message;
		} catch (Exception e) {
			message = e.getMessage();
		}
		// A final copy, so the anonymous runnable can read the message.
		final String text = message;
		adapter.context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(adapter.context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
