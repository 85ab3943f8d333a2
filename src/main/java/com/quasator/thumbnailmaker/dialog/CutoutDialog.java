/*
 * Shows the cut-out choice menu and turns its buttons into listener calls. ButterKnife.bind in
 * onCreate attaches the click handlers. Add image and cut out each close the dialog, then call the
 * listener, while close only dismisses it.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;

/**
 * Offers to add an image or to cut one out. Each button closes the dialog before the listener acts.
 */
public class CutoutDialog extends AlertDialog {
    private final Listener listener;

    public CutoutDialog(Context context, Listener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cutout);
        // Must come after setContentView, since the binding looks up the buttons in the content
        // that was just set.
        ButterKnife.bind(this);
    }

    public void clickAddImage() {
        dismiss();
        // The listener runs after dismiss, so it finds the menu already closing.
        listener.onAddImage();
    }

    public void clickCutout() {
        dismiss();
        listener.onCutout();
    }

    public void clickClose() {
        dismiss();
    }

    public interface Listener {
        void onAddImage();

        void onCutout();
    }
}
