/*
 * The loader and the exception it hit are passed in. run hides the list's footer and shows the
 * exception's message with Retry and Close. This same object answers both buttons.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.CListFullView;

/** A full list's load exception: Retry loads the page again, Close finishes the activity. */
final class CListFullErrorRunnable implements Runnable, DialogInterface.OnClickListener {
	private CListFullLoadRunnable loader;
	private Exception error;

	CListFullErrorRunnable(CListFullLoadRunnable loader, Exception e) {
		this.loader = loader;
		error = e;
	}

	@Override
	public final void run() {
		// The footer stays hidden while the dialog asks, and it comes back only on Retry, when
		// loading starts again.
		CListFullView.getFooterView(loader.listView).setVisibility(View.GONE);
		new AlertDialog.Builder(CListFullView.getHostContext(loader.listView)).setIcon(R.drawable.tip).setTitle(R.string.alert)
				.setMessage(error.getMessage()).setPositiveButton(R.string.retry, this).setNegativeButton(R.string.close, this).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			CListFullView.getFooterView(loader.listView).setVisibility(View.VISIBLE);
			// Retry runs the same loader object again on a new thread, not on the thread that
			// handles the click.
			new Thread(loader).start();
		} else {
			CListFullView.getHostContext(loader.listView).finish();
		}
	}
}
