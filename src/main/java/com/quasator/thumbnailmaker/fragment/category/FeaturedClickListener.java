/*
 * Selection listener that keeps one fragment and one category, and forwards each selected featured
 * item to CategoryFragment.onFeaturedClicked.
 */
package com.quasator.thumbnailmaker.fragment.category;

import com.quasator.thumbnailmaker.adapter.FeaturedAdapter;
import com.quasator.thumbnailmaker.bean.CategoryBean;

public final class FeaturedClickListener implements FeaturedAdapter.OnFeaturedSelectListener {
   private final CategoryFragment fragment;
   private final CategoryBean category;

   public FeaturedClickListener(final CategoryFragment fragment, final CategoryBean category) {
      this.fragment = fragment;
      this.category = category;
   }

   @Override
   public final void onFeaturedSelected(final CategoryBean.FeaturedsBean featured) {
      // It passes the category captured when the adapter was built, not whatever the fragment's
      // category field holds now.
      this.fragment.onFeaturedClicked(this.category, featured);
   }
}
