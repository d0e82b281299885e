/*
 * Caches the five views of one last-message row; LastMessageAdapter fills it on inflation and
 * stores it as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.view.WeShopMessageLastListView;

public final class LastMessageViewHolder
{
	TextView timeText;

	/**
	 * 消息头像
	 */
	ImageView avatar;

	/**
	 * 消息首行
	 */
	TextView title;

	TextView contentText;

	/**
	 * 未读消息数量
	 */
	TextView unreadCount;

	LastMessageViewHolder(WeShopMessageLastListView messageLastListView) {
	}
}
