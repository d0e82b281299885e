/*
 * Inflates the map card layout and registers its image, title, address, detail and phone views and
 * its phone row with the activity through static setters. It then asks the activity to load the
 * card.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.MapCardActivity;

public final class MapCardHeaderView extends LinearLayout
{
    public MapCardHeaderView( MapCardActivity activity, Context context)
    {

        super(context);
        inflate(context, R.layout.map_card, this);
        MapCardActivity.setImageView(activity, (ImageView)findViewById(R.id.map_card_image));
        MapCardActivity.setTitleView(activity, (TextView)findViewById(R.id.title));
        MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.map_card_address));
        MapCardActivity.setDetailView(activity, (TextView)findViewById(R.id.map_card_detail));
        MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.map_card_phone));
        MapCardActivity.setPhoneLayout(activity, (RelativeLayout)findViewById(R.id.map_card_phone_row));
        // Comes after the setters, so the activity already holds every view when loading starts.
        MapCardActivity.loadCard(activity);
    }
}
