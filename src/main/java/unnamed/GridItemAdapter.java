package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.component.MyGridImageView;
import cn.zhui.client3213690.view.CListGridView;

import java.util.ArrayList;

/**处理部分内容的刷新
 * @ClassName: GridItemAdapter
 * @Description: 处理部分内容的刷新
 *
 */
public final class GridItemAdapter extends BaseAdapter {
	/** 父组件
	 */
	final CListGridView view;

	/**数据项目
	 */
	ArrayList items;

	/*** BaseActivity
	 */
	private BaseActivity activity;
	
	/**构造函数
	 * @param view 父组件
	 * @param activity BaseActivity
	 */
	GridItemAdapter(CListGridView view, BaseActivity activity) {
		// Starts from the view's page-item list. GridRefreshTask assigns items again on later
		// pages.
		this.view = view;
		items = CListGridView.getPageItems(view);
		this.activity = activity;
	}

	/**
	 * 数据项目数量
	 * @return 数量
	 */
	@Override
	public final int getCount() {
		return items.size();
	}

	/**
	 * 取得项目
	 * @param pos 第几个
	 * @return 项目
	 */
	@Override
	public final Object getItem(int pos) {
		return items.get(pos);
	}

	/**
	 * 取得项目id
	 * @param pos 第几个
	 * @return 第几个
	 */
	@Override
	public final long getItemId(int pos) {
		return pos;
	}

	/**
	 * 取得项目组件
	 * @param pos 第几个
	 * @param view old组件
	 * @param parent 父组件
	 * @return 新组件
	 */
	@Override
	public final View getView(int pos, View view, ViewGroup parent) {
		MyGridImageView imageView;
		// The null-item check runs only for new cells. A recycled cell skips it.
		if (view == null) {
			// 第pos行的数据
			ActionPageItem item = (ActionPageItem) items.get(pos);

			if(item == null) {
				return view;
			}
			
			// new
			imageView = new MyGridImageView(activity, true);
			// Cells are square in item size, and the image is centred without scaling.
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(this.view), CListGridView.getItemSize(this.view)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) view;
		}
	
		ActionPageItem item = (ActionPageItem) items.get(pos);
		// Only the width is fixed here. The URL is sized by width, and the loader gets 0 for
		// height, unlike the square request in GridImageAdapter.
		String url = Logger.imageUrlByWidth(activity, item.image, CListGridView.getItemSize(this.view));
		
		activity.imageLoader.loadImage(activity, url, imageView,
				activity.defaultImage, CListGridView.getItemSize(this.view), 0, null, 0);
		
		// Each click reloads the grid from the URL of the item now shown at this position.
		imageView.setClickable(true);
		imageView.setOnClickListener(new GridItemClickListener(this, item));
		return imageView;
	}
}
