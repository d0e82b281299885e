/*
 * Holds one cart row's choice state: it starts unselected with selectedId -1, and id stays 0.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopOrderCartView;

public final class CartItemSelection
{
	public boolean selected;
	public int id;
	public int selectedId;
	
	public CartItemSelection(WeShopOrderCartView cartView)
    {
		this.selected = false;
		this.selectedId = -1;
    }
}
