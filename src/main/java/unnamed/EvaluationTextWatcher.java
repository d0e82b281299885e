/*
 * Updates the evaluation's character counter after every edit; the other two TextWatcher callbacks
 * do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3213690.view.WeShopEvaluationView;

public final class EvaluationTextWatcher implements TextWatcher {
    private WeShopEvaluationView view;

    public EvaluationTextWatcher(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Remaining characters out of 140
        int remaining = 140 - editable.length();
        // The # in the evaluation_count string is replaced by the count, so 100 typed characters
        // show 40.
        WeShopEvaluationView.getCountView(this.view).setText(WeShopEvaluationView.getActivity(this.view).getString(R.string.evaluation_count).replace("#", String.valueOf(remaining)));
    }
}
