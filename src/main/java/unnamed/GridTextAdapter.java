/*
 * Adapter for the grid view's navigation bar that turns each non-null ActionItem into an inflated
 * cell with a title and icon, caching both widgets in a GridTextHolder stored as the view tag. The
 * cell whose position equals the view's selected index gets the selected text colour and every
 * other cell the normal colour. Each title gets a GridTextClickListener that sets the tapped item
 * as the view's action and reloads the view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.CListGridView;

import java.util.ArrayList;

/** 开头的导航条及title部分的刷新
 *  
 */
public final class GridTextAdapter extends BaseAdapter {
	/**父组件
	 */
	final CListGridView view;
	
	/**数据项目
	 */
	private ArrayList items;

	/**LayoutInflater
	 */
	private LayoutInflater inflater;
	
	
	/**构造函数
	 * @param view 父组件
	 * @param items 数据项目
	 */
	public GridTextAdapter(CListGridView view, ArrayList items) {
		this.view = view;
		this.items = items;
		this.inflater = (LayoutInflater) CListGridView.getActivity(view).getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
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
		ActionItem item = (ActionItem) items.get(pos);
       
    	if(item != null) {
    		GridTextHolder holder = null;
			// A recycled view with no tag is inflated afresh instead of reused, so the cast to
			// GridTextHolder in the other branch only sees views this adapter tagged.
			if (view == null || (view != null && view.getTag() == null)) {
				holder = new GridTextHolder(this);// 创建新的holder
				view = this.inflater.inflate(R.layout.grid_nav_item, null);// 实例化一个view
				holder.title = (TextView) view.findViewById(R.id.pubnumtitle);
				holder.icon = (ImageView) view.findViewById(R.id.img);
				view.setTag(holder);
			} else {
				// get the view's holders
				holder = (GridTextHolder) view.getTag();
			}
			
			// Colour is reset on every bind, because a recycled cell may carry the previous
			// position's colour.
			if(CListGridView.getSelectedIndex(this.view) == pos) {
				holder.title.setTextColor(this.view.getResources().getColor(
						R.color.grid_nav_selected));
			} else {
				holder.title.setTextColor(this.view.getResources().getColor(
						R.color.grid_nav_normal));
			}
			
			// Only icon types 10 and 11 set an image, so for any other type a recycled cell keeps
			// the icon it showed before.
			if(item.iconType == 10) {
				holder.icon.setImageResource(R.drawable.grid_nav_icon10);
			} else if(item.iconType == 11) {
				holder.icon.setImageResource(R.drawable.grid_nav_icon11);
			}
			holder.title.setText(item.name);
			holder.title.setOnClickListener(new GridTextClickListener(this, item));
		}
        
        // For a null item the incoming view is returned unchanged, and it may itself be null.
        return view;
    }
}
