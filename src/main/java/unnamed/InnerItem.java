package unnamed;

import java.io.Serializable;

/**
 * What an action screen hosts inside it: with tabs set, the group's items as tabs.
 */
public class InnerItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean tabs;
    public ActionGroup group;
    public ActionItem parent;

    public InnerItem(boolean tabs, ActionGroup group, ActionItem parent) {
        this.tabs = tabs;
        this.group = group;
        this.parent = parent;
    }
}
