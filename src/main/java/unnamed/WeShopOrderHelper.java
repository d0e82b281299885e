/*
 * Passes an order to the WeShopMyOrderView it wraps, which displays it through its own showOrder.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopMyOrderView;

public class WeShopOrderHelper {

    public final WeShopMyOrderView orderView;

    public WeShopOrderHelper(WeShopMyOrderView orderView){
        this.orderView = orderView;
    }

    public void showOrder(OrderInfo orderInfo){
        orderView.showOrder(orderInfo);
    }
}
