// Stand-in for the image loader interface of the com.imnjh.imagepicker library (not on Maven
// Central): the picker asks it for image views and has it load a picture into them.
package com.imnjh.imagepicker;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {
    ImageView createImageView(Context context);

    ImageView createCroppedImageView(Context context);

    void bindImage(ImageView imageView, Uri uri);

    void bindImage(ImageView imageView, Uri uri, int width, int height);
}
