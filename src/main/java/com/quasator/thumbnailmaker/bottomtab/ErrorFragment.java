/*
 * Shows a text message in place of a page that could not be created: ofError stores the message in
 * the arguments under "error_msg", and onCreateView puts it into the frag_error layout, whose root
 * must be a TextView.
 */
package com.quasator.thumbnailmaker.bottomtab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasator.thumbnailmaker.R;

public class ErrorFragment extends BaseFragment {

    private String errorMessage;

    public static ErrorFragment ofError(String errorMessage) {
        ErrorFragment fragment = new ErrorFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments rather than a field, so the message is still there when the
        // fragment is re-created.
        bundle.putString("error_msg", errorMessage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_error, container, false);
        TextView textView = (TextView) root;
        errorMessage = getArguments().getString("error_msg");
        textView.setText(errorMessage);
        return root;
    }
}
