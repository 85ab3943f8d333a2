/*
 * Binds a list of Message objects to RecyclerView rows. It picks the user or support row layout
 * from each message's sender and shows either the text or an image loaded by Glide. The list is
 * stored as given, not copied, so the owner changes it and then notifies the adapter.
 */
package com.prilaren.feedback.message;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.init.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.prilaren.feedback.BubbleMaskFrame;

import java.util.List;

/**
 * The chat list: support's messages on one side, the user's on the other. A message whose extend
 * is ["image", path, path, ratio] shows the image in a bubble of that ratio instead of text.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {

    private final Activity activity;
    private final List<Message> messages;

    public MessageAdapter(Activity activity, List<Message> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the user's own message (any sender other than 1) and 0 is support's;
        // onCreateViewHolder maps these to the two layouts.
        return messages.get(position).fromMe() ? 1 : 0;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.feedback_item_user : R.layout.feedback_item_support;
        return new MessageHolder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        Message message = messages.get(position);
        // A null or empty extend means plain text; anything else must parse as a JSON array, and
        // its element 0 decides whether it is an image.
        JSONArray attachment = TextUtils.isEmpty(message.getExtend()) ? null : JSON.parseArray(message.getExtend());
        boolean image = attachment != null && "image".equals(attachment.getString(0));
        // Rows are recycled, so the visibility of both the text and the frame is set on every
        // bind, not only when a row changes kind.
        holder.content.setVisibility(image ? View.GONE : View.VISIBLE);
        holder.frame.setVisibility(image ? View.VISIBLE : View.GONE);
        if (image) {
            // Element 3 is the width / height ratio; frameWidth and frameHeight are read only
            // after setRatio and copied into the layout params.
            holder.frame.setRatio(attachment.getDoubleValue(3));
            holder.frame.getLayoutParams().width = holder.frame.frameWidth;
            holder.frame.getLayoutParams().height = holder.frame.frameHeight;
            // The layout params were changed in place, so a new layout pass has to be asked for.
            holder.frame.requestLayout();
            // Element 1 is the image path handed to Glide.
            Glide.with(activity).load(attachment.getString(1)).into(holder.image);
        } else {
            holder.content.setText(message.getMsgContent());
        }
    }

    public static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView content;
        final BubbleMaskFrame frame;
        final ImageView image;

        MessageHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_msg_content);
            frame = itemView.findViewById(R.id.bubble_msg_image);
            image = itemView.findViewById(R.id.iv_msg_image);
        }
    }
}
