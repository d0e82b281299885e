/*
 * Shows the friends' dynamics as list rows built from one dynamic_row layout. getView inflates a
 * row only when no recycled view is given, hides the section that kind of row does not use, and
 * keeps the row's views in a holder set as its tag for later binds. The shared fields go through
 * bind; then type 1 fills the picture grid and every other type fills the count line. The two view
 * types keep each recycled row matched to the kind it was built for.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.component.RoundImageView;
import cn.zhui.client3213690.view.WeShopFriendDynamicView;

import java.util.ArrayList;

/** The friends' dynamics rows: type 1 (pictures) through DynamicViewHolderA, others (a count) through DynamicViewHolderB. */
public final class DynamicListAdapter extends BaseAdapter {
    private final WeShopFriendDynamicView view;
    private final BaseActivity activity;
    /**
     * The caller's list itself; getCount and getView read it on every call.
     */
    private final ArrayList<DynamicResult.Row> rows;

    public DynamicListAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList<DynamicResult.Row> rows) {
        this.view = view;
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay 2 to match getItemViewType, which only returns 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 maps to view type 0 and every other type, 2 included, maps to 1, so a recycled
        // row arrives with the holder class that the cast further down expects.
        return rows.get(position).type == 1 ? 0 : 1;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        DynamicResult.Row item = rows.get(position);
        // Only a freshly inflated row is set up here; a recycled row already has the right section
        // hidden and its holder in the tag.
        if (row == null) {
            row = LayoutInflater.from(activity).inflate(R.layout.dynamic_row, null);
            // A picture row hides the count line; any other row hides the picture grid.
            row.findViewById(item.type == 1 ? R.id.dynamic_count : R.id.dynamic_images).setVisibility(View.GONE);
            if (item.type == 1) {
                DynamicViewHolderA a = new DynamicViewHolderA(view);
                a.avatar = row.findViewById(R.id.dynamic_avatar);
                a.nameView = row.findViewById(R.id.dynamic_name);
                a.timeView = row.findViewById(R.id.dynamic_time);
                a.titleView = row.findViewById(R.id.dynamic_title);
                a.contentView = row.findViewById(R.id.dynamic_content);
                a.commentLayout = row.findViewById(R.id.dynamic_comments);
                a.likeLayout = row.findViewById(R.id.dynamic_likes);
                a.imageGrid = row.findViewById(R.id.dynamic_images);
                row.setTag(a);
            } else {
                DynamicViewHolderB b = new DynamicViewHolderB(view);
                b.avatar = row.findViewById(R.id.dynamic_avatar);
                b.nameView = row.findViewById(R.id.dynamic_name);
                b.timeView = row.findViewById(R.id.dynamic_time);
                b.titleView = row.findViewById(R.id.dynamic_title);
                b.contentView = row.findViewById(R.id.dynamic_content);
                b.commentLayout = row.findViewById(R.id.dynamic_comments);
                b.likeLayout = row.findViewById(R.id.dynamic_likes);
                b.countView = row.findViewById(R.id.dynamic_count);
                row.setTag(b);
            }
        }
        if (item.type == 1) {
            DynamicViewHolderA a = (DynamicViewHolderA) row.getTag();
            bind(item, a.avatar, a.nameView, a.timeView, a.titleView, a.contentView, a.commentLayout, a.likeLayout);
            a.imageGrid.setImageResource(activity, item.pictures);
        } else {
            DynamicViewHolderB b = (DynamicViewHolderB) row.getTag();
            bind(item, b.avatar, b.nameView, b.timeView, b.titleView, b.contentView, b.commentLayout, b.likeLayout);
            // The count is passed as the argument of the dynamic_count string resource.
            b.countView.setText(activity.getString(R.string.dynamic_count, item.count));
        }
        return row;
    }

    /** What both kinds show; the likers' line is hidden when nobody liked it. */
    private void bind(DynamicResult.Row item, RoundImageView avatar, TextView name, TextView time, TextView title, TextView content, LinearLayout comments, LinearLayout likes) {
        // The avatar's 40dp edge in pixels, used both for the size asked of the image URL and for
        // the loaded size.
        int size = DensityUtils.dipToPx(activity, 40);
        activity.imageLoader.loadImage(activity, Logger.getImageUrl(activity, item.avatarUrl, size, size), avatar, activity.defaultImage, size, size, null, 0);
        name.setText(item.name);
        time.setText(item.time);
        title.setText(item.title);
        content.setText(item.content);
        ((TextView) likes.getChildAt(0)).setText(activity.getString(R.string.dynamic_likes, item.likes));
        // An empty likers string hides the whole likes line; the text set just above stays but is
        // not shown.
        likes.setVisibility(item.likes.equals("") ? View.GONE : View.VISIBLE);
        // Cleared first because a recycled row still holds the previous item's comment views; each
        // comment then becomes one plain TextView.
        comments.removeAllViews();
        for (String comment : item.comments) {
            TextView text = new TextView(activity);
            text.setText(comment);
            comments.addView(text);
        }
    }
}
