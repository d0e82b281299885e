package unnamed;

/**
 * Told when the activity that holds a screen resumes (BaseActivity.onResume).
 */
public interface OnResumeListener {
    void onResume();
}
