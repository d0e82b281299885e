/*
 * Loads the next page of a CListGridImgTxtView when scrolling shows the last cell. It uses the
 * same bottom test as the full list: more rows than fit, last row visible, first index changed.
 * Unlike the full list, it shows a progress dialog instead of a footer and does not set the
 * loading flag itself.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3213690.view.CListGridImgTxtView;

public final class CListGridScrollListener implements AbsListView.OnScrollListener {
    private CListGridImgTxtView gridView;

    public CListGridScrollListener(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                               int totalItemCount) {
        if (visibleItemCount < totalItemCount
                && firstVisibleItem + visibleItemCount == totalItemCount
                && firstVisibleItem != CListGridImgTxtView.getLastVisibleIndex(gridView)) {
            // 已经到底
            if (CListGridImgTxtView.getPage(gridView) < CListGridImgTxtView.getPageCount(gridView) && CListGridImgTxtView.isLoading(gridView) == false) {
                // The index is recorded only when a load starts. A bottom reach that is skipped
                // during a load is therefore tested again on the next scroll callback at that
                // spot.
                CListGridImgTxtView.setLastVisibleIndex(gridView, firstVisibleItem);
                CListGridImgTxtView.setRefreshing(gridView, false);
                CListGridImgTxtView.nextPage(gridView);
                CListGridImgTxtView.getProgressDialog(gridView).show();
                new Thread(CListGridImgTxtView.getLoadRunnable(gridView)).start();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
