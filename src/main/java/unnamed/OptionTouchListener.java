package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.R;

/**
 * Marks the touched options row while the finger is on it; the click itself is left to the row.
 */
final class OptionTouchListener implements View.OnTouchListener {
    OptionTouchListener(OptionListAdapter adapter, int position) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundResource(R.color.option_pressed);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setBackgroundResource(0);
        }
        return false;
    }
}
