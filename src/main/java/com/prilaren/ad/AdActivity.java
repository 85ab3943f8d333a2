/*
 * Shows a swipeable carousel of ad images with a row of dot indicators and a close button.
 * onResume refills the ads list without duplicates. It then builds one indicator and one inflated
 * page per ad, up to the first ad whose drawable fails to load, and attaches AdPagerAdapter and a
 * page-change listener. With more than three pages the adapter reports Integer.MAX_VALUE items,
 * and every position is mapped back onto the page list by modulo, so the adapter, the indicator
 * highlight and the click listeners all index the same pages and ads lists. Tapping a page opens
 * the store listing named by that ad's label.
 */
package com.prilaren.ad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.init.R;

import com.prilaren.ad.image.AdImage;

import java.util.ArrayList;
import java.util.List;

public class AdActivity extends Activity {
    List<AdImage> ads;

    final void openMarket(String pkg) {
        String url = "market://details?id=";
        getApplicationContext()
                .startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + pkg))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // With more than three pages the pager scrolls endlessly
    private boolean isLooping() {
        return pages.size() > 3;
    }

    /**
     * Returns the index of the first ad whose drawable comes back null, or ads.size() if all of
     * them load; only ads before that index get pages and indicators, so with five ads where the
     * third fails, two pages are shown.
     */
    private int firstUnloadedIndex() {
        for (int i = 0; i < ads.size(); i++) {
            if (ads.get(i).loadDrawable() == null)
                return i;
        }
        return ads.size();
    }

    class AdPagerAdapter extends PagerAdapter {
        /**
         * Exposes the enclosing activity so UrlClickListener can reach its ads list through the
         * adapter.
         */
        final AdActivity activity = AdActivity.this;

        @Override
        public int getCount() {
            // In looping mode the pager gets a practically endless count, and the methods below
            // reduce each position modulo the page count.
            return isLooping() ? Integer.MAX_VALUE : pages.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns each page as its own key, so an identity check is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            System.out.println("instantiateItem");
            // Maps a virtual position to a real page: with four pages, position 401 gives page 1.
            // The same index i selects the ad when the page is tapped.
            int i = position % pages.size();
            ViewGroup page = pages.get(i);
            page.setOnClickListener(new UrlClickListener(this, i));
            container.addView(page, 0);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Uses the same modulo mapping as instantiateItem, so the matching page view is
            // removed.
            container.removeView(pages.get(position % pages.size()));
        }
    }

    private void populatePages() {
        // Rebuilt on every call, with one page per loadable ad whose drawable becomes the page
        // background.
        pages = new ArrayList<ViewGroup>();
        for (int i = 0; i < firstUnloadedIndex(); i++) {
            ViewGroup vg = (ViewGroup) LayoutInflater.from(getApplicationContext()).inflate(R.layout.ad_page_view, null);
            ImageView backgroundImage = vg.findViewById(R.id.ad_backgroud);
            backgroundImage.setImageDrawable(ads.get(i).loadDrawable());
            pages.add(vg);
        }
        // Starting at a multiple of the page count lands on page 0 with many positions free in
        // both directions; four pages start at item 400.
        if (isLooping())
            viewPager.setCurrentItem(pages.size() * 100);
        else
            viewPager.setCurrentItem(0);
    }

    private void buildIndicators() {
        // Clears the dots from a previous onResume so the row is not duplicated.
        indicatorLayout.removeAllViews();
        indicators = new ArrayList<ImageView>();
        for (int i = 0; i < firstUnloadedIndex(); i++) {
            ImageView iv = new ImageView(this);
            // Each dot is 10 by 10 pixels, and the first starts focused to match the initial page
            // 0.
            iv.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            indicators.add(iv);
            if (i == 0) {
                iv.setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                iv.setBackgroundResource(R.drawable.page_indicator_unfocused);
            }

            indicatorLayout.addView(iv);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity);
        // The list is created once here and refilled on each onResume.
        ads = new ArrayList<>();
    }

    private ViewGroup indicatorLayout;
    private ViewPager viewPager;
    private List<ImageView> indicators;
    private List<ViewGroup> pages;

    @Override
    public void onResume() {
        super.onResume();
        indicatorLayout = findViewById(R.id.image_tips);
        viewPager = findViewById(R.id.viewPager);

        List<AdImage> adImages = new ArrayList<>();

        // Refills from scratch; the loop below skips any image equal to one already added, so the
        // first of each set of duplicates is kept.
        ads.clear();

        for (AdImage adImage : adImages) {
            boolean found = false;
            for (AdImage v : ads) {
                if (v.equals(adImage)) {
                    found = true;
                    break;
                }
            }
            if (!found) { //没找到重复，就加入
                ads.add(adImage);
            }
        }

        // Indicators and pages are both sized by firstUnloadedIndex, so their indices line up.
        buildIndicators();
        populatePages();

        viewPager.setAdapter(new AdPagerAdapter());
        class PageChangeListener implements ViewPager.OnPageChangeListener {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            private void highlightIndicator(int arg0) {
                for (int i = 0; i < indicators.size(); i++) {
                    if (i == arg0) {
                        indicators.get(i).setBackgroundResource(R.drawable.page_indicator_focused);
                    } else {
                        indicators.get(i).setBackgroundResource(R.drawable.page_indicator_unfocused);
                    }
                }
            }


            @Override
            public void onPageSelected(int arg0) {
                // Reduces the virtual position to the real page so the matching dot is
                // highlighted.
                highlightIndicator(arg0 % pages.size());
            }

        }
        viewPager.setOnPageChangeListener(new PageChangeListener());
        findViewById(R.id.close_btn).setOnClickListener(new CloseClickListener(this));
    }
}
