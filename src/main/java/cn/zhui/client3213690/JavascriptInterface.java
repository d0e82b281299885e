package cn.zhui.client3213690;

/**
 * The page's bridge to the app, added to the HTML-mode web view as "zhuievent". No calls of the
 * pages are known yet, so it offers none.
 */
public class JavascriptInterface {
    final HtmlModeActivity activity;

    public JavascriptInterface(HtmlModeActivity activity) {
        this.activity = activity;
    }
}
