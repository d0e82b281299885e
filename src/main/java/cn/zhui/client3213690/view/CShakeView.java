/*
 * Fetches one entry per shake and shows it as a single image-and-title row under a hint.
 * ShakeDetector calls onShake, which runs Logger.loadList for page 1 on a new thread. Through the
 * main-thread handler, it then either fills the row with the first entry or posts
 * ShakeErrorDialogTask. The volatile loading flag drops shakes that come while a fetch runs, and
 * the detector runs only between attach and detach.
 */
package cn.zhui.client3213690.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import unnamed.ActionEntry;
import unnamed.ActionItem;
import unnamed.CShakeStopHelper;
import unnamed.DensityUtils;
import unnamed.ListResult;
import unnamed.Logger;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeViewHolder;

/**
 * Shake (the action's request): each shake of the phone fetches an entry and shows its row.
 */
public class CShakeView extends LinearLayout implements ShakeDetector.OnShakeListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BaseActivity activity;
    private final ActionItem item;
    private final ShakeDetector shakeDetector;
    private final LinearLayout row;
    private final ShakeViewHolder holder;
    /**
     * This is 60 dp in pixels. It sets the row's image view size and is also the size requested in
     * the image URL.
     */
    private final int imageSize;
    private ActionEntry entry;
    private volatile boolean loading;

    public CShakeView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        TextView hint = new TextView(activity);
        hint.setText(R.string.shake_hint);
        hint.setPadding(16, 48, 16, 48);
        addView(hint);
        imageSize = DensityUtils.dipToPx(activity, 60);
        row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(16, 16, 16, 16);
        row.setVisibility(GONE);
        // The image must be added before the text, because the holder takes child 0 as the image
        // and child 1 as the title.
        row.addView(new ImageView(activity), imageSize, imageSize);
        row.addView(new TextView(activity));
        addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        holder = new ShakeViewHolder(this, row, (ImageView) row.getChildAt(0), (TextView) row.getChildAt(1));
        holder.titleView.setPadding(16, 0, 0, 0);
        shakeDetector = new ShakeDetector(activity, this);
    }

    /** A shake fetches an entry (one at a time): its row, or the error dialog. */
    @Override
    public void onShake() {
        // Shakes during a fetch are dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final ListResult result = Logger.loadList(activity, item, "", 1, 0, "");
                    if (result.status.success && !result.entries.isEmpty()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first entry of the page is shown, and the row stays
                                // hidden until this first runs.
                                showEntry(result.entries.get(0));
                            }
                        });
                        // Returning here still runs finally, so loading clears, but it skips the
                        // error dialog below.
                        return;
                    }
                } catch (Exception e) {
                    // A null result also lands here, because the status lookup above throws
                    // NullPointerException.
                    Logger.logError("CShakeView", item.sourceId, e);
                } finally {
                    loading = false;
                }
                // Reached on a failed status, an empty page or an exception.
                handler.post(new ShakeErrorDialogTask(CShakeView.this));
            }
        }).start();
    }

    private void showEntry(ActionEntry entry) {
        this.entry = entry;
        holder.titleView.setText(entry.title);
        activity.imageLoader.loadImage(activity, Logger.getImageUrl(activity, entry.image, imageSize, imageSize), holder.imageView, activity.defaultImage, imageSize, imageSize, null, 0);
        row.setVisibility(VISIBLE);
    }

    /** Listens while the screen is in its window; the stop helper ends it when the screen goes. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        shakeDetector.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        new CShakeStopHelper(this).stopShake();
    }

    public static Activity getActivity(CShakeView v) {
        return v.activity;
    }

    public static ShakeDetector getShakeDetector(CShakeView v) {
        return v.shakeDetector;
    }

    /**
     * The last entry shown, or null before the first successful shake.
     */
    public static ActionEntry getEntry(CShakeView v) {
        return v.entry;
    }
}
