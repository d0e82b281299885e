package unnamed;

/** Called by BaseActivity just before it finishes, to set the result its caller gets. */
public interface ResultCallback {
    void onFinishing();
}
