/*
 * Inflates the change-username form and connects its submit button to a
 * ChangeUsernameClickListener given the name and password fields. It then sets the header title
 * from the change_username string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout
{
    /**
     * Kept so the click listener can reach the owning activity through this view.
     */
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.change_username, this);
        EditText nameField = (EditText)findViewById(R.id.change_username_name);
        EditText passwordField = (EditText)findViewById(R.id.change_username_password);
        ((TextView)findViewById(R.id.change_username_submit)).setOnClickListener(new ChangeUsernameClickListener(this, activity, nameField, passwordField));
        activity.setHeaderTitle(getResources().getString(R.string.change_username), null);
    }
}
