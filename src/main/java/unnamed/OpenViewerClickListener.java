/*
 * Opens the full image viewer for the dialog's source, passed as the SourceID extra, then finishes
 * the dialog activity so Back from the viewer does not return to the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.ImageViewDialogActivity;
import cn.zhui.client3213690.ImageViewerActivity;

public final class OpenViewerClickListener
  implements View.OnClickListener
{
  private ImageViewDialogActivity activity;

  public OpenViewerClickListener(ImageViewDialogActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    Intent intent = new Intent(this.activity, ImageViewerActivity.class);
    intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
