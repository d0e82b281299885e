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

/**
 * Binds ListEntry rows into the history-list layout, reusing row views through ListItemHolder
 * tags.
 */
public final class ListItemAdapter extends BaseListAdapter
{
	final MListView listView;
	private BaseActivity activity;
	private LayoutInflater inflater;
	List items;


    public ListItemAdapter(MListView listview, BaseActivity baseactivity, ListConfig listconfig, List list)
    {
        super(baseactivity, listconfig, list);
        this.listView=listview;
        activity = baseactivity;
        inflater = LayoutInflater.from(baseactivity);
        items = list;
    }

    @Override
    public final int getCount()
    {
		return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
		return items.get(i);
    }

    /**
     * The id is just the position, so it shifts when items are inserted or removed.
     */
    @Override
    public final long getItemId(int i)
    {
    	 return (long)i;
    }

    /**
     * Each entry must have a non-null title and at least one image string; an empty first image
     * hides the icon.
     */
    @Override
    protected final View createItemView(final int i, View view, ViewGroup viewgroup)
    {
        ListEntry listentry = (ListEntry)items.get(i);
        ListItemHolder listitemholder;
        // A new row is inflated only when no recycled view is available; otherwise the holder
        // comes from the view's tag.
        if(view == null)
        {
            listitemholder = new ListItemHolder(this.listView);
            view = inflater.inflate(R.layout.historylist_item, null);
            listitemholder.iconView = (ImageView)view.findViewById(R.id.iconView);
            listitemholder.titleView = (TextView)view.findViewById(R.id.titleView);
            listitemholder.dateView = (TextView)view.findViewById(R.id.dateView);
            listitemholder.sourceView = (TextView)view.findViewById(R.id.sourceView);
            listitemholder.countView = (TextView)view.findViewById(R.id.itemcountView);
            listitemholder.arrowView = (ImageView)view.findViewById(R.id.arrowView);
    		listitemholder.badgeView = (TextView)view.findViewById(R.id.badgeView);
            view.setTag(listitemholder);
        } else
        {
            listitemholder = (ListItemHolder)view.getTag();
        }
        if(!((String)listentry.images.get(0)).equals(""))
        {
        	
			listitemholder.iconView.setVisibility(View.VISIBLE);
			// Requests a square thumbnail 95 dp on each side, converted to pixels for this device.
			int height =  DensityUtils.dipToPx(activity,95.0F);
			activity.imageLoader.loadImage(activity,Logger.getImageUrl(activity, (String)listentry.images.get(0),height,height), listitemholder.iconView, activity.defaultImage,height,height,null,0);  
        	
        }
        else
        {
        	listitemholder.iconView.setVisibility(View.GONE);
        }
        if(!listentry.title.equals(""))
        {
            listitemholder.titleView.setVisibility(View.VISIBLE);
            // The title is parsed as HTML, so markup in it is rendered rather than shown
            // literally.
            listitemholder.titleView.setText(Html.fromHtml(listentry.title));
        } else
        {
            listitemholder.titleView.setVisibility(android.view.View.GONE);
        }
        if(listentry.source != null)
        {
            listitemholder.sourceView.setVisibility(View.VISIBLE);
            listitemholder.sourceView.setText(listentry.source.getText());
        } else
        {
            listitemholder.sourceView.setVisibility(View.GONE);
        }
        // These four fields are always hidden in this adapter.
        listitemholder.dateView.setVisibility(View.GONE);
        listitemholder.countView.setVisibility(View.GONE);
        listitemholder.arrowView.setVisibility(View.GONE);
        listitemholder.badgeView.setVisibility(View.GONE);
         // Replaced on every bind so a recycled row launches the action of its current entry.
         view.setOnClickListener(new ListItemClickListener(this,listentry));//设置点击监听器，负责处理点击事件

		return view;
    }
}
