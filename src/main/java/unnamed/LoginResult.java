package unnamed;

import android.app.Activity;
import android.content.Context;

import cn.zhui.client3213690.MyApplication;

/** The reply to an SMS login: its status, the logged-in user and its login string. */
public final class LoginResult {
    public ResponseStatus status;
    public User user;

    /** The user an SMS login logged in. */
    public static final class User {
        public String username;
        public String phone;
        public String loginString;
    }

    LoginResult(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        if (!status.success) {
            return;
        }
        ReplyNode userNode = node.getNode("user");
        user = new User();
        user.username = userNode.getString("username");
        user.phone = userNode.getString("phone");
        user.loginString = userNode.getString("loginString");
    }

    /** Stores the login as the password login does: login string, "login" prefs, logged-in flag, RESULT_OK. */
    static void store(Activity activity, LoginResult result) {
        ServerConfig.loginString = result.user.loginString;
        activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", result.user.loginString).putString("username", result.user.username).putString("password", "").commit();
        MyApplication.isLoggedIn = true;
        activity.setResult(Activity.RESULT_OK);
    }
}
