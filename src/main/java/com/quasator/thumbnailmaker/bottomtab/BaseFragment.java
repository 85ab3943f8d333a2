package com.quasator.thumbnailmaker.bottomtab;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.top.ImageText;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Base for bottom-tab fragments. It holds a weak reference to the hosting ThumbnailMakerActivity
 * and the tab index from its arguments.
 */
public class BaseFragment extends Fragment {

    /**
     * Weak, so the fragment does not keep the activity alive.
     */
    private WeakReference<ThumbnailMakerActivity> activityRef;
    private int tabIndex;
    protected String tagName = getClass().getSimpleName();

    @Override
    public void T() {
        super.T();
    }

    @Override
    public void W() {
        super.W();

        activityRef.clear();
        activityRef = null;
    }

    @Override
    public void a(Context context) {
        super.a(context);

        // Any other host leaves activityRef null, so getThumbnailActivity returns null.
        if (context instanceof ThumbnailMakerActivity) {
            activityRef = new WeakReference<>((ThumbnailMakerActivity) context);
        }
    }

    @Override
    public void c(@Nullable Bundle savedInstanceState) {
        super.c(savedInstanceState);
        if(q() != null) {
            // Reads the index stored by BottomFragment's adapter. It stays 0 when there are no
            // arguments.
            tabIndex = q().getInt("intent_int_index");
        }
    }

    public ImageText getSelectedText() {
        // Null when the activity, its paint board or the selection is missing.
        return getThumbnailActivity() == null ||
                getThumbnailActivity().getPaintBoard() == null ||
                getThumbnailActivity().getPaintBoard().selectedText == null ? null :
                getThumbnailActivity().getPaintBoard().selectedText;
    }

    public ThumbnailMakerActivity getThumbnailActivity() {
        if (activityRef == null) return null;
        return activityRef.get();
    }

    /**
     * Recurses into every BaseFragment in the list from r().c(). A null or empty list ends the
     * recursion.
     */
    public void refreshAll(){
        List<Fragment> fragments = r().c();
        if(fragments == null || fragments.isEmpty()) {
            return;
        }
        for(Fragment fragment : fragments){
            if(fragment instanceof BaseFragment)
                ((BaseFragment) fragment).refreshAll();
        }
    }
}
