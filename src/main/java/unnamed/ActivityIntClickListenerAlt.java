package unnamed;

import android.view.View;

import cn.zhui.client3213690.BaseActivity;

public final class ActivityIntClickListenerAlt implements View.OnClickListener{
    private BaseActivity activity;
    private int position;

    public ActivityIntClickListenerAlt(BaseActivity baseActivity, int paramInt)
    {
        this.activity = baseActivity;
        this.position = paramInt;
    }

    public final void onClick(View paramView)
    {
        this.activity.selectTab(this.position, true);
    }
}
