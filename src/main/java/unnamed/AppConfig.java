package unnamed;

import java.util.ArrayList;

/**
 * The app's config from the server: splash, home menu, actions and groups.
 */
public final class AppConfig {
    /** The config of the running app, for links that name a group (Logger.handleUrl). */
    public static AppConfig current;
    public ResponseStatus status;
    public Splash splash = new Splash();
    public ArrayList menu;
    public ArrayList actions;
    /** The menu bar's items on the action screens. */
    public ArrayList menuBar;
    public ArrayList groups = new ArrayList();
    public boolean hideAccount;
    public int templateId;
    public String homeUrl;

    public AppConfig(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        ReplyNode splashNode = node.getNode("splash");
        splash.clickType = splashNode.getInt("clickType");
        splash.image = splashNode.getString("image");
        splash.items = ActionItem.list(splashNode, "items");
        menu = ActionItem.list(node, "menu");
        actions = ActionItem.list(node, "actions");
        menuBar = ActionItem.list(node, "menuBar");
        for (ReplyNode group : node.getList("groups")) {
            groups.add(new ActionGroup(group));
        }
        hideAccount = node.getBoolean("hideAccount");
        templateId = node.getInt("templateId");
        homeUrl = node.getString("homeUrl");
        cn.zhui.client3213690.MyApplication.firstUrl = node.getString("firstUrl");
        cn.zhui.client3213690.MyApplication.secondUrl = node.getString("secondUrl");
    }

    public static final class Splash {
        public int clickType;
        public String image = "";
        public ArrayList items = new ArrayList();
    }
}
