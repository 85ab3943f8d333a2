/*
 * Robolectric test of CategoryActivity. It opens on the index passed in category_index, and
 * clicking a menu entry moves both the menu's selection and the shown CategoryFragment's category
 * to HomeCategoryManager's entry at that position. After the activity is recreated, its fragment
 * manager must still hold a single CategoryFragment.
 */
package com.quasator.thumbnailmaker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.HomeCategoryManager;
import com.quasator.thumbnailmaker.fragment.category.CategoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CategoryActivityTest {

    @Test
    public void opensOnTheCategoryChosenAtHomeAndTheMenuSwitchesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("category_index", 1);
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        assertEquals(1, category.menuAdapter.selectedPosition);
        assertEquals(HomeCategoryManager.getInstance().getCategories().get(1), category.categoryFragment.category);

        // The menu's click handler is called straight with position 0; the fragment must follow
        // the selection.
        category.menuAdapter.onCategoryClick(0, null);
        assertEquals(0, category.menuAdapter.selectedPosition);
        assertEquals(HomeCategoryManager.getInstance().getCategories().get(0), category.categoryFragment.category);

        // Recreated, the page keeps the one list that it had.
        category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().recreate().get();
        assertEquals(1, category.getSupportFragmentManager().getFragments().stream().filter(CategoryFragment.class::isInstance).count());
    }
}
