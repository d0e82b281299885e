/*
 * A click reads both fields and starts a thread that runs this same object. run builds the
 * UserNameEdit request and parses the reply. On success it saves the name under "username" in the
 * "login" preferences and finishes the activity. In every case it posts a toast through the
 * activity's handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zhui.client3213690.ChangeUsernameActivity;

import java.net.URLEncoder;

/** Sends the new username and the password (as ChangePasswordTask does); shows the reply and on success stores the name. */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable {
    private ChangeUsernameActivity activity;
    private EditText nameField;
    private EditText passwordField;
    private String name;
    private String password;

    ChangeUsernameClickListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText nameField, EditText passwordField) {
        this.activity = activity;
        this.nameField = nameField;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(View view) {
        // The name is trimmed but the password is sent as typed. Both are kept in fields so run
        // can read them on the other thread.
        name = nameField.getText().toString().trim();
        password = passwordField.getText().toString();
        new Thread(this).start();
    }

    @Override
    public final void run() {
        String message;
        try {
            // Both values are URL-encoded as UTF-8, so a name with spaces or '&' cannot split the
            // query. The common parameters are added last.
            String url = ServerConfig.getServerUrl(activity, "") + "/passport/UserNameEdit." + ServerConfig.extension + "?NewUserName=" + URLEncoder.encode(name, "UTF-8") + "&PassWord=" + URLEncoder.encode(password, "UTF-8") + ServerConfig.getCommonParams(activity);
            ResponseStatus status = new PswEditResponse(HttpClient.request(activity, url, 0, false, true)).result;
            message = status.message;
            if (status.success) {
                activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", name).commit();
                activity.finish();
            }
        } catch (Exception e) {
            // Any exception in the request or the parsing shows the generic connection text
            // instead of a server message.
            message = activity.getString(cn.zhui.client3213690.R.string.connect_fail_toast);
        }
        final String shown = message;
        ChangeUsernameActivity.getHandler(activity).post(() -> Toast.makeText(activity, shown, Toast.LENGTH_SHORT).show());
    }
}
