/*
 * Opens the dialer prefilled with the phone number of the card held by the loading task's
 * activity. The DIAL action only shows the number and leaves placing the call to the user.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3213690.MapCardActivity;

final class DialPhoneClickListener implements View.OnClickListener{
    private MapCardLoadTask owner;

    DialPhoneClickListener(MapCardLoadTask mapCardLoadTask)
    {
        this.owner = mapCardLoadTask;
    }

    public final void onClick(View v)
    {
        Uri url = Uri.parse("tel:" + MapCardActivity.getCardInfo(this.owner.activity).phone);
        Intent intent = new Intent("android.intent.action.DIAL", url);
        this.owner.activity.startActivity(intent);
    }
}
