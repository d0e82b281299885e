/*
 * List adapter for the image viewer's menu, turning ActionItem entries into icon-and-text rows.
 * Rows are inflated from menu_item once and reused through a MenuItemHolder kept in the view's
 * tag; each row's look and click listener are chosen by the item's moduleType. The activity and
 * context fields are package-visible because the row click listeners read them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.ImageViewerActivity;

import java.util.ArrayList;

public final class MessageListAdapter extends BaseAdapter
{
  final ImageViewerActivity activity;
  Context context;
  private ArrayList items;
  private LayoutInflater layoutInflater;

  public MessageListAdapter(ImageViewerActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.context = context;
    this.items = items;
    this.layoutInflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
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
    // The position doubles as the id, so ids follow list order rather than the items.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    MenuItemHolder holder;
    // A recycled view is reused only when its tag is a MenuItemHolder; anything else gets a
    // freshly inflated row.
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof MenuItemHolder)))
    {
      holder = (MenuItemHolder)convertView.getTag();
    }
    else
    {
      holder = new MenuItemHolder(this);
      convertView = this.layoutInflater.inflate(R.layout.menu_item, null);
      holder.icon = ((ImageView)convertView.findViewById(R.id.icon));
      holder.text = ((TextView)convertView.findViewById(R.id.text));
      convertView.setTag(holder);
    }
    ActionItem item = (ActionItem)this.items.get(position);
    switch (item.moduleType)
    {
    // Type 100 is the home entry and 105 the notices entry; any other type sets no icon, text or
    // listener on the row.
    case 100:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_home));
      holder.text.setText(this.activity.getResources().getString(R.string.home));
      convertView.setOnClickListener(new OpenMainClickListener(this));
      break;
    case 105:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_notice));
      holder.text.setText(this.activity.getResources().getString(R.string.notices));
      convertView.setOnClickListener(new OpenTaskClickListener(this));
      break;
    default:
      break;
    }
    return convertView;
  }
}
