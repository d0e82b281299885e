/*
 * Shows the "AlarmInfo" extra's new content in a dialog that cannot be cancelled; its open button
 * gets an AlarmOpenListener with the info and its cancel button an AlarmDismissListener.
 */
package cn.zhui.client3213690;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenListener;

/**
 * The alarm for new content found by CheckNewService: its title, to open in main or to dismiss.
 */
public class AlarmAlert extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlarmInfo info = (AlarmInfo) getIntent().getSerializableExtra("AlarmInfo");
        // Without the extra there is nothing to show, so the activity ends before any dialog is
        // built.
        if (info == null) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(info.newContent)
                .setPositiveButton(R.string.open, new AlarmOpenListener(this, info))
                .setNegativeButton(R.string.cancel, new AlarmDismissListener(this))
                .setCancelable(false)
                .show();
    }
}
