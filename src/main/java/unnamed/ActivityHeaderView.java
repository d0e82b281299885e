/*
 * Builds a header row by inflating the activity_header layout into itself, then exposes the header
 * container and its title text view as public fields for callers to fill in.
 */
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

    public ActivityHeaderView( BaseActivity activity, Context context)
    {

        super(context);
        inflate(context, R.layout.activity_header, this);
        this.headerView = findViewById(R.id.header_view);
        this.titleView = ((TextView)findViewById(R.id.header_title));
    }
}
