/*
 * Inflates the option_list layout into itself and gives its ListView to the activity with a
 * one-pixel divider. Only after that field is set does it call initListView.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.OptionListActivity;

public final class OptionListLayout
	extends RelativeLayout
{
	public OptionListLayout(OptionListActivity activity, Context context)
	{
		super(context);
		inflate(context, R.layout.option_list, this);
		activity.listView = ((ListView)findViewById(R.id.option_list));
		activity.listView.setDividerHeight(1);
		OptionListActivity.initListView(activity);
	}
}
