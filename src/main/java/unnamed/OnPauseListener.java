package unnamed;

/**
 * Told when the activity that holds a screen pauses (BaseActivity.onPause).
 */
public interface OnPauseListener {
    void pause();
}
