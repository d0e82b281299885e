package unnamed;

/** The reply to a password login: its status and the new login string. */
final class LoginResponse {
    ResponseStatus result;
    String loginString;

    LoginResponse(ReplyNode node) {
        result = new ResponseStatus(node.getNode("StatusInfo"));
        loginString = node.getString("loginString");
    }
}
