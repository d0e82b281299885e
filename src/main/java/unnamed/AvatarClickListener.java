/*
 * A listener holds one message and one adapter. A click builds a fresh ActionItem that keeps
 * history and launches it from the adapter's activity.
 */
package unnamed;

import android.view.View;

/** Opens the home page (personal center, action 200009) of a message's sender. */
final class AvatarClickListener implements View.OnClickListener {
    private final HistoryMessageAdapter adapter;
    private final ChatMessage message;

    AvatarClickListener(HistoryMessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    public final void onClick(View view) {
        ActionItem item = new ActionItem();
        item.actionType = 200009;
        // The uid is added as a query pair; for example, uid 42 gives "&hpUid=42".
        item.actionParam = "&hpUid=" + message.uid;
        item.keepHistory = true;
        ActionLauncher.launch(adapter.activity, item, null);
    }
}
