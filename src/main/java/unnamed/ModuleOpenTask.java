/*
 * Opens a module page for an action in the background. The constructor shows a loading dialog, and
 * doInBackground fetches the page. onPostExecute then starts BaseActivity with the page, embeds it
 * as a ModulePageView in a given layout, or shows an error, and afterwards dismisses the dialog.
 * The loaded page is kept in a field that the background step writes and the result step reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.component.LayoutRelative;
import cn.zhui.client3213690.view.ModulePageView;

public final class ModuleOpenTask extends AsyncTask {
    private ModulePage modulePage;
    private Intent intent;
    private Context context;
    private ActionItem actionItem;
    /**
     * Selects the result step's branch: 0 starts the activity and 1 starts it for a result. Other
     * non-negative values build the intent without starting it, and negative values embed the page
     * in the layout.
     */
    private int openMode;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    private String params;
    private LoadingDialog progressDialog;

    @Override
    protected final Object doInBackground(Object[] objects) {
        return loadPage();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ModulePage returnValue = (ModulePage) result;
        // Null means loading threw. A page whose status is not successful shows that status's
        // message instead.
        if (modulePage != null) {
            if (modulePage.status.success) {
                if (openMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ModulePage", modulePage);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory, the opened activity is flagged not to stay in the back
                    // stack once the user leaves it.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 1 casts the context to Activity and uses request code 60234, which
                    // identifies the reply in that activity's result callback.
                    if (openMode == 0) {
                        context.startActivity(intent);
                    } else if (openMode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // Embedding casts the context to BaseActivity, so negative modes work only
                    // from such an activity.
                    ModulePageView embeddedView = new ModulePageView(context);
                    embeddedView.setLayoutParams(layoutParams);
                    embeddedView.setup((BaseActivity) context, actionItem, modulePage);
                    layout.addView(embeddedView);
                }
            } else {
                ActionLauncher.showError((Activity) context, modulePage.status.message, modulePage.status);
            }
        } else {
            ActionLauncher.showError((Activity) context,
                    context.getString(R.string.connect_fail_toast), null);
        }
        // Reached on every branch, so the dialog opened in the constructor is closed whatever the
        // outcome.
        progressDialog.dismiss();
        super.onPostExecute(returnValue);
    }

    /**
     * Shows the loading dialog right away, so the task has to be built on the UI thread before
     * execute is called.
     */
    public ModuleOpenTask(Context context, ActionItem actionItem, String params, int openMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
        super();
        this.context = context;
        this.actionItem = actionItem;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        this.params = params;
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private ModulePage loadPage() {
        try {
            // The request argument is actionParam with params appended by plain string
            // concatenation; a null params would append the text null.
            modulePage = Logger.loadModulePage(context, actionItem.moduleId, actionItem.actionParam + params);
        } catch (Exception exception) {
            // Errors are only printed. modulePage stays null, and the result step reports a
            // connection failure.
            exception.printStackTrace();
        }
        return modulePage;
    }
}
