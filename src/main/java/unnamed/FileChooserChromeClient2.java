/*
 * Chrome client that lets page file inputs open the system content picker and shows JavaScript
 * alerts as the app's own dialogs. Each openFileChooser overload parks the page's ValueCallback in
 * the InnerWebView's mUploadMessage. It then starts a chooser with request code 1 on the web
 * view's context, so the activity receiving that result is expected to deliver it through
 * mUploadMessage. The wrapped client is handed to the superclass constructor.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3213690.MyApplication;
import cn.zhui.client3213690.MyWebChromeClient;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.InnerWebView;

/** 
 * 网页中的文件选择：弹出系统的文件选择框，结果交给 InnerWebView 的 mUploadMessage
 */
public final class FileChooserChromeClient2 extends MyWebChromeClient
{
	private InnerWebView webView;
	
	public FileChooserChromeClient2(InnerWebView webView,WebChromeClient subClient)
	{
		super(subClient);
		this.webView=webView;
	}
	/**
	 * Each overload stores the page's callback so the activity result can be delivered to it
	 * later; request code 1 identifies the result. This overload ignores acceptType and offers
	 * images only.
	 */
	@Override
	@TargetApi(7)
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType,String capture) 
    { 
       // Any pending callback is overwritten here, unlike in the one-argument overload.
       this.webView.mUploadMessage = uploadMsg; 
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT); 
        intent.addCategory(Intent.CATEGORY_OPENABLE); 
        // Only images are offered, whatever acceptType and capture ask for.
        intent.setType("image/*"); 
        webView.context.startActivityForResult(Intent.createChooser(intent,webView.context.getString(R.string.browser_filechooser)), 1); 

    }
    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) 
    {   
    	 // Like the three-argument overload, this replaces any pending callback and offers images
    	 // only.
    	 this.webView.mUploadMessage = uploadMsg; 
	     Intent intent = new Intent(Intent.ACTION_GET_CONTENT); 
         intent.addCategory(Intent.CATEGORY_OPENABLE); 
         intent.setType("image/*"); 
         webView.context.startActivityForResult( 
                        Intent.createChooser(intent, webView.context.getString(R.string.browser_filechooser)), 1); 
    }  
    @Override
    public final void openFileChooser(ValueCallback uploadMsg) 
    {   
        // A picker starts only when no callback is pending; this overload offers every file type
        // and uses its own chooser title.
        if(webView.mUploadMessage == null) 
        { 
                    this.webView.mUploadMessage = uploadMsg; 
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT); 
                    intent.addCategory(Intent.CATEGORY_OPENABLE); 
                    intent.setType("*/*"); 
                    webView.context.startActivityForResult( Intent.createChooser( intent, webView.context.getString(R.string.browser_file)), 1 ); 
        } 
    } 

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result)
    {
        // Shows the alert text in the app's own dialog on the current activity; returning true
        // below keeps the WebView from showing its default alert.
        final AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.app_name).setMessage(message)
                .setNegativeButton(R.string.btn_ok,new AlertDismissListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        // The JsResult is cancelled at once, so the page's script resumes without waiting for the
        // user to press OK.
        result.cancel();
        return true;
    }
}
