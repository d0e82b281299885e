package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one options row.
 */
final class OptionItemViewHolder {
    TextView text;
    ImageView icon;

    OptionItemViewHolder(OptionListAdapter adapter) {
    }
}
