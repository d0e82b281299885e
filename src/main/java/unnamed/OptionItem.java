/*
 * Holds one option row's label and the id that OptionListAdapter uses to pick its click listener.
 */
package unnamed;

import cn.zhui.client3213690.OptionListActivity;

public final class OptionItem
{
	String text = "";
	int id = 0;
  
	public OptionItem(OptionListActivity activity, String text, int id)
	{
		this.text = text;
		this.id = id;
	}
}
