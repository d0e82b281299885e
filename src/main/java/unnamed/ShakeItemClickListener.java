/*
 * On click, launches the first action of the shake view's current entry, reaching the view through
 * the holder, so the entry must have at least one action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.CShakeView;

final class ShakeItemClickListener implements View.OnClickListener {
	private ShakeViewHolder holder;
	ShakeItemClickListener(ShakeViewHolder holder) {
		this.holder = holder;
	}
	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(CShakeView.getActivity(holder.shakeView), (ActionItem) CShakeView.getEntry(holder.shakeView).actions.get(0), null);
	}
}
