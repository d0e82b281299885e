/*
 * Inflates the change-password form and wires its submit button to a ChangePasswordClickListener
 * that holds the old and new password fields. It then sets the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.ChangePasswordActivity;

public final class ChangePasswordView extends RelativeLayout
{
    /**
     * The click listener and its task read this to reach the activity's handler, its network
     * context and its preferences.
     */
    final ChangePasswordActivity activity;

    public ChangePasswordView( ChangePasswordActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.change_password, this);
        EditText oldPasswordField = (EditText)findViewById(R.id.change_password_old);
        EditText newPasswordField = (EditText)findViewById(R.id.change_password_new);
        ((TextView)findViewById(R.id.change_password_submit)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordField, newPasswordField));
        activity.setHeaderTitle(getResources().getString(R.string.change_password), null);
    }
}
