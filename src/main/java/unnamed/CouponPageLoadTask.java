/*
 * Loads one page of the user's coupons, 20 per page, for the page index held by the activity, and
 * merges that page into the activity's coupon list. The parsed response is kept on the activity.
 * Its page info updates the current page and page count, and those two values set the list view's
 * isLastPage flag. The first page replaces the list and later pages append to it, with any other
 * coupons appended after. The UI update is posted to the handler, while a failed status or an
 * exception posts nothing.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3213690.MyCouponActivity;

public final class CouponPageLoadTask implements Runnable {

    final MyCouponActivity activity;

    public CouponPageLoadTask(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            int pageIndex = MyCouponActivity.getCurrentPage(this.activity);
            String url = ServerConfig.getServerUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + pageIndex + "&PageSize=20" + ServerConfig.getCommonParams(context);
            CouponListResponse response = new CouponListResponse(HttpClient.request(context, url, 0, true, false));
            MyCouponActivity.setResponse(this.activity, response);
            if (MyCouponActivity.getResponse(this.activity).status.success) {
                // Without page info, the stored page and count keep the values they had before
                // this request.
                if (MyCouponActivity.getResponse(this.activity).page != null) {
                    MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getResponse(this.activity).page.currentPage);
                    MyCouponActivity.setPageCount(this.activity, MyCouponActivity.getResponse(this.activity).page.pageCount);
                }
                // The list stops loading more once the last page has been reached
                if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity)) {
                    MyCouponActivity.getListView(this.activity).isLastPage = true;
                } else {
                    MyCouponActivity.getListView(this.activity).isLastPage = false;
                }
                // This uses the page number just taken from the response when page info is
                // present, so a reply for page 1 resets the list rather than adding to it.
                if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
                    MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getResponse(this.activity).coupons);
                } else {
                    MyCouponActivity.setCoupons(this.activity, MyCouponActivity.getResponse(this.activity).coupons);
                }
                // Other coupons are added after the page's coupons on every successful load,
                // including page 1.
                if (MyCouponActivity.getResponse(this.activity).otherCoupons != null && MyCouponActivity.getResponse(this.activity).otherCoupons.size() > 0) {
                    MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getResponse(this.activity).otherCoupons);
                }
                if (MyCouponActivity.getCoupons(this.activity) != null && MyCouponActivity.getCoupons(this.activity).size() > 0) {
                    MyCouponActivity.getHandler(this.activity).post(new CouponListRefreshRunnable(this));
                } else {
                    MyCouponActivity.getHandler(this.activity).post(new CouponEmptyStateRunnable(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
