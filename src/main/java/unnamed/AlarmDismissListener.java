/*
 * Dialog button handler that finishes the alarm alert activity, whichever dialog or button raised
 * the click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {
	private AlarmAlert alarmAlert;
	public AlarmDismissListener(AlarmAlert alarmAlert) {
		this.alarmAlert = alarmAlert;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		alarmAlert.finish();
	}
}
