package unnamed;

import android.view.View;

import cn.zhui.client3213690.BaseActivity;

public final class ActivityIntClickListener implements View.OnClickListener
{
    private BaseActivity activity;
    private int position;

    public ActivityIntClickListener( BaseActivity baseActivity, int paramInt)
    {
        this.activity = baseActivity;
        this.position = paramInt;
    }

    public final void onClick(View paramView)
    {

        this.activity.selectTab(this.position, true);
    }
}
