package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** A touched quantity field's row keeps the focus when the cart list binds its rows again (after an edit). */
public final class QuantityTouchListener implements View.OnTouchListener {
    private final OrderCartAdapter adapter;
    private final int position;

    public QuantityTouchListener(OrderCartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public boolean onTouch(View view, MotionEvent event) {
        adapter.focusedPosition = position;
        return false;
    }
}
