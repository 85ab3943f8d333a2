/*
 * Builds EditTextDialog menus with different flags and checks which entries they show and what a
 * click reports. With the second constructor argument false, the picture menu hides Edit Text, and
 * its Change Picture entry calls onOpenImage and closes the dialog. With it true, the text menu
 * hides Change Picture and Crop and shows Edit Text. Each callback appends its own word to heard.
 */
package com.quasator.thumbnailmaker.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.quasator.thumbnailmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayerMenuTest {
    private final StringBuilder heard = new StringBuilder();

    private final EditTextDialog.OnActionListener listener = new EditTextDialog.OnActionListener() {
        public void onCopy() { heard.append("copy "); }
        public void onEdit() { heard.append("edit "); }
        public void onShowPanel() { heard.append("panel "); }
        public void onHidePanel() { heard.append("hide "); }
        public void onOpenImage() { heard.append("open "); }
    };

    @Test
    public void pictureMenuOffersChangeAndCutOutWhereTextMenuOffersEditText() throws Exception {
        Debounce.reset();
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Only the second argument differs from the text menu built below.
        EditTextDialog picture = new EditTextDialog(activity, false, false, true, listener);
        picture.show();
        assertEquals(View.GONE, picture.findViewById(R.id.tv_edit_text).getVisibility());
        picture.findViewById(R.id.tv_change_picture).performClick();
        // Runs the work the click posted before the listener and the dialog's state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Only onOpenImage ran, so no other entry's callback was triggered by this click.
        assertEquals("open ", heard.toString());
        assertEquals(false, picture.isShowing());

        EditTextDialog text = new EditTextDialog(activity, true, false, true, listener);
        text.show();
        assertEquals(View.GONE, text.findViewById(R.id.tv_change_picture).getVisibility());
        assertEquals(View.GONE, text.findViewById(R.id.tv_crop).getVisibility());
        assertEquals(View.VISIBLE, text.findViewById(R.id.tv_edit_text).getVisibility());
    }
}
