package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3213690.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener
{
    final ChangePasswordView owner;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    ChangePasswordClickListener(ChangePasswordView paramChangePasswordView, ChangePasswordActivity paramChangePasswordActivity, EditText paramEditText1, EditText paramEditText2)
    {


        this.owner = paramChangePasswordView;
        this.oldPasswordField = paramEditText1;
        this.newPasswordField = paramEditText2;
    }

    public final void onClick(View paramView)
    {
        new Thread(new ChangePasswordTask(this)).start();
    }
}
