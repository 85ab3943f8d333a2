/*
 * Backs a search-result list in which each bean becomes one of three rows: a tag-example banner
 * when it carries a tag example, a 'no more' footer when its image URL is empty, or a resource
 * card otherwise. onCreateViewHolder picks the layout and sizes it from the screen width.
 * onBindViewHolder runs the same test to fill the row and attaches small listener objects that
 * hold the holder, bean or position. The public click handlers pass the work to
 * SearchResultActivity, and image load state is shared with ImageLoadListener through loadedUrls
 * and the holder's reload and background icons.
 */
package com.quasator.thumbnailmaker.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.SearchResultActivity;
import com.quasator.thumbnailmaker.bean.ProInfoBean;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.bean.TagBean;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.common.OnlineConfig;
import com.quasator.thumbnailmaker.dialog.TipDialog;
import com.quasator.thumbnailmaker.data.CollectionManager;
import com.quasator.thumbnailmaker.data.ResourceHelper;
import com.quasator.thumbnailmaker.util.TagTextUtils;
import com.quasator.thumbnailmaker.view.TagView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeaturedResultAdapter extends com.andview.refreshview.recyclerview.BaseRecyclerAdapter<FeaturedResultAdapter.FeaturedHolder> {
	/**
	 * Image URLs that have loaded at least once; ImageLoadListener.markLoaded adds them, and
	 * onBindViewHolder reads them so it can show the background at once.
	 */
	Map<String, Boolean> loadedUrls;
	SearchResultActivity activity;
	/**
	 * Also indexed by position from ImageLoadListener; it is the same list object passed to the
	 * constructor, so addResults grows the caller's list too.
	 */
	public List<ResourceBean> results;
	private int screenWidth;

	public FeaturedResultAdapter(SearchResultActivity activity, List<ResourceBean> list) {
		this.activity = activity;
		results = list;
		loadedUrls = new HashMap();
		screenWidth = com.quasator.thumbnailmaker.common.ScreenUtil.getScreenWidth(activity);
	}

	@Override
	public FeaturedResultAdapter.FeaturedHolder getViewHolder(View view) {
		return new FeaturedResultAdapter.FeaturedHolder(view, false);
	}

	@Override
	public FeaturedResultAdapter.FeaturedHolder onCreateViewHolder(ViewGroup parent, int position, boolean isItem) {
		int displayHeight;
		int calcSize;
		View view;
		// getAdapterItemViewType returns the position, so the number received here indexes results
		// for the row being built; the kind tests run in the same order as in onBindViewHolder.
		if (results.get(position).getTagExample() != null) {
			view = LayoutInflater.from(activity).inflate(R.layout.item_result_display, (ViewGroup)null);
			// The banner keeps a 16:9 ratio to the screen width; on a 1080 px screen 1080 * 9 =
			// 9720 and 9720 / 16 = 607 px, while dividing first would give 67 * 9 = 603.
			displayHeight = screenWidth * 9;
			calcSize = displayHeight / 16;
			view.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, calcSize));
			return new FeaturedHolder(view, isItem);
		} else if (TextUtils.isEmpty(results.get(position).getImageUrl())) {
			view = LayoutInflater.from(activity).inflate(R.layout.item_no_more, (ViewGroup)null);
			return new FeaturedHolder(view, isItem);
		} else {
			view = LayoutInflater.from(activity).inflate(R.layout.item_featured, parent, false);
			int totalSize;
			try {
				// The size string is read as width*height, split on a literal asterisk; for
				// '1280*720' on a 1080 px screen the image height is 720 / (1280 / 1080) = 607 px,
				// and dp2px of 50 dp plus the tag padding is added to it.
				String[] size = results.get(position).getSize().split("\\*");
				int height = Integer.valueOf(size[1]);
				int width = Integer.valueOf(size[0]);
				totalSize = (int)((float)height / ((float)width / (float)screenWidth));
				int paddingDp = 50;
				// Extra height for the tag rows, which is added to the base 50 before being passed
				// to DensityUtil.dp2px.
				int padding = TagTextUtils.getPaddingForLength(results.get(position).getTags());
				paddingDp += padding;
				view.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, totalSize + com.quasator.thumbnailmaker.util.DensityUtil.dp2px(activity, (float)paddingDp)));
			} catch (Exception var9) {
				// Any failure while reading the size, such as a null size, a missing part or a
				// non-number, falls back to a full-width row 800 px high.
				view.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, 800));
			}

			return new FeaturedHolder(view, isItem);
		}
	}

	public void onTagExampleClick(int position, View v) {
		activity.showTagExample(results.get(position).getTagExample().getExampleType());
	}

	@Override
	public void onBindViewHolder(FeaturedResultAdapter.FeaturedHolder holder, int position, boolean isScrolling) {
		ResourceBean resource = results.get(position);
		// Tag-example banner: only its image and a click listener are set, on the displayIcon the
		// holder looked up.
		if (results.get(position).getTagExample() != null) {
			com.bumptech.glide.Glide.with(activity).load(results.get(position).getTagExample().getImageUrl()).into(holder.displayIcon);
			holder.displayIcon.setOnClickListener(new PositionClickListener2(this, position));
		} else {
			// Rows without an image URL are footers and have nothing to bind.
			if (resource == null || TextUtils.isEmpty(resource.getImageUrl()))
				return;

			// Lock and reload icons are reset on every bind so the checks below decide afresh
			// whether to show them.
			holder.lockIcon.setVisibility(View.GONE);
			holder.reloadIcon.setVisibility(View.GONE);
			// If this URL loaded before, the background is shown straight away instead of waiting
			// for the load listener.
			if (loadedUrls.containsKey(results.get(position).getImageUrl())) {
				holder.reloadIcon.setVisibility(View.GONE);
				holder.backgroundIcon.setVisibility(View.VISIBLE);
			}
			// The heart state comes from CollectionManager keyed by the pack URL, not the image
			// URL.
			holder.heartIcon.setSelected(CollectionManager.getInstance().isCollected(resource.getPackUrl()));
			if (ResourceHelper.isResourceLocked(resource.getPayInfo(), false))
				holder.lockIcon.setVisibility(View.VISIBLE);
			// Counts above 999 show as '999+' and negative counts as '0'; 1500 gives '999+', -2
			// gives '0' and 42 gives '42'.
			holder.heartCountText.setText(resource.getLikeCnt() > 999 ? "999+" : String.valueOf(Math.max(resource.getLikeCnt(), 0)));
			com.bumptech.glide.RequestBuilder<Drawable> glideRequest = com.bumptech.glide.Glide.with(activity).load(resource.getImageUrl());
			// The listener reports success or failure back to this holder so the reload icon can
			// take the place of a failed image.
			glideRequest.listener(new ImageLoadListener(this, holder, position));
			glideRequest.into(holder.backgroundIcon);
			holder.heartIcon.setOnClickListener(new HeartClickListener(this, holder, resource));
			holder.heartCountText.setOnClickListener(new ResourceItemClickListener(this, holder, resource));
			holder.backgroundIcon.setOnClickListener(new ResultImageClickListener(this, resource));
			holder.moreIcon.setOnClickListener(new ResourceClickListener(this, resource));
			holder.reloadIcon.setOnClickListener(new ResourceSelectClickListener(this, holder, resource));
			// The divider shows only when the bean has tags; the tag list must be non-null here.
			holder.lineView.setVisibility(results.get(position).getTags().size() > 0 ? View.VISIBLE : View.GONE);
			holder.tagView.removeAllViews();
			// Tags come from the description, and when it yields none the type name from the pay
			// info is used. The pay info is parsed first, so any exception, such as unparsable pay
			// info or a null ProInfoBean, leaves the tag view empty even when the description had
			// tags.
			try {
				ProInfoBean proInfoBean = com.alibaba.fastjson.JSON.parseObject(resource.getPayInfo(), ProInfoBean.class);
				List<TagBean> tags = TagTextUtils.parseTags(resource.getDescription());
				if (tags.size() == 0)
					tags = TagTextUtils.parseTags(TagTextUtils.getTypeName(proInfoBean.getType()));
				holder.tagView.setTags(tags, new TagClickListener(this));
			} catch (Exception var7) {

			}
			// Both texts are cleared first so a bean without a nickname shows nothing; a nickname
			// such as 'alice' puts 'A' in the icon and the full name beside it.
			holder.iconText.setText("");
			holder.nameText.setText("");
			if (resource.getUser() != null && resource.getUser().getNickName() != null && !TextUtils.isEmpty(resource.getUser().getNickName())) {
				holder.iconText.setText(resource.getUser().getNickName().substring(0, 1).toUpperCase());
				holder.nameText.setText(resource.getUser().getNickName());
			}
			holder.iconText.setOnClickListener(new UserIconClickListener(this, resource));
			holder.nameText.setOnClickListener(new UserNameClickListener(this, resource));
			// Avatar backgrounds alternate by position: even rows get circle_bg2 and odd rows keep
			// circle_bg1, which is set first so a rebound holder does not keep the other one.
			holder.iconText.setBackgroundResource(R.drawable.circle_bg1);
			if (position % 2 == 0) {
				holder.iconText.setBackgroundResource(R.drawable.circle_bg2);
			}
		}
	}

	public void onResultClick(FeaturedResultAdapter.FeaturedHolder holder, ResourceBean data, View view) {
		openResult(holder, data);
	}

	private void openResult(FeaturedResultAdapter.FeaturedHolder holder, ResourceBean resource) {
		// Passes 3 to likeResource when the heart is currently selected and 2 when it is not.
		activity.likeResource(resource, holder.heartIcon.isSelected() ? 3 : 2);
	}

	public void onImageClick(ResourceBean bean, View view) {
		// When a newer version is known the resource is not opened: the update prompt is flagged
		// as shown and a dialog offers the update page through UpdateDialogCallback. Otherwise two
		// click events are logged and the activity opens the resource.
		if (OnlineConfig.hasNewVersion()) {
			OnlineConfig.setUpdateVersionShow(true);
			TipDialog tipDialog = new TipDialog(activity, "Please update to the latest version to use full features.", "Not Now", "OK", new UpdateDialogCallback(this));
			tipDialog.show();
		} else {
			EventLogger.logSearchCommunityResultClick();
			EventLogger.logHashtagsClickCard();
			activity.openResource(bean);
		}
	}

	public void onDownloadClick(ResourceBean bean, View view) {
		activity.showResourceMenu(bean.getResourceId());
	}

	/**
	 * Appends to the shared list and redraws every row; new rows get view types equal to their new
	 * positions.
	 */
	public void addResults(List<ResourceBean> list) {
		results.addAll(list);
		notifyDataSetChanged();
	}

	public void onDisplayClick(FeaturedResultAdapter.FeaturedHolder holder, ResourceBean data, View view) {
		openResult(holder, data);
	}

	/**
	 * Retries the image by hiding the reload icon and loading the URL again into the background
	 * view, with no ImageLoadListener attached, so this retry does not add to loadedUrls.
	 */
	public void onReloadClick(FeaturedResultAdapter.FeaturedHolder holder, ResourceBean data, View view) {
		holder.reloadIcon.setVisibility(View.GONE);
		holder.backgroundIcon.setVisibility(View.VISIBLE);
		com.bumptech.glide.Glide.with(activity).load(data.getImageUrl()).into(holder.backgroundIcon);
	}

	public void onNameClick(ResourceBean bean, View view) {
		openUser(bean);
	}

	public void onIconClick(ResourceBean bean, View v) {
		openUser(bean);
	}

	/**
	 * A user page opens only for a non-empty nickname, the same condition under which the name is
	 * shown, and it is looked up by the user's thumbnail id.
	 */
	private void openUser(ResourceBean resource) {
		if (resource.getUser() != null && !TextUtils.isEmpty(resource.getUser().getNickName())) {
			activity.openUserPage(resource.getUser().getThumbnailId());
		}
	}

	@Override
	public int getAdapterItemCount() {
		return results.size();
	}

	@Override
	public long getItemId(int position) {
		return (long)position;
	}

	@Override
	public int getAdapterItemViewType(int position) {
		// Each position is its own view type, which lets onCreateViewHolder read results at the
		// number it receives and size each row for its own bean.
		return position;
	}

	public class FeaturedHolder extends RecyclerView.ViewHolder {
		private ImageView lockIcon;
		private ImageView heartIcon;
		private TextView heartCountText;
		private TextView iconText;
		private TextView nameText;
		private ImageView moreIcon;
		private ImageView displayIcon;
		ImageView backgroundIcon;
		ImageView reloadIcon;
		private TextView sizeText;
		private TagView tagView;
		private View lineView;

		public FeaturedHolder(View view, boolean isItem) {
			super(view);
			// Holders made with isItem false, as getViewHolder makes them, keep every view field
			// null; for item rows the same lookups serve all three layouts, and ids missing from a
			// layout leave their fields null.
			if (isItem) {
				lineView = view.findViewById(R.id.line);
				lockIcon = view.findViewById(R.id.iv_lock);
				moreIcon = view.findViewById(R.id.iv_more);
				sizeText = view.findViewById(R.id.tv_size);
				heartIcon = view.findViewById(R.id.iv_heart);
				heartCountText = view.findViewById(R.id.tv_heart_count);
				backgroundIcon = view.findViewById(R.id.iv_bg);
				nameText = view.findViewById(R.id.tv_name);
				iconText = view.findViewById(R.id.tv_icon);
				reloadIcon = view.findViewById(R.id.iv_reload);
				tagView = view.findViewById(R.id.tagView);
				displayIcon = view.findViewById(R.id.iv_display);
			}
		}
	}
}
