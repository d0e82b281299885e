/*
 * Row view that inflates the check_item layout into itself and exposes its check box for callers
 * to read and set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.ActionView;

public final class CheckItemView extends LinearLayout {
  public CheckBox checkBox;
  
  public CheckItemView(ActionView actionView, Context context) {
    super(context);
    inflate(context, R.layout.check_item, this);
    this.checkBox = (CheckBox) findViewById(R.id.checkbox);
  }
}
