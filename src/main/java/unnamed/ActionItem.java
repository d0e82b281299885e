package unnamed;

import java.io.Serializable;

/**
 * One action of the server's config: what a tap opens. The action type picks the screen
 * (ActionLauncher).
 */
public class ActionItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public int zid;
    public int actionId;
    public int actionType;
    public int moduleType;
    public int moduleId;
    /** 1 keeps a content page's bars in place while it is read. */
    public int displayMode;
    /** A nav item's icon: 10 or 11. */
    public int iconType;
    public String sourceId = "";
    public String actionParam = "";
    public String name = "";
    public String iconUrl = "";
    public String url = "";
    public String navId = "";
    public String parameter = "";
    public boolean keepHistory;
    public boolean confirmRequired;
    /** A tab that is chosen (a parcel of the logistics). */
    public boolean selected;
    /** A review sent straight (Logger.submitEvaluation) rather than with the order's finish. */
    public boolean directSubmit;
    /** A payment: its server (empty: the app's), more parameters, the result to give back, the cache time, the pay types. */
    public String host = "";
    public String extraParams = "";
    public int uiControl;
    public int cacheTime;
    public java.io.Serializable payTypeList;
    /** The one of an entry's actions that a tap opens. */
    public boolean isDefault;

    public ActionItem() {
    }

    public ActionItem(ReplyNode node) {
        zid = node.getInt("zid");
        actionId = node.getInt("actionId");
        actionType = node.getInt("actionType");
        moduleType = node.getInt("moduleType");
        moduleId = node.getInt("moduleId");
        displayMode = node.getInt("displayMode");
        iconType = node.getInt("iconType");
        sourceId = node.getString("sourceId");
        actionParam = node.getString("actionParam");
        name = node.getString("name");
        iconUrl = node.getString("iconUrl");
        url = node.getString("url");
        navId = node.getString("navId");
        parameter = node.getString("parameter");
        keepHistory = node.getBoolean("keepHistory");
        confirmRequired = node.getBoolean("confirmRequired");
        directSubmit = node.getBoolean("directSubmit");
        host = node.getString("host");
        extraParams = node.getString("extraParams");
        uiControl = node.getInt("uiControl");
        cacheTime = node.getInt("cacheTime");
        payTypeList = list(node, "payTypes");
        isDefault = node.getBoolean("isDefault");
    }

    /** The action items of a reply's array. */
    public static java.util.ArrayList<ActionItem> list(ReplyNode node, String name) {
        java.util.ArrayList<ActionItem> items = new java.util.ArrayList<ActionItem>();
        for (ReplyNode child : node.getList(name)) {
            items.add(new ActionItem(child));
        }
        return items;
    }
}
