package unnamed;

/**
 * The reply to an automatic registration: the new user's login string and credentials.
 */
final class RegisterResponse {
    ResponseStatus status;
    String loginString;
    String username;
    String password;

    RegisterResponse(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        loginString = node.getString("loginString");
        username = node.getString("username");
        password = node.getString("password");
    }
}
