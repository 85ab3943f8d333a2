/*
 * Image-picker loader that loads URIs into ImageViews with Glide. Both bindImage variants show the
 * launcher icon while loading and on error, and turn off Glide's animation. The four-argument
 * variant also fixes the decoded size. The two factory methods differ only in scale type.
 */
package com.quasator.thumbnailmaker.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.quasator.thumbnailmaker.R;

public class GlideImagePickerLoader implements com.imnjh.imagepicker.ImageLoader {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    @Override
    public void bindImage(ImageView imageView, Uri uri) {
        // The application context ties the Glide request to the app rather than to any activity's
        // lifecycle.
        com.bumptech.glide.RequestBuilder<Drawable> apply = com.bumptech.glide.Glide.with(MyApplication.getContext()).load(uri);
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
        apply.apply(requestOptions.placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).dontAnimate());
        apply.into(imageView);
    }

    @Override
    public void bindImage(ImageView imageView, Uri uri, int i, int i2) {
        com.bumptech.glide.RequestBuilder<Drawable> apply = com.bumptech.glide.Glide.with(MyApplication.getContext()).load(uri);
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
        // override(i, i2) makes Glide decode the image at width i and height i2 instead of at the
        // target view's measured size.
        apply.apply(requestOptions.placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).override(i, i2).dontAnimate());
        apply.into(imageView);
    }

    /**
     * Unlike createImageView(Context), this variant sets CENTER_CROP instead of keeping the
     * ImageView default scale type.
     */
    @Override
    public ImageView createCroppedImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
