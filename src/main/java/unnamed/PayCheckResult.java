package unnamed;

/** The paid check's reply (WsOrderPayCheck): whether the orders are paid. */
public class PayCheckResult {
    public ResponseStatus status;
    public boolean paid;

    public PayCheckResult(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        paid = node.getBoolean("paid");
    }
}
