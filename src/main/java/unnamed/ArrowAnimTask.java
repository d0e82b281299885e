/*
 * Slides the expand layout of a WeShopDetailPageView open or shut in fixed pixel steps.
 * onPreExecute marks the page as animating, animate publishes step indices with short sleeps,
 * onProgressUpdate turns each index into a move, and onPostExecute flips the collapsed flag and
 * clears the animating flag, which DetailExpandListener checks to ignore clicks.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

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

	@Override
	protected final void onPostExecute(Object object) {
		// isCollapsed still holds the state from before this run, so false means the layout was
		// just slid shut and is now hidden.
		if (!WeShopDetailPageView.isCollapsed(this.page).booleanValue()) {
			WeShopDetailPageView.getExpandLayout(this.page)
			.setVisibility(View.INVISIBLE);
			// Que se passe apres la fermiture de resume
		}
		WeShopDetailPageView.setCollapsed(this.page, Boolean
				.valueOf(!WeShopDetailPageView.isCollapsed(this.page).booleanValue()));
		WeShopDetailPageView.setAnimating(this.page, false);
		super.onPostExecute(object);
	}

	@Override
	protected final void onProgressUpdate(Object[] params) {
		Integer[] values = (Integer[]) params;
		// Values are total distance, signed step and 1-based index; only the last step is
		// shortened so the moves sum to the total. With total 100 and step -22, steps 1 to 4 move
		// -22, and step 5 has remaining -10 so it moves -12.
		int stepSize = Math.abs(values[1].intValue());
		int index = values[2].intValue();
		int remaining = values[0].intValue() - stepSize * index;
		int move = 0;
		if (values[1].intValue() < 0) {
			if (remaining <= 0)
				move = -(Math.abs(values[1].intValue()) - Math.abs(remaining));
			else
				move = values[1].intValue();
		} else if (remaining <= 0)
			move = Math.abs(values[1].intValue()) - Math.abs(remaining);
		else
			move = values[1].intValue();

		WeShopDetailPageView.moveExpandLayout(this.page, move);
	}

	@Override
	protected final void onPreExecute() {
		WeShopDetailPageView.setAnimating(this.page, true);
		// Android priorities run from -20 (highest) to 19; the call applies to the thread running
		// onPreExecute.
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
		// With any other argument count nothing moves, but onPostExecute still flips the collapsed
		// flag.
		if (params.length == 2) {
			// Rounds up: total 100 with step 15 gives 6 full steps plus one of 10.
			int steps = params[0] / Math.abs(params[1]);
			if (params[0] % Math.abs(params[1]) != 0)
				steps++;
			for (int j = 0; j < steps; j++) {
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
				// Total 100 and step 15 give a 10 px bounce in steps of 15/4 = 3, so -3, -3, -3,
				// -1 and then the same back.
				int bounce = params[0] * 10 / 100;
				int bounceSteps = bounce / Math.abs(params[1] / 4);
				if (bounce % Math.abs(params[1] / 4) != 0)
					bounceSteps++;
				for (int i = 0; i < bounceSteps; i++) {
					this.publishProgress(new Integer[] { bounce, -params[1] / 4,
							i + 1 });
					try {
						Thread.sleep(20L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				for (int i = 0; i < bounceSteps; i++) {
					this.publishProgress(new Integer[] { bounce, params[1] / 4,
							i + 1 });
					try {
						Thread.sleep(10L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}
}
