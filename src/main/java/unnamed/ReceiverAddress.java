/*
 * Reads the reply status and turns each object of the receivers array into a ReceiverInfo, keeping
 * the server's order. A missing array gives an empty list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's receivers (Logger.queryReceivers; extra "ReceiverInfo" of the list screen, action 210). */
public class ReceiverAddress implements Serializable {
    private static final long serialVersionUID = 1L;
    public ResponseStatus status;
    public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

    public ReceiverAddress(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        for (ReplyNode receiver : node.getList("receivers")) {
            receivers.add(new ReceiverInfo(receiver));
        }
    }
}
