/*
 * Shows the saved search history as rows of text with a delete icon. Tapping the text runs
 * SearchActivity.search with that entry. Tapping delete removes the entry from UserSettings and
 * rebuilds the list from there. The list passed in is cleared and refilled in place, so the
 * caller's reference keeps matching what is shown.
 */
package com.quasator.thumbnailmaker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.SearchActivity;
import com.quasator.thumbnailmaker.data.UserSettings;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {
	private SearchActivity activity;
	private List<String> history;

	public SearchHistoryAdapter(SearchActivity activity, List<String> history) {
		this.activity = activity;
		this.history = history;
	}

	@Override
	public int getItemCount() {
		return history.size();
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
		// Inflated without a parent, so layout_ attributes on the row's root element are not
		// applied.
		View dialog = LayoutInflater.from(this.activity).inflate(R.layout.item_search_history, (ViewGroup)null);
		return new HistoryHolder(dialog);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		HistoryHolder ViewHolder = (HistoryHolder)holder;
		ViewHolder.text.setText(history.get(position));
		// Both listeners hold the position from this bind; any removal reloads and rebinds all
		// rows so the positions stay current.
		ViewHolder.deleteIcon.setOnClickListener(new HistoryDeleteListener(this, position));
		ViewHolder.text.setOnClickListener(new HistoryClickListener(this, position));
	}

	public void onDeleteClick(int position, View v) {
		// Removes the entry by its text from UserSettings, then rereads the whole history.
		UserSettings.getInstance().removeTagHistory(history.get(position));
		reload();
		notifyDataSetChanged();
	}

	public void onItemClick(int position, View v) {
		activity.search(history.get(position));
	}

	public void reload() {
		history.clear();
		history.addAll(UserSettings.getInstance().getTagHistory());
		notifyDataSetChanged();
	}

	public class HistoryHolder extends RecyclerView.ViewHolder {
		private final TextView text;
		private final ImageView deleteIcon;

		public HistoryHolder(View dialog) {
			super(dialog);
			text = dialog.findViewById(R.id.tv_content);
			deleteIcon = dialog.findViewById(R.id.iv_delete);
		}
	}
}
