/*
 * Shows one help page from a ChannelHelpBean: a title, a first image with its description, and an
 * optional second module. bindInfo may run before the view exists. In that case it keeps the info
 * and fills the views only once they are bound, and onCreateView replays the stored info. Images
 * load through Glide from the app's asset folder.
 */
package com.quasator.thumbnailmaker.fragment.channelhelp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.ChannelHelpBean;

public class ChannelHelpFragment extends Fragment {

    @BindView(R.id.iv_image1)
    ImageView mIvImage1;
    @BindView(R.id.iv_image2)
    ImageView mIvImage2;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_module1)
    LinearLayout mLlModule1;
    @BindView(R.id.ll_module2)
    LinearLayout mLlModule2;
    @BindView(R.id.tv_des1)
    TextView mTvDes1;
    @BindView(R.id.tv_des2)
    TextView mTvDes2;

    private ChannelHelpBean info;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_channel_help, null);
        ButterKnife.bind(this, view);
        if(info != null)
            bindInfo(info);
        return view;
    }

    public void bindInfo(ChannelHelpBean info){
        this.info = info;
        // A null mLlModule1 means the views are not bound yet, because all seven view fields are
        // set in the same binding step.
        if(mLlModule1 != null) {
            mTvTitle.setText(getString(info.getTitle()));
            // The second module is visible only when path2 is non-empty. Otherwise its text and
            // image are not set and keep whatever they held.
            mLlModule2.setVisibility(TextUtils.isEmpty(info.getPath2())?View.GONE:View.VISIBLE);
            mTvDes1.setText(getString(info.getDes1()));
            Glide.with(this).load("file:///android_asset/"+info.getPath1()).into(mIvImage1);
            if(!TextUtils.isEmpty(info.getPath2())) {
                mTvDes2.setText(getString(info.getDes2()));
                Glide.with(this).load("file:///android_asset/"+info.getPath2()).into(mIvImage2);
            }
        }
    }
}
