/*
 * Switches the detail page to tab 2 on click; DetailTabOneListener does the same for tab 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopDetailPageView;

public final class DetailTabTwoListener implements View.OnClickListener {
    private WeShopDetailPageView page;

    public DetailTabTwoListener(WeShopDetailPageView page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.setTab(2);
    }

}
