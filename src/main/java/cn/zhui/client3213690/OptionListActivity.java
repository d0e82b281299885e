package cn.zhui.client3213690;

import android.app.Activity;

/**
 * The options screen, opened from the home grid's last cell.
 */
public class OptionListActivity extends Activity {
}
