/*
 * Fills an endless carousel of upgrade offers from a short list of ProBean items, repeating them
 * by taking the position modulo the list size. Each card shows the item's image resource,
 * description and billing price. A tap goes through a ProClickListener that holds the ProBean
 * itself rather than a position. onProClick sets the activity's itemClicked flag before passing
 * the item to the ProSelectListener, if one was given.
 */
package com.quasator.thumbnailmaker.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.bean.ProBean;

import java.util.List;

public class ProAdapter extends RecyclerView.Adapter {
    private ProActivity activity;
    private List<ProBean> items;
    private int position = 0;
    private ProSelectListener listener;

    public class ProViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final RelativeLayout container;
        private final TextView priceView;
        private final TextView descView;

        public ProViewHolder(View view) {
            super(view);
            this.iconView = view.findViewById(R.id.iv_icon);
            this.container = view.findViewById(R.id.rl_main);
            this.priceView = view.findViewById(R.id.tv_price);
            this.descView = view.findViewById(R.id.tv_desc);
        }
    }

    public interface ProSelectListener {
        void onProSelected(ProBean proBean);
    }

    public ProAdapter(ProActivity proActivity, List<ProBean> list, ProSelectListener proSelectListener) {
        this.activity = proActivity;
        this.items = list;
        this.listener = proSelectListener;
    }

    // Effectively endless so the items repeat while scrolling.
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void onProClick(ProBean proBean, View view) {
        this.activity.itemClicked = true;
        ProSelectListener proSelectListener = this.listener;
        if (proSelectListener != null) {
            proSelectListener.onProSelected(proBean);
        }
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_pro, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProViewHolder proViewHolder = (ProViewHolder) viewHolder;
        // With 3 items, position 7 maps to 7 % 3 = 1. An empty list would divide by zero here, so
        // the item list must be non-empty.
        ProBean proBean = this.items.get(i % this.items.size());
        // The image is a drawable resource id, boxed as an Integer for Glide.
        com.bumptech.glide.Glide.with(this.activity).load(Integer.valueOf(proBean.getImageRes())).into(proViewHolder.iconView);
        proViewHolder.descView.setText(proBean.getDesc());
        // The price text is set only when the billing item reports a non-empty price.
        if (!TextUtils.isEmpty(proBean.getBillingItemEnum().getPrice())) {
            proViewHolder.priceView.setText(proBean.getBillingItemEnum().getPrice());
        }
        proViewHolder.container.setOnClickListener(new ProClickListener(this, proBean));
    }
}
