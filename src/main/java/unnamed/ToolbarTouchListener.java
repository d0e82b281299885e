/*
 * Touch handler for the floating toolbar: a vertical drag moves the toolbar and the view's menu
 * together and keeps them on screen. A touch released without a drag acts as a back press. The
 * drag state lives on the content view: the last touch Y, whether scrolling is allowed, and
 * whether this gesture dragged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.view.ContentShowView;

public final class ToolbarTouchListener implements View.OnTouchListener{
	private ContentShowView view;

	public ToolbarTouchListener(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Here view is the touched toolbar, while this.view is the content view.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.view.toolbarTouchY = (int) event.getRawY();
			this.view.canscroll = true;
			this.view.toolbarDragged = false;
			break;
		case MotionEvent.ACTION_MOVE: // 拖动工具条，限制在屏幕内
			int deltaY = (int) event.getRawY() - this.view.toolbarTouchY;
			int left = view.getLeft();
			int menuLeft = this.view.menu.getLeft();
			int top = view.getTop() + deltaY;
			int right = view.getRight();
			int menuRight = this.view.menu.getRight();
			int bottom = deltaY + view.getBottom();

			// Moves of 5 pixels or fewer are ignored, so a tap with slight jitter still counts as
			// a click.
			if (this.view.canscroll
					&& (Math.abs(top - view.getTop()) > 5 || Math
							.abs(bottom - view.getBottom()) > 5)) {
				if (top < 0) {
					top = 0;
					bottom = 0 + view.getHeight();
				}
				// For example, with screenHeight 800 and a 100 px toolbar, a bottom of 850 is
				// pulled back to 800 and the top to 700.
				if (bottom > this.view.screenHeight) {
					bottom = this.view.screenHeight;
					top = bottom - view.getHeight();
				}
				view.layout(left, top, right, bottom);
				this.view.menu.layout(menuLeft, top, menuRight, bottom);
				// Resetting the reference Y makes the next move relative to the position just
				// applied.
				this.view.toolbarTouchY = (int) event.getRawY();
				this.view.toolbarDragged = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			// With no drag, the release goes back in history, or finishes the activity when one
			// history entry or fewer remains.
			if (!this.view.toolbarDragged)
				if (this.view.historyback.size() > 1)
					this.view.back();
				else
					this.view.context.finish();
			this.view.canscroll = false;
			break;
		default:
			break;
		}
		// Returning false leaves every event unconsumed, so the toolbar's own touch handling still
		// receives it.
		return false;
	}
}
