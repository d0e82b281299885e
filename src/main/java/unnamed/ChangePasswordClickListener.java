/*
 * Holds the old and new password fields of the change-password form. On submit it runs a
 * ChangePasswordTask on a new thread, keeping the network request off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3213690.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener
{
    final ChangePasswordView owner;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    ChangePasswordClickListener(ChangePasswordView owner, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField)
    {


        this.owner = owner;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
    }

    public final void onClick(View v)
    {
        new Thread(new ChangePasswordTask(this)).start();
    }
}
