/*
 * Sends the evaluation on click. The listener hides the soft keyboard and refuses with a toast
 * when canSubmit is false. Otherwise it joins the first picId of each picture group and runs
 * EvaluationSubmitTask on a new thread, off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3213690.view.WeShopEvaluationView;

public final class EvaluationSubmitClickListener implements View.OnClickListener {
    final WeShopEvaluationView view;
    final ActionItem actionItem;

    public EvaluationSubmitClickListener(WeShopEvaluationView view, ActionItem actionItem) {
        this.view = view;
        this.actionItem = actionItem;
    }

    @Override
    public final void onClick(View v) {
        WeShopEvaluationView.getInputManager(this.view).hideSoftInputFromWindow(WeShopEvaluationView.getEditText(this.view).getWindowToken(), 0);
        if (!WeShopEvaluationView.canSubmit(this.view)) {
            Toast.makeText(WeShopEvaluationView.getActivity(this.view), R.string.evaluation_cannot_submit, Toast.LENGTH_SHORT).show();
        } else {
            String picIds = "";
            for (int i = 0; i < WeShopEvaluationView.getPicGroups(this.view).size(); ++i) {
                // Each id gets a trailing comma: groups with ids 7 and 9 give "7,9,"; no groups
                // give an empty string.
                picIds = picIds + WeShopEvaluationView.getPicGroups(this.view).get(i).items.get(0).picId + ",";
            }
            new Thread(new EvaluationSubmitTask(this, picIds)).start();
        }
    }
}
