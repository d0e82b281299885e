/*
 * Builds the image viewer from a web view, a controller over the panel view, a two-cell menu grid
 * and the close and toggle buttons. The web view loads the server's Viewer.html page for the
 * "SourceID" extra. Every listener and web client gets this activity, so they share its public
 * controller and can read the id through getImageSource.
 */
package cn.zhui.client3213690;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CloseClickListener;
import unnamed.MessageListAdapter;
import unnamed.ServerConfig;
import unnamed.ViewerButtonListener;
import unnamed.ViewerChromeClient;
import unnamed.ViewerController;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebClient;

/**
 * Shows an image's page (extra "SourceID") with the load progress in the window; a touch or the
 * menu button shows the controller: Home, the image's action (Notices row) and Close.
 */
public class ImageViewerActivity extends Activity {
    public ViewerController controller;
    private String imageSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.viewer);
        imageSource = getIntent().getStringExtra("SourceID");
        controller = new ViewerController(findViewById(R.id.viewer_panel));
        ArrayList<ActionItem> items = new ArrayList<ActionItem>();
        // One item is made per module type, 100 then 105, so the grid shows them in that order.
        for (int type : new int[] {100, 105}) {
            ActionItem item = new ActionItem();
            item.moduleType = type;
            items.add(item);
        }
        GridView menu = (GridView) findViewById(R.id.viewer_menu);
        menu.setAdapter(new MessageListAdapter(this, this, items));
        menu.setOnTouchListener(new ViewerTouchListener(this));
        findViewById(R.id.viewer_close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.viewer_toggle).setOnClickListener(new ViewerButtonListener(this));
        WebView web = (WebView) findViewById(R.id.viewer_web);
        web.setWebViewClient(new ViewerWebClient(this));
        web.setWebChromeClient(new ViewerChromeClient(this));
        web.setOnTouchListener(new ViewerFocusTouchListener(this));
        // Uri.encode escapes the id for the query string, so "a b" is sent as "a%20b".
        web.loadUrl(ServerConfig.getServerUrl(this, "") + "/image/Viewer.html?SourceID=" + Uri.encode(imageSource));
    }

    public static String getImageSource(ImageViewerActivity activity) {
        return activity.imageSource;
    }
}
