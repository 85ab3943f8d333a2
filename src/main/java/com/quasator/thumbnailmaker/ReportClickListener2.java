/*
 * Debounced click handler: accepted clicks call the activity's clickRlReport, and rapid repeats
 * are dropped by ButterKnife's DebouncingOnClickListener.
 */
package com.quasator.thumbnailmaker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportClickListener2 extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    ReportClickListener2(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickRlReport();
    }
}
