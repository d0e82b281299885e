package cn.zhui.client3213690;

import android.app.Activity;

/** The registration screen. */
public class RegActivity extends Activity {
}
