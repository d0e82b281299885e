package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.ChangePasswordActivity;

public final class ChangePasswordView extends RelativeLayout
{
    final ChangePasswordActivity activity;

    public ChangePasswordView( ChangePasswordActivity paramChangePasswordActivity, Context paramContext)
    {
        super(paramContext);
        this.activity = paramChangePasswordActivity;
        inflate(paramContext, R.layout.change_password, this);
        EditText localEditText1 = (EditText)findViewById(R.id.change_password_old);
        EditText localEditText2 = (EditText)findViewById(R.id.change_password_new);
        ((TextView)findViewById(R.id.change_password_submit)).setOnClickListener(new ChangePasswordClickListener(this, paramChangePasswordActivity, localEditText1, localEditText2));
        paramChangePasswordActivity.setHeaderTitle(getResources().getString(R.string.change_password), null);
    }
}
