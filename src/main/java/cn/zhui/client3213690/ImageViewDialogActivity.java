/*
 * Shows a 320x240 preview of the image named by the "SourceID" extra. The open button's listener
 * gets this activity and can read the id back through getSourceId.
 */
package cn.zhui.client3213690;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.OpenViewerClickListener;

/** A small preview of an image (extra "SourceID") whose button opens the full viewer. */
public class ImageViewDialogActivity extends Activity {
    private String sourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewer_dialog);
        sourceId = getIntent().getStringExtra("SourceID");
        // For the id "abc", the requested path is "/img/abc_320x240.png".
        new ImageLoader().loadImage(this, Logger.getImageUrl(this, "/img/" + sourceId + "_320x240.png", 0, 0), (ImageView) findViewById(R.id.viewer_preview), null, 320, 240, "png", 0);
        findViewById(R.id.viewer_open).setOnClickListener(new OpenViewerClickListener(this));
    }

    public static String getSourceId(ImageViewDialogActivity activity) {
        return activity.sourceId;
    }
}
