/*
 * Handles a click on the loaded splash image. When the task holds at least one item, it launches
 * the first item, cancels the scheduled splash hide and hides the splash at once. With an empty
 * list the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.main;

final class IconClickListener2 implements View.OnClickListener {
    private IconLoadTask2 parent;

    IconClickListener2(IconLoadTask2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        if (parent.items.size() > 0) {
            ActionLauncher.launch(parent.activity, (ActionItem) parent.items.get(0), null);
            main.getHandler().removeCallbacks(main.getHideSplashRunnable(parent.activity));
            main.getSplashView(parent.activity).setVisibility(View.GONE);
        }
    }
}
