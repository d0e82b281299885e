package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * Menu list adapter. Every item must be an ActionItem, and each row gets a click listener chosen
 * by moduleType.
 */
public final class MenuAdapter extends BaseAdapter {

    final BaseMenuBar menuBar;
    Activity activity;
    private ArrayList items;
    String category;
    private LayoutInflater inflater;

    public MenuAdapter(BaseMenuBar baseMenuBar, Activity activity,
                       ArrayList items, String category) {
        this.menuBar = baseMenuBar;
        this.activity = activity;
        this.items = items;
        this.category = category;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public final long getItemId(int index) {
        return index;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        View constructedView = convertView;

        // A null item returns convertView unchanged, which may itself be null.
        ActionItem item = (ActionItem) items.get(index);

        if (item != null) {
            MenuItemHolder holder;

            // A recycled view is reused only if its tag is a MenuItemHolder; any other tag gets a
            // freshly inflated row.
            if (convertView == null || convertView.getTag() == null
                    || !(convertView.getTag() instanceof MenuItemHolder)) {
                holder = new MenuItemHolder(this);
                constructedView = inflater.inflate(2130903111, null);
                holder.icon = (ImageView) constructedView.findViewById(R.id.icon);
                holder.text = (TextView) constructedView.findViewById(R.id.text);
                constructedView.setTag(holder);
            } else {
                holder = (MenuItemHolder) constructedView.getTag();
            }

            // Module types 100, 101, 102 and 105 use fixed icons and labels. Every other type
            // takes its icon and name from the item.
            switch (item.moduleType) {
                case 100:
                    holder.icon.setBackgroundResource(2130837617);
                    holder.text.setText(menuBar.getResources().getString(
                            2131165266));
                    constructedView.setOnClickListener(new MenuHomeClickListener(
                            this));
                    break;
                case 101:
                    holder.icon.setBackgroundResource(2130837619);
                    holder.text.setText(menuBar.getResources().getString(
                            2131165242));
                    constructedView.setOnClickListener(new MenuNearbyClickListener(this));
                    break;
                case 102:
                    holder.icon.setBackgroundResource(2130837622);
                    holder.text.setText(menuBar.getResources().getString(
                            2131165241));
                    constructedView.setOnClickListener(new MenuActionClickListener(
                            this));
                    break;
                case 105:
                    holder.icon.setBackgroundResource(2130837625);
                    holder.text.setText(menuBar.getResources().getString(
                            2131165342));
                    constructedView.setOnClickListener(new MenuNoticeClickListener(this));
                    break;
                default:
                    int resActionIcon = 0;

                    // A built-in icon wins. The remote icon is loaded only when no rule matches
                    // and iconUrl is non-empty.
                    resActionIcon = getActionIconResId(activity, item);

                    if (resActionIcon != 0) {
                        holder.icon.setBackgroundResource(resActionIcon);
                    } else {
                        if (item.iconUrl.equals("") == false) {
                            // Asks for the larger image by rewriting the size token, so
                            // ".../32x32/a.png" becomes ".../64x64/a.png". The rewritten URL is
                            // stored back on the item.
                            item.iconUrl = item.iconUrl.replace("32x32", "64x64");
                            BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.iconUrl, holder.icon, null,
                                    128, 128, null, 0);
                        }
                    }
                    // An empty name leaves the recycled row's previous text in place.
                    if (item.name.equals("") == false) {
                        holder.text.setText(item.name);
                    }

                    constructedView.setOnClickListener(new MenuItemClickListener(this, item));
                    break;
            }
        }

        return constructedView;
    }

    /**
     * Returns 0 when no rule matches or any lookup throws. The first match wins, so the order of
     * the checks matters.
     */
    private int getActionIconResId(Context context, ActionItem item) {
        int resId = 0;

        try {
            int formId = item.zid;
            int actionId = item.actionId;
            String actionName = item.name;

            // Built-in icon chosen from the action id and the words in its name

            if (actionId == 401) {
                // The bare actionId 500 fallback must stay last, or it would shadow the
                // name-specific 500 rules above it.
                resId = 2130837612;
            } else if (formId == 5 && actionId == 1 && actionName.indexOf(context.getString(2131165239)) != -1) {
                resId = 2130837601;
            } else if (actionId == 500 && actionName.indexOf(context.getString(2131165324)) != -1) {
                resId = 2130837630;
            } else if (actionId == 500 && actionName.indexOf(context.getString(2131165240)) != -1) {
                resId = 2130837615;
            } else if (actionId == 800) {
                resId = 2130837613;
            } else if (actionId == 500 && actionName.indexOf(context.getString(2131165325)) != -1) {
                resId = 2130837624;
            } else if (actionId == 500 && actionName.indexOf(context.getString(2131165227)) != -1) {
                resId = 2130837623;
            } else if (actionId == 500 && actionName.indexOf(context.getString(2131165230)) != -1) {
                resId = 2130837616;
            } else if (actionName.indexOf(context.getString(2131165231)) != -1 || actionName.indexOf(context.getString(2131165232)) != -1) {
                resId = 2130837610;
            } else if (actionName.indexOf(context.getString(2131165233)) != -1) {
                resId = 2130837620;
            } else if (actionName.indexOf(context.getString(2131165234)) != -1) {
                resId = 2130837632;
            } else if (actionName.indexOf(context.getString(2131165235)) != -1) {
                resId = 2130837631;
            } else if (actionId == 500) {
                resId = 2130837634;
            }
        } catch (Exception exception) {
        }

        return resId;
    }
}
