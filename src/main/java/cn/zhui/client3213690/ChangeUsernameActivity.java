package cn.zhui.client3213690;

import android.app.Activity;

/** The change username screen. */
public class ChangeUsernameActivity extends Activity {
}
