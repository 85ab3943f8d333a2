/*
 * Base for the bottom-tab pages: it holds the hosting ThumbnailMakerActivity from attach to
 * detach, reads this page's tab index from its arguments, and exposes the paint board's selected
 * item. Subclasses reach the activity only through getThumbnailActivity, which returns null
 * outside that window.
 */
package com.quasator.thumbnailmaker.bottomtab;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.top.ImageText;

import java.lang.ref.WeakReference;
import java.util.List;

public class BaseFragment extends Fragment {

    /**
     * Weak so this page never keeps the activity alive; it is set in onAttach only when the
     * context is a ThumbnailMakerActivity, and cleared and nulled in onDetach.
     */
    private WeakReference<ThumbnailMakerActivity> activityRef;
    /**
     * Position of this page in BottomFragment's tabs array, passed by its pager adapter under
     * "intent_int_index"; stays 0 when there are no arguments.
     */
    private int tabIndex;
    protected String tagName = getClass().getSimpleName();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing and then nulling makes later getThumbnailActivity calls return null instead of
        // a stale activity.
        activityRef.clear();
        activityRef = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ThumbnailMakerActivity) {
            activityRef = new WeakReference<>((ThumbnailMakerActivity) context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            tabIndex = getArguments().getInt("intent_int_index");
        }
    }

    public ImageText getSelectedText() {
        // Follows activity, then paint board, then selectedItem, and returns null as soon as any
        // link is null; each step fetches the activity again.
        return getThumbnailActivity() == null ||
                getThumbnailActivity().getPaintBoard() == null ||
                getThumbnailActivity().getPaintBoard().selectedItem == null ? null :
                getThumbnailActivity().getPaintBoard().selectedItem;
    }

    public ImageText getCurrentLayer() {
        return getSelectedText();
    }

    /**
     * Called by the bottom tab type each time this page becomes the shown tab.
     */
    public void onTabShown() {
    }

    public ThumbnailMakerActivity getThumbnailMakerActivity() {
        return getThumbnailActivity();
    }

    public ThumbnailMakerActivity getEditActivity() {
        return getThumbnailActivity();
    }

    public ThumbnailMakerActivity getThumbnailActivity() {
        // Null before onAttach, after onDetach, or when the host was not a ThumbnailMakerActivity;
        // get() can also yield null once the activity is collected.
        if (activityRef == null) return null;
        return activityRef.get();
    }

    /**
     * Recurses into every BaseFragment in the list from getChildFragmentManager().getFragments().
     * A null or empty list ends the recursion.
     */
    public void refreshAll(){
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if(fragments == null || fragments.isEmpty()) {
            return;
        }
        for(Fragment fragment : fragments){
            if(fragment instanceof BaseFragment)
                ((BaseFragment) fragment).refreshAll();
        }
    }
}
