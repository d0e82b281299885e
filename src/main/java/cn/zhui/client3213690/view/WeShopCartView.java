package cn.zhui.client3213690.view;

import android.content.Context;

/** The cart under the name CartTask and BaseActivity build it by: the same screen as WeShopOrderCartView. */
public class WeShopCartView extends WeShopOrderCartView {
    public WeShopCartView(Context context) {
        super(context);
    }
}
