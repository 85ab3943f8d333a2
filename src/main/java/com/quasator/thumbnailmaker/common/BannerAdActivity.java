package com.quasator.thumbnailmaker.common;

import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quasator.thumbnailmaker.R;

/**
 * Shows an adaptive banner in the layout with id ad_layout each time the activity resumes, and
 * hides that layout when REMOVE_ADS is available. Every resume that shows the banner replaces any
 * earlier AdView with a new one and loads a fresh ad sized to the current screen width.
 */
public class BannerAdActivity extends FragmentActivity {
    private RelativeLayout adLayout;
    private AdView adView;

    private void setAdVisibility(int i) {
        this.adLayout = findViewById(R.id.ad_layout);
        // 0 is View.VISIBLE and 8 is View.GONE, so an ad is only loaded when the layout is being
        // shown and exists in the content view.
        if (i == 0 && this.adLayout != null) {
            loadAdView();
        }
        RelativeLayout relativeLayout = this.adLayout;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(i);
        }
    }

    private AdSize createAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The adaptive size API takes width in dp. For example, 1080 px at density 3.0 gives 360.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    private void loadAdView() {
        // The previous AdView is removed and destroyed before the new one is added, so the layout
        // holds at most one banner.
        if (this.adView != null) {
            this.adLayout.removeView(this.adView);
            this.adView.destroy();
        }
        this.adView = new AdView(this);
        this.adView.setAdUnitId("YOUR_AD_UNIT_ID");
        this.adLayout.addView(this.adView);
        requestAd();
    }

    private void requestAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
        AdRequest build = builder.build();
        AdSize adSize = createAdSize();
        // The size is set on the new AdView before loadAd, because the load uses it.
        this.adView.setAdSize(adSize);
        this.adView.loadAd(build);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from the purchase check or the ad setup is swallowed here, so onResume
        // always completes.
        try {
            if (BillingItem.REMOVE_ADS.available()) {
                setAdVisibility(8);
            } else {
                setAdVisibility(0);
            }
        } catch (Exception e) {
            // NOP
        }
    }
}
