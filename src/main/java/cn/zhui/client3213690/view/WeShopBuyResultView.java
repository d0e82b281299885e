package cn.zhui.client3213690.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import cn.zhui.client3213690.R;

/** The buy result (action 200003): the order is placed ("buyok") or its payment was not completed. */
public class WeShopBuyResultView extends TextView {
    public WeShopBuyResultView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(16, 48, 16, 48);
    }

    public void setData(boolean buyOk) {
        setText(buyOk ? R.string.order_buy_ok : R.string.order_buy_unpaid);
    }
}
