package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one nav item of the grid's strip (GridTextAdapter). */
final class GridTextHolder {
	TextView title;
	ImageView icon;

	GridTextHolder(GridTextAdapter adapter) {
	}
}
