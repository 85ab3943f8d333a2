/*
 * Builds a three-tab picker: photos from PhotoPickerFragment, the stickers of every StickerManager
 * group flattened into one PicDisplayFragment list, and SelectBackgroundFragment. Tab labels come
 * from the sticker_select_tabs array and are matched to the fragments by position.
 * StickerTabListener is given this activity; updateCurrentItem and updateTab store positions in
 * currentItem and currentTab, and deliverResult ends the activity with RESULT_OK and the given
 * intent.
 */
package com.quasator.thumbnailmaker.selectimage;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.StickerBean;
import com.quasator.thumbnailmaker.data.StickerManager;
import com.quasator.thumbnailmaker.util.PicDisplayFragment;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;

/**
 * Picks a picture for a sticker: a photo, a sticker or a background. The picture goes back as
 * selected_img_path.
 */
public class StickerSelectActivity extends AppCompatActivity {
    int currentItem;
    int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_select);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        // The items of all groups are concatenated in group order into one list for a single grid.
        ArrayList<PicDisplayFragment.PathItem> stickers = new ArrayList<>();
        for (StickerBean bean : StickerManager.getInstance().getStickerBeans()) {
            stickers.addAll(bean.getItem());
        }
        PicDisplayFragment stickerFragment = new PicDisplayFragment();
        Bundle args = new Bundle();
        // The list and the listener travel in the argument Bundle as Serializable values, which
        // the fragment framework saves and restores. The listener is the shared stateless instance
        // that forwards a pick to PhotoPickerFragment.selectPhoto.
        args.putSerializable("pic_list", stickers);
        args.putSerializable("on_pic_selected_listener", PhotoSelectListener.INSTANCE);
        args.putInt("number_of_column", 4);
        stickerFragment.setArguments(args);

        IndicatorViewPager pager = new IndicatorViewPager((Indicator) findViewById(R.id.indicator_bg_select), (ViewPager) findViewById(R.id.vp_bg_select));
        // The string array needs at least three entries, one per fragment, in this order: photos,
        // stickers, backgrounds.
        pager.setAdapter(new PickerPagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.sticker_select_tabs),
                new Fragment[]{PhotoPickerFragment.newPhotoPicker(), stickerFragment, new SelectBackgroundFragment()}));
        pager.setOnIndicatorPageChangeListener(new StickerTabListener(this));
    }

    public void deliverResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    void updateCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    void updateTab(int tabIndex) {
        this.currentTab = tabIndex;
    }
}
