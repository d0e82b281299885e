/*
 * Copies a loaded DetailPayload onto the commodity detail view. It first stores the payload's
 * actions, pictures and image items on the view through static setters. The click listeners
 * created here hold this task and read those stored values, or the task's data and activity, only
 * when clicked. Each block shows or hides its part of the page, and the run ends by passing the
 * stored load result to the activity's showContentInfo, even when the payload is null.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.CommodityDetailPageView;

/**
 * Fills the detail page from a loaded payload. An empty string means absent. Empty optional fields
 * hide their view (View.GONE), and empty plain text fields leave their
 * view unchanged.
 */
public final class PopulateDetailTask implements Runnable
{
	final CommodityDetailPageView view;
	final DetailPayload data;
	final Activity activity;
	
	public PopulateDetailTask(CommodityDetailPageView view, DetailPayload payload, Activity activity)
	{
		this.view = view;
		this.data = payload;
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		if (this.data != null)
		{
			// A missing info stores null for the main action and the pictures. Tag, extra and
			// section are read without a null check, so the payload must carry them.
			CommodityDetailPageView.setMainAction(this.view, this.data.info == null ? null : this.data.info.action);
			CommodityDetailPageView.setTagAction(this.view, this.data.tag.action);
			CommodityDetailPageView.setPictureList(this.view, this.data.info == null ? null : this.data.info.pictures);
			CommodityDetailPageView.setExtraAction(this.view, this.data.extra.action);
			CommodityDetailPageView.setImageAction(this.view, this.data.section.action);
			CommodityDetailPageView.setImageItems(this.view, this.data.images);
			// All view updates below need info. Without it, the page keeps what it already showed.
			if (this.data.info != null)
			{
				// The picture list must have at least one entry, because the first one decides the
				// main image.
				if (!CommodityDetailPageView.getPictureList(this.view)[0].equals(""))
				{
					// The main image is a square of 95% of the screen width in integer math. A 720
					// px screen gives 720 * 95 / 100 = 684 px, and a 1080 px screen gives 1026 px.
					int thumbW = CommodityDetailPageView.getActivity(this.view).screenWidth * 95 / 100;
					CommodityDetailPageView.getMainImage(this.view).getLayoutParams().width = thumbW;
					CommodityDetailPageView.getMainImage(this.view).getLayoutParams().height = thumbW;
					CommodityDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, Logger.getImageUrl(this.activity, CommodityDetailPageView.getPictureList(this.view)[0], thumbW, thumbW), CommodityDetailPageView.getMainImage(this.view), CommodityDetailPageView.getActivity(this.view).defaultImage, thumbW, thumbW, null, 0);
					// The album opens only from a main image that has a picture.
					CommodityDetailPageView.getMainImage(this.view).setOnClickListener(new OpenAlbumListener(this));
				}
				if (!this.data.info.title.equals(""))
				{
					CommodityDetailPageView.getTitleView(this.view).setText(this.data.info.title);
				}
				if (!this.data.info.summary.equals(""))
				{
					CommodityDetailPageView.getSummaryView(this.view).setText(this.data.info.summary);
				}
				if (!this.data.info.detail.equals(""))
				{
					CommodityDetailPageView.getDetailView(this.view).setText(this.data.info.detail);
				}
				if (!this.data.info.originalPrice.equals(""))
				{
					CommodityDetailPageView.getOriginalPriceView(this.view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getOriginalPriceView(this.view).setText(this.data.info.originalPrice);
					// The original price is drawn struck through.
					CommodityDetailPageView.getOriginalPriceView(this.view).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				}
				else
				{
					CommodityDetailPageView.getOriginalPriceView(this.view).setVisibility(View.GONE);
				}
				if (!this.data.info.note.equals(""))
				{
					CommodityDetailPageView.getNoteView(this.view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getNoteView(this.view).setText(this.data.info.note);
				}
				else
				{
					CommodityDetailPageView.getNoteView(this.view).setVisibility(View.GONE);
				}
				if (!this.data.info.tip.equals(""))
				{
					CommodityDetailPageView.getTipView(this.view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getTipView(this.view).setText(this.data.info.tip);
				}
				else 
				{
					CommodityDetailPageView.getTipView(this.view).setVisibility(View.GONE);
				}
				if (!this.data.info.remark.equals(""))
				{
					CommodityDetailPageView.getRemarkView(this.view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getRemarkView(this.view).setText(this.data.info.remark);
				}
				else
				{
					CommodityDetailPageView.getRemarkView(this.view).setVisibility(View.GONE);
				}
				// The main button is hidden when there is no button data or no main action. When
				// it is visible, it shows the label and is clickable.
				if (this.data.info.button == null || CommodityDetailPageView.getMainAction(this.view) == null)
				{
					CommodityDetailPageView.getMainActionButton(this.view).setVisibility(View.GONE);
				}
				else
				{
					if (this.data.info.button.visible)
					{
						CommodityDetailPageView.getMainActionButton(this.view).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getMainActionButton(this.view).setClickable(true);
						CommodityDetailPageView.getMainActionLabel(this.view).setText(this.data.info.button.label);
						if (!this.data.info.button.disabled)
						{
							// Styles 0, 1 and 2 give deep blue, blue and yellow backgrounds. Any
							// other value keeps the button's current background.
							switch (this.data.info.button.style)
							{
							case 0:
								CommodityDetailPageView.getMainActionButton(this.view).setBackgroundResource(R.drawable.deep_blue_switch_btn);
								break;
							case 1:
								CommodityDetailPageView.getMainActionButton(this.view).setBackgroundResource(R.drawable.blue_switch_btn);
								break;
							case 2:
								CommodityDetailPageView.getMainActionButton(this.view).setBackgroundResource(R.drawable.yellow_switch_btn);
								break;
							default:
								break;
							}
							// Only an enabled button gets the listener that launches the main
							// action.
							CommodityDetailPageView.getMainActionButton(this.view).setOnClickListener(new ActionClickListener(this));
						}
						else
						{
							// A disabled button stays visible with the deep blue background and
							// gets no listener here.
							CommodityDetailPageView.getMainActionButton(this.view).setBackgroundResource(R.drawable.deep_blue_switch_btn);
						}
					}
					else 
					{
						CommodityDetailPageView.getMainActionButton(this.view).setVisibility(View.GONE);
					}
				}
				// The whole tag block depends on the tag title. An empty title hides it, whatever
				// the subtitle or info hold.
				if (this.data.tag.title.equals(""))
				{
					CommodityDetailPageView.getTagLayout(this.view).setVisibility(View.GONE);
				}
				else
				{
					CommodityDetailPageView.getTagLayout(this.view).setVisibility(View.VISIBLE);
					if (!this.data.tag.title.equals(""))
					{
						CommodityDetailPageView.getTagTitleView(this.view).setText(this.data.tag.title);
					}
					if (!this.data.tag.subtitle.equals(""))
					{
						CommodityDetailPageView.getTagSubtitleView(this.view).setText(this.data.tag.subtitle);
					}
					if (!this.data.tag.info.equals(""))
					{
						CommodityDetailPageView.getTagInfoView(this.view).setText(this.data.tag.info);
					}
					// The tag block becomes clickable only when a tag action was stored.
					if (CommodityDetailPageView.getTagAction(this.view) != null)
					{
						CommodityDetailPageView.getTagLayout(this.view).setOnClickListener(new TagClickListener(this));
					}
				}
				// The extra button follows the same rules as the main button: hidden without
				// button data or an action, and styled and bound only when enabled.
				if (this.data.extra.button == null || CommodityDetailPageView.getExtraAction(this.view) == null)
				{
					CommodityDetailPageView.getExtraButton(this.view).setVisibility(View.GONE);
				}
				else
				{
					if (this.data.extra.button.visible)
					{
						CommodityDetailPageView.getExtraButton(this.view).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getExtraButton(this.view).setClickable(true);
						CommodityDetailPageView.getExtraButtonLabel(this.view).setText(this.data.extra.button.label);
						if (!this.data.extra.button.disabled)
						{
							switch (this.data.extra.button.style)
							{
							case 0:
								CommodityDetailPageView.getExtraButton(this.view).setBackgroundResource(R.drawable.deep_blue_switch_btn);
								break;
							case 1:
								CommodityDetailPageView.getExtraButton(this.view).setBackgroundResource(R.drawable.blue_switch_btn);
								break;
							case 2:
								CommodityDetailPageView.getExtraButton(this.view).setBackgroundResource(R.drawable.yellow_switch_btn);
								break;
							default:
								break;
							}
							CommodityDetailPageView.getExtraButton(this.view).setOnClickListener(new ExtraClickListener(this));
						}
						else
						{
							CommodityDetailPageView.getExtraButton(this.view).setBackgroundResource(R.drawable.deep_blue_switch_btn);
						}
					}
					else
					{
						CommodityDetailPageView.getExtraButton(this.view).setVisibility(View.GONE);
					}
				}
				// The image section is shown only when its text is non-empty. Its picture, icon
				// and click area are set only within that case.
				if (this.data.section.text.equals(""))
				{
					CommodityDetailPageView.getImageSection(this.view).setVisibility(View.GONE);
				}
				else
				{
					CommodityDetailPageView.getImageSection(this.view).setVisibility(View.VISIBLE);
					if (!this.data.section.imageUrl.equals(""))
					{
						// The request size starts from the section image's current width. That
						// width is 0 before the view has been laid out.
						int picSize = DensityUtils.dipToPx(this.activity, (float)CommodityDetailPageView.getSectionImage(this.view).getWidth());
						CommodityDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, Logger.getImageUrl(this.activity, this.data.section.imageUrl, picSize, picSize), CommodityDetailPageView.getSectionImage(this.view), CommodityDetailPageView.getActivity(this.view).defaultImage, picSize, picSize, null, 0);
					}
					if (!this.data.section.text.equals(""))
					{
						CommodityDetailPageView.getSectionText(this.view).setText(this.data.section.text);
					}
					if (!this.data.section.icon.equals(""))
					{
						// The icon string is first looked up as a drawable name. A result of 0
						// means no such resource, so the string is loaded as an image sized to the
						// icon view instead.
						int resId = DensityUtils.getDrawableId(CommodityDetailPageView.getActivity(this.view), this.data.section.icon);
						if (resId == 0)
						{
							CommodityDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, this.data.section.icon, CommodityDetailPageView.getSectionIcon(this.view), CommodityDetailPageView.getActivity(this.view).defaultImage, CommodityDetailPageView.getSectionIcon(this.view).getWidth(), CommodityDetailPageView.getSectionIcon(this.view).getHeight(), "png", 1);
						}
						else
						{
							CommodityDetailPageView.getSectionIcon(this.view).setImageResource(resId);
						}
					}
					if (CommodityDetailPageView.getImageAction(this.view) != null)
					{
						// The section area is clickable only when an image action was stored.
						CommodityDetailPageView.getSectionClickArea(this.view).setOnClickListener(new ImageClickListener(this));
					}
				}
				// The list is shown only when there is at least one image and the first one has a
				// URL. The adapter reads the list stored on the view above.
				if (this.data.images == null || this.data.images.size() == 0 || this.data.images.get(0).imageUrl.equals(""))
				{
					CommodityDetailPageView.getImageListLayout(this.view).setVisibility(View.GONE);
				}
				else
				{
					CommodityDetailPageView.getImageListLayout(this.view).setVisibility(View.VISIBLE);
					ImageListAdapter adapter = new ImageListAdapter(this.view, CommodityDetailPageView.getActivity(this.view));
					CommodityDetailPageView.getImageListView(this.view).setAdapter(adapter);
				}
				CommodityDetailPageView.getShareButton(this.view).setImageResource(R.drawable.share2);
				// Sharing is bound whenever info is present, so ShareClickListener can rely on
				// info.
				CommodityDetailPageView.getShareButton(this.view).setOnClickListener(new ShareClickListener(this));
			}
		}
		// This runs on every path, including when the payload is null.
		CommodityDetailPageView.getActivity(this.view).showContentInfo(CommodityDetailPageView.getLoadResult(this.view));
	}
}
