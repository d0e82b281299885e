package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.ManageAccountActivity;

public final class ManageAccountView extends RelativeLayout
{
    final ManageAccountActivity activity;

    public ManageAccountView( ManageAccountActivity paramManageAccountActivity, Context paramContext)
    {
        super(paramContext);
        this.activity = paramManageAccountActivity;
        inflate(paramContext, R.layout.option_list, this);
        paramManageAccountActivity.listView = ((ListView)findViewById(R.id.option_list));
        paramManageAccountActivity.listView.setDividerHeight(1);
        ArrayAdapter localArrayAdapter = new ArrayAdapter(paramManageAccountActivity, 17367043, new String[] { paramManageAccountActivity.getString(R.string.change_username), paramManageAccountActivity.getString(R.string.change_password), paramManageAccountActivity.getString(R.string.account_login), paramManageAccountActivity.getString(R.string.user_info) });
        paramManageAccountActivity.listView.setAdapter(localArrayAdapter);
        paramManageAccountActivity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, paramManageAccountActivity));
        paramManageAccountActivity.setHeaderTitle(getResources().getString(R.string.account_management), null);
    }
}
