package unnamed;

/**
 * The request of an action page (ActionTask): its address, the action's id, its parameters, the
 * rows' values a submit sends (data), and the InnerItem the page was opened with (extra).
 */
public class ActionRequest {
    public String url;
    public String id;
    public String params;
    public String data = "";
    public InnerItem extra;

    public ActionRequest(ActionItem item, InnerItem extra) {
        url = item.sourceId;
        id = String.valueOf(item.zid);
        params = item.actionParam;
        this.extra = extra;
    }
}
