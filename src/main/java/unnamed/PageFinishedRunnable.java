package unnamed;

/**
 * Shows the loaded page's title (OrgTitle) in the in-app web page's title line.
 */
public final class PageFinishedRunnable implements Runnable {
    private final PageWebViewClient client;

    public PageFinishedRunnable(PageWebViewClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        client.webView.titleView.setText(client.webView.OrgTitle);
    }
}
