/*
 * Row click that returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.main;

final class OpenMainClickListener
  implements View.OnClickListener
{
  private MessageListAdapter adapter;

  OpenMainClickListener(MessageListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.context, main.class);
    // CLEAR_TOP with SINGLE_TOP brings an existing main activity forward, finishing those above
    // it, and hands it the intent instead of creating a new instance.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.context.startActivity(intent);
  }
}
