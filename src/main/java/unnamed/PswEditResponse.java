package unnamed;

/** The reply to a password change: its status. */
final class PswEditResponse {
    ResponseStatus result;

    PswEditResponse(ReplyNode node) {
        result = new ResponseStatus(node.getNode("StatusInfo"));
    }
}
