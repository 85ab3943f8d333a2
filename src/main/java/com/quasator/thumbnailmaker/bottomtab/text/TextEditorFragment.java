/*
 * Drives the bottom text-editing panel: a tab strip and view pager of style pages built from
 * BottomTabPage, an input box for the selected text item, and a color panel. onCreateView wires
 * the pager and tabs, registers a global layout listener on the window's decor view and asks for
 * the soft keyboard. checkKeyboardVisibility measures the keyboard from the visible display frame,
 * and adjustForKeyboard switches between the input box and the menu and pager, hiding the layer
 * panel while typing. clickDone writes the typed text into the workspace's selected item. Color
 * edits are staged in ColorManager, then applied or rolled back.
 */
package com.quasator.thumbnailmaker.bottomtab.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.quasator.thumbnailmaker.common.ScreenUtil;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.bottomtab.ErrorFragment;
import com.quasator.thumbnailmaker.bottomtab.UnscrollableViewPager;
import com.quasator.thumbnailmaker.bottomtab.text.fragment.FontFragment;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.ColorManager;
import com.quasator.thumbnailmaker.event.TextColorChangedEvent;
import com.quasator.thumbnailmaker.top.ImageText;
import com.quasator.thumbnailmaker.util.DensityUtil;
import com.quasator.thumbnailmaker.util.ViewUtil;
import com.quasator.thumbnailmaker.view.ValueSlider;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages text editor UI and input logic
 */
public class TextEditorFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set only when opening the keyboard hid the layer panel, so adjustForKeyboard restores the
     * panel in exactly that case once the keyboard closes.
     */
    private boolean layerWasVisible;
    private UnscrollableViewPager viewPager;
    private FixedIndicatorView indicatorView;
    com.shizhefei.view.indicator.IndicatorViewPager indicatorController;
    public RelativeLayout inputLayout;
    private EditText inputEditText;
    private ImageView doneButton;
    private View rootView;
    private RelativeLayout menuLayout;
    private RelativeLayout.LayoutParams inputLayoutParams;
    /**
     * Latches after the first keyboard-driven reposition of inputLayout; nothing here clears it,
     * so later keyboard openings skip the top-margin calculation.
     */
    private boolean layoutAdjusted;
    /**
     * Last measured keyboard height in pixels: screen height minus the bottom of the window's
     * visible frame.
     */
    private int keyboardHeight;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private RelativeLayout colorLayout;
    private RelativeLayout containerLayout;
    private ValueSlider colorPanel;
    public TabAdapter tabAdapter;
    /**
     * Color slot of the selected text that the color panel edits; passed to ColorManager's
     * getTextBeanColor and setTextBeanColor.
     */
    public int selectedIndex;
    /**
     * Color for the slot, loaded from the text whenever showTextColorPanel runs and written back
     * to the text in onColorApply.
     */
    private int textStyle;
    private View cancelView;
    private View colorDoneView;

    /** Tab positions for menu scrolling */
    private List<Integer> tabPositions = new ArrayList<>();
    /**
     * Total tab strip width in pixels (tab count times the 88 dp tab width), set by
     * initMenuPositions and used by onTabClick to detect the right end.
     */
    private int menuWidth;
    private HorizontalScrollView menuScroll;
    /**
     * Enum declaration order is the tab order, so ordinals serve as page positions throughout this
     * class.
     */
    BottomTabPage[] tabs = BottomTabPage.values();
    /** True while a 3-D rotation bar is dragged; the pages then do not scroll. */
    public static boolean animating;

    public static boolean isAnimating() {
        return animating;
    }



    /**
     * The listener is registered before the keyboard request so the layout change the keyboard
     * causes is observed; onDestroyView removes it again.
     */
    private void showKeyboard(EditText editText) {
        getActivity()
                .getWindow()
                .getDecorView()
                .getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Looks the buttons up in the given root view, so it must run after inflation; each listener
     * object holds this fragment.
     */
    private void initActionButtons(View rootView) {
        cancelView = rootView.findViewById(R.id.iv_cancel);
        colorDoneView = rootView.findViewById(R.id.iv_color_done);


        cancelView.setOnClickListener(new TextButtonClickListener(this));
        colorDoneView.setOnClickListener(new TextViewClickListener(this));


    }


    /**
     * Only logs an analytics event for the tapped tab; a position matching none of the listed
     * pages logs nothing.
     */
    private void openTabMenu(int position) {
        if (position == BottomTabPage.KEYBOARD.ordinal()) {
           EventLogger.logKeyboardTabClick();
        } else if (position == BottomTabPage.FONT.ordinal()) {
            EventLogger.logFontTabClick();
        } else if (position == BottomTabPage.COLOR.ordinal()) {
            EventLogger.logColorTabClick();
        } else if (position == BottomTabPage.CONTOUR.ordinal()) {
            EventLogger.logContourTabClick();
        } else if (position == BottomTabPage.SHADOW.ordinal()) {
            EventLogger.logShadowTabClick();
        } else if (position == BottomTabPage.BACKGROUND.ordinal()) {
            EventLogger.logBackgroundTabClick();
        } else if (position == BottomTabPage.ALIGNING.ordinal()) {
            EventLogger.logAligningTabClick();
        } else if (position == BottomTabPage.ROTATE_3D.ordinal()) {
            EventLogger.logRotate3dTabClick();
        }
    }

    /**
     * Rebuilding the tab views makes getViewForTab re-read BillingItem, so the lock icon matches a
     * purchase made while paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (tabAdapter != null) {
            tabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the listener added by showKeyboard; the decor view outlives this fragment's
        // view, so a leftover listener would keep calling into views that are gone.
        if (getActivity() != null && globalLayoutListener != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_bottom_frag_text, container, false);
        viewPager = rootView.findViewById(R.id.view_pager_frag_bottom_frag_text);
        viewPager.setOnScrollListener(ScrollLockChecker.instance);
        indicatorView = rootView.findViewById(R.id.indicator_view_frag_bottom_frag_text);
        inputLayout = rootView.findViewById(R.id.rl_input);
        inputEditText = rootView.findViewById(R.id.et_input);
        doneButton = rootView.findViewById(R.id.iv_done);
        menuLayout = rootView.findViewById(R.id.rl_menu);
        colorLayout = rootView.findViewById(R.id.rl_color);
        containerLayout = rootView.findViewById(R.id.rl_container);
        menuScroll = rootView.findViewById(R.id.hs_menu);

        indicatorView.setBackgroundColor(Color.parseColor("#cecece"));

        // Scroll bar highlights the selected tab with the tab_text_menu drawable centered behind
        // it.
        indicatorView.setScrollBar(new TextTabPagerAdapter(this, getActivity(), R.drawable.tab_text_menu, com.shizhefei.view.indicator.slidebar.ScrollBar.Gravity.CENTENT_BACKGROUND));
        indicatorController = new com.shizhefei.view.indicator.IndicatorViewPager(indicatorView, viewPager);
        tabAdapter = new TabAdapter(getChildFragmentManager());
        indicatorController.setAdapter(tabAdapter);
        indicatorController.setOnIndicatorPageChangeListener(new TabPageSwitchListener(this));
        indicatorController.setOnIndicatorItemClickListener(new TextTabClickListener(this));
        // An offscreen limit equal to the tab count keeps every page fragment alive, so switching
        // tabs does not recreate pages.
        indicatorController.setPageOffscreenLimit(tabs.length);
        doneButton.setOnClickListener(this);
        inputEditText.addTextChangedListener(new TextInputWatcher(this));

        // The pager stays hidden while the keyboard is up; adjustForKeyboard or clickDone makes it
        // visible later.
        viewPager.setVisibility(View.INVISIBLE);
        // The listener must exist before showKeyboard, on the next line, registers it.
        globalLayoutListener = new TextLayoutListener(this);
        showKeyboard(inputEditText);
        // Posted so the task runs on a later UI-thread turn, after menuScroll is attached.
        menuScroll.post(new TextRefreshTask(this));
        initActionButtons(rootView);
        // Built last; showTextColorPanel uses colorPanel and so must not run before this line.
        colorPanel = new ValueSlider(containerLayout, new TextStyleListener(this));

        return rootView;
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK unlocks fonts; every other result goes just to the
        // superclass.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            DataHolder.getInstance().unlockFonts();
        }
    }

    /**
     * Shows or hides colorLayout and, either way, reloads textStyle from the selected text's slot
     * into colorPanel, discarding any staged color. The chain dereferences the workspace's
     * selectedItem, so an item must be selected. When showing, it refreshes the picker and copies
     * the text's gradient into ColorManager's texture path and its texture into the gradient path.
     */
    public void showTextColorPanel(boolean ifShow, int selectedIndex) {
        colorLayout.setVisibility(ifShow ? View.VISIBLE: View.GONE);
        this.selectedIndex = selectedIndex;
        textStyle = ColorManager.getInstance().getTextBeanColor(this.getThumbnailMakerActivity().getWorkspace().selectedItem.strokeText.getTextBean(), selectedIndex);
        colorPanel.setColor(textStyle);
        if (ifShow) {

            colorPanel.colorPicker.refresh();
            TextBean curText = this.getThumbnailMakerActivity().getWorkspace().selectedItem.strokeText.getTextBean();
            ColorManager.getInstance().setTexturePath(curText.getGradient());
            ColorManager.getInstance().setGradientPath(curText.getTexture());

        }


    }

    /**
     * Centers the tapped tab when possible, given tabPositions filled by initMenuPositions. Screen
     * 1080 px gives width 540; with 264 px tabs, tab 3 has center 924 and margin 384, so
     * scrollTo(384) puts it mid-screen. Tab 0 (center 132) gives a negative margin and scrolls to
     * 0; a tab within 540 px of the strip's end scrolls to menuWidth. Returns false, so the click
     * is not reported as handled.
     */
    public boolean onTabClick(View v, int position) {
        openTabMenu(position);
        int center = tabPositions.get(position);
        int width = ScreenUtil.getScreenWidth(MyApplication.getContext()) / 2;
        int margin = center - width;
        if (margin < 0) {
            menuScroll.scrollTo(0, 0);
        } else if (menuWidth - center < width) {
            menuScroll.scrollTo(menuWidth,0);
        } else {
            menuScroll.scrollTo(margin,0);
        }

        return false;

    }

    public void showKeyboardDelayed(Context context) {
        // The 500 ms delay lets the input box that showTextInput just made visible be laid out and
        // focused before the keyboard is requested.
        inputEditText.postDelayed(new TextContextTask(this, context), 500);

    }

    /**
     * Guarded by getSelectedText but reads the workspace's selectedItem. The staged textStyle must
     * be written to the slot before showTextColorPanel(false), because that call reloads textStyle
     * from the slot. Gradient and texture are copied back with the pairing mirrored from
     * showTextColorPanel, so values left untouched return to their own fields; invalidate redraws
     * the text.
     */
    public void onColorApply(View v) {
        TextBean textBean;
        if (this.getSelectedText() != null) {
            textBean = this.getThumbnailMakerActivity().getWorkspace().selectedItem.strokeText.getTextBean();
            ColorManager.getInstance().setTextBeanColor(textBean, selectedIndex, textStyle);
            showTextColorPanel(false, selectedIndex);
            textBean.setGradient(ColorManager.getInstance().getTexturePath());
            textBean.setTexture(ColorManager.getInstance().getGradientPath());
            this.getThumbnailMakerActivity().getWorkspace().selectedItem.strokeText.invalidate();
        }
    }
    /**
     * Focuses the input box so typed keys reach it; toggleSoftInput shows the keyboard when hidden
     * and hides it when shown.
     */
    public void toggleKeyboard(Context context) {
        inputEditText.setFocusable(true);
        inputEditText.requestFocus();
        ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput( InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        inputEditText.setFocusable(true);
    }


    /**
     * Restores ColorManager's current color from the slot's stored value, hides the panel (which
     * also reloads textStyle) and posts TextColorChangedEvent for subscribers. Gradient and
     * texture paths staged in ColorManager are left as they are.
     */
    public void onColorCancel(View v) {
        if (this.getSelectedText() != null) {

            ColorManager.getInstance().setCurrentColor(ColorManager.getInstance().getTextBeanColor(this.getThumbnailMakerActivity().getWorkspace().selectedItem.strokeText.getTextBean(), selectedIndex));
            showTextColorPanel(false, selectedIndex);
            org.greenrobot.eventbus.EventBus.getDefault().post(new TextColorChangedEvent());
        }
    }

    /**
     * Handles done button click to finalize text input
     */
    public void clickDone() {
        // Input box and keyboard go away and the pager appears even when no item is selected; only
        // the text copy needs a selection.
        inputLayout.setVisibility(View.GONE);
        ViewUtil.hideSoftInput(inputLayout);

        ThumbnailMakerActivity ThumbnailMakerActivity = getThumbnailMakerActivity();
        ImageText imageText = ThumbnailMakerActivity.getWorkspace().selectedItem;
        viewPager.setVisibility(View.VISIBLE);
        if (imageText != null) {
            imageText.strokeText.getTextBean().setText(inputEditText.getText().toString());
            imageText.strokeText.refresh();

        }
        // Rebuilds the layer list from itemContainer so it shows the new text.
        if (ThumbnailMakerActivity.layerAdapter != null) {
            ThumbnailMakerActivity.layerAdapter.refreshLayers(ThumbnailMakerActivity.getWorkspace().itemContainer);
        }

        // updateLayerPanel receives whether the layer panel is showing right now.
        boolean i = ThumbnailMakerActivity.mRlLayer.getVisibility() == android.view.View.VISIBLE;
        ThumbnailMakerActivity.updateLayerPanel(i);



    }



    /**
     * Out-of-range positions are ignored. Moves pager and indicator together, then notifies the
     * tab's enum entry; the cast requires the current page fragment to be a BaseFragment.
     */
    public void selectTab(int position) {
        if (position >= 0 && position < tabs.length) {
            indicatorController.setCurrentItem(position, true);
            indicatorView.setCurrentItem(position);
            tabs[position].onPageShowed((BaseFragment) tabAdapter.getCurrentFragment(), position);
        }
    }

    /**
     * Requires the fragment to be attached to a ThumbnailMakerActivity. Heights under 30 px count
     * as closed, so a 10 to 29 px gap still repositions inputLayout in checkKeyboardVisibility but
     * takes the closed branch here.
     */
    public void adjustForKeyboard(int keyboardHeight) {
        if (inputEditText != null && this.getThumbnailMakerActivity().getWorkspace().selectedItem != null) {
            // Reloads the box from the item only while the box is hidden, so text being typed is
            // not overwritten on every layout pass.
            if (this.getThumbnailMakerActivity().getWorkspace().selectedItem.strokeText.getTextBean().getText() != null && this.inputLayout.getVisibility() == View.GONE) {

                inputEditText.setText(this.getThumbnailMakerActivity().getWorkspace().selectedItem.strokeText.getTextBean().getText());
            }
            // Keyboard closed: leave input mode, restore the layer panel only if opening the
            // keyboard hid it, and show menu and pager unless the layer panel is visible.
            if (keyboardHeight < 30) {
                this.getThumbnailMakerActivity().onKeyboardHidden();
                this.inputLayout.setVisibility(View.GONE);
                if (layerWasVisible) {
                    this.getThumbnailMakerActivity().mRlLayer.setVisibility(View.VISIBLE);
                    ThumbnailMakerActivity.layerHiddenForKeyboard = false;
                    layerWasVisible = false;
                }
                if (this.getThumbnailMakerActivity().mRlLayer.getVisibility() != View.VISIBLE) {
                    viewPager.setVisibility(View.VISIBLE);
                    menuLayout.setVisibility(android.view.View.VISIBLE);
                }
            } else {
                // Keyboard open: hide the layer panel and record that, so the closed branch can
                // put it back.
                if (this.getThumbnailMakerActivity().mRlLayer.getVisibility() == View.VISIBLE) {
                    layerWasVisible = true;
                    ThumbnailMakerActivity.layerHiddenForKeyboard = true;
                    this.getThumbnailMakerActivity().mRlLayer.setVisibility(View.GONE);
                }
                // Caret goes to the end; the placeholder "Type Here" is instead fully selected and
                // highlighted so typing replaces it.
                inputEditText.setSelection(inputEditText.getText().toString().length());
                if (inputEditText.getText().toString().equals("Type Here")) {

                    inputEditText.selectAll();
                    inputEditText.setHighlightColor(Color.parseColor("#500000ff"));
                }

                menuLayout.setVisibility(View.GONE);

                viewPager.setVisibility(View.GONE);
                this.inputLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void refreshAll() {
        // Resets the shared TextInfoManager state to its defaults, which notifies that class's
        // listeners.
        TextInfoManager.getInstance().reset();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_done) {
            clickDone();
        }
    }


    /**
     * With screen height 2340 and visible bottom 1500, keyboardHeight is 840. The first time a
     * keyboard over 10 px is seen with inputLayout laid out, the box gets fixed-size params whose
     * top margin is the gap between its bottom and the keyboard top: box at y 200, 120 tall, gives
     * 2340 − 840 − 320 = 1180, never below 0. Existing params are replaced only when their margin
     * is 0.
     */
    public void checkKeyboardVisibility() {
        Rect r = new Rect();
        if (getActivity() != null) {
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            keyboardHeight = ScreenUtil.getScreenHeight(getActivity()) - r.bottom;

            if (keyboardHeight > 10 && !layoutAdjusted && inputLayout.getHeight() > 0) {

                int[] location = new int[2];
                inputLayout.getLocationInWindow(location);
                layoutAdjusted = true;
                if (inputLayoutParams  == null || inputLayoutParams.topMargin == 0) {
                    inputLayoutParams = new RelativeLayout.LayoutParams(inputLayout.getWidth(), inputLayout.getHeight());
                    inputLayoutParams.topMargin = Math.max(0, ScreenUtil.getScreenHeight(getActivity()) - keyboardHeight - (location[1] + inputLayout.getHeight()));
                    inputLayout.setLayoutParams(inputLayoutParams);
                }
            } 

            // Runs on every call, not only when the layout was adjusted, so input mode follows
            // each keyboard change.
            adjustForKeyboard(keyboardHeight);

        }
    }

    /**
     * Tab centers are i·w + w/2 for width w = 88 dp; at 3 px per dp (w = 264) they are 132, 396,
     * 660 and so on. The list is replaced, discarding earlier positions.
     */
    public void initMenuPositions() {
        menuScroll.scrollTo(100,0);
        tabPositions = new ArrayList<>();
        int itemWidth = DensityUtil.dp2px(88);
        menuWidth = BottomTabPage.values().length * itemWidth;
        for (int i = 0; i < BottomTabPage.values().length; i++) {
            tabPositions.add(i * itemWidth + itemWidth / 2);
        }

    }
    /**
     * Enters input mode only with an inflated EditText and a selected item: hides color panel and
     * menu, loads the item's text with the caret at the end, resets the font page selection to 0
     * and jumps to the first tab.
     */
    public void showTextInput() {
        if (inputEditText != null && this.getThumbnailMakerActivity().getWorkspace().selectedItem != null) {
            showTextColorPanel(false, this.selectedIndex);
            menuLayout.setVisibility(View.INVISIBLE);
            this.rootView.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.INVISIBLE);
            inputEditText.setText(this.getThumbnailMakerActivity().getWorkspace().selectedItem.strokeText.getTextBean().getText());
            inputEditText.setSelection(inputEditText.getText().toString().length());
            inputEditText.setFocusable(true);
            inputEditText.requestFocus();
            FontFragment.setSelectedPosition(0);
            selectTab(0);

            // Every child of itemContainer is cast to ImageText; children whose isText is false
            // are refreshed while ALL_FONTS_2 is unavailable.
            for (int i = 0; i < this.getThumbnailMakerActivity().getWorkspace().itemContainer.getChildCount(); i++) {
                ImageText child = (ImageText) this.getThumbnailMakerActivity().getWorkspace().itemContainer.getChildAt(i);
                if (!child.isText && !BillingItem.ALL_FONTS_2.available()) {
                    child.strokeText.refresh();
                }
            }
            showKeyboardDelayed(getContext());
        }
    }




    /**
     * Supplies one tab view and one page fragment per BottomTabPage entry, in ordinal order, so
     * getCount is the enum size.
     */
    public class TabAdapter extends com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public TabAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses convertView when given. The lock icon shows only on the 3-D rotation tab and
            // only while ALL_FONTS_2 is unavailable.
            if (convertView == null) {
                convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.tab_frag_text, container, false);
            }

            ImageView iconView = convertView.findViewById(R.id.iv_frag_text);
            ((ImageView) convertView.findViewById(R.id.iv_lock)).setVisibility(position != BottomTabPage.ROTATE_3D.ordinal() ||  BillingItem.ALL_FONTS_2.available() ? View.GONE: View.VISIBLE);
            iconView.setImageResource(tabs[position].getTabIconResId());
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            try {
                Fragment fragment = (Fragment) tabs[position].getFragCls().newInstance();
                Bundle args = new Bundle();
                args.putInt("intent_int_index", position);
                fragment.setArguments(args);
                return fragment;
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
                return ErrorFragment.ofError(e.getMessage());
            }
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }
}
