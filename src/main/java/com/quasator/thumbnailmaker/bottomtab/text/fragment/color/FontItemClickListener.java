/*
 * Routes a click on one font grid cell to FontGridAdapter.onFontClicked. The bean, the view holder
 * and the position are captured when the listener is built, so the call uses those values rather
 * than anything read at click time. The clicked view is passed through as the last argument.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import android.view.View;

import com.quasator.thumbnailmaker.bean.FontPreInstallBean;

public final class FontItemClickListener implements View.OnClickListener {

  private final FontPreInstallFragment.FontPagerAdapter.FontGridAdapter adapter;

  private final FontPreInstallBean bean;

  private final FontPreInstallFragment.FontPagerAdapter.FontGridAdapter.FontItemViewHolder holder;

  private final int position;

  public FontItemClickListener(FontPreInstallFragment.FontPagerAdapter.FontGridAdapter adapter, FontPreInstallBean bean, FontPreInstallFragment.FontPagerAdapter.FontGridAdapter.FontItemViewHolder holder, int position) {
    
      this.adapter = adapter;
      this.bean = bean;
      this.holder = holder;
      this.position = position;
    
  }

  @Override
  public final void onClick(View view) {

     adapter.onFontClicked(bean, holder, position, view);
    
  }
}
