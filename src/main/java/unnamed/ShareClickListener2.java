/*
 * Share button handler that opens ShareActivity with the action item under the extra "ActionItem"
 * and the share title under "Title". The content view supplies only the context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.ShareActivity;
import cn.zhui.client3213690.view.ContentShowView;

public final class ShareClickListener2 implements View.OnClickListener
{
	private ContentShowView view;
	private ShareInfo shareInfo;
	private ActionItem item;
	public ShareClickListener2(ContentShowView contentShowView, ActionItem actionItem, ShareInfo shareInfo) {
		this.view = contentShowView;
		this.item = actionItem;
		this.shareInfo = shareInfo;
	}
	@Override
	public final void onClick(View v)
    {
        Intent intent = new Intent(this.view.context, ShareActivity.class);
        // putExtra accepts the item only because it is Parcelable or Serializable.
        intent.putExtra("ActionItem", item);
        intent.putExtra("Title", shareInfo.title);
        this.view.context.startActivity(intent);
    }

}
