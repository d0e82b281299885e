package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.main;

public final class FocusOnTouchListener implements View.OnTouchListener {
    /**
     * The activity argument is not kept.
     */
    public FocusOnTouchListener(main activity2) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Codes 0 and 1 are ACTION_DOWN and ACTION_UP; returning false lets the view still handle
        // the touch.
        switch (event.getAction()) {
            case 0:
            case 1:
                if (!v.hasFocus()) {
                    v.requestFocus();
                    break;
                }
                break;
        }
        return false;
    }
}
