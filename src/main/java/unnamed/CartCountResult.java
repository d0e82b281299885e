package unnamed;

/**
 * How many items the user's cart holds.
 */
final class CartCountResult {
    ResponseStatus status;
    int count;

    CartCountResult(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        count = node.getInt("count");
    }
}
