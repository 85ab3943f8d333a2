/*
 * Gives a TagView twelve long tags, measures it 700 pixels wide with unbounded height, and checks
 * it stops at two rows and adds fewer child views than it was given tags.
 */
package com.quasator.thumbnailmaker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.quasator.thumbnailmaker.bean.TagBean;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TagViewTest {

    /** A template's tags under its picture: more than two rows hold are cut to two rows. */
    @Test
    public void manyLongTagsAreCutToTwoRows() {
        TagView tagView = new TagView(Robolectric.buildActivity(Activity.class).setup().get());
        List<TagBean> tags = new ArrayList<>();
        // Long names make each tag wide enough that twelve of them need more than two rows at this
        // width.
        for (int i = 0; i < 12; i++) tags.add(new TagBean(true, "#longhashtagnumber" + i, 0, 0));
        tagView.setTags(tags, null);
        // Height is UNSPECIFIED so only TagView's own row limit caps it.
        tagView.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Two rows of 30 dp less one 8 dp gap: 2 × 30 − 8 = 52 dp, converted with the same density
        // the view uses.
        assertEquals(2 * DensityUtil.dp(30) - DensityUtil.dp(8), tagView.getMeasuredHeight());
        // Tags that do not fit in the two rows get no child view.
        assertTrue(tagView.getChildCount() < tags.size());
    }
}
