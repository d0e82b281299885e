package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.view.CShakeView;

/** The shaken entry's row: its picture and title; a tap opens the entry's first action. */
public final class ShakeViewHolder {
	public final CShakeView shakeView;
	public final ImageView imageView;
	public final TextView titleView;

	public ShakeViewHolder(CShakeView shakeView, View row, ImageView imageView, TextView titleView) {
		this.shakeView = shakeView;
		this.imageView = imageView;
		this.titleView = titleView;
		row.setOnClickListener(new ShakeItemClickListener(this));
	}
}
