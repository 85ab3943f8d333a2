/*
 * Checks that two callers send the user to ProActivity when a locked item is picked:
 * ShapeFragment.selectShape with a vip shape, and CategoryFragment.onFeaturedClicked with a
 * featured entry that carries pay info. Each fragment is added without a container under the tag
 * "caller" to a bare FragmentActivity, and the launch is read from that host's shadow.
 */
package com.quasator.thumbnailmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quasator.thumbnailmaker.bean.CategoryBean;
import com.quasator.thumbnailmaker.bean.ShapeImageBean;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.fragment.category.CategoryFragment;
import com.quasator.thumbnailmaker.fragment.shape.ShapeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProPageCallerTest {

    private static FragmentActivity host(Fragment fragment) {
        // The class runs without MyApplication as its application, so the static context is set
        // before the host is built.
        MyApplication.sContext = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().get();
        // commitNow attaches the fragment at once, so it already has an activity to start
        // ProActivity from when the test calls into it on the next line.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "caller").commitNow();
        return host;
    }

    @Test
    public void lockedShapeOpensTheProPage() {
        ShapeFragment fragment = new ShapeFragment();
        FragmentActivity host = host(fragment);
        ShapeImageBean shape = new ShapeImageBean();
        // A vip shape counts as locked, and the resulting intent must name ALL_SHAPE_2 in its
        // "sku" extra.
        shape.setVip(true);
        fragment.selectShape(shape);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(BillingItem.ALL_SHAPE_2.getSKU(), started.getStringExtra("sku"));
    }

    @Test
    public void lockedFeaturedTemplateOpensTheProPage() {
        CategoryFragment fragment = new CategoryFragment();
        FragmentActivity host = host(fragment);
        CategoryBean.FeaturedsBean featured = new CategoryBean.FeaturedsBean();
        // The pay info is a JSON string; for this caller only the target class is checked, not the
        // extra.
        featured.setPayInfo("{\"useTextTransform\":true}");
        fragment.onFeaturedClicked(new CategoryBean(), featured);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), started.getComponent().getClassName());
    }
}
