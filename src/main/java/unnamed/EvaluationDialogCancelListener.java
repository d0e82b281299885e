/*
 * Dialog button listener that only dismisses the dialog; its constructor ignores the view passed
 * in.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.WeShopEvaluationView;

public final class EvaluationDialogCancelListener implements
		DialogInterface.OnClickListener {

	public EvaluationDialogCancelListener(WeShopEvaluationView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
