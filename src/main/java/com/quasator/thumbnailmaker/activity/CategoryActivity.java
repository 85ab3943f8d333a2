/*
 * Shows a menu list of categories beside one CategoryFragment that holds the templates of the
 * selected category. A menu click and the starting intent both go through selectCategory, which
 * moves the highlight in the adapter and rebinds the fragment. The fragment must exist before
 * selectCategory runs, and onCreate ensures this by committing it synchronously. Opening a
 * template hands it to the inherited download flow.
 */
package com.quasator.thumbnailmaker.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.CategoryMenuAdapter;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.common.ResourceDownloadActivity;
import com.quasator.thumbnailmaker.data.HomeCategoryManager;
import com.quasator.thumbnailmaker.fragment.category.CategoryFragment;

/**
 * The template categories: the menu of categories beside the templates of the chosen one, which
 * the home screen picks with the extra "category_index".
 */
public class CategoryActivity extends ResourceDownloadActivity {

    CategoryMenuAdapter menuAdapter;
    CategoryFragment categoryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView menu = findViewById(R.id.rv_menu);
        menu.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter = new CategoryMenuAdapter(this, new CategoryItemClickListener(this));
        menu.setAdapter(menuAdapter);
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // instead of being added a second time.
        categoryFragment = (CategoryFragment) getSupportFragmentManager().findFragmentById(R.id.fl_category);
        if (categoryFragment == null) {
            categoryFragment = new CategoryFragment();
            // commitNow adds the fragment synchronously, so it is in place for the first
            // selectCategory call below.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_category, categoryFragment).commitNow();
        }
        // Without the extra, the first category (index 0) is shown.
        selectCategory(this, getIntent().getIntExtra("category_index", 0));
    }

    /**
     * Static, with the activity passed in explicitly; position indexes both the adapter and the
     * HomeCategoryManager list, so it must lie within that list.
     */
    public static void selectCategory(CategoryActivity activity, int position) {
        activity.menuAdapter.setSelectedPosition(position);
        activity.categoryFragment.bindCategory(HomeCategoryManager.getInstance().getCategories().get(position));
    }

    public void openResource(ResourceBean resourceBean) {
        downloadResource(resourceBean);
    }
}
