/*
 * Base activity that opens featured template packs. It downloads a pack zip when the pack is not
 * already unpacked in the resource cache, and then either starts the editor or sends the user to
 * ProActivity when the pack is locked. downloadResource chooses between downloading and
 * openDownloadedResource. onDownloadFinished takes a finished zip, unzips it and hops to the UI
 * thread to open the result. On each window focus gain it also checks camera and storage
 * permissions and closes itself if the user denies them, and every activity result is passed on to
 * the billing helper held by BillingItem.
 */
package com.quasator.thumbnailmaker.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;


import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.bean.ProInfoBean;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.billing.BillingClientListener;
import com.quasator.thumbnailmaker.dialog.DownloadingDialog;
import com.quasator.thumbnailmaker.dialog.KeyHandler;
import com.quasator.thumbnailmaker.dialog.TemplateFeatureDialog;
import com.quasator.thumbnailmaker.data.FontManager;
import com.quasator.thumbnailmaker.data.ResourceHelper;
import com.quasator.thumbnailmaker.requestBean.DoCountRequest;
import com.quasator.thumbnailmaker.util.AppCacheDirs;
import com.quasator.thumbnailmaker.util.FileUtil;
import com.quasator.thumbnailmaker.util.ToastUtils;

import java.io.File;

public class ResourceDownloadActivity extends BannerAdActivity {

    public final String tag = getClass().getSimpleName();

    public int editRequestCode = 1000;

    /**
     * May be null; onActivityResult dismisses it when request 1010 returns RESULT_OK.
     */
    public TemplateFeatureDialog featureDialog;

    public void launchEditor(int type, String picPath, String jsonPath, ResourceBean bean) {
        // These EventLogger flags are static shared state, set on every launch before the editor
        // starts.
        EventLogger.logFeaturedEnter(type);
        EventLogger.homepageTemplateMode = true;
        EventLogger.coverEnabled = true;
        EventLogger.bannerEnabled = true;
        // The resource bean travels as a fastjson string in res_json, and second_edit is always
        // true here.
        startActivityForResult(new Intent(this, ThumbnailMakerActivity.class)
                .putExtra("type_ordinal", type)
                .putExtra("pic_path", picPath)
                .putExtra("edit_json", jsonPath)
                .putExtra("second_edit", true)
                .putExtra("res_json", JSON.toJSONString(bean)), editRequestCode);
    }


    public void downloadResource(ResourceBean bean) {
        try {
            // payInfo is itself a JSON string; a malformed value or a missing field throws, and
            // every exception in this method ends in the network_error toast.
            ProInfoBean proInfoBean = JSON.parseObject(bean.getPayInfo(), ProInfoBean.class);
            FontManager.getInstance().downloadProFonts(this, proInfoBean);
            EventLogger.logFeaturedClick(proInfoBean.getType());
            // The file name is the last slash-separated segment of the pack URL: a URL ending in
            // /pack_7.zip gives pack_7.zip, and path becomes the resource directory followed
            // directly by pack_7.
            String fileName = bean.getPackUrl().split("/")[bean.getPackUrl().split("/").length - 1];

            String dir = AppCacheDirs.instance.getSubDirectory("resource");
            String path = dir + fileName.replace(".zip", "");
            File file = new File(path);
            // A pack counts as unpacked only when its folder exists and holds at least two
            // entries; a folder with zero or one entry is downloaded again.
            if (!FileUtil.exists(path) || file.listFiles().length < 2) {
                DownloadingDialog dialog = new DownloadingDialog(this, DialogDismissCallback.INSTANCE);
                dialog.show();
                FileUtil.createNoMediaDir(path);
                // The zip is saved as dir + fileName, and PurchaseResultCallback gets the same
                // dir, fileName, path and beans that onDownloadFinished takes.
                FileUtil.runAfterPermissionCheck(this, bean.getPackUrl(), dir + fileName, dialog, new PurchaseResultCallback(this, dir, fileName, path, proInfoBean, bean));
            } else {
                openDownloadedResource(path, proInfoBean.getType(), bean);
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(getString(R.string.network_error));
        }
    }

    public void openDownloadedResource(String path, int type, ResourceBean resourceBean) {
        try {
            // Nothing is counted or opened once the activity is finishing or destroyed.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // The usage count is sent before the JSON folder lookup, so it is reported even when
            // the pack turns out to have no JSON.
            DoCountRequest.sendEvent(resourceBean.getResourceId(), 1);
            String editJsonPath = ResourceHelper.findJsonDir(path);
            if (editJsonPath == null) {
                return;
            } else {
                // Locked packs open ProActivity unless the bean is marked free to use; otherwise
                // the found folder goes into the pic_path extra and edit_json stays null.
                if (ResourceHelper.isResourceLocked(resourceBean.getPayInfo(), false) && !resourceBean.isFreeUse()) {
                    EventLogger.shopEnabled = true;
                    ProActivity.start(this, 0, null);
                } else {
                    launchEditor(type, editJsonPath, null, resourceBean);
                }
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(getString(R.string.network_error));
        }
    }

    /**
     * Stops the running pack download when its dialog is cancelled. No callback fires for it.
     */
    static void cancelDownload() {
        // pauseAll pauses every task in the FileDownloader instance, not only this pack's.
        com.liulishuo.filedownloader.FileDownloader.getImpl().pauseAll();
    }

    public void openResourceForPayInfo(String path, ProInfoBean payInfo, ResourceBean resourceBean) {
        openDownloadedResource(path, payInfo.getType(), resourceBean);
    }

    /**
     * Opening is posted with runOnUiThread, so this method can be called from a download thread. A
     * failed download and a failed unzip show the same network_error toast.
     */
    public void onDownloadFinished(String dir, String fileName, String filePath, ProInfoBean payInfo, ResourceBean resourceBean, Boolean success) {
        if (success) {
            boolean unzip = FileUtil.unzipFile(dir + fileName, filePath);
            if (unzip) {
                runOnUiThread(new OpenResourceRunnable(this, filePath, payInfo, resourceBean));
            } else {
                ToastUtils.showShortToast(getString(R.string.network_error));
            }
        } else {
            ToastUtils.showShortToast(getString(R.string.network_error));
        }
    }


    private KeyHandler loadingDialog;

    /**
     * Keeps at most one loading dialog: repeated show calls reuse it, and a hide call does nothing
     * when no dialog is open. dismissAllowingStateLoss avoids an exception if the activity state
     * was already saved.
     */
    public void showLoadingDialog(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = KeyHandler.create(true);
                loadingDialog.show(getFragmentManager());
            }
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
                loadingDialog = null;
            }
        }
    }


    public void finish(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 1010 result with RESULT_OK closes the feature dialog; every result, including that
        // one, is then passed to the billing helper when one exists.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (featureDialog != null) {
                featureDialog.dismiss();
            }
        }

        BillingClientListener billingClientListener = BillingItem.mHelper;
        if (billingClientListener != null) {
            billingClientListener.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 10 is the request code used in loadAdView. If any permission is denied, the activity
        // finishes after the toast. An empty result array counts as granted, because the loop never
        // runs.
        if (requestCode == 10) {
            boolean granted = true;
            for (int grantResult : grantResults) {
                granted = granted && (grantResult == PackageManager.PERMISSION_GRANTED);
            }
            if (!granted) {
                Toast.makeText(this, "Please allow access to file. If the pop-up window does not work properly, please tap the \"Settings\" button into Management to enable the access for normal use.", Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, so permissions are checked again after the system permission
        // dialog closes.
        if (hasFocus) {
            loadAdView();
        }
    }

    //方法：动态获取相册权限
    private void loadAdView() {
        try {

            String[] permissions = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // One missing permission is enough to request all three together with request code 10.
            boolean b = true;
            for (String permission : permissions) {
                b = b
                        && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, permission);
            }
            if (!b) {
                com.quasator.thumbnailmaker.util.ToastUtils.showShortToast("Please allow access to file. If the pop-up window does not work properly, please tap the \"Settings\" button into Management to enable the access for normal use.");
                ActivityCompat.requestPermissions(this, permissions, 10);
            }
        } catch (Exception ignored) {

        }
    }
}
