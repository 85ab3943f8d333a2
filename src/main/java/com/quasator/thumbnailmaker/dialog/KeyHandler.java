/*
 * Supplies a loading spinner as a DialogFragment. create stores in the fragment arguments whether
 * back is blocked. onCreateDialog builds a plain dialog holding a ProgressBar, with a key listener
 * built on this fragment, and handleKey reads the stored flag on each key.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import com.quasator.thumbnailmaker.R;

/**
 * A spinner shown while a resource downloads. Made with blockBack, it swallows the back key, so
 * only the code that started it can close it.
 */
public class KeyHandler extends DialogFragment {

    public static KeyHandler create(boolean blockBack) {
        KeyHandler fragment = new KeyHandler();
        Bundle args = new Bundle();
        args.putBoolean("block_back", blockBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(new ProgressBar(getActivity()));
        // A tap outside the spinner does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new KeyEventForwarder(this));
        return dialog;
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "loading");
    }

    public boolean handleKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the key. That happens only for the back key with block_back set,
        // and for both its down and up events. The arguments must have been set through create.
        return keyCode == KeyEvent.KEYCODE_BACK && getArguments().getBoolean("block_back");
    }
}
