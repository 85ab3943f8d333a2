package com.quasator.thumbnailmaker.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.quasator.thumbnailmaker.R;

public class GlideImagePickerLoader implements com.imnjh.imagepicker.b_2 {
    @Override
    public ImageView a(Context context) {
        return new ImageView(context);
    }

    @Override
    public void a(ImageView imageView, Uri uri) {
        // The request is built from MyApplication.getContext(), not from the ImageView's own
        // context.
        c.e.a.k<Drawable> apply = c.e.a.c_2.b(MyApplication.getContext()).a(uri);
        c.e.a.g.e_2 requestOptions = new c.e.a.g.e_2();
        apply.a(requestOptions.b(R.mipmap.ic_launcher).a(R.mipmap.ic_launcher).b());
        apply.a(imageView);
    }

    /**
     * This overload also passes i and i2 into the request options. The rest matches the
     * two-argument version.
     */
    @Override
    public void a(ImageView imageView, Uri uri, int i, int i2) {
        c.e.a.k<Drawable> apply = c.e.a.c_2.b(MyApplication.getContext()).a(uri);
        c.e.a.g.e_2 requestOptions = new c.e.a.g.e_2();
        apply.a(requestOptions.b(R.mipmap.ic_launcher).a(R.mipmap.ic_launcher).a(i, i2).b());
        apply.a(imageView);
    }

    /**
     * Unlike a(Context), this variant sets CENTER_CROP instead of keeping the ImageView default
     * scale type.
     */
    @Override
    public ImageView b(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
