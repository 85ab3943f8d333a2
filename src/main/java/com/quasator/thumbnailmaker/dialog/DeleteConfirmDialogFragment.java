/*
 * Presents a titleless confirmation dialog with a message and two buttons, each mapped to an int
 * that goes to ConfirmListener.onConfirm together with the dialog. newInstance puts the text and
 * both values into the arguments. onCreate copies them into fields, and onCreateView, which runs
 * afterwards, shows the text and wires the buttons.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quasator.thumbnailmaker.R;

public class DeleteConfirmDialogFragment extends DialogFragment {
    private int buttonFirstValue;
    private int buttonSecondValue;
    private String confirmText;
    private ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm(Dialog dialog, int i);

    }

    public static DeleteConfirmDialogFragment newInstance(String text, int bf, int bs,
                                                          ConfirmListener listener) {
        DeleteConfirmDialogFragment frag = new DeleteConfirmDialogFragment();
        Bundle bu = new Bundle();
        // These keys must match the ones read back in onCreate(Bundle). The text key is spelled the same
        // odd way in both places, so rename both together.
        bu.putInt("btn_value_first", bf);
        bu.putInt("btn_value_second", bs);
        bu.putString("delete_comfirm_text", text);
        frag.setArguments(bu);
        // The listener lives only in a field, not in the arguments. A framework-recreated instance
        // therefore has a null listener, and its clicks are ignored.
        frag.setConfirmListener(listener);
        return frag;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Replaces the default window background with a transparent drawable, so only the inflated
        // layout is visible.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        View v = inflater.inflate(R.layout.dialog_frag_simple, container, false);
        TextView tvdc = v.findViewById(R.id.tv);
        // This is null when no arguments were set, and the TextView then keeps the text the layout
        // gives it.
        if (this.confirmText != null) {
            tvdc.setText(this.confirmText);
        }
        v.findViewById(R.id.btn_first).setOnClickListener(new DeleteConfirmFirstListener(this));
        v.findViewById(R.id.btn_save).setOnClickListener(new DeleteConfirmSaveListener(this));
        return v;
    }

    public DeleteConfirmDialogFragment setConfirmListener(ConfirmListener listener) {
        // A null argument keeps the current listener instead of clearing it.
        if (listener != null) {
            this.listener = listener;
        }
        return this;
    }

    // Shows the dialog by adding it in a transaction and committing it.
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        // Commits even after the host's state has been saved instead of throwing, at the cost that
        // the dialog may not be restored.
        transaction.commitAllowingStateLoss();
    }

    public void onFirstClick(View view) {
        if (listener != null) {
            listener.onConfirm(getDialog(), this.buttonFirstValue);
        }
    }

    public void onSaveClick(View view) {
        if (listener != null) {
            listener.onConfirm(getDialog(), this.buttonSecondValue);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both values stay 0 and confirmText stays null.
        Bundle mArgs = getArguments();
        if (mArgs != null) {
            this.buttonFirstValue = mArgs.getInt("btn_value_first");
            this.buttonSecondValue = mArgs.getInt("btn_value_second");
            this.confirmText = mArgs.getString("delete_comfirm_text");
        }
    }
}
