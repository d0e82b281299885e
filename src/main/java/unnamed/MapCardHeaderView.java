package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.MapCardActivity;

public final class MapCardHeaderView extends LinearLayout
{
    public MapCardHeaderView( MapCardActivity activity, Context paramContext)
    {

        super(paramContext);
        inflate(paramContext, 2130903109, this);
        MapCardActivity.setImageView(activity, (ImageView)findViewById(2131362080));
        MapCardActivity.setTitleView(activity, (TextView)findViewById(2131362008));
        MapCardActivity.setAddressView(activity, (TextView)findViewById(2131362085));
        MapCardActivity.setDetailView(activity, (TextView)findViewById(2131362083));
        MapCardActivity.setPhoneView(activity, (TextView)findViewById(2131362089));
        MapCardActivity.setPhoneLayout(activity, (RelativeLayout)findViewById(2131362087));
        MapCardActivity.loadCard(activity);
    }
}
