package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one menu row: the menu bar's items and the image viewer's controller.
 */
final class MenuItemHolder {
    ImageView icon;
    TextView text;

    MenuItemHolder(MenuAdapter adapter) {
    }

    MenuItemHolder(MessageListAdapter adapter) {
    }
}
