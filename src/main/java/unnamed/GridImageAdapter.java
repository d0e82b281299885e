package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.component.MyGridImageView;
import cn.zhui.client3213690.view.CListGridView;

import java.util.ArrayList;

/**处理图片内容的刷新
 * @ClassName: GridImageAdapter
 * @Description: 处理图片内容的刷新
 *
 */
public final class GridImageAdapter extends BaseAdapter{
	/** 父组件
	 */
	private CListGridView view;

	/**数据项目
	 */
	ArrayList items;

	/**BaseActivity
	 */
	BaseActivity activity;
	
	/**构造函数
	 * @param view 父组件
	 * @param activity BaseActivity
	 */
	GridImageAdapter(CListGridView view, BaseActivity activity) {
		// Starts from the view's entry list. GridRefreshTask assigns items again on later pages.
		this.view = view;
		items = CListGridView.getEntries(view);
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
		// 第pos行的数据
		ActionEntry item = (ActionEntry) items.get(pos);
		MyGridImageView imageView;
		// Only when no view is being recycled is a null item answered with a null view.
		if (view == null) {
			if(item == null) {
				return view;
			}
		
			// new
			imageView = new MyGridImageView(activity , true);
			// Cells are square, item size by item size, in pixels.
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(this.view),
					CListGridView.getItemSize(this.view)));
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) view;
		}
		
		// The URL and the loader both use the item size for width and height, matching the square
		// cell.
		String url = Logger.getImageUrl(activity, item.image, CListGridView.getItemSize(this.view), CListGridView.getItemSize(this.view));
		activity.imageLoader.loadImage(activity, url, imageView,
				activity.defaultImage, CListGridView.getItemSize(this.view), CListGridView.getItemSize(this.view), null, 0);
		
		// A recycled cell gets a new listener each time, so a click always goes to the item now at
		// this position.
		imageView.setClickable(true);
		imageView.setOnClickListener(new GridImageClickListener(this, item));
		return imageView;
	}

}
