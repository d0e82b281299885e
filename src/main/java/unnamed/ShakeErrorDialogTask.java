/*
 * Shows an alert with the fixed shake error message on the shake view's activity, with one OK
 * button handled by ShakeCancelListener. Any failure to show it is only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3213690.view.CShakeView;

public final class ShakeErrorDialogTask implements Runnable {
	public ShakeErrorDialogTask(CShakeView shakeView) {
		this.view = shakeView;
	}

	private CShakeView view;

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(view))
					.setIcon(R.drawable.tip).setTitle(
							R.string.alert).setMessage(
							R.string.shake_error).setNegativeButton(
							R.string.btn_ok, new ShakeCancelListener(this))
					.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
