/*
 * A tap launches the entry's action through ActionLauncher with the adapter's activity; an entry
 * with a null action ignores the tap.
 */
package unnamed;

import android.view.View;

/** Opens an image list entry's action. */
final class ImageItemClickListener implements View.OnClickListener
{
	private ImageListAdapter adapter;
	private ImageItem item;
	ImageItemClickListener(ImageListAdapter adapter, ImageItem item){this.adapter=adapter;this.item=item;}
	@Override
	public final void onClick(View v)
	{
		if (this.item.action != null)
		{
			ActionLauncher.launch(this.adapter.activity, this.item.action, null);
		}
	}
}
