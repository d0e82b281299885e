package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** The image viewer's controller panel: a touch shows it for 3 s, the button flips it. */
public final class ViewerController implements Runnable {
    private final View panel;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ViewerController(View panel) {
        this.panel = panel;
    }

    /** Shows the panel and hides it again 3 s after the last call. */
    public final void keepVisible() {
        panel.setVisibility(View.VISIBLE);
        handler.removeCallbacks(this);
        handler.postDelayed(this, 3000L);
    }

    /** Shows a hidden panel (until flipped again) or hides a shown one. */
    public final void toggle() {
        handler.removeCallbacks(this);
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void run() {
        panel.setVisibility(View.GONE);
    }
}
