/*
 * Handles a tap on one option in a dialog for cart row index. It updates that row's
 * CartItemSelection and moves the check mark to the tapped option while adjusting the view's
 * option sum. It then refreshes the cart adapter, closes the dialog and rewrites the total text.
 * optionMap holds each row index's option list, and selections is read with the same index.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3213690.view.WeShopOrderCartView;


public final class OrderCartItemClickListener implements AdapterView.OnItemClickListener
{
	private WeShopOrderCartView cartView;
	private int index;
	private Dialog dialog;
		
	public OrderCartItemClickListener(WeShopOrderCartView cartView,int index,Dialog dialog)
	{
		this.cartView = cartView;
		this.index = index;
		this.dialog = dialog;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) 
	{
		// A nonzero flag records the option's id as chosen. Zero resets the row to the unselected
		// state with -1.
		if(this.cartView.optionMap.get(Integer.valueOf(this.index)).get(position).flag != 0)
		{
			this.cartView.selections.get(this.index).selectedId = this.cartView.optionMap.get(this.index).get(position).id;
			this.cartView.selections.get(this.index).selected = true;
		}
		else
		{
			this.cartView.selections.get(this.index).selectedId = -1;
			this.cartView.selections.get(this.index).selected = false;
		}
		// Each checked option's amount is subtracted before all options are unchecked, so the sum
		// counts at most one option per row. E.g. switching from 5.00 to 8.00 subtracts 5 and then
		// adds 8, while tapping the checked option again nets zero. Amount text that is not
		// numeric makes Double.parseDouble throw.
		for(int i=0; i<this.cartView.optionMap.get(this.index).size(); i++)
		{
			if(this.cartView.optionMap.get(this.index).get(i).checked)
			{
				//取消之前选择的，从现有金额中减去
				WeShopOrderCartView.subtractOptionAmount(this.cartView, Double.parseDouble(this.cartView.optionMap.get(Integer.valueOf(this.index)).get(i).amount.text));
			}
			this.cartView.optionMap.get(this.index).get(i).checked = false;
		}
		//打钩选中的现有金额
		WeShopOrderCartView.addOptionAmount(this.cartView, Double.parseDouble(this.cartView.optionMap.get(Integer.valueOf(this.index)).get(position).amount.text));
		//打钩
		this.cartView.optionMap.get(this.index).get(position).checked = true;
		// Runs after the checked flags change, so the list redraws with the new mark.
		WeShopOrderCartView.getAdapter(this.cartView).notifyDataSetChanged();
		this.dialog.dismiss();
		// The shown total is goods - discount + options. A zero or negative result shows 0.00, e.g. 30 - 40 + 5
		// shows "0.00".
		if(WeShopOrderCartView.getGoodsTotal(this.cartView)-WeShopOrderCartView.getDiscount(this.cartView)+WeShopOrderCartView.getOptionSum(this.cartView) > 0)
			WeShopOrderCartView.getTotalText(this.cartView).setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", WeShopOrderCartView.getGoodsTotal(this.cartView)-WeShopOrderCartView.getDiscount(this.cartView)+WeShopOrderCartView.getOptionSum(this.cartView)));
		else
			WeShopOrderCartView.getTotalText(this.cartView).setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", 0D));
	}
}
