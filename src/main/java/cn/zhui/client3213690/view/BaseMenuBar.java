package cn.zhui.client3213690.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.MenuAdapter;
import unnamed.MenuBarHideAnimListener;
import unnamed.MenuBarShowAnimListener;

/**
 * The menu bar of a screen: slides up and down on toggle; its items are the config's menu bar
 * actions (home, options, the screen's menu action, notices, or any action).
 */
public class BaseMenuBar extends LinearLayout {
    /** The screen's own action behind the menu bar's "menu action" item. */
    public interface MenuListener {
        void onMenuAction();
    }

    private final MenuListener menuListener;
    private final ImageLoader imageLoader = new ImageLoader();
    private boolean shown;
    private boolean animating;

    public BaseMenuBar(Activity activity, ArrayList items, MenuListener listener) {
        super(activity);
        menuListener = listener;
        GridView grid = new GridView(activity);
        grid.setNumColumns(4);
        grid.setAdapter(new MenuAdapter(this, activity, items, ""));
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(0xFFEEEEEE);
        setVisibility(View.GONE);
    }

    /** Slides the bar in when it is hidden, out when it shows; a toggle while it moves is ignored. */
    public void toggle() {
        if (animating) {
            return;
        }
        int height = Math.max(getHeight(), 1);
        Animation animation;
        if (shown) {
            animation = new TranslateAnimation(0, 0, 0, height);
            animation.setAnimationListener(new MenuBarHideAnimListener(this));
        } else {
            setVisibility(View.VISIBLE);
            animation = new TranslateAnimation(0, 0, height, 0);
            animation.setAnimationListener(new MenuBarShowAnimListener(this));
        }
        animation.setDuration(300);
        startAnimation(animation);
    }

    public static void setAnimating(BaseMenuBar bar, boolean value) {
        bar.animating = value;
    }

    public static void setShown(BaseMenuBar bar, boolean value) {
        bar.shown = value;
        bar.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public static MenuListener getMenuListener(BaseMenuBar bar) {
        return bar.menuListener;
    }

    public static ImageLoader getImageLoader(BaseMenuBar bar) {
        return bar.imageLoader;
    }
}
