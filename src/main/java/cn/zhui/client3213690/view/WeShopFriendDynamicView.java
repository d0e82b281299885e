package cn.zhui.client3213690.view;

import android.content.Context;
import android.widget.ListView;

import cn.zhui.client3213690.BaseActivity;

import unnamed.DynamicListAdapter;
import unnamed.DynamicResult;

/** The friends' dynamics (FriendDynamicTask's page): one row each, with pictures or a count. */
public class WeShopFriendDynamicView extends ListView {
    public WeShopFriendDynamicView(Context context) {
        super(context);
    }

    public void setData(BaseActivity activity, DynamicResult result) {
        setAdapter(new DynamicListAdapter(this, activity, result.rows));
    }
}
