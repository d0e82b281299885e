/*
 * Applies the coupon picked from a list dialog to the order-submit view. It sets the coupon label,
 * hides or shows the full-discount view, recomputes the total from unit price times buyCount plus
 * postage, and records the coupon id. SubmitOrderRunnable later appends that id to the submit
 * request unless it is -1. The dialog is then dismissed and the total label redrawn. Prices arrive
 * as strings parsed with Double.parseDouble, so a non-numeric value throws NumberFormatException
 * out of the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopOrderSubmitView;

public final class CouponOptionItemClickListener implements AdapterView.OnItemClickListener
{
	private WeShopOrderSubmitView	m_WeShopOrderSubmitView;
	/**
	 * The list dialog that hosts the coupon options; it is closed after every pick, whatever the
	 * coupon type.
	 */
	private Dialog			dialog;

	public CouponOptionItemClickListener( WeShopOrderSubmitView weShopOrderSubmitView, Dialog dialog )
	{
		m_WeShopOrderSubmitView = weShopOrderSubmitView;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick( AdapterView parent, View view, int position, long id )
	{
		// 处理优惠金额显示
		if ( WeShopOrderSubmitView.getOrderInfo( m_WeShopOrderSubmitView ).coupons.get( position ).type == 1 )
		{
			WeShopOrderSubmitView.getCouponText( m_WeShopOrderSubmitView ).setText(
				WeShopOrderSubmitView.getOrderInfo( m_WeShopOrderSubmitView ).coupons.get( position ).discount.value
						+ WeShopOrderSubmitView.getHostActivity( m_WeShopOrderSubmitView ).getResources().getString(
								R.string.buy_free_with_item_sub ) );
			WeShopOrderSubmitView.getFullDiscountView( m_WeShopOrderSubmitView ).setVisibility( View.GONE );
			// The discount applies when the subtotal reaches the condition.
			if ( Double.parseDouble( WeShopOrderSubmitView.getBuyItem( m_WeShopOrderSubmitView ).price.value ) * WeShopOrderSubmitView.getBuyItem( m_WeShopOrderSubmitView ).buyCount >= Double
					.parseDouble( WeShopOrderSubmitView.getOrderInfo( m_WeShopOrderSubmitView ).coupons.get( position ).condition.value ) )
			{
				// Condition met, so total = subtotal - discount + postage. Example: price "10.00",
				// buyCount 3, condition "25", discount "5" and postage 8 give 30 >= 25, so the
				// total is 30 - 5 + 8 = 33.
				WeShopOrderSubmitView.setTotalPrice(
					m_WeShopOrderSubmitView,
					Double.parseDouble( WeShopOrderSubmitView.getBuyItem( m_WeShopOrderSubmitView ).price.value )
							* WeShopOrderSubmitView.getBuyItem( m_WeShopOrderSubmitView ).buyCount
							- Double.parseDouble( WeShopOrderSubmitView.getOrderInfo( m_WeShopOrderSubmitView ).coupons
									.get( position ).discount.value ) + WeShopOrderSubmitView.getPostage( m_WeShopOrderSubmitView ) );
			}
			else
			{
				// Condition not met, so the discount is left out of the total. With condition "40"
				// in the same example the total is 30 + 8 = 38, though the coupon id is still
				// recorded below.
				WeShopOrderSubmitView.setTotalPrice(
					m_WeShopOrderSubmitView,
					Double.parseDouble( WeShopOrderSubmitView.getBuyItem( m_WeShopOrderSubmitView ).price.value )
							* WeShopOrderSubmitView.getBuyItem( m_WeShopOrderSubmitView ).buyCount
							+ WeShopOrderSubmitView.getPostage( m_WeShopOrderSubmitView ) );
			}
			WeShopOrderSubmitView.setCouponId( m_WeShopOrderSubmitView,
				WeShopOrderSubmitView.getOrderInfo( m_WeShopOrderSubmitView ).coupons.get( position ).id );
		}
		else if ( WeShopOrderSubmitView.getOrderInfo( m_WeShopOrderSubmitView ).coupons.get( position ).type == 3 )
		{
			// Type 3 subtracts its discount with no condition, and the label carries the
			// buy_reduce_amount suffix.
			WeShopOrderSubmitView.getCouponText( m_WeShopOrderSubmitView ).setText(
				WeShopOrderSubmitView.getOrderInfo( m_WeShopOrderSubmitView ).coupons.get( position ).discount.value
						+ WeShopOrderSubmitView.getHostActivity( m_WeShopOrderSubmitView ).getResources().getString(
								R.string.buy_reduce_amount ) );
			WeShopOrderSubmitView.getFullDiscountView( m_WeShopOrderSubmitView ).setVisibility( View.GONE );
			WeShopOrderSubmitView.setCouponId( m_WeShopOrderSubmitView,
				WeShopOrderSubmitView.getOrderInfo( m_WeShopOrderSubmitView ).coupons.get( position ).id );
			// The total is clamped at zero when the discount exceeds subtotal plus postage.
			// Example: price "10", buyCount 2, postage 5 and discount "30" give 30 > 25, so the
			// total is 0.00. A discount of "20" gives 20 - 20 + 5 = 5.
			if ( Double.parseDouble( WeShopOrderSubmitView.getOrderInfo( m_WeShopOrderSubmitView ).coupons.get( position ).discount.value ) > Double
					.parseDouble( WeShopOrderSubmitView.getBuyItem( m_WeShopOrderSubmitView ).price.value )
					* WeShopOrderSubmitView.getBuyItem( m_WeShopOrderSubmitView ).buyCount
					+ WeShopOrderSubmitView.getPostage( m_WeShopOrderSubmitView ) )
			{
				WeShopOrderSubmitView.setTotalPrice( m_WeShopOrderSubmitView, 0.00D );
			}
			else
			{
				WeShopOrderSubmitView.setTotalPrice(
					m_WeShopOrderSubmitView,
					Double.parseDouble( WeShopOrderSubmitView.getBuyItem( m_WeShopOrderSubmitView ).price.value )
							* WeShopOrderSubmitView.getBuyItem( m_WeShopOrderSubmitView ).buyCount
							- Double.parseDouble( WeShopOrderSubmitView.getOrderInfo( m_WeShopOrderSubmitView ).coupons
									.get( position ).discount.value ) + WeShopOrderSubmitView.getPostage( m_WeShopOrderSubmitView ) );
			}
		}
		else if ( WeShopOrderSubmitView.getOrderInfo( m_WeShopOrderSubmitView ).coupons.get( position ).type == 0 )
		{
			// Type 0 clears the coupon. The full-discount view returns, and the total falls back
			// to subtotal minus the view's discount amount plus postage. Coupon id -1 makes
			// SubmitOrderRunnable send no couponId.
			WeShopOrderSubmitView.getCouponText( m_WeShopOrderSubmitView ).setText(
					WeShopOrderSubmitView.getHostActivity( m_WeShopOrderSubmitView ).getResources().getString( R.string.nouse_coupon ) );
			WeShopOrderSubmitView.getFullDiscountView( m_WeShopOrderSubmitView ).setVisibility( View.VISIBLE );
			// Redraws the full-discount view from the view's fullDiscount data.
			m_WeShopOrderSubmitView.showFullDiscount( m_WeShopOrderSubmitView.fullDiscount,
				WeShopOrderSubmitView.getFullDiscountView( m_WeShopOrderSubmitView ) );
			WeShopOrderSubmitView.setTotalPrice(
				m_WeShopOrderSubmitView,
				Double.parseDouble( WeShopOrderSubmitView.getBuyItem( m_WeShopOrderSubmitView ).price.value )
						* WeShopOrderSubmitView.getBuyItem( m_WeShopOrderSubmitView ).buyCount
						- WeShopOrderSubmitView.getDiscountAmount( m_WeShopOrderSubmitView )
						+ WeShopOrderSubmitView.getPostage( m_WeShopOrderSubmitView ) );
			WeShopOrderSubmitView.setCouponId( m_WeShopOrderSubmitView, -1 );
		}
		// Reached for every position. A type other than 0, 1 or 3 changes nothing above, so the
		// label below just redraws the existing total, formatted as the currency symbol then
		// "%.2f", e.g. 33 shows as 33.00.
		dialog.dismiss();

		// 处理应付总金额显示
		WeShopOrderSubmitView.getTotalPriceText( m_WeShopOrderSubmitView ).setText(
			WeShopOrderSubmitView.getCurrencySymbol( m_WeShopOrderSubmitView ) + "" + String.format( "%.2f",
				WeShopOrderSubmitView.getTotalPrice( m_WeShopOrderSubmitView ) ) );
	}
}
