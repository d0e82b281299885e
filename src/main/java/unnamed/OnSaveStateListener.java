package unnamed;

import android.os.Bundle;

/**
 * Writes a screen's state into the bundle the activity saves (BaseActivity.onSaveInstanceState).
 */
public interface OnSaveStateListener {
    void onSaveInstanceState(Bundle outState);
}
