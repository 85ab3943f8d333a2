/*
 * A non-cancelable dialog that shows one paid item from a ProBean: its image, its name worded as
 * locked or unlocked, and either a price button or a done mark. onCreate binds the views with
 * ButterKnife before refreshContent fills them. clickUnlock calls the caller's UnlockListener only
 * while the item is still unavailable.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.ProBean;

public class ProItemDialog extends AlertDialog {
    private Activity activity;
    @BindView(R.id.iv_item)
    ImageView mIvItem;
    @BindView(R.id.iv_done)
    ImageView mIvDone;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_unlock)
    TextView mTvUnlock;
    private ProBean bean;
    private UnlockListener listener;

    public ProItemDialog(Activity activity, ProBean bean, UnlockListener listener) {
        super(activity,R.style.dialog);
        this.activity = activity;
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pro_item);
        setCancelable(false);
        // Must run before refreshContent, which dereferences the bound view fields.
        ButterKnife.bind(this);
        //初始化数据，刷新界面
        refreshContent();
    }

    private void refreshContent() {
        // The done mark and the cancel button are mutually exclusive; both depend on whether the
        // item is already available.
        mIvDone.setVisibility(bean.getBillingItemEnum().available()?View.VISIBLE:View.GONE);
        mTvCancel.setVisibility(bean.getBillingItemEnum().available()?View.GONE:View.VISIBLE);
        // Every "Unlock" is removed from the item name so the prefix added below is not doubled;
        // for example, a name "Unlock Fonts" becomes " Fonts".
        String content = activity.getString(bean.getBillingItemEnum().getItemNameRes()).replace("Unlock","");
        if (bean.getBillingItemEnum().available()) {
            mTvContent.setText(content +" Unlocked");
        } else {
            mTvContent.setText("Unlock "+content);
        }
        //刷新图片
        com.bumptech.glide.Glide.with(activity).load(Integer.valueOf(bean.getImageRes()))
                .into(mIvItem);
        //刷新底部按钮文字
        if (!bean.getBillingItemEnum().available()) {
            // Falls back to a fixed $1.99 label when the item's price string is null or empty.
            if (TextUtils.isEmpty(bean.getBillingItemEnum().getPrice())) {
                mTvUnlock.setText("$1.99  Unlock Now!");
            } else {
                mTvUnlock.setText(bean.getBillingItemEnum().getPrice()+"  Unlock Now!");
            }
        }
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.tv_unlock)
    public void clickUnlock() {
        // The dialog is dismissed before the check, so tapping the button on an item that is
        // already unlocked only closes the dialog.
        dismiss();
        //去解锁
        if (bean.getBillingItemEnum().available()) {
            return;
        }
        listener.onUnlock();
    }

    public interface UnlockListener{
        void onUnlock();
    }
}
