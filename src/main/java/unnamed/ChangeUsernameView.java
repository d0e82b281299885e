package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout
{
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity paramChangeUsernameActivity, Context paramContext)
    {
        super(paramContext);
        this.activity = paramChangeUsernameActivity;
        inflate(paramContext, R.layout.change_username, this);
        EditText localEditText1 = (EditText)findViewById(R.id.change_username_name);
        EditText localEditText2 = (EditText)findViewById(R.id.change_username_password);
        ((TextView)findViewById(R.id.change_username_submit)).setOnClickListener(new ChangeUsernameClickListener(this, paramChangeUsernameActivity, localEditText1, localEditText2));
        paramChangeUsernameActivity.setHeaderTitle(getResources().getString(R.string.change_username), null);
    }
}
