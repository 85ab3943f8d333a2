/*
 * Backs a list of photo results laid out at half the screen width. A bean with an empty image URL
 * becomes a 'no more' footer. Every other bean becomes a card whose thumbnail height follows its
 * width*height size string. Taps on the card report the image URL and taps on the more icon report
 * the resource id, both through PhotoListener; as the view type equals the position,
 * onCreateViewHolder can read the bean for the row it builds.
 */
package com.quasator.thumbnailmaker.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.ResourceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoResultAdapter extends com.andview.refreshview.recyclerview.BaseRecyclerAdapter<PhotoResultAdapter.PhotoHolder> {
	/**
	 * The same list object the caller passed in; addPhotos appends to it.
	 */
	public List<ResourceBean> photos;
	private Map<String, Boolean> loadedUrls;
	private int screenWidth;
	private Activity activity;
	private PhotoListener listener;

	public PhotoResultAdapter(Activity activity, List<ResourceBean> list, PhotoListener listener) {
		this.activity = activity;
		photos = list;
		loadedUrls = new HashMap();
		screenWidth = com.quasator.thumbnailmaker.common.ScreenUtil.getScreenWidth(activity);
		this.listener = listener;
	}

	@Override
	public long getItemId(int position) {
		return (long)position;
	}

	@Override
	public int getAdapterItemCount() {
		return photos.size();
	}

	@Override
	public PhotoHolder getViewHolder(View view) {
		return new PhotoHolder(view, false);
	}

	@Override
	public PhotoHolder onCreateViewHolder(ViewGroup parent, int position, boolean isItem) {
		// An empty image URL marks the footer, which is inflated without a parent.
		if (TextUtils.isEmpty(photos.get(position).getImageUrl())) {
			View view = LayoutInflater.from(activity).inflate(R.layout.item_no_more, (ViewGroup)null);
			return new PhotoHolder(view, isItem);
		} else {
			View view = LayoutInflater.from(activity).inflate(R.layout.item_search_photo_result, parent, false);

			int centerHeight;
			try {
				String[] imageSize = photos.get(position).getSize().split("\\*");
				int height = Integer.valueOf(imageSize[1]);
				int width = Integer.valueOf(imageSize[0]);
				// Thumbnail height scaled to half the screen width minus the item margins
				centerHeight = (int)((float)height / ((float)width / ((float)screenWidth / 2.0F - (float)com.quasator.thumbnailmaker.util.DensityUtil.dp2px(activity, 13.0F))));
				// For a 1080 px screen where 13 dp is 39 px and 7 dp is 21 px, size '1000*500'
				// gives an inner width of 540 - 39 = 501 px and a thumbnail height of 500 / (1000
				// / 501) = 250 px. The card is then 540 - 21 = 519 px wide and 138 + 250 = 388 px
				// high, taking 46 dp as 138 px. The bottom strip is 36 dp high and as wide as the
				// thumbnail.
				view.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 2 - com.quasator.thumbnailmaker.util.DensityUtil.dp2px(activity, 7.0F), com.quasator.thumbnailmaker.util.DensityUtil.dp2px(activity, 46.0F) + centerHeight));
				RelativeLayout bottomLayout = view.findViewById(R.id.rl_bottom);
				ImageView mainImage = view.findViewById(R.id.iv_thumbnail);
				ViewGroup.LayoutParams bottomParams = bottomLayout.getLayoutParams();
				bottomParams.height = com.quasator.thumbnailmaker.util.DensityUtil.dp2px(activity, 36.0F);
				bottomParams.width = screenWidth / 2 - com.quasator.thumbnailmaker.util.DensityUtil.dp2px(activity, 13.0F);
				bottomLayout.setLayoutParams(bottomParams);
				mainImage.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 2 - com.quasator.thumbnailmaker.util.DensityUtil.dp2px(activity, 13.0F), centerHeight));
			} catch (Exception var11) {
				// On any failure in parsing the size or adjusting the inner views, the card falls
				// back to the full screen width, not half, and 800 px high.
				view.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, 800));
			}

			return new PhotoHolder(view, isItem);
		}
	}

	@Override
	public void onBindViewHolder(PhotoHolder holder, int position, boolean isScrolling) {
		ResourceBean resource = photos.get(position);
		// Binding is skipped only when the URL is null.
		if (resource.getImageUrl() != null) {
			holder.container.setOnClickListener(new PhotoClickListener(this, resource));
			if (resource.getUser() != null && resource.getUser().getNickName() != null && !TextUtils.isEmpty(resource.getUser().getNickName())) {
				// The icon shows the nickname's first character in upper case, so 'bob' gives 'B'.
				holder.iconText.setText(resource.getUser().getNickName().substring(0, 1).toUpperCase());
				holder.nameText.setText(resource.getUser().getNickName());
			}
			// The more icon, not the name, leads to onUserClick through PhotoUserClickListener.
			holder.moreIcon.setOnClickListener(new PhotoUserClickListener(this, resource));
			com.bumptech.glide.Glide.with(activity).load(resource.getImageUrl()).into(holder.thumbnail);
		}
	}

	public void onImageClick(ResourceBean resource, View view) {
		// Reports the image URL through onTagClick.
		listener.onTagClick(resource.getImageUrl());
	}

	public void onUserClick(ResourceBean resource, View view) {
		// Passes the resource id, not a user id, to onUserId.
		listener.onUserId(resource.getResourceId());
	}

	public void addPhotos(List<ResourceBean> list) {
		photos.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getAdapterItemViewType(int position) {
		// One view type per position, matching onCreateViewHolder's use of the number it receives
		// as an index into photos.
		return position;
	}

	public interface PhotoListener {
		void onTagClick(String imageUrl);

		void onUserId(long resourceId);
	}

	public class PhotoHolder extends RecyclerView.ViewHolder {
		private ImageView thumbnail;
		private RelativeLayout container;
		private ImageView moreIcon;
		private TextView nameText;
		private TextView iconText;

		public PhotoHolder(View view, boolean isItem) {
			super(view);
			// Holders made with isItem false, as getViewHolder makes them, keep all view fields
			// null.
			if (isItem) {
				moreIcon = view.findViewById(R.id.iv_more);
				thumbnail = view.findViewById(R.id.iv_thumbnail);
				nameText = view.findViewById(R.id.tv_name);
				iconText = view.findViewById(R.id.tv_icon);
				container = view.findViewById(R.id.rl_main);
			}
		}
	}
}
