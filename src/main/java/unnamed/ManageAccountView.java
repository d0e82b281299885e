/*
 * Inflates a plain option list and stores its ListView on the activity. It fills the list with
 * four account actions, routes row taps to ManageAccountItemClickListener, and sets the header
 * title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.ManageAccountActivity;

public final class ManageAccountView extends RelativeLayout
{
    final ManageAccountActivity activity;

    public ManageAccountView( ManageAccountActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.option_list, this);
        activity.listView = ((ListView)findViewById(R.id.option_list));
        activity.listView.setDividerHeight(1);
        // The order of these four strings fixes the positions the item listener switches on, so
        // any reordering here must be matched there.
        ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[] { activity.getString(R.string.change_username), activity.getString(R.string.change_password), activity.getString(R.string.account_login), activity.getString(R.string.user_info) });
        activity.listView.setAdapter(adapter);
        activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        activity.setHeaderTitle(getResources().getString(R.string.account_management), null);
    }
}
