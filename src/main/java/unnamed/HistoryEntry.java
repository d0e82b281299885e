package unnamed;

/**
 * A page in a web view's history: the content the app built (content) or a web address (web).
 */
public final class HistoryEntry {
    public final String url;
    public final boolean content;
    public final boolean web;

    public HistoryEntry(String url, boolean content, boolean web) {
        this.url = url;
        this.content = content;
        this.web = web;
    }
}
