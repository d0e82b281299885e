package cn.zhui.client3213690;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The options screen, opened from the home grid's last cell and the menu bar: settings, account
 * (unless the config hides it), update check and logout.
 */
public class OptionListActivity extends Activity {
    public ListView listView;
    /** With the account row dropped, the rows after it keep their own icons. */
    public boolean hideAccount;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isFromUserInfo;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideAccount = getIntent().getBooleanExtra("HideAccount", false);
        isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        setContentView(new OptionListLayout(this, this));
    }

    public static ProgressDialog getProgressDialog(OptionListActivity activity) {
        return activity.progressDialog;
    }

    public static void initListView(OptionListActivity activity) {
        ArrayList items = new ArrayList();
        items.add(new OptionItem(activity, activity.getString(R.string.option_settings), 2));
        if (!activity.hideAccount) {
            items.add(new OptionItem(activity, activity.getString(R.string.option_account), 5));
        }
        items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
        items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 7));
        activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
    }
}
