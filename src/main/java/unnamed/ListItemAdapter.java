/*
 * Adapter that binds ListEntry objects to historylist_item rows for an MListView. Rows reuse a
 * ListItemHolder kept in the view tag, so child lookups happen only when a row is first inflated.
 * Each bind shows or hides the icon, title and source from the entry and always hides the date,
 * count, arrow and badge views. It also attaches a click listener that launches the entry's
 * action.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.MListView;

import java.util.List;

public final class ListItemAdapter extends BaseListAdapter
{
	final MListView listView;
	private BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Package-visible so ListUpdateTask can swap in a new list before calling
	 * notifyDataSetChanged.
	 */
	List items;


    public ListItemAdapter(MListView listView, BaseActivity activity, ListConfig config, List list)
    {
        super(activity, config, list);
        this.listView=listView;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        items = list;
    }

    @Override
    public final int getCount()
    {
		return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
		return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
    	 // Ids are row positions, so a given entry's id changes when entries are inserted or
    	 // removed before it.
    	 return (long)position;
    }

    @Override
    protected final View createItemView(final int position, View view, ViewGroup parent)
    {
        ListEntry entry = (ListEntry)items.get(position);
        ListItemHolder holder;
        // A null view means a fresh row must be inflated; otherwise the recycled row's tag already
        // holds its holder.
        if(view == null)
        {
            holder = new ListItemHolder(this.listView);
            view = inflater.inflate(R.layout.historylist_item, null);
            holder.iconView = (ImageView)view.findViewById(R.id.iconView);
            holder.titleView = (TextView)view.findViewById(R.id.titleView);
            holder.dateView = (TextView)view.findViewById(R.id.dateView);
            holder.sourceView = (TextView)view.findViewById(R.id.sourceView);
            holder.countView = (TextView)view.findViewById(R.id.itemcountView);
            holder.arrowView = (ImageView)view.findViewById(R.id.arrowView);
    		holder.badgeView = (TextView)view.findViewById(R.id.badgeView);
            view.setTag(holder);
        } else
        {
            holder = (ListItemHolder)view.getTag();
        }
        // Only the first image is read, so images must hold at least one element; an empty string
        // there means no icon.
        if(!entry.images.get(0).equals(""))
        {
        	
			holder.iconView.setVisibility(View.VISIBLE);
			// The image is requested as a 95 dp square converted to pixels, for example 190 by 190
			// px at density 2.
			int height =  DensityUtils.dipToPx(activity,95.0F);
			activity.imageLoader.loadImage(activity,Logger.getImageUrl(activity, entry.images.get(0),height,height), holder.iconView, activity.defaultImage,height,height,null,0);  
        	
        }
        else
        {
        	holder.iconView.setVisibility(View.GONE);
        }
        if(!entry.title.equals(""))
        {
            holder.titleView.setVisibility(View.VISIBLE);
            // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
            holder.titleView.setText(Html.fromHtml(entry.title));
        } else
        {
            holder.titleView.setVisibility(android.view.View.GONE);
        }
        if(entry.source != null)
        {
            holder.sourceView.setVisibility(View.VISIBLE);
            holder.sourceView.setText(entry.source.getText());
        } else
        {
            holder.sourceView.setVisibility(View.GONE);
        }
        // These four views are hidden on every bind, so a recycled row never shows them.
        holder.dateView.setVisibility(View.GONE);
        holder.countView.setVisibility(View.GONE);
        holder.arrowView.setVisibility(View.GONE);
        holder.badgeView.setVisibility(View.GONE);
         // A new listener replaces the recycled row's old one, so a click always acts on the entry
         // now bound.
         view.setOnClickListener(new ListItemClickListener(this,entry));//设置点击监听器，负责处理点击事件

		return view;
    }
}
