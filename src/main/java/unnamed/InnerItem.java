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

    public InnerItem(boolean _tabs, ActionGroup _group, ActionItem _parent) {
        tabs = _tabs;
        group = _group;
        parent = _parent;
    }
}
