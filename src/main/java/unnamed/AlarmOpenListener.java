/*
 * Dialog button handler that opens the main activity for the alarm shown and then closes the
 * alert. The alarm's fields are copied into a Bundle under fixed keys, so main reads them back as
 * intent extras under the same names.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3213690.AlarmAlert;
import cn.zhui.client3213690.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {
	private AlarmAlert alarmAlert;
	private AlarmInfo alarmInfo;
	public AlarmOpenListener(AlarmAlert alarmAlert, AlarmInfo alarmInfo) {
		this.alarmAlert = alarmAlert;
		this.alarmInfo = alarmInfo;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(alarmAlert, main.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putInt("SCID", alarmInfo.scid);
		bundle.putInt("SoftID", alarmInfo.softId);
		bundle.putLong("NewLastID", alarmInfo.newLastId);
		bundle.putString("NewContent", alarmInfo.newContent);
		bundle.putInt("ZhuiType", alarmInfo.zhuiType);
		bundle.putInt("ZhuiID", alarmInfo.zhuiId);
		intent.putExtras(bundle);
		alarmAlert.startActivity(intent);
		// Finishing right after the start takes the alert off the back stack, so Back from main
		// does not return to it.
		alarmAlert.finish();
	}
}
