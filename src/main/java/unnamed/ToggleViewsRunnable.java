/*
 * Switches the main screen between the home content and the href view. A state whose toString() is
 * "hide" hides the home view and shows the href view; any other state does the reverse. The state
 * must be non-null, because toString() is called on it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.main;

public final class ToggleViewsRunnable implements Runnable {
    private main activity;
    private Object state;

    public ToggleViewsRunnable(main activity, Object state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void run() {
        if ("hide".equals(state.toString())) {
            activity.findViewById(R.id.main_home_view).setVisibility(View.GONE);
            activity.findViewById(R.id.href_view).setVisibility(View.VISIBLE);
            return;
        }
        activity.findViewById(R.id.main_home_view).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.href_view).setVisibility(View.GONE);
    }
}
