/*
 * Runs the feedback chat screen, where a RecyclerView shows a message list that starts with a
 * local greeting, is reloaded through MessageManager, and grows as the user sends text or picks an
 * image. onCreate fixes the order of setup: it looks up the views, configures the list and input,
 * and then seeds the messages and starts a full load since time 0. Load and send results come back
 * through helper listeners that move to the UI thread and edit messages and adapter directly, so
 * those package-private fields are shared state. A canned reply with sender id 1 follows each
 * successfully sent text and each picked image.
 */
package com.prilaren.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.init.res.Layouts;
import app.init.res.Strings;
import app.init.res.ViewIds;

import com.fasterxml.jackson.core.JsonProcessingException;

import com.prilaren.feedback.message.Message;
import com.prilaren.feedback.message.MessageAdapter;
import com.prilaren.feedback.message.MessageManager;
import com.prilaren.feedback.util.ImageUtils;
import com.prilaren.feedback.util.KeyboardObserver;
import com.prilaren.feedback.util.UriUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedbackActivity extends Activity {

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    EditText inputView;
    View sendButton;
    View addMediaButton;
    private TextView ytTip;
    private boolean showTip;

    List<Message> messages;
    MessageAdapter adapter;

    /**
     * Reads the app label through its resource id; if the package lookup fails, the empty string
     * is returned.
     */
    private String getAppName(Context context) {
        String name = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            name = context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return name;
    }

    private void findViews() {
        swipeLayout = findViewById(ViewIds.swipe_layout);
        recyclerView = findViewById(ViewIds.recycler_view);
        inputView = findViewById(ViewIds.text_input_view);
        sendButton = findViewById(ViewIds.btn_send_msg);
        addMediaButton = findViewById(ViewIds.btn_add_media);
        ytTip = findViewById(ViewIds.tv_yt_tip);
        // Visibility comes from showTip, so onCreate must read the intent extra before this runs.
        ytTip.setVisibility(showTip ? View.VISIBLE : View.GONE);
        ytTip.setOnClickListener(new TipClickListener(this));
    }

    /**
     * The result handler replaces the whole list when sinceTime is 0 and prepends older messages
     * otherwise.
     */
    void loadMessages(final long sinceTime) {
        MessageManager.getInstance().loadMessages(sinceTime, new LoadMessagesCallback(this, sinceTime));
    }

    private void initMessages() {
        messages = MessageManager.getInstance().getMessages();
        if (messages == null) {
            messages = new ArrayList<>();
        } else {
            // If the cached messages end with one of the user's own, a local auto-reply is
            // appended before the greeting goes in.
            addAutoReply();
        }

        Message greeting = new Message();
        greeting.setMsgContent(String.format(getString(Strings.default_hello), getAppName(this)));
        greeting.setSenderId(1L);
        // The greeting goes to index 0, ahead of any cached messages.
        messages.add(0, greeting);
        // Starts the full load; a successful non-empty result later replaces this seeded list in
        // LoadMessagesTask.
        loadMessages(0L);

        adapter = new MessageAdapter(this, messages);
        recyclerView.setAdapter(adapter);
        //自动滚动最底部
        if (messages != null) {
            recyclerView.smoothScrollToPosition(messages.size() - 1);
        }
    }


    private void initInputWatcher() {
        // Starting state: the send button is shown and the media button is hidden, and
        // InputTextWatcher keeps these states on each text change.
        sendButton.setVisibility(View.VISIBLE);
        addMediaButton.setVisibility(View.INVISIBLE);
        inputView.addTextChangedListener(new InputTextWatcher(this));
    }

    private void initRecycler() {
        swipeLayout.setColorSchemeColors(
                Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW
        );
        swipeLayout.setOnRefreshListener(new RefreshListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setOnTouchListener(new KeyboardDismisser(this));

        // The observer is not stored; its callback scrolls to the newest message when the keyboard
        // height changes.
        new KeyboardObserver(
                getWindow().getDecorView(),
                new ScrollToBottomCallback(this)
        );
    }

    /**
     * Adds the canned reply at the end of the list, with sender id 1 and the current time.
     */
    final void addReply() {
        Message message = new Message();
        message.setMsgContent(getString(Strings.default_reply));
        message.setSendTime(System.currentTimeMillis());
        message.setSenderId(1L);

        recyclerView.smoothScrollToPosition(messages.size());
        adapter.notifyItemInserted(messages.size());
        messages.add(message);
    }

    final void showNetworkError() {
        Toast.makeText(this, getString(Strings.network_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * If the last message is the user's own, appends a canned reply timed one second after it, so
     * a message sent at 5000 ms gets a reply at 6000 ms; a null or empty list is left alone.
     */
    final void addAutoReply() {
        if (messages == null || messages.size() == 0) return;
        Message lastMsg = messages.get(messages.size() - 1);
        if (lastMsg.fromMe()) {
            Message autoReplyMsg = new Message();
            autoReplyMsg.setMsgContent(getString(Strings.default_reply));
            autoReplyMsg.setSenderId(1L);
            autoReplyMsg.setSendTime(lastMsg.getSendTime() + 1000L);
            messages.add(autoReplyMsg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only image-picker results (request code 100, set in onAddMediaClick) that come
        // back OK with data.
        if (requestCode != 100 || resultCode != RESULT_OK || data == null) return;
        Bitmap bitmap = ImageUtils.loadBitmap(UriUtils.getPath(this, data.getData()));
        String picPath = ImageUtils.saveBitmap(bitmap);
        // The attachment lists the type "image", the saved path twice, and width divided by height
        // as a float (800x600 gives about 1.333); it is then serialized to JSON.
        List<Serializable> imageAttach = Arrays.asList("image", picPath, picPath, bitmap.getWidth() * 1f / bitmap.getHeight());

        // If serialization fails, extend stays empty and the message is still added.
        String extend = "";
        try {
            extend = app.init.util.JsonUtils.toJson(imageAttach);
        } catch (JsonProcessingException e) {
        }

        Message message = new Message();
        message.setSendTime(System.currentTimeMillis());
        message.setExtend(extend);

        recyclerView.smoothScrollToPosition(messages.size());
        adapter.notifyItemInserted(messages.size());
        // The image message gets no text and no sender id, and a canned reply is added right after
        // it.
        messages.add(message);
        addReply();
    }

    public void onAddMediaClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 100);
    }

    public void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_feedback);
        showTip = getIntent().getBooleanExtra("intent_data", false);
        findViews();
        initRecycler();
        initInputWatcher();
        // initMessages comes last because it needs the recyclerView that findViews and
        // initRecycler set up.
        initMessages();
    }

    public void onSendBtnClick(View v) {
        String content = inputView.getText().toString().trim();
        // Blank or whitespace-only input is cleared and nothing is sent.
        if (content.length() == 0) {
            inputView.setText("");
            return;
        }
        // The button stays disabled until SendResultTask re-enables it on the UI thread; the
        // message joins the list only after a successful send.
        sendButton.setEnabled(false);

        Message message = new Message();
        message.setMsgContent(content);
        message.setSendTime(System.currentTimeMillis());
        MessageManager.getInstance().sendMessage(message, new SendCallback(this, message));
    }
}
