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
        inflate(paramContext, 2130903057, this);
        EditText localEditText1 = (EditText)findViewById(2131361864);
        EditText localEditText2 = (EditText)findViewById(2131361865);
        ((TextView)findViewById(2131361867)).setOnClickListener(new ChangeUsernameClickListener(this, paramChangeUsernameActivity, localEditText1, localEditText2));
        paramChangeUsernameActivity.setHeaderTitle(getResources().getString(2131165349), null);
    }
}
