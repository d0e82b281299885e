/*
 * Asks the update endpoint for the latest version off the main thread and posts the outcome to the
 * options activity's handler. On success it builds a message of current version, latest version
 * and update notes, then posts UpdateDialogRunnable with that text and the download link. A failed
 * status posts UpdateFailureRunnable with the response, and any exception posts
 * UpdateErrorRunnable with it.
 */
package unnamed;

import cn.zhui.client3213690.OptionListActivity;

final class UpdateCheckTask implements Runnable {

    final OptionClickListener3 owner;

    UpdateCheckTask(OptionClickListener3 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            OptionListActivity ctx = owner.owner.activity;
            String url = ServerConfig.getServerUrl(ctx, "") + "/utility/Update." + ServerConfig.extension + "?" + ServerConfig.getCommonParams(ctx);
            UpdateResponse response = new UpdateResponse(HttpClient.request(ctx, url, 0, true, true));
            if (response.status.success) {
                // Each line is a label, a full-width colon and a value, and every line except the
                // last ends with a newline.
                final String msg = owner.owner.activity.getString(R.string.current_version) + "：" + owner.owner.activity.getString(R.string.version_name) + "\n" + owner.owner.activity.getString(R.string.latest_version) + "：" + response.latestVersion + "\n" + owner.owner.activity.getString(R.string.update_content) + "：" + response.updateContent;
                final String downloadLink = response.downloadUrl;
                owner.owner.activity.handler.post(new UpdateDialogRunnable(this, msg, downloadLink));
            } else {
                owner.owner.activity.handler.post(new UpdateFailureRunnable(this, response));
            }
        } catch (Exception e) {
            owner.owner.activity.handler.post(new UpdateErrorRunnable(this, e));
        }
    }
}
