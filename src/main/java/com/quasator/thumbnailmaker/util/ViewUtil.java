/*
 * Static view helpers: request a redraw, hide a view so it takes no layout space, and close the
 * soft keyboard of the window the view belongs to.
 */
package com.quasator.thumbnailmaker.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewUtil {

    public static void refresh(View view) {
        view.invalidate();
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
