package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page (Logger.loadModulePage, Logger.loadPage): HTML, or native content (its actions on
 * a background colour and image at url); pageUrl and pageParams load it again.
 */
public class ModulePage implements Serializable {
    private static final long serialVersionUID = 1L;
    public ResponseStatus status;
    public String html;
    public int backgroundColor;
    public String url;
    public ArrayList actions;
    public String pageUrl;
    public String pageParams;

    public ModulePage(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        html = node.getString("html");
        backgroundColor = (int) node.getLong("backgroundColor");
        url = node.getString("url");
        actions = ActionItem.list(node, "actions");
        pageUrl = node.getString("pageUrl");
        pageParams = node.getString("pageParams");
    }
}
