/*
 * Exit confirmation handler. It marks the HTML-mode activity's result as OK, has the application
 * finish all its tracked activities, and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3213690.MyApplication;

final class ExitAppClickListener implements DialogInterface.OnClickListener {
    private HomeBtnClickListener parent;

    ExitAppClickListener(HomeBtnClickListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {


        this.parent.initTask.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.finishAll();
        System.exit(0);
    }
}
