package cn.zhui.client3213690.view;

import android.content.Context;
import android.widget.RelativeLayout;

/** A list of comments; nothing opens it yet, only its row holder (CommentItemHolder) names it. */
public class WeShopCommentListView extends RelativeLayout {
    public WeShopCommentListView(Context context) {
        super(context);
    }
}
