package cn.zhui.client3213690;

import android.app.Activity;

/** The change password screen. */
public class ChangePasswordActivity extends Activity {
}
