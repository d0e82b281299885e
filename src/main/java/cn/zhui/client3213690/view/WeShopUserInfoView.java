/*
 * Shows the shop user's profile. The constructor inflates userinfo_view into a vertical layout.
 * setUserInfo then finds the inflated views and fills the avatar, name, level, points and
 * signature, so it only works after construction.
 */
package cn.zhui.client3213690.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import unnamed.DensityUtils;
import unnamed.Logger;
import unnamed.UserInfoResult;

/** The shop user's info (UserInfoLoadTask's): avatar, user name, level, points and signature. */
public class WeShopUserInfoView extends LinearLayout {
    public WeShopUserInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Padding is in raw pixels: 32 left, right and bottom, none on top.
        setPadding(32, 0, 32, 32);
        inflate(context, R.layout.userinfo_view, this);
    }

    /** Shows info; plus (the action's extra parameters) asks for nothing here. */
    public void setUserInfo(BaseActivity activity, UserInfoResult info, String plus) {
        // 64 dp is converted to pixels once. The same size goes to the image URL builder and to
        // the loader's width and height.
        int size = DensityUtils.dipToPx(activity, 64);
        activity.imageLoader.loadImage(activity, Logger.getImageUrl(activity, info.avatarUrl, size, size), findViewById(R.id.userinfo_avatar), activity.defaultImage, size, size, null, 0);
        ((TextView) findViewById(R.id.userinfo_name)).setText(info.userName);
        ((TextView) findViewById(R.id.userinfo_level)).setText(activity.getString(R.string.userinfo_level, info.level));
        ((TextView) findViewById(R.id.userinfo_points)).setText(activity.getString(R.string.userinfo_points, info.points));
        ((TextView) findViewById(R.id.userinfo_signature)).setText(info.signature);
    }
}
