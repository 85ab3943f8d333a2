package com.quasator.thumbnailmaker.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A downloaded config is written into folders that do not exist yet and read back whole. */
    @Test
    public void configWrittenIntoNewFoldersReadsBack() {
        String path = tmp.getRoot() + "/config/filter/filter.json";

        assertTrue(FileUtil.writeText("{\"version\":3}", path));
        assertEquals("{\"version\":3}", FileUtil.readFileText(path));
    }

    /** Clearing a cache folder removes the files and folders inside it as well. */
    @Test
    public void deleteRemovesFolderTree() throws Exception {
        File dir = tmp.newFolder("cache");
        new File(dir, "sub").mkdir();
        new File(dir, "sub/a.png").createNewFile();

        FileUtil.delete(dir.getPath());

        assertFalse(FileUtil.exists(dir.getPath()));
    }

    /** Saved thumbnails are the files directly in the folder; sub-folders are not listed. */
    @Test
    public void listFilesSkipsFolders() throws Exception {
        File dir = tmp.newFolder("thumbnails");
        File image = new File(dir, "1.png");
        image.createNewFile();
        new File(dir, "sub").mkdir();

        assertEquals(Collections.singletonList(image), FileUtil.listFiles(dir));
        assertTrue(FileUtil.listFiles(new File(dir, "missing")).isEmpty());
    }
}
