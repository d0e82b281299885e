/*
 * Submits the order on a worker thread. It gathers comment, deliver option, coupon, item, count,
 * receiver and order identity from the order-submit view and sends them as a GET query to the
 * order-submit endpoint. A successful order that needs payment opens WeShopPayActivity; one that
 * does not opens BaseActivity with the buyok flag, both with request code 60234. A server failure
 * posts SubmitErrorRunnable to the UI handler, and any exception posts the connection-failure
 * message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.WeShopPayActivity;
import cn.zhui.client3213690.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class SubmitOrderRunnable implements Runnable
{
	final SubmitOrderClickListener parent;

	SubmitOrderRunnable( SubmitOrderClickListener parent )
	{
		super();
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		try
		{
			// Copies the comment box text into the view's comment before the query is built.
			if ( ! WeShopOrderSubmitView.getCommentEdit( this.parent.m_WeShopOrderSubmitView ).getText().equals( "" ) )
			{
				WeShopOrderSubmitView.setComment(
					this.parent.m_WeShopOrderSubmitView,
					WeShopOrderSubmitView.getCommentEdit( this.parent.m_WeShopOrderSubmitView ).getText().toString() );
			}

			// The deliver parameter is reset from the order info on each run, so the couponId
			// appended below appears once even if submit runs more than once.
			WeShopOrderSubmitView.setDeliverParam( this.parent.m_WeShopOrderSubmitView, WeShopOrderSubmitView.getOrderInfo( this.parent.m_WeShopOrderSubmitView ).deliver );
			if ( WeShopOrderSubmitView.getCouponId( this.parent.m_WeShopOrderSubmitView ) != -1 )
			{
				// The text is appended unencoded, so "&couponId=42" becomes its own query
				// parameter after deliver, e.g. deliver "1" yields "...&deliver=1&couponId=42".
				WeShopOrderSubmitView.appendDeliverParam(
					this.parent.m_WeShopOrderSubmitView,
					new StringBuilder().append( "&" )
							.append( "couponId" )
							.append( "=" )
							.append( WeShopOrderSubmitView.getCouponId( this.parent.m_WeShopOrderSubmitView ) )
							.toString() );
			}
			BaseActivity context = WeShopOrderSubmitView.getHostActivity( this.parent.m_WeShopOrderSubmitView );
			// The committed buyCount is sent, and QuantityPriceUpdateRunnable updates it only
			// after a successful reprice.
			int buyCount = WeShopOrderSubmitView.getBuyItem( this.parent.m_WeShopOrderSubmitView ).buyCount;
			long itemId = WeShopOrderSubmitView.getBuyItem( this.parent.m_WeShopOrderSubmitView ).itemId;
			long skuId = WeShopOrderSubmitView.getBuyItem( this.parent.m_WeShopOrderSubmitView ).skuId;

			// 留言信息
			String comment = WeShopOrderSubmitView.getComment( this.parent.m_WeShopOrderSubmitView );

			// 收货信息
			long receiverId = WeShopOrderSubmitView.getReceiverId( this.parent.m_WeShopOrderSubmitView );

			String identity = WeShopOrderSubmitView.getOrderInfo( this.parent.m_WeShopOrderSubmitView ).orderIdentity;
			String deliverParam = WeShopOrderSubmitView.getDeliverParam( this.parent.m_WeShopOrderSubmitView );

			// Example: count 2, item 100, sku 7, comment "hi there" and receiver 9 give
			// "BuyCount=2&ItemId=100&SkuId=7&BuyComment=hi+there&ReceiverId=9&OrderIdentity=…&deliver=…".
			// Only the comment is URL-encoded.
			String query = new StringBuilder()
					.append( "BuyCount" )
					.append( "=" )
					.append( buyCount )
					.append( "&" )
					.append( "ItemId" )
					.append( "=" )
					.append( itemId )
					.append( "&" )
					.append( "SkuId" )
					.append( "=" )
					.append( skuId )
					.append( "&" )
					.append( "BuyComment" )
					.append( "=" )
					.append( URLEncoder.encode( comment ) )
					.append( "&" )
					.append( "ReceiverId" )
					.append( "=" )
					.append( receiverId )
					.append( "&" )
					.append( "OrderIdentity" )
					.append( "=" )
					.append( identity )
					.append( "&" )
					.append( "deliver" )
					.append( "=" )
					.append( deliverParam )
					.toString();

			// The common params are appended straight after the query, as in ItemDetailLoadTask.
			String url = ServerConfig.getServerUrl( context, "" )
					+ "/weshop/order/WsOrderSubmit." + ServerConfig.extension + "?" + query
					+ ServerConfig.getCommonParams( context );

			OrderSubmitResult orderSubmitResult = new OrderSubmitResult( HttpClient.request( context, url, 0, true, false ) );
			// Dismissed before branching, so every path without an exception closes the dialog.
			WeShopOrderSubmitView.getProgressDialog( this.parent.m_WeShopOrderSubmitView ).dismiss();
			if ( orderSubmitResult.status.success )
			{
				if ( orderSubmitResult.needPay )
				{
					Intent intent = new Intent( WeShopOrderSubmitView.getHostActivity( this.parent.m_WeShopOrderSubmitView ),
							WeShopPayActivity.class );
					// sellers.get(0) needs at least one seller; an empty list throws into the
					// catch below, which shows the connection-failure message.
					intent.putExtra(
						"toUID",
						WeShopOrderSubmitView.getOrderInfo( this.parent.m_WeShopOrderSubmitView ).sellers.get( 0 ).payUid );
					intent.putExtra( "TID", orderSubmitResult.tradeId );
					intent.putExtra( "PayTypeList", orderSubmitResult.payTypes );
					WeShopOrderSubmitView.getHostActivity( this.parent.m_WeShopOrderSubmitView ).startActivityForResult( intent,
						60234 );
				}
				else
				{
					Intent intent = new Intent( WeShopOrderSubmitView.getHostActivity( this.parent.m_WeShopOrderSubmitView ),
							BaseActivity.class );
					ActionItem actionItem = new ActionItem();
					actionItem.actionType = 200003;
					intent.putExtra( "buyok", true );
					intent.putExtra( "toUID",
						WeShopOrderSubmitView.getOrderInfo( this.parent.m_WeShopOrderSubmitView ).sellers.get( 0 ).uid );
					intent.putExtra( "ActionItem", actionItem );
					WeShopOrderSubmitView.getHostActivity( this.parent.m_WeShopOrderSubmitView ).startActivityForResult( intent,
						60234 );
				}
			}
			else
			{
				// Posted to the UI handler so the message is shown from the UI thread rather than
				// this worker.
				SubmitErrorRunnable error = new SubmitErrorRunnable( this, orderSubmitResult );
				WeShopOrderSubmitView.getUiHandler( this.parent.m_WeShopOrderSubmitView ).post( error );
			}
		}
		catch ( Exception ex )
		{
			// Any exception, including a parse failure of the server response, dismisses the
			// dialog and shows the connection failure message.
			WeShopOrderSubmitView.getProgressDialog( this.parent.m_WeShopOrderSubmitView ).dismiss();
			ex.printStackTrace();
			final BaseActivity context = WeShopOrderSubmitView.getHostActivity( this.parent.m_WeShopOrderSubmitView );
			WeShopOrderSubmitView.getUiHandler( this.parent.m_WeShopOrderSubmitView ).post( new Runnable()
			{
				@Override
				public void run()
				{
					WeShopOrderSubmitView.showMessage( parent.m_WeShopOrderSubmitView, context, context.getString( R.string.connect_fail_toast ) );
				}
			} );
		}
	}
}
