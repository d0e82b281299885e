package unnamed;

import java.io.Serializable;

/** The reply to a review sent straight (Logger.submitEvaluation). */
public class OrderResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public ResponseStatus status;

    public OrderResult(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
    }
}
