package cn.zhui.client3213690;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ManageAccountView;

/**
 * The account management screen: a header and the list of change username, change password,
 * log in and user info.
 */
public class ManageAccountActivity extends Activity {
    public ListView listView;
    private TextView headerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_account);
        headerTitle = (TextView) findViewById(R.id.manage_account_title);
        ((ViewGroup) findViewById(R.id.manage_account_content)).addView(new ManageAccountView(this, this));
    }

    /** Shows title in the header; this screen has no header buttons, so buttons is null. */
    public void setHeaderTitle(String title, ArrayList buttons) {
        headerTitle.setText(title);
    }
}
