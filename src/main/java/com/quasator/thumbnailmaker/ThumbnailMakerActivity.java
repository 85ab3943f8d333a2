package com.quasator.thumbnailmaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.adapter.DragMoveCallback;
import com.quasator.thumbnailmaker.adapter.LayerAdapter;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.bean.UploadBean;
import com.quasator.thumbnailmaker.bottomtab.BottomFragment;
import com.quasator.thumbnailmaker.bottomtab.cover.CoverBean;
import com.quasator.thumbnailmaker.bottomtab.template.TemplateHelpDialog;
import com.quasator.thumbnailmaker.channel.ChannelMaskView;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.data.ProjectArchive;
import com.quasator.thumbnailmaker.dialog.ChangePictureDialog;
import com.quasator.thumbnailmaker.dialog.ChannelHelpDialog;
import com.quasator.thumbnailmaker.dialog.CutoutDialog;
import com.quasator.thumbnailmaker.dialog.SaveTipDialog;
import com.quasator.thumbnailmaker.dialog.TipDialog;
import com.quasator.thumbnailmaker.event.CutoutClickEvent;
import com.quasator.thumbnailmaker.event.FileHolder;
import com.quasator.thumbnailmaker.event.ImageClickEvent;
import com.quasator.thumbnailmaker.event.TextColorChangedEvent;
import com.quasator.thumbnailmaker.finish.FinishActivity;
import com.quasator.thumbnailmaker.juxtaposer.JuxtaposerLauncher;
import com.quasator.thumbnailmaker.selectimage.BgSelectActivity;
import com.quasator.thumbnailmaker.top.BitmapFlagsHolder;
import com.quasator.thumbnailmaker.top.BitmapMatrixHolder;
import com.quasator.thumbnailmaker.top.ImageText;
import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;
import com.quasator.thumbnailmaker.view.ChannelView;
import com.quasator.thumbnailmaker.view.ValueSlider;
import com.quasator.thumbnailmaker.top.TemplateShapes;
import com.quasator.thumbnailmaker.util.AppCacheDirs;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.FileUtil;
import com.quasator.thumbnailmaker.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import butterknife.ButterKnife;

/**
 * The editor. Extras: type_ordinal (MakingType ordinal), pic_path (a photo for the first cell, or
 * a folder holding a saved project's json), edit_json (a project json or its folder),
 * second_edit, res_json (the ResourceBean of a downloaded pack), from_edit (pic_path is the
 * picture of a project in My Projects).
 */
public class ThumbnailMakerActivity extends AppCompatActivity {
    public static final int REQUEST_PICK_PHOTO = 1001;
    public static final int REQUEST_FINISH = 1002;
    public static final int REQUEST_PRO = 1003;
    public static final int REQUEST_REPLACE_PHOTO = 1004;
    public static final int REQUEST_CUTOUT_PHOTO = 1005;

    /**
     * Stored in projects, so the order is fixed: 0 thumbnail, 1 banner, 2 cover.
     */
    public enum MakingType {
        MAKING_THUMBNAIL(R.string.editor_title_thumbnail),
        MAKING_BANNER(R.string.editor_title_banner),
        MAKING_COVER(R.string.editor_title_cover);

        private final int nameRes;

        MakingType(int nameRes) {
            this.nameRes = nameRes;
        }

        public int getNameRes() {
            return nameRes;
        }

        public void showHelpDialog(FragmentManager fragmentManager, ThumbnailMakerActivity activity) {
            // Channel art is cut differently on each device, which its own help shows.
            if (this == MAKING_BANNER) {
                new ChannelHelpDialog(activity).show();
            } else {
                TemplateHelpDialog.show(fragmentManager);
            }
        }
    }

    public static boolean layerHiddenForKeyboard;
    public static boolean rateTimerFinished;

    public View mRlLayer;
    public View mRlCollage;
    View mRlColor;
    RelativeLayout mRlBoard;
    PaintBoardFrameLayout mPaintBoard;
    RecyclerView mRvLayer;

    public LayerAdapter layerAdapter;
    public LayerPanel layerPanel = new LayerPanel();
    public String templateId = "";

    private MakingType makingType = MakingType.MAKING_THUMBNAIL;
    private BottomFragment bottomFragment;
    private int pendingMask = -1;
    private final ThumbnailConfig thumbnailConfig = new ThumbnailConfig();
    /**
     * The template size: the box a cover's board is fitted into.
     */
    private int boxWidth;
    private int boxHeight;
    private RelativeLayout.LayoutParams boardParams;
    ChannelView channelView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thumbnail_maker);
        ButterKnife.bind(this);
        new ValueSlider((RelativeLayout) mRlColor, new ValueChangeHandler(this));
        Intent intent = getIntent();
        int ordinal = intent.getIntExtra("type_ordinal", 0);
        if (ordinal >= 0 && ordinal < MakingType.values().length) {
            makingType = MakingType.values()[ordinal];
        }
        if (makingType == MakingType.MAKING_BANNER) {
            // The banner's preview device: the picker drops down under the top bar, the mask dims
            // what the device leaves out.
            channelView = new ChannelView(findViewById(R.id.rl_tm_channel), findViewById(R.id.iv_tm_channel_arrow), (ChannelMaskView) findViewById(R.id.v_tm_channel_mask));
            View channel = findViewById(R.id.ll_tm_channel);
            channel.setVisibility(View.VISIBLE);
            channel.setOnClickListener(v -> { if (channelView.isShown()) channelView.hide(); else channelView.show(); });
        }
        ProjectArchive.secondEdit = intent.getBooleanExtra("second_edit", false);
        ProjectArchive.projectName = "";
        String resJson = intent.getStringExtra("res_json");
        if (!TextUtils.isEmpty(resJson)) {
            ResourceBean resource = JSON.parseObject(resJson, ResourceBean.class);
            if (resource != null) templateId = String.valueOf(resource.getResourceId());
        }
        PaintBoardFrameLayout.currentTemplate = 0;
        PaintBoardFrameLayout.templateIndex = 0;
        PaintBoardFrameLayout.brightness = 0f;
        PaintBoardFrameLayout.contrast = 1.0f;
        mPaintBoard.editMode = makingType == MakingType.MAKING_COVER ? PaintBoardFrameLayout.EditMode.IMAGE : PaintBoardFrameLayout.EditMode.TEMPLATE;
        ProjectArchive.paintBoard = mPaintBoard;

        TemplateShapes.initTemplate(this, true);
        TemplateShapes.buildPathMap();
        mPaintBoard.setTemplate(0);
        boxWidth = TemplateShapes.getScreenWidth();
        boxHeight = TemplateShapes.getScreenHeight();
        // A cover chosen before the task runs resizes these same params.
        boardParams = new RelativeLayout.LayoutParams(boxWidth, boxHeight);
        boardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mRlBoard.post(new LayoutParamsTask(this, boardParams));

        layerAdapter = new LayerAdapter(this, mPaintBoard.itemContainer, new ItemSelectListener(this));
        // The rows run across: DragMoveCallback drags them sideways.
        mRvLayer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvLayer.setAdapter(layerAdapter);
        new ItemTouchHelper(new DragMoveCallback(layerAdapter)).attachToRecyclerView(mRvLayer);

        new Handler().post(new ThumbnailMakerTask(this));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (ProjectArchive.paintBoard == mPaintBoard) {
            ProjectArchive.paintBoard = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        clickCancel();
    }

    /**
     * Adds the bottom tabs; their set comes from getEditMode().
     */
    public void loadPages() {
        if (isFinishing()) return;
        bottomFragment = new BottomFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_tm_bottom, bottomFragment).commitNowAllowingStateLoss();
    }

    /**
     * Sizes the board to the template size once its container exists, then opens the photo or
     * project the editor was started with.
     */
    public void applyLayoutParams(RelativeLayout.LayoutParams params) {
        mPaintBoard.setLayoutParams(params);
        mPaintBoard.post(this::openContent);
    }

    void openContent() {
        // The restore places layers by the board size, so it waits for the layout.
        if (mPaintBoard.getWidth() == 0) {
            mPaintBoard.postDelayed(this::openContent, 50);
            return;
        }
        String editJson = getIntent().getStringExtra("edit_json");
        String picPath = getIntent().getStringExtra("pic_path");
        if (editJson == null && picPath != null && getIntent().getBooleanExtra("from_edit", false)) {
            // My Projects passes a project's picture; the project's folder is named after it.
            editJson = AppCacheDirs.instance.getBaseDirectory() + new File(picPath).getName().replaceFirst("\\.(png|jpg)$", "");
        }
        File json = findProjectJson(editJson != null ? editJson : picPath);
        if (json != null) {
            UploadBean uploadBean = JSON.parseObject(FileUtil.readFileText(json.getPath()), UploadBean.class);
            if (uploadBean != null) {
                ProjectArchive.applyUploadBean(this, mPaintBoard, uploadBean, json.getParent() + "/");
            }
        } else if (!TextUtils.isEmpty(picPath) && new File(picPath).isFile()) {
            mPaintBoard.setRegionImage(0, picPath);
        }
    }

    /**
     * Gives the board the proportions of the cover, as large as fits the template size, with one
     * cell; the cell keeps its photo.
     */
    public void applyCover(CoverBean cover) {
        float scale = Math.min((float) boxWidth / cover.getWidth(), (float) boxHeight / cover.getHeight());
        boardParams.width = (int) (cover.getWidth() * scale);
        boardParams.height = (int) (cover.getHeight() * scale);
        TemplateShapes.setScreenWidth(boardParams.width);
        TemplateShapes.setScreenHeight(boardParams.height);
        TemplateShapes.initTemplate(this, false);
        TemplateShapes.buildPathMap();
        mPaintBoard.setTemplate(0);
        mPaintBoard.collageView.setVisibility(View.GONE);
        mPaintBoard.setLayoutParams(boardParams);
    }

    /**
     * The json itself, or the first json file in the folder; null for anything else.
     */
    private static File findProjectJson(String path) {
        if (TextUtils.isEmpty(path)) return null;
        File file = new File(path);
        if (file.isFile()) return path.endsWith(".json") ? file : null;
        File[] files = file.listFiles();
        if (files == null) return null;
        for (File child : files) {
            if (child.getName().endsWith(".json")) return child;
        }
        return null;
    }

    public MakingType getMakingType() {
        return makingType;
    }

    public PaintBoardFrameLayout.EditMode getEditMode() {
        return mPaintBoard.editMode;
    }

    public PaintBoardFrameLayout getPaintBoard() {
        return mPaintBoard;
    }

    public PaintBoardFrameLayout getEditLayout() {
        return getPaintBoard();
    }

    public PaintBoardFrameLayout getCanvasLayout() {
        return getPaintBoard();
    }

    public PaintBoardFrameLayout getWorkspace() {
        return getPaintBoard();
    }

    public PaintBoardFrameLayout getEditor() {
        return getPaintBoard();
    }

    public PaintBoardFrameLayout getStickerManager() {
        return getPaintBoard();
    }

    public PaintBoardFrameLayout getLayerManager() {
        return getPaintBoard();
    }

    public PaintBoardFrameLayout p() {
        return getPaintBoard();
    }

    public BottomFragment getTabManager() {
        return bottomFragment;
    }

    public BottomFragment getBottomFragment() {
        return getTabManager();
    }

    public BottomFragment getTabContainer() {
        return getTabManager();
    }

    public BottomFragment o() {
        return getTabManager();
    }

    public LayerPanel getLayerPanel() {
        return layerPanel;
    }

    public ThumbnailConfig getThumbnailConfig() {
        return thumbnailConfig;
    }

    // ---- top bar

    public void clickCancel() {
        new SaveTipDialog(this, new SaveTipCallback(this)).show();
    }

    /**
     * Saves the project and opens the finish screen with the picture.
     */
    public void clickDone() {
        String picturePath = saveProject();
        if (picturePath == null) {
            ToastUtils.showShortToast(getString(R.string.editor_save_failed));
            return;
        }
        startActivityForResult(new Intent(this, FinishActivity.class)
                .putExtra("pic_path", picturePath)
                .putExtra("type_ordinal", makingType.ordinal()), REQUEST_FINISH);
    }

    public void clickLayerTop() {
        if (mRlLayer.getVisibility() == View.VISIBLE) {
            hideLayerPanel();
        } else {
            mRlLayer.setVisibility(View.VISIBLE);
            layerPanel.refresh(mPaintBoard.itemContainer);
        }
    }

    /**
     * Keeps the project in My Projects and stays in the editor.
     */
    public void clickCollect() {
        String picturePath = saveProject();
        ToastUtils.showShortToast(getString(picturePath != null ? R.string.saved : R.string.editor_save_failed));
    }

    public void saveThenExit() {
        if (saveProject() == null) {
            ToastUtils.showShortToast(getString(R.string.editor_save_failed));
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Writes the project folder (config.json and its images) and the finished picture, named after
     * the project, into the folder My Projects lists for this kind of project. Returns the
     * picture's path, or null when nothing could be written.
     */
    String saveProject() {
        ProjectArchive.getProjectName();
        if (ProjectArchive.exportUploadBean(mPaintBoard, makingType.ordinal()) == null) {
            return null;
        }
        int width = 1280;
        int height = 720;
        String dir = DataHolder.thumbnailDir;
        if (makingType == MakingType.MAKING_BANNER) {
            width = 2560;
            height = 1440;
            dir = DataHolder.bannerDir;
        } else if (makingType == MakingType.MAKING_COVER) {
            dir = DataHolder.coverDir;
            if (PaintBoardFrameLayout.templateIndex < DataHolder.getInstance().getCovers().size()) {
                width = DataHolder.getInstance().getCovers().get(PaintBoardFrameLayout.templateIndex).getWidth();
                height = DataHolder.getInstance().getCovers().get(PaintBoardFrameLayout.templateIndex).getHeight();
            }
        }
        Bitmap picture = mPaintBoard.renderPicture(width, height);
        new File(dir).mkdirs();
        String path = dir + "/" + ProjectArchive.projectName + ".png";
        return BitmapUtil.writeBitmapAsPng(picture, path) ? path : null;
    }

    // ---- cells

    /**
     * An empty cell was tapped: pick a photo for it.
     */
    public void onMaskClick(int maskNo) {
        pendingMask = maskNo;
        startActivityForResult(new Intent(this, BgSelectActivity.class), REQUEST_PICK_PHOTO);
    }

    public void removeBackground(int region) {
        if (region >= 0 && region < mPaintBoard.regions.size()) {
            mPaintBoard.regions.get(region).setBgImage("");
        }
    }

    /**
     * A filled cell was tapped: offer to save, cut out or remove its photo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageClick(ImageClickEvent event) {
        new ChangePictureDialog(this, new ChangePictureCallback(this, event)).show();
    }

    /**
     * The floating cut-out button was tapped: offer to cut out a new photo or one of the board's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCutoutClick(CutoutClickEvent event) {
        new CutoutDialog(this, new CutoutCallback(this)).show();
    }

    /**
     * A collected sticker was tapped again: offer to delete it from the collection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectedFile(FileHolder file) {
        new TipDialog(this, getString(R.string.editor_delete_collected), getString(R.string.editor_cancel), getString(R.string.editor_delete), new DeleteFileCallback(this, file)).show();
    }

    /**
     * The layer rows draw the texts, so they follow a colour change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextColorChanged(TextColorChangedEvent event) {
        if (mRlLayer.getVisibility() == View.VISIBLE) {
            layerPanel.refresh(mPaintBoard.itemContainer);
        }
    }

    /**
     * The cut-out result: with enabled it lays the cut-out over the background as a new layer at
     * its matrix (request 666), otherwise it replaces the picture of the selected layer (777).
     */
    public void onEditEvent(BitmapMatrixHolder holder) {
        if (holder == null || holder.bitmap == null) return;
        if (holder.enabled || mPaintBoard.selectedItem == null) {
            String path = getCacheDir() + "/cutout_" + System.currentTimeMillis() + ".png";
            if (!BitmapUtil.writeBitmapAsPng(holder.bitmap, path)) return;
            ImageText imageText = mPaintBoard.addSticker(path, null, true, false);
            if (imageText != null && holder.matrix != null) {
                imageText.setCurrentMatrix(holder.matrix);
            }
        } else {
            mPaintBoard.selectedItem.setImage(holder.bitmap);
        }
        layerPanel.refresh(mPaintBoard.itemContainer);
    }

    /**
     * Replaces the picture of the selected layer with a photo from the picker.
     */
    public void openImage(String path) {
        startActivityForResult(new Intent(this, BgSelectActivity.class).putExtra("pic_path", path), REQUEST_REPLACE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 666 || requestCode == 777) {
            JuxtaposerLauncher.handleResult(requestCode, resultCode, new EditEventConsumer(this));
        } else if (requestCode == REQUEST_CUTOUT_PHOTO && resultCode == RESULT_OK && data != null) {
            new CutoutCallback(this).onBgSelected(data.getStringExtra("selected_img_path"));
        } else if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null && data.hasExtra("project_path")) {
            // A project picked as a project opens on the board, the way My Projects opens it.
            getIntent().removeExtra("edit_json");
            getIntent().putExtra("pic_path", data.getStringExtra("project_path")).putExtra("from_edit", true);
            openContent();
        } else if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            mPaintBoard.setRegionImage(pendingMask, data.getStringExtra("selected_img_path"));
        } else if (requestCode == REQUEST_REPLACE_PHOTO && resultCode == RESULT_OK && data != null && mPaintBoard.selectedItem != null) {
            String path = data.getStringExtra("selected_img_path");
            Bitmap bitmap = BitmapUtil.decodeThumbnail(this, path);
            if (bitmap != null) {
                mPaintBoard.selectedItem.imagePath = path;
                mPaintBoard.selectedItem.setImage(bitmap);
            }
        } else if (requestCode == REQUEST_FINISH && resultCode == 100) {
            setResult(100);
            finish();
        }
    }

    // ---- panels

    public void showPanel(boolean show) {
        if (bottomFragment != null) bottomFragment.setMenuVisible(show);
    }

    public void hidePanel() {
        showPanel(false);
    }

    public void hideLayerPanel() {
        mRlLayer.setVisibility(View.GONE);
        showPanel(true);
    }

    public void updateLayerPanel() {
        updateLayerPanel(mRlLayer.getVisibility() == View.VISIBLE);
    }

    /**
     * The layer list and the bottom tabs share the space under the board.
     */
    public void updateLayerPanel(boolean visible) {
        mRlLayer.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (bottomFragment != null && bottomFragment.getView() != null) {
            bottomFragment.getView().setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * listPos counts from the top layer down; -1 selects nothing.
     */
    public void setCurrentLayer(int listPos) {
        int count = mPaintBoard.itemContainer.getChildCount();
        if (listPos < 0 || listPos >= count) return;
        ImageText imageText = (ImageText) mPaintBoard.itemContainer.getChildAt(count - 1 - listPos);
        if (mPaintBoard.selectedItem != imageText) {
            imageText.setSelect(true);
        }
    }

    public void selectLayer(int listPos) {
        int count = mPaintBoard.itemContainer.getChildCount();
        if (listPos < 0 || listPos >= count) {
            if (mPaintBoard.selectedItem != null) mPaintBoard.selectedItem.setSelect(false);
            mPaintBoard.selectedItem = null;
            return;
        }
        setCurrentLayer(listPos);
    }

    public void showProPage() {
        ProActivity.launch(this, 1, BillingItem.ALL_FONTS_2.getSKU());
    }

    public void showUnlockTip() {
        ToastUtils.showShortToast(getString(R.string.editor_unlock_tip));
    }

    public void closeOverlay() {
        mPaintBoard.overlay = null;
    }

    /**
     * Shows the template border panel; leaving it also closes the colour panel.
     */
    public void setAdjustMode(boolean adjust) {
        mRlCollage.setVisibility(adjust ? View.VISIBLE : View.GONE);
        if (!adjust) f(false);
    }

    /**
     * Shows or hides the custom colour panel of the template borders.
     */
    public void f(boolean show) {
        mRlColor.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A colour from the custom colour panel: the template borders take it.
     */
    public void setValue(int color, boolean fromUser) {
        mPaintBoard.collageView.getCollageBean().getCenter().setColor(color);
        mPaintBoard.collageView.getCollageBean().getCorner().setColor(color);
        mPaintBoard.collageView.redraw();
    }

    public void onKeyboardHidden() {
        showPanel(true);
    }

    public void refreshViews() {
        layerPanel.refresh(mPaintBoard.itemContainer);
        mPaintBoard.collageView.redraw();
        mPaintBoard.invalidate();
    }

    public void updateVisibility(boolean visible) {
        mPaintBoard.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void refreshCache(ThumbnailMakerActivity activity) {
        activity.layerPanel.refresh(activity.mPaintBoard.itemContainer);
    }

    /**
     * Decodes each path into the holder's bitmap (the last one that decodes), then counts down.
     */
    public void loadPaths(String[] paths, BitmapFlagsHolder holder, CountDownLatch latch) {
        try {
            for (String path : paths) {
                Bitmap bitmap = BitmapUtil.decodeThumbnail(this, path);
                if (bitmap != null) holder.bitmap = bitmap;
            }
        } finally {
            latch.countDown();
        }
    }

    /**
     * The no-quota dialog's buttons: nothing to undo here, the dialog closes itself.
     */
    public static void access$1100() {
    }

    public static void access$1200() {
    }

    public static void access$1300() {
    }

    /**
     * The layer list under the board: rows mirror the layers, top layer first.
     */
    public class LayerPanel {
        public int mode;

        public void refresh(android.view.ViewGroup container) {
            layerAdapter.loadLayers((FrameLayout) container);
        }

        public void setSelected(ImageText imageText) {
            layerAdapter.syncSelection();
        }

        public void setMode(int mode) {
            this.mode = mode;
            refresh(mPaintBoard.itemContainer);
        }
    }

    /**
     * What the filter previews show behind a filter: a bundled background (an asset path).
     */
    public class ThumbnailConfig {
        public String backgroundPath = "background/1.jpg";

        ThumbnailConfig() {
        }
    }
}
