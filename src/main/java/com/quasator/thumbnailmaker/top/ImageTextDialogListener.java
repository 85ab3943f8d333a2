/*
 * Handles the edit dialog's actions for one ImageText item on a PaintBoardFrameLayout: copying,
 * editing, showing or hiding the panel, and opening the item's image. Actions at activity level
 * cast the item's context to ThumbnailMakerActivity, so the item must belong to that activity.
 * Copy and the edit branch for text go to the paint board, and the other edit branch opens the
 * cut-foreground screen.
 */
package com.quasator.thumbnailmaker.top;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.dialog.EditTextDialog;
import com.quasator.thumbnailmaker.juxtaposer.JuxtaposerLauncher;
import com.quasator.thumbnailmaker.util.BitmapUtil;

class ImageTextDialogListener implements EditTextDialog.OnActionListener {

    final ImageText textView;
    final PaintBoardFrameLayout paintBoard;

    ImageTextDialogListener(ImageText imageText, PaintBoardFrameLayout paintBoardFrameLayout) {
        this.textView = imageText;
        this.paintBoard = paintBoardFrameLayout;
    }

    @Override
    public void onCopy() {
        // When isText is set, the item is copied through copyImage; otherwise a new text is added
        // from the strokeText's bean at the item's current matrix.
        if (textView.isText) {
            paintBoard.copyImage(textView);
        } else {
            paintBoard.addText(textView.strokeText.getTextBean(), textView.currentMatrix);
        }

        // An ImageTextRefreshRunnable is posted on the item's view to run 600 ms after the copy.
        textView.postDelayed(new ImageTextRefreshRunnable(textView), 600);
    }

    @Override
    public void onEdit() {
        if (textView.isText) {

            // The background bitmap comes from the view three parents up, so this branch works
            // only when the item sits at exactly that depth under a PaintBoardFrameLayout.
            Bitmap bgImage = ((PaintBoardFrameLayout) textView.getParent().getParent().getParent()).getBgImage();
            Bitmap bitmap = BitmapUtil.decodeFileScaled(textView.imagePath);
            // The matrix is copied, so later changes to the item's currentMatrix do not reach the
            // launched cut step.
            JuxtaposerLauncher.launchCutForeground((Activity) textView.context, 777, bitmap, bgImage, new Matrix(textView.currentMatrix));
        } else {
            // Otherwise the item is selected on the paint board with the value 1.
            textView.setSelected(paintBoard, 1);
        }
    }

    @Override
    public void onShowPanel() {
        ((ThumbnailMakerActivity)textView.context).showPanel(true);
    }

    @Override
    public void onHidePanel() {
        ((ThumbnailMakerActivity) textView.context).hidePanel();
    }

    @Override
    public void onOpenImage() {
        ((ThumbnailMakerActivity) textView.context).openImage(textView.imagePath);
    }

    /**
     * This is not part of the dialog interface: it points the activity's layer panel at the paint
     * board's currently selected item.
     */
    public void applyColor(){
        ((ThumbnailMakerActivity) textView.context).layerPanel.setSelected(((ThumbnailMakerActivity) textView.context).getPaintBoard().selectedItem);
    }
}
