package cn.zhui.client3213690;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's chrome client: web file inputs reach the openFileChooser methods that subclasses
 * override. Current WebViews ask through onShowFileChooser; that request is passed on to the
 * three-argument openFileChooser, with a callback that hands the one picked file back.
 */
public class MyWebChromeClient extends WebChromeClient {
    private final WebChromeClient inner;

    public MyWebChromeClient(WebChromeClient inner) {
        this.inner = inner;
    }

    /** No chooser here: the input gets no file. */
    public void openFileChooser(ValueCallback uploadMsg) {
        uploadMsg.onReceiveValue(null);
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        openFileChooser(uploadMsg);
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        openFileChooser(uploadMsg);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        String[] types = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
        String acceptType = types == null ? "" : String.join(",", types);
        String capture = fileChooserParams != null && fileChooserParams.isCaptureEnabled() ? "*" : "";
        openFileChooser(new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri value) {
                filePathCallback.onReceiveValue(value == null ? null : new Uri[] {value});
            }
        }, acceptType, capture);
        return true;
    }
}
