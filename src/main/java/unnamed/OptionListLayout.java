package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.OptionListActivity;

public final class OptionListLayout
	extends RelativeLayout
{
	/**
	 * Inflates the option list into this layout and hands its ListView to the activity.
	 * initListView runs only after listView is assigned.
	 */
	public OptionListLayout(OptionListActivity paramOptionListActivity, Context paramContext)
	{
		super(paramContext);
		inflate(paramContext, 2130903147, this);
		paramOptionListActivity.listView = ((ListView)findViewById(2131362149));
		paramOptionListActivity.listView.setDividerHeight(1);
		OptionListActivity.initListView(paramOptionListActivity);
	}
}
