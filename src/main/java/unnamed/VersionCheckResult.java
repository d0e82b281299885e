package unnamed;

/** The server's word on the app's version: the running one and, when there is one, what the new one brings (else null). */
public final class VersionCheckResult {
    public ResponseStatus status;
    public String version, versionInfo;

    VersionCheckResult(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        version = node.getString("version");
        versionInfo = node.getString("versionInfo").isEmpty() ? null : node.getString("versionInfo");
    }
}
