/*
 * Compound row view: inflates the action_item layout into itself and keeps references to its two
 * side containers, icon and button, so callers can fill them without repeated lookups.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.ActionView;

public final class ActionItemView extends LinearLayout {
  public RelativeLayout leftLayout;
  public RelativeLayout rightLayout;
  public ImageView imageView;
  public Button button;

  public ActionItemView(ActionView actionView, Context context) {
    super(context);
    // Inflating with this view as root attaches the layout as children, so the findViewById calls
    // below search that inflated tree.
    inflate(context, R.layout.action_item, this);
    this.leftLayout = (RelativeLayout) findViewById(R.id.left_layout);
    this.rightLayout = (RelativeLayout) findViewById(R.id.right_layout);
    this.imageView = (ImageView) findViewById(R.id.action_icon);
    this.button = (Button) findViewById(R.id.button);
  }
}
