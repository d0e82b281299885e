/*
 * Binds grid cells for a list of ActionItem objects. A cell is reused when its tag holds a
 * ViewHolder, and each cell's icon URL is adjusted to the screen density before it is loaded
 * through the activity's image loader. Unless the template id is 26, the last position becomes an
 * options cell that opens OptionListActivity. Every other cell opens its item through
 * ItemOpenListener.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.MyApplication;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.main;

import java.util.ArrayList;

/**
 * Grid adapter for action items; each cell shows an icon and name, plus a cart-count badge under
 * template 26.
 */
public final class ItemAdapter extends BaseAdapter {
    final main activity;
    Context context;
    /**
     * Holds ActionItem entries; each one is cast when it is read.
     */
    private ArrayList items;
    private LayoutInflater inflater;

    public ItemAdapter(main activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ActionItem item = (ActionItem) items.get(position);
        // A new cell is inflated when there is nothing to recycle or the recycled view's tag is
        // not a ViewHolder. Otherwise the holder stored by setTag is reused, which skips the
        // findViewById lookups.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder)) {
            holder = new ViewHolder(this);
            convertView = inflater.inflate(R.layout.app_item, null);
            convertView.findViewById(R.id.app_item_icon_layout);
            holder.icon = (ImageView) convertView.findViewById(R.id.app_item_icon);
            holder.name = (TextView) convertView.findViewById(R.id.app_item_name);
            holder.count = (TextView) convertView.findViewById(R.id.app_item_amount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // pick the icon size matching the screen density
        String iconurl = item.iconUrl;
        // replace swaps every "32x32" in the URL. For example, density 1.5 turns ".../32x32/a.png"
        // into ".../96x96/a.png". Density 1.0 and any unlisted density, such as 3.0, both get
        // 64x64, and a URL without "32x32" is left unchanged.
        if (dm.density == 0.75f) {
            iconurl = iconurl.replace("32x32", "48x48");
        } else if (dm.density == 1.0f) {
            iconurl = iconurl.replace("32x32", "64x64");
        } else if (dm.density == 1.5f) {
            iconurl = iconurl.replace("32x32", "96x96");
        } else if (dm.density == 2.0f) {
            iconurl = iconurl.replace("32x32", "128x128");
        } else {
            iconurl = iconurl.replace("32x32", "64x64");
        }
        // The name is set before the branch below so that the options cell can overwrite it.
        holder.name.setText(item.name);
        if (MyApplication.templateId != 26) {
            // The last position never shows its own item: its icon, name and click are replaced by
            // the options entry. With 5 items, only the first 4 cells open an item.
            if (position != items.size() - 1) {
                activity.imageLoader.loadImage(context, Logger.getImageUrl(context, iconurl, 0, 0), holder.icon, null, 0, 0, null, 0);
                // The click listener is set again on every bind, so a recycled cell never keeps
                // the handler from its previous position.
                convertView.setOnClickListener(new ItemOpenListener(this, item));
            } else {
                holder.icon.setImageResource(R.drawable.icon_options);
                holder.name.setText(activity.getResources().getString(R.string.more));
                convertView.setOnClickListener(new OptionsClickListener(this));
            }
        } else {
            activity.imageLoader.loadImage(context, Logger.getImageUrl(context, iconurl, 0, 0), holder.icon, null, 0, 0, null, 0);
            // The badge shows only for type-250 items when the activity allows it and the cart
            // holds items; otherwise it is GONE, so recycled cells never keep a stale count.
            if (main.isCartCountShown(activity) && item.actionType == 250 && MyApplication.cartCount > 0) {
                // The badge text is the current global cart count, read each time the cell is
                // bound.
                holder.count.setVisibility(View.VISIBLE);
                holder.count.setText("" + MyApplication.cartCount);
            } else {
                holder.count.setVisibility(View.GONE);
            }
            convertView.setOnClickListener(new ItemOpenListener(this, item));
        }
        return convertView;
    }
}
