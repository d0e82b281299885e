/*
 * Opens one conversation from the latest-messages list. A click builds an ActionItem of type 33,
 * titled with the summary's title, and starts BaseActivity with it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import cn.zhui.client3213690.BaseActivity;

/** Opens a conversation of the latest list for a result (60235 when left, so the list reloads). */
final class LastMessageClickListener implements View.OnClickListener {
    private final LastMessageAdapter adapter;
    private final MessageSummary message;

    LastMessageClickListener(LastMessageAdapter adapter, MessageSummary message) {
        this.adapter = adapter;
        this.message = message;
    }

    public final void onClick(View view) {
        ActionItem item = new ActionItem();
        item.actionType = 33;
        item.name = message.title;
        item.keepHistory = true;
        // Both the item and the clicked summary ride as extras, and starting for a result hands
        // the outcome back to adapter.activity under request code 60234.
        adapter.activity.startActivityForResult(new Intent(adapter.activity, BaseActivity.class).putExtra("ActionItem", item).putExtra("MessageSummary", message), 60234);
    }
}
