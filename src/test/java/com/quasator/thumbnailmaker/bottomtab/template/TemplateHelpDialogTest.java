/*
 * TemplateHelpDialog.show adds the dialog fragment under the tag "template_help_dialog_fragment".
 * The test checks that it shows, and that btn_got_it both hides it and removes it from the
 * fragment manager. executePendingTransactions runs any queued fragment transaction, so the
 * lookups by tag see its result at once.
 */
package com.quasator.thumbnailmaker.bottomtab.template;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.dialog.Debounce;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateHelpDialogTest {

    @Before
    public void clicksOn() throws Exception {
        // The static click lock is cleared, so the got-it tap is not ignored because of an earlier
        // test.
        Debounce.reset();
    }

    @Test
    public void showsUnderItsTagAndGotItDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();

        TemplateHelpDialog.show(fm);
        fm.executePendingTransactions();

        TemplateHelpDialog dialog = (TemplateHelpDialog) fm.findFragmentByTag("template_help_dialog_fragment");
        assertTrue(dialog.getDialog().isShowing());

        dialog.getView().findViewById(R.id.btn_got_it).performClick();
        fm.executePendingTransactions();
        // After dismissal, getDialog may be null, so either null or a dialog that is not showing
        // passes.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
        assertNull(fm.findFragmentByTag("template_help_dialog_fragment"));
    }
}
