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

  public MessageListAdapter(ImageViewerActivity paramImageViewerActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramImageViewerActivity;
    this.context = paramContext;
    this.items = paramArrayList;
    this.layoutInflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  /**
   * Ids are positions, so an item's id changes when items before it are added or removed.
   */
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * Reuses a row only if its tag is a MenuItemHolder; otherwise inflates a new row and attaches a
   * holder to it.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MenuItemHolder localHolder;
    if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof MenuItemHolder)))
    {
      localHolder = (MenuItemHolder)paramView.getTag();
    }
    else
    {
      localHolder = new MenuItemHolder(this);
      paramView = this.layoutInflater.inflate(R.layout.menu_item, null);
      localHolder.icon = ((ImageView)paramView.findViewById(R.id.icon));
      localHolder.text = ((TextView)paramView.findViewById(R.id.text));
      paramView.setTag(localHolder);
    }
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
    // Only types 100 and 105 set the row. Any other type keeps the icon, label and click listener
    // a reused row already had, or a blank row if newly inflated.
    switch (localActionItem.moduleType)
    {
    case 100:
      localHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_home));
      localHolder.text.setText(this.activity.getResources().getString(R.string.home));
      paramView.setOnClickListener(new OpenMainClickListener(this));
      break;
    case 105:
      localHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_notice));
      localHolder.text.setText(this.activity.getResources().getString(R.string.notices));
      paramView.setOnClickListener(new OpenTaskClickListener(this));
      break;
    default:
      break;
    }
    return paramView;
  }
}
