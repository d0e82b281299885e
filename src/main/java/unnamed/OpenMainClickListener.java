package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.main;

final class OpenMainClickListener
  implements View.OnClickListener
{
  private MessageListAdapter adapter;

  OpenMainClickListener(MessageListAdapter paramMessageListAdapter)
  {
    this.adapter = paramMessageListAdapter;
  }

  /**
   * CLEAR_TOP with SINGLE_TOP returns to an existing main activity and closes those above it,
   * instead of stacking another.
   */
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, main.class);
    localIntent.setFlags(67108864);
    localIntent.addFlags(536870912);
    this.adapter.context.startActivity(localIntent);
  }
}
