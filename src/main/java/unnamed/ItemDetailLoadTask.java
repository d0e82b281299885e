/*
 * Loads an item's detail from the server on a background thread. Then, on the UI thread, it either
 * launches BaseActivity with the result or builds a WeShopDetailPageView into a given container.
 * The loading dialog is shown when the task is constructed and is dismissed in onPostExecute on
 * every branch. A failed request leaves itemInfo null, which is reported with the
 * get_itemdetail_fail message; a response with success false shows the server's own message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.component.LayoutRelative;
import cn.zhui.client3213690.view.WeShopDetailPageView;

public final class ItemDetailLoadTask extends AsyncTask
{
	private Context				context;
	private ActionItem			actionItem;
	/**
	 * Chooses the outcome. 0 starts the activity, and 1 starts it for result 60234, which needs
	 * context to be an Activity. Any other non-negative value builds the intent without launching
	 * it. A negative value shows the detail inline, which needs context to be a BaseActivity and
	 * container and layoutParams to be set.
	 */
	private int					mode;
	private InnerItem			innerItem;
	private LayoutRelative		container;
	private RelativeLayout.LayoutParams	layoutParams;
	private ItemInfo				itemInfo;
	private LoadingDialog			progressDialog;

	private ItemInfo loadItemDetail()
	{
		try
		{
			Context context = this.context;
			String arg = actionItem.actionParam;
			// The URL is the server base, the details path, actionParam after "?", then the common
			// params, so actionParam supplies the request's own key=value pairs unchanged.
			String url = ServerConfig.getServerUrl( context, "" )
					+ "/weshop/item/WsItemDetails." + ServerConfig.extension + "?" + arg
					+ ServerConfig.getCommonParams( context );
			itemInfo = new ItemInfo( HttpClient.request( context, url, 0, true, false ) );
		}
		catch ( Exception e )
		{
			// Any failure, including a parse error inside ItemInfo, is only printed, and itemInfo
			// stays null.
			e.printStackTrace();
		}
		return itemInfo;
	}

	@Override
	protected final Object doInBackground( Object[] params )
	{
		return loadItemDetail();
	}

	public ItemDetailLoadTask( Context context, ActionItem actionItem, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams )
	{
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create( context );
		progressDialog.show();
	}

	private Intent intent;

	@Override
	protected final void onPostExecute( Object obj )
	{
		ItemInfo result = ( ItemInfo ) obj;
		if ( itemInfo != null )
		{
			if ( itemInfo.result.success )
			{
				if ( mode >= 0 )
				{
					intent = new Intent( context, BaseActivity.class );
					intent.putExtra( "WeShopItemInfo", itemInfo );
					intent.putExtra( "ActionItem", actionItem );
					intent.putExtra( "ZID", actionItem.zid );
					intent.putExtra( "ActionID", actionItem.actionId );
					intent.putExtra( "SourceID", actionItem.sourceId );
					intent.putExtra( "ActionParam", actionItem.actionParam );
					intent.putExtra( "InnerItem", innerItem );
					// FLAG_ACTIVITY_NO_HISTORY keeps the launched screen out of the back stack
					// once the user leaves it.
					if ( actionItem.keepHistory == false )
					{
						intent.setFlags( Intent.FLAG_ACTIVITY_NO_HISTORY );
					}
					if ( mode == 0 )
					{
						context.startActivity( intent );
					}
					else if ( mode == 1 )
					{
						( ( Activity ) context ).startActivityForResult( intent, 60234 );
					}
				}
				else
				{
					WeShopDetailPageView weShopDetailPageView = new WeShopDetailPageView( context );
					weShopDetailPageView.setLayoutParams( layoutParams );
					BaseActivity baseActivity = ( BaseActivity ) context;
					weShopDetailPageView.showDetail( baseActivity, actionItem, itemInfo );
					container.addView( weShopDetailPageView );
				}
			}
			else
			{
				ActionLauncher.showError( ( Activity ) context, itemInfo.result.message, itemInfo.result );
			}
		}
		else
		{
			ActionLauncher.showError( ( Activity ) context, context.getString( R.string.get_itemdetail_fail ),
					null );
		}
		progressDialog.dismiss();
		super.onPostExecute( result );
	}
}
