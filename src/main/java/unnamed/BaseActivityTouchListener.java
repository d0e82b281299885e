/*
 * Forwards every touch on the attached view to the activity's onScreenTouched hook.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.BaseActivity;

public final class BaseActivityTouchListener implements View.OnTouchListener
{
    private BaseActivity activity;

    public BaseActivityTouchListener(BaseActivity baseActivity)
    {
        this.activity = baseActivity;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {


        this.activity.onScreenTouched();
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
