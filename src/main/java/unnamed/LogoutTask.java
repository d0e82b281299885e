/*
 * Sends the logout request to the server and parses only the StatusInfo node of the reply into a
 * ResponseStatus. The outcome is posted to the options activity's handler. A successful status
 * posts LogoutSuccessRunnable, and a failed status posts LogoutFailureRunnable.
 */
package unnamed;

import cn.zhui.client3213690.OptionListActivity;

final class LogoutTask implements Runnable {

    /**
     * Package-visible so the posted runnables can follow the owner chain back to the activity.
     */
    final LogoutConfirmListener owner;

    LogoutTask(LogoutConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            OptionListActivity context = owner.owner.owner.activity;
            String url = ServerConfig.getServerUrl(context, "") + "/weshop/login/WsUserLogout." + ServerConfig.extension + "?" + ServerConfig.getCommonParams(context);
            ResponseStatus status = new ResponseStatus(HttpClient.request(context, url, 0, true, false).getNode("StatusInfo"));
            if (status.success) {
                owner.owner.owner.activity.handler.post(new LogoutSuccessRunnable(this));
            } else {
                owner.owner.owner.activity.handler.post(new LogoutFailureRunnable(this));
            }
        } catch (Exception e) {
            // An unreachable server is a failed logout too.
            e.printStackTrace();
            owner.owner.owner.activity.handler.post(new LogoutFailureRunnable(this));
        }
    }
}
