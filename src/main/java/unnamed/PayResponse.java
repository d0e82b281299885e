package unnamed;

/** The pay reply of an order (/pay/PayGet): the order info for the payment SDK and the key its result is checked with. */
public class PayResponse {
    public ResponseStatus status;
    public String orderInfo;
    public String payKey;

    public PayResponse(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        orderInfo = node.getString("orderInfo");
        payKey = node.getString("payKey");
    }
}
