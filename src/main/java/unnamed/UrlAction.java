package unnamed;

/**
 * What a link means to the app (Logger.handleUrl): an action, a group, a reload of the content
 * with another url or navigation id, or a page to load.
 */
public final class UrlAction {
    public ActionType type = ActionType.NONE;
    /** The action's index, or the group's id. */
    public String value = "";
    public boolean openInWebView;
    public boolean reload;
    public String url = "";
    public String navId = "";
}
