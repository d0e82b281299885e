package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one home grid cell.
 */
final class ViewHolder {
    ImageView icon;
    TextView name;
    TextView count;

    ViewHolder(ItemAdapter adapter) {
    }
}
