package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.MyApplication;

final class ExitAppClickListener implements DialogInterface.OnClickListener {
    private HomeBtnClickListener parent;

    ExitAppClickListener(HomeBtnClickListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {


        this.parent.initTask.host.activity.setResult(-1);
        MyApplication.instance.finishAll();
        System.exit(0);
    }
}
