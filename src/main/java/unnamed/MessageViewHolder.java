/*
 * Caches the time, avatar, text and image views of one chat history row; HistoryMessageAdapter
 * stores it as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.view.WeShopMessageHistroyListView;

public final class MessageViewHolder
{
	//消息时间
	TextView timeText;

	/**
	 * 消息头像
	 */
	ImageView avatar;

	/**
	 * 消息内容
	 */
	TextView contentText;
	
	/**
	 * 消息图片
	 */
	ImageView image;

	MessageViewHolder(WeShopMessageHistroyListView messageHistoryListView) {
	}
}
