package unnamed;

/**
 * Told when the activity that holds a screen is destroyed (BaseActivity.onDestroy).
 */
public interface OnDestroyListener {
    void onDestroy();
}
