package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.main;

public final class FocusOnTouchListener implements View.OnTouchListener {
    /**
     * The activity argument is not kept.
     */
    public FocusOnTouchListener(main activity) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // On ACTION_DOWN and ACTION_UP the view takes focus; returning false lets it still handle
        // the touch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                    break;
                }
                break;
        }
        return false;
    }
}
