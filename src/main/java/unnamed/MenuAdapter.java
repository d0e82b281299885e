/*
 * Supplies the rows for a BaseMenuBar's menu. Each position holds an ActionItem, and getView
 * builds or reuses a row, picks its icon and label, and attaches a click listener. Module types
 * 100, 101, 102 and 105 get fixed icons, string labels and their own listeners. Every other item
 * gets a built-in icon from getActionIconResId, or a remote icon through the menu bar's image
 * loader, plus a MenuItemClickListener. The listeners reach the menu bar and activity through this
 * adapter's package-visible fields.
 */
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

public final class MenuAdapter extends BaseAdapter {

    /**
     * Package-visible so the menu click listeners can toggle the bar and start activities through
     * the adapter they hold.
     */
    final BaseMenuBar menuBar;
    Activity activity;
    /**
     * Must contain ActionItem objects, because getView casts each position to that type.
     */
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
        // The position doubles as the id, so an id stays tied to an item only while the list is
        // unchanged.
        return index;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        View constructedView = convertView;

        ActionItem item = (ActionItem) items.get(index);

        // A null item returns the recycled view unchanged, which is null when nothing was
        // recycled.
        if (item != null) {
            MenuItemHolder holder;

            // A recycled view is reused only if its tag is a MenuItemHolder. A view with no tag or
            // a tag of another type gets a freshly inflated, tagged row instead.
            if (convertView == null || convertView.getTag() == null
                    || !(convertView.getTag() instanceof MenuItemHolder)) {
                holder = new MenuItemHolder(this);
                constructedView = inflater.inflate(R.layout.menu_item, null);
                holder.icon = (ImageView) constructedView.findViewById(R.id.icon);
                holder.text = (TextView) constructedView.findViewById(R.id.text);
                constructedView.setTag(holder);
            } else {
                holder = (MenuItemHolder) constructedView.getTag();
            }

            // The listener is replaced on every bind, so a reused row always acts on the item it
            // currently shows.
            switch (item.moduleType) {
                case 100:
                    holder.icon.setBackgroundResource(R.drawable.menu_home);
                    holder.text.setText(menuBar.getResources().getString(
                            R.string.home));
                    constructedView.setOnClickListener(new MenuHomeClickListener(
                            this));
                    break;
                case 101:
                    holder.icon.setBackgroundResource(R.drawable.icon_options);
                    holder.text.setText(menuBar.getResources().getString(
                            R.string.more));
                    constructedView.setOnClickListener(new MenuNearbyClickListener(this));
                    break;
                case 102:
                    holder.icon.setBackgroundResource(R.drawable.menu_action);
                    holder.text.setText(menuBar.getResources().getString(
                            R.string.menu_action));
                    constructedView.setOnClickListener(new MenuActionClickListener(
                            this));
                    break;
                case 105:
                    holder.icon.setBackgroundResource(R.drawable.menu_notice);
                    holder.text.setText(menuBar.getResources().getString(
                            R.string.notices));
                    constructedView.setOnClickListener(new MenuNoticeClickListener(this));
                    break;
                default:
                    int resActionIcon = 0;

                    resActionIcon = getActionIconResId(activity, item);

                    // Built-in icons take priority. The remote icon is requested only when no id
                    // or keyword rule matched and the URL is not empty.
                    if (resActionIcon != 0) {
                        holder.icon.setBackgroundResource(resActionIcon);
                    } else {
                        if (item.iconUrl.equals("") == false) {
                            // Rewrites the stored URL to the larger size. For example, a name
                            // ending in icon_32x32.png becomes icon_64x64.png, and later binds
                            // find nothing left to replace.
                            item.iconUrl = item.iconUrl.replace("32x32", "64x64");
                            BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.iconUrl, holder.icon, null,
                                    128, 128, null, 0);
                        }
                    }
                    // An empty name keeps whatever label the reused row showed last.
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
     * Maps an action to a built-in drawable by checking rules in a fixed order and returning the
     * first match, or 0 when none applies. Order matters: an action 500 whose name holds both the
     * search and share keywords gets the search icon. One whose name holds only the map keyword
     * gets the map icon rather than the general 500 icon, which is the last fallback.
     */
    private int getActionIconResId(Context context, ActionItem item) {
        int resId = 0;

        try {
            int formId = item.zid;
            int actionId = item.actionId;
            String actionName = item.name;

            // Built-in icon chosen from the action id and the words in its name

            if (actionId == 401) {
                resId = R.drawable.menu_icon_401;
            } else if (formId == 5 && actionId == 1 && actionName.indexOf(context.getString(R.string.keyword_news)) != -1) {
                resId = R.drawable.menu_icon_news;
            } else if (actionId == 500 && actionName.indexOf(context.getString(R.string.keyword_search)) != -1) {
                resId = R.drawable.menu_icon_search;
            } else if (actionId == 500 && actionName.indexOf(context.getString(R.string.keyword_favorites)) != -1) {
                resId = R.drawable.menu_icon_favorites;
            } else if (actionId == 800) {
                resId = R.drawable.menu_icon_800;
            } else if (actionId == 500 && actionName.indexOf(context.getString(R.string.keyword_history)) != -1) {
                resId = R.drawable.menu_icon_history;
            } else if (actionId == 500 && actionName.indexOf(context.getString(R.string.keyword_download)) != -1) {
                resId = R.drawable.menu_icon_download;
            } else if (actionId == 500 && actionName.indexOf(context.getString(R.string.keyword_comment)) != -1) {
                resId = R.drawable.menu_icon_comment;
            } else if (actionName.indexOf(context.getString(R.string.keyword_map)) != -1 || actionName.indexOf(context.getString(R.string.keyword_nearby)) != -1) {
                resId = R.drawable.menu_icon_map;
            } else if (actionName.indexOf(context.getString(R.string.keyword_phone)) != -1) {
                resId = R.drawable.menu_icon_phone;
            } else if (actionName.indexOf(context.getString(R.string.keyword_share)) != -1) {
                resId = R.drawable.menu_icon_share;
            } else if (actionName.indexOf(context.getString(R.string.keyword_message)) != -1) {
                resId = R.drawable.menu_icon_message;
            } else if (actionId == 500) {
                resId = R.drawable.menu_icon_500;
            }
        } catch (Exception exception) {
        }

        // An exception, such as a null name reaching indexOf, ends the checks and yields 0, so the
        // caller falls back to the remote icon.
        return resId;
    }
}
