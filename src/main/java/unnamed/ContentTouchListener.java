/*
 * Touch handler for the content view. It reveals the menu and back controls and decides whether
 * the sliding menu may take a swipe. It records the finger's start and current x on the content
 * view between events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener
{
	private ContentShowView contentView;
	private ActionItem item;
	public ContentTouchListener(ContentShowView view, ActionItem item)
	{
		this.contentView = view;
		this.item = item;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		// Every touch with a display mode other than 1 hides the toolbar and shows the menu and
		// back buttons.
		if (this.item.displayMode != 1)
		{
			this.contentView.toolbar.setVisibility(View.GONE);
			this.contentView.menu.setVisibility(View.VISIBLE);
			this.contentView.goback.setVisibility(View.VISIBLE);
		} 
		switch (event.getAction())
		{
		// Down records the start x used by the move check.
		case MotionEvent.ACTION_DOWN:
			contentView.downX = event.getX();
			if (!v.hasFocus()) 
			{
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) 
			{
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			contentView.moveX = event.getX();
			// The menu gets the gesture only when the content is at its left edge and the finger
			// has moved right. For example, down at 100 and moved to 140 gives -40.
			if ((v.getScrollX() == 0) && ((contentView.downX - contentView.moveX) < 0.0F))
			{
				contentView.context.slidingMenu.setTouchable(true);
				break;
			}
			contentView.context.slidingMenu.setTouchable(false);
			break;
		}
		// Returning false lets the view still handle the event itself, so it keeps scrolling and
		// clicking.
		return false;
	}
}
