package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one menu bar item.
 */
final class MenuItemHolder {
    ImageView icon;
    TextView text;

    MenuItemHolder(MenuAdapter adapter) {
    }
}
