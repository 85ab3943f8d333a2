/*
 * Shows a four-column grid of square photo cells, led by a camera cell, and returns either a
 * tapped photo or a new camera shot to the host activity. Photos come from the media store through
 * PhotoLoader unless a list was set before onCreate. ImageCapture launches the camera, and
 * onActivityResult picks up its output file. The camera cell takes adapter position 0, so the item
 * count, view type and binding all account for that one extra cell.
 */
package com.quasator.thumbnailmaker.selectimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.util.ImageCapture;
import com.quasator.thumbnailmaker.util.PicDisplayFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerFragment extends PicDisplayFragment {
    private ImageCapture cameraHelper;
    public List<Photo> photos; // when set before onCreate(Bundle), used instead of querying the media store

    /**
     * A StickerSelectActivity host receives the source-type-1 intent without logging or finishing.
     * Any other host logs an album import and finishes with RESULT_OK, and a null host drops the
     * selection.
     */
    static void selectPhoto(PicDisplayFragment fragment, String path) {
        Activity activity = fragment.getHostActivity();
        Intent intent = new Intent();
        intent.putExtra("selected_img_path", path);
        intent.putExtra("source_type", 1);
        if (activity != null) {
            if (activity instanceof StickerSelectActivity) {
                ((StickerSelectActivity) activity).deliverResult(intent);
                return;
            }
            EventLogger.logImportFromAlbum();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * No pic_list or empty text goes into the arguments here, because the list is filled after
     * onCreate instead.
     */
    public static PhotoPickerFragment newPhotoPicker() {

        PhotoSelectListener listener = PhotoSelectListener.INSTANCE;

        PhotoPickerFragment fragment = new PhotoPickerFragment();

        Bundle args = new Bundle();
        args.putSerializable("on_pic_selected_listener", listener);
        args.putFloat("cell_ratio", 1f);
        args.putInt("number_of_column", 4);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getItemCount(List<PathItem> list) {
        // One extra cell for the camera, so three photos give an item count of 4.
        return super.getItemCount(list) + 1;
    }

    @Override
    protected ItemClickHandler.ItemAction onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemClickHandler.ItemAction itemAction = null;
        switch (viewType) {
            case PIC_TYPE:
                itemAction = super.onCreateViewHolder(parent, viewType);
                break;

            case CAMERA_TYPE:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_photo_select_camera, parent, false);
                itemAction = new CameraViewHolder(itemView);
                break;

            default:
                break;
        }

        return itemAction;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1111 is handled as the camera capture. A cancelled capture deletes the
        // output file that ImageCapture prepared.
        if (requestCode == 1111) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (cameraHelper.getOutputFile() != null && cameraHelper.getOutputFile().exists()) {
                    cameraHelper.getOutputFile().delete();
                }
            }
            else if (resultCode == Activity.RESULT_OK) {
                File imgFile = cameraHelper.getOutputFile();
                // A successful result with a missing file, or with no host activity, produces
                // nothing. Camera shots use source type 3.
                if (imgFile != null && imgFile.exists()) {
                    String imgPath = imgFile.getAbsolutePath();
                    Activity activity = getHostActivity();
                    if (activity != null) {
                        EventLogger.logImportFromCamera();
                        Intent intent = new Intent();
                        intent.putExtra("selected_img_path", imgPath);
                        intent.putExtra("source_type", 3);
                        if (activity instanceof StickerSelectActivity) {
                            ((StickerSelectActivity) activity).deliverResult(intent);
                        }
                        else {
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onBindViewHolder(ItemClickHandler.ItemAction itemAction, List<PathItem> list, int position) {
        // For example, position 0 binds the camera cell and position 3 binds list index 2.
        switch(getItemViewType(position)) {
            case PIC_TYPE:
                // the camera cell takes position 0, so pictures are shifted by one
                super.onBindViewHolder(itemAction, list, position - 1);
                break;

            case CAMERA_TYPE:
                CameraViewHolder viewHolder = (CameraViewHolder) itemAction;
                viewHolder.itemView.setOnClickListener(new CameraClickListener(this));
                break;

            default:
                break;
        }
    }

    @Override
    protected int getItemViewType(int position) {
        if (position == 0) {
            return CAMERA_TYPE;
        }
        else {
            return PIC_TYPE;
        }
    }

    public void onCameraClick(View view) {
        // cameraHelper is created only in onCreate(Bundle), so a click before that does nothing.
        if (cameraHelper != null) {
            cameraHelper.launchCamera();
        }
    }

    /**
     * Appends to the existing picList rather than replacing it, then redraws, so picList must
     * already exist when this is called.
     */
    public void setPhotos(List photos) {
        this.photos = photos;

        picList.addAll(photos);
        refreshPicList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (photos == null) {
            new PhotoLoader(this)
                    .setListener(new PhotoLoadCallback(this));
        }
        else {
            // A preset list goes into a new picList, and the media-store query is skipped
            // entirely.
            picList = new ArrayList<>();
            picList.addAll(photos);
            refreshPicList();
        }

        // Both onCameraClick and onActivityResult rely on cameraHelper.
        cameraHelper = new ImageCapture(this);
    }

    /**
     * getItemViewType maps position 0 to CAMERA_TYPE and every other position to PIC_TYPE.
     */
    private static final int CAMERA_TYPE = 3000;
    private static final int PIC_TYPE = 3001;

    private static class CameraViewHolder extends ItemClickHandler.ItemAction {
        public CameraViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
