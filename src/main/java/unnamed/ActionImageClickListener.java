/*
 * Opens the image viewer activity for an image action item on click, passing the item's source id
 * under the "SourceID" extra. The ActionView's host activity serves both as the intent's context
 * and as the activity that starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.ImageViewDialogActivity;
import cn.zhui.client3213690.view.ActionView;

public final class ActionImageClickListener implements View.OnClickListener {
    private ActionView actionView;
    private ImageActionItem item;

    public ActionImageClickListener(ActionView view, ImageActionItem m) {
        this.actionView = view;
        this.item = m;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(ActionView.getHostActivity(actionView), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.sourceId);
        ActionView.getHostActivity(actionView).startActivity(intent);
    }
}
