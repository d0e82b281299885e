package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo object that every reply carries: success, a message, the actions offered as
 * choices, and whether a retry is no use.
 */
public class ResponseStatus implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean success;
    public String message;
    public ArrayList actions;
    public boolean noRetry;

    public ResponseStatus(ReplyNode node) {
        success = node.getBoolean("success");
        message = node.getString("message");
        actions = ActionItem.list(node, "actions");
        noRetry = node.getBoolean("noRetry");
    }
}
