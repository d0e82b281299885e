package unnamed;

import java.util.List;

/** The actions of an action page's row; a tap opens the first. */
public class ActionListHolder {
    public List actions;

    public ActionListHolder(List actions) {
        this.actions = actions;
    }
}
