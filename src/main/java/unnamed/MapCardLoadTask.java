/*
 * Fills the map card screen from the activity's card info. It loads a map image for the card's
 * location, whose URL Logger.getMapImageUrl builds. It sets the title, address, detail and phone
 * texts, makes the phone row open the dialer, and uses the title as the header.
 */
package unnamed;

import cn.zhui.client3213690.MapCardActivity;

public final class MapCardLoadTask implements Runnable {
    final MapCardActivity activity;

    public MapCardLoadTask(MapCardActivity mapCardActivity)
    {



        this.activity = mapCardActivity;
    }

    public final void run()
    {
        // The same map width and height both size the image URL and serve as the loader's target
        // size; no callback is passed.
        this.activity.imageLoader.loadImage(this.activity, Logger.getMapImageUrl(this.activity, MapCardActivity.getCardInfo(this.activity).location, MapCardActivity.getMapWidth(this.activity), MapCardActivity.getMapHeight(this.activity)), this.activity.mapImageView, MapCardActivity.getPlaceholder(this.activity), MapCardActivity.getMapWidth(this.activity), MapCardActivity.getMapHeight(this.activity), null, 0);
        MapCardActivity.getTitleView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).title);
        MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).address);
        MapCardActivity.getDetailView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).detail);
        MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCardInfo(this.activity).phone);
        MapCardActivity.getPhoneLayout(this.activity).setOnClickListener(new DialPhoneClickListener(this));
        this.activity.setHeaderTitle(MapCardActivity.getCardInfo(this.activity).title, null);
    }
}
