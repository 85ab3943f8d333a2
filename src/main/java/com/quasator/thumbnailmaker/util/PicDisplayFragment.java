/*
 * Shows picture paths as a grid whose settings come from the fragment's arguments in onCreate.
 * onCreateView builds a RecyclerView with a GridLayoutManager and an ItemClickHandler adapter,
 * which asks the fragment's protected hooks for count, view type, holder and binding, so a
 * subclass can change those. Each bound cell loads its picture with Glide and gets a
 * FragmentClickListener holding its path, and onTagClick passes a path on to the listener. After
 * picList changes, refreshPicList must be called to redraw the grid and toggle the empty text.
 */
package com.quasator.thumbnailmaker.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quasator.thumbnailmaker.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of pictures. Arguments: pic_list (a list of PathItem), empty_text, on_pic_selected_listener,
 * cell_ratio (height / width) and number_of_column. A tap hands the picture's path to the listener.
 */
public class PicDisplayFragment extends Fragment {

    /**
     * Defaults here apply when there are no arguments or a key is missing.
     */
    protected List<PathItem> picList = new ArrayList<>();
    private String emptyText;
    private OnPicSelectedListener listener;
    private float cellRatio = 1f;
    private int columns = 4;
    private ItemClickHandler adapter;
    private TextView tvEmpty;

    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.getSerializable("pic_list") != null) {
                // Left as the empty default list when the argument is absent; items that are not
                // PathItem fail when bound.
                picList = (List<PathItem>) args.getSerializable("pic_list");
            }
            emptyText = args.getString("empty_text");
            // Absent means null, and then taps are ignored by onTagClick.
            listener = (OnPicSelectedListener) args.getSerializable("on_pic_selected_listener");
            cellRatio = args.getFloat("cell_ratio", 1f);
            columns = args.getInt("number_of_column", 4);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pic_display, container, false);
        RecyclerView rv = view.findViewById(R.id.rv_pic_display);
        tvEmpty = view.findViewById(R.id.tv_pic_display_empty);
        tvEmpty.setText(emptyText);
        rv.setLayoutManager(new GridLayoutManager(getContext(), columns));
        adapter = new ItemClickHandler(this);
        rv.setAdapter(adapter);
        // Runs once here so the empty text matches the initial list.
        refreshPicList();
        return view;
    }

    public void refreshPicList() {
        // Before onCreateView there is no adapter or text view yet, so the call does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // Shown only when the list is empty and an empty text was given; otherwise it takes no
            // space.
            tvEmpty.setVisibility(picList.isEmpty() && emptyText != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Protected hooks the adapter calls; a subclass can override them to change the count, cell
     * types or binding.
     */
    protected int getItemCount(List<PathItem> list) {
        return list.size();
    }

    protected int getItemViewType(int position) {
        return 0;
    }

    protected ItemClickHandler.ItemAction onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic_display, parent, false);
        return new ItemClickHandler.ItemAction(itemView);
    }

    protected void onBindViewHolder(ItemClickHandler.ItemAction itemAction, List<PathItem> list, int position) {
        String path = list.get(position).getPath();
        Glide.with(itemAction.itemView).load(path).into((ImageView) itemAction.itemView.findViewById(R.id.iv_pic_display));
        // Each bind sets a new listener holding this cell's path, so a recycled view reports its
        // current picture.
        itemAction.itemView.setOnClickListener(new FragmentClickListener(this, path));
    }

    void onTagClick(String tag, View v) {
        if (listener != null) {
            // The tag is the picture path set in onBindViewHolder.
            listener.onPicSelected(this, tag);
        }
    }

    public interface PathItem extends Comparable, Serializable {
        String getPath();

        int compareTo(PathItem o);
    }

    public interface OnPicSelectedListener extends Serializable {
        void onPicSelected(PicDisplayFragment fragment, String path);
    }

    /** The grid's adapter: every cell is sized from the grid's width, the column count and the ratio. */
    public static class ItemClickHandler extends RecyclerView.Adapter<ItemClickHandler.ItemAction> {
        private final PicDisplayFragment fragment;

        ItemClickHandler(PicDisplayFragment fragment) {
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public ItemAction onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemAction itemAction = fragment.onCreateViewHolder(parent, viewType);
            itemAction.parent = parent;
            // View.post runs the resize after the current pass, once the parent has a width.
            parent.post(new ItemActionRunnable(this, itemAction));
            return itemAction;
        }

        void handleItemAction(ItemAction itemAction) {
            // Integer division drops the remainder: a 1082 px grid with 4 columns gives 270 px
            // cells, 405 px tall at ratio 1.5. A parent still 0 wide gives 0 by 0 cells.
            int width = itemAction.parent.getWidth() / fragment.columns;
            ViewGroup.LayoutParams params = itemAction.itemView.getLayoutParams();
            params.width = width;
            params.height = (int) (width * fragment.cellRatio);
            itemAction.itemView.setLayoutParams(params);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemAction holder, int position) {
            // Reads the field at bind time, so a replaced picList shows after refreshPicList.
            fragment.onBindViewHolder(holder, fragment.picList, position);
        }

        @Override
        public int getItemViewType(int position) {
            return fragment.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return fragment.getItemCount(fragment.picList);
        }

        public static class ItemAction extends RecyclerView.ViewHolder {
            /**
             * Kept so the posted resize can read the grid's width.
             */
            ViewGroup parent;

            public ItemAction(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
