package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3213690.view.CShakeView;

public final class ShakeErrorDialogTask implements Runnable {
	public ShakeErrorDialogTask(CShakeView shakeView) {
		this.view = shakeView;
	}

	private CShakeView view;

	/**
	 * Shows an error dialog with only a cancel button. Failures to show it are printed and
	 * otherwise ignored.
	 */
	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(view))
					.setIcon(2130837672).setTitle(
							2131165224).setMessage(
							2131165407).setNegativeButton(
							2131165225, new ShakeCancelListener(this))
					.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
