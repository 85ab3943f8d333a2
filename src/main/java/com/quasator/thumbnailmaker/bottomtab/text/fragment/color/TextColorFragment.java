package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import android.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quasator.thumbnailmaker.R;

/**
 * Extends android.app.Fragment directly, unlike the BaseFragment panels beside it.
 */
public class TextColorFragment extends Fragment {

    @BindView(R.id.rl_color)
    RecyclerView mRvColor;

}
