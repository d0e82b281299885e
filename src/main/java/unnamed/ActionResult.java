package unnamed;

import java.util.ArrayList;

/** An action page's reply (Logger.executeAction): its status and its rows, each by its "type". */
public class ActionResult {
    public ResponseStatus status;
    public ArrayList<ReplyNode> rows;

    public ActionResult(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        rows = node.getList("rows");
    }
}
