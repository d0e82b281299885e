/*
 * Builds the album screen. It inflates the album layout into itself and reads the piclist path
 * array from the activity's intent. Then it stores the gallery, the index label and a new
 * AlbumAdapter back on the activity through its static setters, so the selection listener can
 * reach them later. The label starts at 1/total, and the header title is set with null arguments.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.AlbumActivity;
import cn.zhui.client3213690.R;

import java.util.ArrayList;

public final class AlbumView extends RelativeLayout {
	final AlbumActivity albumActivity;
	public AlbumView(AlbumActivity albumActivity, Context context) {
		super(context);
		this.albumActivity = albumActivity;
		inflate(context, R.layout.album, this);
		
		/**
		 * 从Activity中取得所有文件路径
		 */
		AlbumActivity.setPicList(albumActivity, albumActivity.getIntent()
				.getStringArrayExtra("piclist"));

		AlbumActivity.setGallery(albumActivity,
				(Gallery) findViewById(R.id.album_gallery_view));
		AlbumActivity.setIndexView(albumActivity,
				(TextView) findViewById(R.id.album_text_view));
		// This reads back the path list stored above, so setPicList must run before this line and
		// before the adapter is built.
		AlbumActivity.getIndexView(albumActivity).setText(
				1 + "/" + AlbumActivity.getPicList(albumActivity).length);

		/**
		 * 实例化适配器，并设置后台其为数据源
		 * 
		 */
		AlbumActivity.setAdapter(albumActivity, new AlbumAdapter(albumActivity,
				albumActivity, AlbumActivity.getPicList(albumActivity)));
		AlbumActivity.getGallery(albumActivity).setSpacing(-1); /* 设置图片间距 */
		AlbumActivity.getGallery(albumActivity).setAdapter(
				AlbumActivity.getAdapter(albumActivity));
		// From here on, the label text and the menu's touchability follow the gallery selection.
		AlbumActivity.getGallery(albumActivity).setOnItemSelectedListener(
				new AlbumItemSelectedListener(this, albumActivity));
		albumActivity.setHeaderTitle((String) null, (ArrayList) null);
	}
}
