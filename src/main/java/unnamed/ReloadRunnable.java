package unnamed;

/**
 * Shows the content page's progress while a reload link loads.
 */
public final class ReloadRunnable implements Runnable {
    private final ContentWebViewClient client;

    public ReloadRunnable(ContentWebViewClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        if (client.contentView.loading) {
            client.contentView.progressDialog.show();
        }
    }
}
