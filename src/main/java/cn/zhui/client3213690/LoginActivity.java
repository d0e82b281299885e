package cn.zhui.client3213690;

import android.app.Activity;

/** The password login screen. */
public class LoginActivity extends Activity {
}
