/*
 * Click listener that passes each tapped collected resource to MyCollectFragment.onResourceClick.
 * That method opens the resource if it is downloaded, or checks it with the server first.
 */
package com.quasator.thumbnailmaker.fragment.myproject;

import com.quasator.thumbnailmaker.adapter.CollectAdapter;
import com.quasator.thumbnailmaker.bean.ResourceBean;

public final class ResourceClickAdapterListener implements CollectAdapter.OnTemplateClickListener {
   private final MyCollectFragment fragment;

   public ResourceClickAdapterListener(final MyCollectFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onTemplateClick(final ResourceBean resourceBean) {
      this.fragment.onResourceClick(resourceBean);
   }
}
