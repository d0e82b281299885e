/*
 * Keeps a comment field within 140 characters and shows the running count with a suffix string,
 * turning the count red when input is cut back.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3213690.view.ActionView;

public final class CommentTextWatcher implements TextWatcher {
	private ActionView actionView;
	private CommentEditView holder;

    public CommentTextWatcher(ActionView actionView, CommentEditView holder) {
		this.actionView = actionView;
		this.holder = holder;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		holder.countText.setText((holder.editText.getText().length()) + actionView.getResources().getString(R.string.count_suffix));

		// setText re-enters this method with 140 characters, which writes the count and the normal
		// color. The red is applied after that nested call returns. Example: pasting to 145
		// characters first shows 145, then 140 in red.
		if (holder.editText.getText().length() > 140) {
			holder.editText.setText(holder.editText.getText().subSequence(0, 140));
			holder.countText.setTextColor(Color.RED);
		} else {
			holder.countText.setTextColor(actionView.getResources().getColor(R.color.count_text));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {

		if (holder.editText.getText().length() > 140) {
            holder.editText.getText().subSequence(0, 140);
		}
	}
}
