/*
 * Comment input row: inflates the comment_edit layout into itself and keeps references to the
 * icon, submit button, reply field and character counter. CommentTextWatcher uses the field and
 * the counter to enforce the length limit.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.ActionView;

public final class CommentEditView extends LinearLayout {
  public ImageView imageView;
  public Button button;
  public EditText editText;
  public TextView countText;

  public CommentEditView(ActionView actionView, Context context) {
    super(context);
    inflate(context, R.layout.comment_edit, this);
    this.imageView = (ImageView) findViewById(R.id.comment_icon);
    this.button = (Button) findViewById(R.id.submit);
    this.editText = (EditText) findViewById(R.id.replyText);
    this.countText = (TextView) findViewById(R.id.countText);
  }
}
