/*
 * Once the info is loaded, passes the view's own order info back into bindOrderInfo to fill the
 * evaluation view.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopEvaluationView;

public final class EvaluationLoader implements InfoCallback {
    private WeShopEvaluationView view;

    public EvaluationLoader(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onInfoLoaded() {
        WeShopEvaluationView.bindOrderInfo(this.view, WeShopEvaluationView.getOrderInfo(this.view));
    }
}
