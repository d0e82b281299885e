package cn.zhui.client3213690.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The area of a screen that an action's view is embedded into (a tab's content).
 */
public class LayoutRelative extends RelativeLayout {
    /** Whether the area takes sideways touches itself (a page at its left edge lets it). */
    public boolean touchable = true;

    public LayoutRelative(Context context) {
        super(context);
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchable(boolean value) {
        touchable = value;
    }
}
