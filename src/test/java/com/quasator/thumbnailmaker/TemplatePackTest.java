package com.quasator.thumbnailmaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.activity.ServerTestBase;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.util.AppCacheDirs;
import com.quasator.thumbnailmaker.util.FileUtil;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * A template's pack is fetched by FileDownloader from the stand-in server, unzipped, then opened.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplatePackTest extends ServerTestBase {

    private ServiceController<FileDownloadService.SeparateProcessService> service;

    /**
     * FileDownloader binds its download service; Robolectric hands that bind the service's own
     * binder, so the service runs in this process. Its messages reach the UI thread at once
     * instead of in 10 ms batches, which the paused main looper's clock would never reach.
     */
    @Before
    public void connectDownloadService() {
        FileDownloader.setGlobalPost2UIInterval(0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.get().onBind(null));
        // In its own process the service would read the message flow there; in this one it takes
        // over the app's flow, which goes back to the app's reader.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // Packs unzipped by an earlier test would open without a download.
        FileUtil.delete(AppCacheDirs.instance.getSubDirectory("resource"));
    }

    @After
    public void disconnectDownloadService() {
        FileDownloader.getImpl().unBindService();
        service.destroy();
        // The library's default.
        FileDownloader.setGlobalPost2UIInterval(10);
    }

    @Test
    public void choosingATemplateDownloadsItsPackAndOpensTheEditor() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.featuredAdapter.getItemCount() == 4);
        main.mRvTemplet.measure(0, 0);
        main.mRvTemplet.layout(0, 0, 1080, 1920);
        main.mRvTemplet.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent editor = nextStarted(main, ThumbnailMakerActivity.class);
        assertTrue(new File(editor.getStringExtra("pic_path"), "config.json").exists());
    }

    @Test
    public void aLockedTemplateOpensTheProPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ResourceBean bean = new ResourceBean();
        bean.setPackUrl("https://resources.example/pack/2.zip");
        // A text transform needs all fonts, which the unpaid billing stand-in does not grant.
        bean.setPayInfo("{\"type\":0,\"useTextTransform\":true}");
        main.useTemplate(bean);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        nextStarted(main, ProActivity.class);
    }

    @Test
    public void aPackThatCannotBeFetchedSaysSo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ResourceBean bean = new ResourceBean();
        bean.setPackUrl("https://resources.example/pack/none.zip");
        bean.setPayInfo("{\"type\":0,\"freeUse\":true}");
        main.useTemplate(bean);
        waitFor(() -> main.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
    }
}
