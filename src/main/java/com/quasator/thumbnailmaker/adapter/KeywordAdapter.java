/*
 * Shows keyword strings, each in an item_search row with a delete icon. Taps reach onItemClick or
 * onDeleteClick through ItemClickListener and DeleteClickListener. Those handlers look the keyword
 * up by position and pass it to the Listener. The adapter does not change its list itself; reload
 * swaps in the tag history from UserSettings.
 */
package com.quasator.thumbnailmaker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.data.UserSettings;

import java.util.List;

public class KeywordAdapter extends RecyclerView.Adapter
{
	private Activity activity;
	private List<String> keywords;
	private Listener listener;

	public KeywordAdapter(Activity activity, List<String> keywords, Listener listener) {
		this.activity = activity;
		this.keywords = keywords;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return keywords.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View dialog = LayoutInflater.from(activity).inflate(R.layout.item_search, parent, false);
		return new KeywordHolder(dialog);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		KeywordAdapter.KeywordHolder ViewHolder = (KeywordAdapter.KeywordHolder)holder;
		// Both listeners hold the position from this bind, so they are correct only until the list
		// changes; reload's notifyDataSetChanged rebinds every row with current positions.
		ViewHolder.deleteIcon.setOnClickListener(new DeleteClickListener(this, position));
		ViewHolder.container.setOnClickListener(new ItemClickListener(this, position));
		ViewHolder.tagText.setText(keywords.get(position));
	}

	public void onItemClick(int position, View v) {
		listener.onSelect(keywords.get(position));
	}

	public void onDeleteClick(int position, View v) {
		listener.onDelete(keywords.get(position));
	}

	public void reload() {
		// Replaces the list reference with the one UserSettings returns rather than refilling the
		// list given to the constructor, so that earlier list no longer matches what is shown.
		keywords = UserSettings.getInstance().getTagHistory();
		notifyDataSetChanged();
	}

	/**
	 * Receives the keyword text, not its position, for both selection and deletion.
	 */
	public interface Listener {
		void onDelete(String keyword);

		void onSelect(String keyword);
	}

	public class KeywordHolder extends RecyclerView.ViewHolder {
		private final ImageView deleteIcon;
		private final TextView tagText;
		private final RelativeLayout container;

		public KeywordHolder(View dialog) {
			super(dialog);
			deleteIcon = dialog.findViewById(R.id.iv_delete);
			tagText = dialog.findViewById(R.id.tv_tag);
			container = dialog.findViewById(R.id.rl_main);
		}
	}
}
