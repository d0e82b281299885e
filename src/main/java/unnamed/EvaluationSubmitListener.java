/*
 * Opens the picture picker on click. With at least one cover entry, the listener starts
 * BaseActivity for a result with request code 60234. It passes the first cover, an ActionItem of
 * type 200007 and the current SelectedPics, and EvaluationActivityResultListener handles the
 * reply. Without covers it posts EvaluationPickerRunnable instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.view.WeShopEvaluationView;

public final class EvaluationSubmitListener implements View.OnClickListener {
    /**
     * Package-visible so EvaluationPickerRunnable can reach the view.
     */
    final WeShopEvaluationView view;

    public EvaluationSubmitListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopEvaluationView.getCoverList(this.view).size() > 0) {
            Intent intent = new Intent(WeShopEvaluationView.getActivity(this.view), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 200007;
            intent.putExtra("CoverInfo", WeShopEvaluationView.getCoverList(this.view).get(0));
            intent.putExtra("ActionItem", actionItem);
            intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.view));
            WeShopEvaluationView.getActivity(this.view).startActivityForResult(intent, 60234);
        } else {
            WeShopEvaluationView.getUiHandler(this.view).post(new EvaluationPickerRunnable(this));
        }
    }
}
