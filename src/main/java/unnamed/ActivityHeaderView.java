package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;

public final class ActivityHeaderView extends LinearLayout
{
    public View headerView;
    public TextView titleView;

    public ActivityHeaderView( BaseActivity paramAuthorityActivity, Context paramContext)
    {

        super(paramContext);
        inflate(paramContext, 2130903216, this);
        this.headerView = findViewById(2131362538);
        this.titleView = ((TextView)findViewById(2131362537));
    }
}
