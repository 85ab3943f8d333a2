package com.quasator.thumbnailmaker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.channel.ChannelType;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.dialog.Debounce;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ChannelViewTest {

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
    }

    @Test
    public void pickedDeviceIsReportedAndItsTabSelected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        List<ChannelType> picked = new ArrayList<>();
        ChannelView channels = new ChannelView(container, new ImageView(activity), picked::add);
        channels.show();
        assertTrue(channels.isShown());

        container.findViewById(R.id.ll_tablet).performClick();
        assertEquals(ChannelType.TABLET, picked.get(0));
        assertTrue(channels.viewList.get(2).isSelected());
        assertFalse(channels.viewList.get(0).isSelected());
        assertFalse(channels.isShown());
    }
}
