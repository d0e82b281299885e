/*
 * An image cell built with pressEffect tints itself while pressed and drops the tint on release;
 * built without it, it never touches its color filter.
 */
package cn.zhui.client3213690.component;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import cn.zhui.client3213690.BaseActivity;

/** A grid's picture cell, darkened while pressed when asked to be. */
public class MyGridImageView extends ImageView {
    public final boolean pressEffect;

    public MyGridImageView(BaseActivity activity, boolean pressEffect) {
        super(activity);
        this.pressEffect = pressEffect;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (pressEffect && isPressed()) {
            // SRC_ATOP paints the tint only over the picture's opaque pixels, so transparent parts
            // stay clear.
            setColorFilter(0x55000000, PorterDuff.Mode.SRC_ATOP);
        } else if (pressEffect) {
            clearColorFilter();
        }
    }
}
