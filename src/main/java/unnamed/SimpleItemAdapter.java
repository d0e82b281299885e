package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** The rows of plain maps that a failed status shows (a SimpleAdapter under the files' name). */
public final class SimpleItemAdapter extends SimpleAdapter {
	public SimpleItemAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
