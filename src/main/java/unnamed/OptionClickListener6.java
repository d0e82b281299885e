/*
 * Hands the click straight to finishAll on the application's static instance, which must already
 * be set when the options list shows.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.MyApplication;

/**
 * Option 6: closes every screen of the app.
 */
final class OptionClickListener6 implements View.OnClickListener {
    final OptionListAdapter owner;

    OptionClickListener6(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MyApplication.instance.finishAll();
    }
}
