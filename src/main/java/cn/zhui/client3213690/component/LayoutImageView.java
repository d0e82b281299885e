package cn.zhui.client3213690.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import cn.zhui.client3213690.BaseActivity;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.Logger;

/** A row's pictures (a comment's, a dynamic's), three to a line. */
public class LayoutImageView extends GridLayout {
    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    /** Shows the pictures at these paths, in place of the ones shown before. */
    public void setImageResource(BaseActivity activity, List<String> images) {
        removeAllViews();
        int size = DensityUtils.dipToPx(activity, 80);
        for (String image : images) {
            ImageView view = new ImageView(activity);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setPadding(2, 2, 2, 2);
            addView(view, size, size);
            activity.imageLoader.loadImage(activity, Logger.getImageUrl(activity, image, size, size), view, activity.defaultImage, size, size, null, 0);
        }
    }
}
