package unnamed;

import cn.zhui.client3213690.view.ContentShowView;

/**
 * Shows a loaded page of content: appends it, sets the page's link handling and share for this
 * load, starts the history at the content for a first page, and renders the whole.
 */
public final class ContentLoadedRunnable implements Runnable {
    private final ContentShowView view;

    public ContentLoadedRunnable(LoadContentRunnable task) {
        view = task.view;
    }

    @Override
    public final void run() {
        ShareInfo info = view.contentshowInfo;
        view.webcontent.append(info.html);
        view.webUrl = info.webUrl;
        view.OrgURL = info.webUrl;
        view.webView.setWebViewClient(new ContentWebViewClient(view, info));
        view.share.setOnClickListener(new ShareClickListener2(view, view.contentItem, info));
        if (view.CurrentPage == 1) {
            view.historyback.clear();
            view.historyforward.clear();
            view.historyback.push(new HistoryEntry("", true, false));
        }
        view.IsOrgURL = false;
        new LoadDataRunnable(view).run();
        new ContentInfoReadyCallback(view).onInfoLoaded();
    }
}
