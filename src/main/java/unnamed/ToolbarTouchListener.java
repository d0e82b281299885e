package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.view.ContentShowView;

/**
 * Lets the toolbar be dragged vertically with the menu; a tap without dragging acts as back.
 */
public final class ToolbarTouchListener implements View.OnTouchListener{
	private ContentShowView view;

	public ToolbarTouchListener(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		case 0: // MotionEvent.ACTION_DOWN
			// Records the start Y and clears the drag flag, so a plain tap counts as back.
			this.view.webviewtool_y = (int) motionevent.getRawY();
			this.view.canscroll = true;
			this.view.change = false;
			break;
		case 2: // MotionEvent.ACTION_MOVE：拖动工具条，限制在屏幕内
			int i = (int) motionevent.getRawY() - this.view.webviewtool_y;
			int j = view.getLeft();
			int k = this.view.menu.getLeft();
			int l = view.getTop() + i;
			int i1 = view.getRight();
			int j1 = this.view.menu.getRight();
			int k1 = i + view.getBottom();

			// Moves of 5 px or less are ignored as jitter. Example: top 100, finger 300 to 250
			// gives top 50.
			if (this.view.canscroll
					&& (Math.abs(l - view.getTop()) > 5 || Math
							.abs(k1 - view.getBottom()) > 5)) {
				// Pins the toolbar inside 0 to screenHeight while keeping its height.
				if (l < 0) {
					l = 0;
					k1 = 0 + view.getHeight();
				}
				if (k1 > this.view.screenHeight) {
					k1 = this.view.screenHeight;
					l = k1 - view.getHeight();
				}
				view.layout(j, l, i1, k1);
				// The menu keeps its own left and right but follows the toolbar's top and bottom.
				this.view.menu.layout(k, l, j1, k1);
				// Resets the reference Y so the next move is relative to this position.
				this.view.webviewtool_y = (int) motionevent.getRawY();
				this.view.change = true;
			}
			break;
		case 1: // MotionEvent.ACTION_UP
			// Only a touch that never dragged is treated as the back button.
			if (!this.view.change)
				if (this.view.historyback.size() > 1)
					this.view.back();
				else
					this.view.context.finish();
			this.view.canscroll = false;
			break;
		default:
			break;
		}
		// False lets other handlers receive the event too.
		return false;
	}
}
