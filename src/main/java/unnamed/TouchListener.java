package unnamed;

import android.view.MotionEvent;

/**
 * Told of each touch on a screen that hosts it.
 */
public interface TouchListener {
    void onTouch(MotionEvent event);
}
