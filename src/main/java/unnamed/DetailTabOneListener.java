/*
 * Switches the detail page to tab 1 on click; DetailTabTwoListener does the same for tab 2.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopDetailPageView;

public final class DetailTabOneListener implements View.OnClickListener {
    private WeShopDetailPageView page;

    public DetailTabOneListener(WeShopDetailPageView page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.setTab(1);
    }

}
