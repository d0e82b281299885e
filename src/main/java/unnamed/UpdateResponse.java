package unnamed;

/**
 * The server's answer on updates: the latest version, what it brings and where to get it.
 */
final class UpdateResponse {
    ResponseStatus status;
    String latestVersion;
    String updateContent;
    String downloadUrl;

    UpdateResponse(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        latestVersion = node.getString("latestVersion");
        updateContent = node.getString("updateContent");
        downloadUrl = node.getString("downloadUrl");
    }
}
