/*
 * Feeds OptionListActivity's menu list from a list of OptionItem. Each row takes its label from
 * the item, and its icon from a drawable named icon_menu plus an index, looked up through
 * DensityUtils.getDrawableId. The item's id, 1 to 7, picks the row's click listener, and other ids
 * set none. Every row also gets an OptionTouchListener for its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.OptionListActivity;

import java.util.ArrayList;

public final class OptionListAdapter
	extends BaseAdapter
{
	/**
	 * The constructor replaces this list, so the empty list is only a starting value.
	 */
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	final OptionListActivity activity;
  
	public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items)
	{
		this.activity = activity;
		this.items = items;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
	}
  
	public final int getCount()
	{
		return this.items.size();
	}
  
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}
  
	public final long getItemId(int position)
	{
		// Row ids are the items' own ids, not their positions.
		return ((OptionItem)this.items.get(position)).id;
	}
  
	public final View getView(int position, View view, ViewGroup parent)
	{
		OptionItem item = (OptionItem)this.items.get(position);
		// A null element skips all binding and returns the view that was passed in.
		if (item != null)
		{
			OptionItemViewHolder holder;
			// Any tagged view is taken to hold an OptionItemViewHolder, the only tag this adapter
			// sets.
			if ((view != null) && (view.getTag() != null)) {
				holder = (OptionItemViewHolder)view.getTag();
			} else {
				holder = new OptionItemViewHolder(this);
				view = inflater.inflate(R.layout.option_row, null);
				holder.text = ((TextView)view.findViewById(R.id.option_text));
				holder.icon = ((ImageView)view.findViewById(R.id.option_icon));
				view.setTag(holder);
			}
			holder.text.setText(item.text);
			// With the account row hidden, icons from the second row on are taken one index later
			if (activity.hideAccount)
			{
				// So position 0 uses icon_menu0 and positions 1 to 5 use icon_menu2
				// to icon_menu6, so icon_menu1 is never used. Positions past 5 get no icon set
				// here.
				switch (position)
				{
				case 0:
					holder.icon.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu" + position));
					break;
				case 1:
					holder.icon.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;
				case 2:
					holder.icon.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;
				case 3:
					holder.icon.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;
				case 4:
					holder.icon.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;
				case 5:
					holder.icon.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;
				default:
					break;
				}
			}
			else
			{
				// Without the hidden account row, position n uses icon_menun: position 3 uses
				// icon_menu3.
				holder.icon.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu" + position));
			}
			// Listeners are set on every bind, so a recycled view takes the listener of its new
			// item. An id outside 1 to 7 leaves the listener the view already had.
			switch (item.id)
			{
			case 1:
				view.setOnClickListener(new OptionClickListener(this));
				break;
			case 2:
				view.setOnClickListener(new OpenSettingsClickListener(this));
				break;
			case 3:
				view.setOnClickListener(new OptionClickListener3(this));
				break;
			case 4:
				view.setOnClickListener(new OptionClickListener4(this));
				break;
			case 5:
				view.setOnClickListener(new OptionClickListener5(this));
				break;
			case 6:
				view.setOnClickListener(new OptionClickListener6(this));
				break;
			case 7:
				view.setOnClickListener(new OptionClickListener7(this));
				break;
			default:
				break;
			}
			// The touch listener gets the row's position, not the item's id.
			view.setOnTouchListener(new OptionTouchListener(this, position));
			// Sets the background of the whole list again on each row bind.
			activity.listView.setBackgroundResource(R.drawable.option_list_bg);
		}
		return view;
	}
}
