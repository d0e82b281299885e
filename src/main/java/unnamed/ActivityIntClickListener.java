/*
 * Click handler that remembers one tab position and, on every click, asks the activity to select
 * that tab, passing true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.BaseActivity;

public final class ActivityIntClickListener implements View.OnClickListener
{
    private BaseActivity activity;
    private int position;

    public ActivityIntClickListener( BaseActivity baseActivity, int position)
    {
        this.activity = baseActivity;
        this.position = position;
    }

    public final void onClick(View view)
    {

        this.activity.selectTab(this.position, true);
    }
}
