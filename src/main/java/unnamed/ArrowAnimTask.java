package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client3213690.view.WeShopDetailPageView;

public final class ArrowAnimTask extends AsyncTask {
	private WeShopDetailPageView page;

	ArrowAnimTask(WeShopDetailPageView page) {
		this.page = page;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return this.animate((Integer[]) params);
	}

	/**
	 * This checks the state from before the toggle, so the layout is hidden only after a close.
	 */
	@Override
	protected final void onPostExecute(Object object) {
		if (!WeShopDetailPageView.isCollapsed(this.page).booleanValue()) {
			WeShopDetailPageView.getExpandLayout(this.page)
			.setVisibility(4);
			// Que se passe apres la fermiture de resume
		}
		WeShopDetailPageView.setCollapsed(this.page, Boolean
				.valueOf(!WeShopDetailPageView.isCollapsed(this.page).booleanValue()));
		WeShopDetailPageView.setAnimating(this.page, false);
		super.onPostExecute(object);
	}

	/**
	 * Params are total, signed step and 1-based step index. The last step is clamped to what
	 * remains. Example: total 100, step 15, index 7 gives 100 - 105 = -5, so the move is 15 - 5 =
	 * 10, and seven moves add up to exactly 100.
	 */
	@Override
	protected final void onProgressUpdate(Object[] params) {
		Integer[] params2 = (Integer[]) params;
		int abs2 = Math.abs(params2[1].intValue());
		int sa = params2[2].intValue();
		int n = params2[0].intValue() - abs2 * sa;
		int parseInt = 0;
		// A negative step gives the same clamped size with a negative sign.
		if (params2[1].intValue() < 0) {
			if (n <= 0)
				parseInt = -(Math.abs(params2[1].intValue()) - Math.abs(n));
			else
				parseInt = params2[1].intValue();
		} else if (n <= 0)
			parseInt = Math.abs(params2[1].intValue()) - Math.abs(n);
		else
			parseInt = params2[1].intValue();

		WeShopDetailPageView.moveExpandLayout(this.page, parseInt);
	}

	@Override
	protected final void onPreExecute() {
		WeShopDetailPageView.setAnimating(this.page, true);
		Process.setThreadPriority(-19);
		super.onPreExecute();
	}

	/**
	 * Animate automatique quand on ouvre ou ferme resume<br>
	 * Utilisation animate(total distance, distance / step)
	 * @param params total distance and signed distance per step
	 * @return null
	 */
	private Void animate(Integer... params) {
		// The step count is total divided by |step|, rounded up. With a total of 0 nothing is
		// published.
		if (params.length == 2) {
			int n = params[0] / Math.abs(params[1]);
			if (params[0] % Math.abs(params[1]) != 0)
				n++;
			for (int j = 0; j < n; j++) {
				this.publishProgress(new Integer[] { params[0], params[1],
						j + 1 });
				try {
					Thread.sleep(2L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// When opening, bounce back and forth by a tenth of the distance
			if (params[1] > 0) {
				// The bounce covers 10% of the total in quarter steps. Example: total 100, step 15
				// gives 10 px in steps of 3, so four moves back, then four forward.
				int n2 = params[0] * 10 / 100;
				int n2_ = n2 / Math.abs(params[1] / 4);
				if (n2 % Math.abs(params[1] / 4) != 0)
					n2_++;
				for (int i2 = 0; i2 < n2_; i2++) {
					this.publishProgress(new Integer[] { n2, -params[1] / 4,
							i2 + 1 });
					try {
						Thread.sleep(20L);
					} catch (InterruptedException e2) {
						e2.printStackTrace();
					}
				}
				for (int i3 = 0; i3 < n2_; i3++) {
					this.publishProgress(new Integer[] { n2, params[1] / 4,
							i3 + 1 });
					try {
						Thread.sleep(10L);
					} catch (InterruptedException e3) {
						e3.printStackTrace();
					}
				}
			}
		}
		return null;
	}
}
