/*
 * Builds the phone and SMS code login form. The constructor inflates the layout, keeps the phone,
 * code and send views, gives the send, login and two link views to listener objects, and sets the
 * activity's header title. Those listeners reach the activity, the inputs, the send button, the
 * input manager and a main-thread handler through the static accessors. showMessage shows an alert
 * whose button does nothing more than close it.
 */
package cn.zhui.client3213690.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import unnamed.FirstUrlClickListener;
import unnamed.LoginClickListener3;
import unnamed.NoOpDialogClickListener;
import unnamed.SecondUrlClickListener;
import unnamed.SendCodeClickListener;

/** The mobile + SMS code login, embedded in BaseActivity: send code with its countdown, login, two links. */
public class WeShopLoginView extends RelativeLayout {
    private final BaseActivity activity;
    private final EditText phoneInput;
    private final EditText codeInput;
    private final TextView sendCodeButton;
    /**
     * Bound to the main looper, so work on other threads can post updates to the form's views.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public WeShopLoginView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.weshop_login, this);
        phoneInput = (EditText) findViewById(R.id.weshop_login_phone);
        codeInput = (EditText) findViewById(R.id.weshop_login_code);
        sendCodeButton = (TextView) findViewById(R.id.weshop_login_send);
        // The send view is kept in a field so that listeners can change it later through
        // getSendCodeButton.
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        findViewById(R.id.weshop_login_button).setOnClickListener(new LoginClickListener3(this));
        findViewById(R.id.weshop_login_first).setOnClickListener(new FirstUrlClickListener(this));
        findViewById(R.id.weshop_login_second).setOnClickListener(new SecondUrlClickListener(this));
        // The title is set as soon as the view is built, before anything is tapped.
        activity.setHeaderTitle(activity.getString(R.string.weshop_login_title), null);
    }

    public static BaseActivity getActivity(WeShopLoginView v) {
        return v.activity;
    }

    public static EditText getPhoneInput(WeShopLoginView v) {
        return v.phoneInput;
    }

    public static EditText getCodeInput(WeShopLoginView v) {
        return v.codeInput;
    }

    public static TextView getSendCodeButton(WeShopLoginView v) {
        return v.sendCodeButton;
    }

    public static InputMethodManager getInputManager(WeShopLoginView v) {
        // Looked up from the activity each time it is called; it is never cached.
        return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static Handler getUiHandler(WeShopLoginView v) {
        return v.uiHandler;
    }

    public static void showMessage(WeShopLoginView v, BaseActivity activity, String message) {
        // The dialog is built on the activity passed in, which need not be v.activity.
        new AlertDialog.Builder(activity).setTitle(R.string.alert).setMessage(message).setPositiveButton(R.string.ok, new NoOpDialogClickListener(v)).show();
    }
}
