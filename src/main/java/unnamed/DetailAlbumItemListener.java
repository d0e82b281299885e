package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3213690.AlbumActivity;
import cn.zhui.client3213690.view.WeShopDetailPageView;

public final class DetailAlbumItemListener implements AdapterView.OnItemClickListener {
    private WeShopDetailPageView page;

    public DetailAlbumItemListener(WeShopDetailPageView page) {
        this.page = page;
    }

    /**
     * Opens AlbumActivity with the whole picture list. The clicked position is not passed, so
     * the album gets no starting index.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.page), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", WeShopDetailPageView.getDetail(this.page).goods.pictures.toArray(new String[0]));
        WeShopDetailPageView.getActivity(this.page).startActivity(intent);
    }

}
