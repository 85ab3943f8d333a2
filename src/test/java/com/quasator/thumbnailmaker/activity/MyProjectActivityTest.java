/*
 * Robolectric tests of MyProjectActivity's two lists. One is the collection of templates, which is
 * checked against what the server still publishes. The other is the history of saved projects,
 * which ProjectManager loads from picture files and their config.json. collected builds a
 * ResourceBean with pack and image URLs and free pay info, and passes it to
 * CollectionManager.toggleCollection. Tests then open the page, switch to the collection and wait
 * until the list settles. Helpers lay out a RecyclerView by hand and make a saved thumbnail with a
 * chosen modification time.
 */
package com.quasator.thumbnailmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.ProjectAdapter;
import com.quasator.thumbnailmaker.bean.ProjectBean;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.data.CollectionManager;
import com.quasator.thumbnailmaker.data.ProjectManager;
import com.quasator.thumbnailmaker.dialog.NoQuotaDialog;
import com.quasator.thumbnailmaker.fragment.myproject.HistoryProjectFragment;
import com.quasator.thumbnailmaker.fragment.myproject.MyCollectFragment;
import com.quasator.thumbnailmaker.setting.option.PicOpOptionActivity;
import com.quasator.thumbnailmaker.util.AppCacheDirs;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyProjectActivityTest extends ServerTestBase {

    private static ResourceBean collected(long id) {
        ResourceBean bean = new ResourceBean();
        bean.setResourceId(id);
        bean.setPackUrl("https://resources.example/pack/" + id + ".zip");
        bean.setImageUrl("https://resources.example/image/" + id + ".jpg");
        bean.setPayInfo("{\"type\":0,\"freeUse\":true}");
        CollectionManager.getInstance().toggleCollection(bean);
        return bean;
    }

    @Test
    public void collectionKeepsWhatTheServerStillPublishesAndATemplateGoneIsRemovedOnOpening() throws Exception {
        // Of ids 1 and 99, only one survives the page's check, so 99 is the one the server no
        // longer publishes.
        collected(1);
        ResourceBean gone = collected(99);
        MyProjectActivity page = Robolectric.buildActivity(MyProjectActivity.class).setup().get();
        page.findViewById(R.id.ll_collect).performClick();
        waitFor(() -> page.collectFragment.adapter.getItemCount() == 1);

        // Opened from a list shown before the check: the server no longer has it.
        page.collectFragment.loadData();
        // Opening the gone template shows NoQuotaDialog. After its OK button, the list must again
        // hold a single item.
        page.collectFragment.onResourceClick(gone);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoQuotaDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> page.collectFragment.adapter.getItemCount() == 1);
    }

    @Test
    public void aShownListLosesItsLastCollectedTemplate() throws Exception {
        collected(1);
        ResourceBean last = collected(2);
        MyProjectActivity page = Robolectric.buildActivity(MyProjectActivity.class).setup().get();
        page.findViewById(R.id.ll_collect).performClick();
        waitFor(() -> page.collectFragment.adapter.getItemCount() == 2);
        RecyclerView list = page.findViewById(R.id.rv_collect);
        // A RecyclerView only creates view holders once measured and laid out, so the list is laid
        // out by hand before and after the change.
        layOut(list);
        // Applying the last collected template takes it out of the shown list. Position 0 still
        // has a holder and position 1 has none.
        page.collectFragment.adapter.applyTemplate(last, null);
        layOut(list);
        assertNotNull(list.findViewHolderForAdapterPosition(0));
        assertNull(list.findViewHolderForAdapterPosition(1));
    }

    private static void layOut(View view) {
        // Measures exactly at 1080 by 1920 and places the view at that size from the top left
        // corner.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aRecreatedPageKeepsItsTwoLists() {
        MyProjectActivity page = Robolectric.buildActivity(MyProjectActivity.class).setup().recreate().get();
        List<Fragment> lists = page.getSupportFragmentManager().getFragments();
        // After recreation, the fragment manager must hold one history and one collection
        // fragment, and they must be the ones the activity's fields point to.
        assertEquals(2, lists.stream().filter(f -> f instanceof HistoryProjectFragment || f instanceof MyCollectFragment).count());
        assertTrue(lists.contains(page.projectHelper) && lists.contains(page.collectFragment));
    }

    @Test
    public void aProjectOpensInTheEditorAndLeavesTheListWhenDeletedThere() throws Exception {
        MyProjectActivity page = Robolectric.buildActivity(MyProjectActivity.class).setup().get();
        File picture = File.createTempFile("project", ".png");
        ProjectBean project = new ProjectBean();
        project.setPath(picture.getPath());
        project.setImagePath(picture.getPath());
        project.setWidth(1280);
        project.setHeight(720);
        List<ProjectBean> projects = new ArrayList<>();
        projects.add(project);
        // A one-project adapter, so the list's contents are known; the project's picture is a
        // temporary file.
        page.projectHelper.adapter = new ProjectAdapter(page, projects, null);

        page.projectHelper.openProject(project);
        assertEquals(picture.getPath(), nextStarted(page, PicOpOptionActivity.class).getStringExtra("pic_path"));
        // While the picture exists, the result from the editor leaves the project in the list.
        page.onActivityResult(2000, Activity.RESULT_OK, null);
        assertTrue(projects.contains(project));

        assertTrue(picture.delete());
        // Once the picture file is gone, the same result drops the project from the list.
        page.onActivityResult(2000, Activity.RESULT_OK, null);
        assertFalse(projects.contains(project));
    }

    @Test
    public void theNewerProjectComesFirstWhenTheTimesLeadingDigitsChange() throws Exception {
        // The two times differ by 2,000 ms, but their leading digits differ too, 17… against 18…,
        // and the newer must still come first.
        File older = savedThumbnail("older", 1_799_999_999_000L);
        File newer = savedThumbnail("newer", 1_800_000_001_000L);
        List<String> order = new ArrayList<>();
        for (ProjectBean project : ProjectManager.getInstance().loadProjects()) {
            order.add(project.getPath());
        }
        // The pictures' folder outlives the test.
        older.delete();
        newer.delete();
        // The order was read before the files were deleted, so these checks still see both.
        assertTrue(order.contains(newer.getPath()));
        assertTrue(order.indexOf(newer.getPath()) < order.indexOf(older.getPath()));
    }

    private static File savedThumbnail(String name, long modified) throws Exception {
        // An empty picture named name.png goes into the thumbnail folder with the given
        // modification time.
        File picture = new File(DataHolder.thumbnailDir, name + ".png");
        picture.getParentFile().mkdirs();
        picture.createNewFile();
        picture.setLastModified(modified);
        // A config.json whose template type is 0, in a cache subfolder of the same name, goes with
        // the picture, so loadProjects lists it.
        Files.write(new File(AppCacheDirs.instance.getSubDirectory(name), "config.json").toPath(), "{\"template\":{\"type\":0}}".getBytes());
        return picture;
    }
}
