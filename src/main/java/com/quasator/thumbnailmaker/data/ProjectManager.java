/*
 * Builds the list of saved projects, newest first, from the banner, cover and thumbnail files held
 * by DataHolder. Each image path is turned into its project folder, whose config.json is parsed
 * into an UploadBean; the template type then decides the project's size and tag, and cover
 * templates are looked up through DataHolder's cover index map. The projects list and the tag name
 * map are filled lazily on first get, and calling loadProjects again rebuilds the list.
 */
package com.quasator.thumbnailmaker.data;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.util.FileUtil;
import com.quasator.thumbnailmaker.bean.ProjectBean;
import com.quasator.thumbnailmaker.bean.UploadBean;
import com.quasator.thumbnailmaker.bottomtab.cover.CoverBean;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.util.AppCacheDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectManager {

    private static final ProjectManager instance = new ProjectManager();

    public static ProjectManager getInstance() {
        return instance;
    }

    private ProjectManager() {
    }

    private List<ProjectBean> projects;

    private Map<String, String> tagNames;

    /**
     * Newest first; long timestamps are trimmed so the difference fits in an int.
     */
    static int compareByModified(File file, File file1) {
        // Example: 1234567890123 becomes 1234567890, dropping the last three digits.
        // Times of twelve digits or fewer are cast directly, and a file whose lastModified is 0
        // compares as 0.
        return (file1.lastModified() > 0L && String.valueOf(file1.lastModified()).length() > 12
                ? Integer.parseInt(String.valueOf(file1.lastModified())
                .substring(0, String.valueOf(file1.lastModified()).length() - 3)) : (int) file1.lastModified())
                - (file.lastModified() > 0L && String.valueOf(file.lastModified()).length() > 12
                ? Integer.parseInt(String.valueOf(file.lastModified())
                .substring(0, String.valueOf(file.lastModified()).length() - 3)) : (int) file.lastModified());
    }

    /**
     * Built once on the first call. It maps a cover name, with its .png suffix removed, to the
     * short tag shown for it; loadProjects uses any name not in the map as the tag unchanged.
     */
    public Map<String, String> getTagNames() {
        if (tagNames == null) {
            tagNames = new HashMap<>();
            String instagram_post = "instagram_post";
            String facebook_post = "facebook_post";
            String facebook_cover = "facebook_cover";
            tagNames.put(instagram_post, "Ins Post");
            tagNames.put(facebook_post, "FB Post");
            tagNames.put(facebook_cover, "FB");
        }
        return tagNames;
    }

    /**
     * Loads only on the first call; files added or removed later show up only after loadProjects
     * runs again.
     */
    public List<ProjectBean> getProjects() {
        if (projects == null) {
            loadProjects();
        }
        return projects;
    }

    /**
     * Only the last path segment is used. Example: /x/y/abc.png gives abc, which is the
     * subdirectory name passed to AppCacheDirs, and the config.json inside that folder is parsed.
     */
    private UploadBean readUploadBean(String path) {
        String[] ss = path.split("/");
        String filename = ss[ss.length - 1];

        String png = ".png";
        String jpg = ".jpg";
        if (!filename.contains(png)) {
            filename.contains(jpg);
        }
        // A name containing .png has it removed, and any other name has .jpg removed; replace
        // strips every occurrence, so a.png.png becomes a, and a name with neither suffix passes
        // through unchanged.
        filename = filename.contains(png) ? filename.replace(png, "") : filename.replace(jpg, "");

        // No separator is added before config.json, so the folder string returned here must
        // already end with one.
        String jsonFolder = AppCacheDirs.instance.getSubDirectory(filename);

        String json = FileUtil.readFileText(jsonFolder + "config.json");

        return JSON.parseObject(json, UploadBean.class);
    }

    /**
     * Replaces projects with a new list on every call. Files are collected as banners, then
     * covers, then thumbnails, and sorted by compareByModified; a sort failure is only logged, and
     * loading goes on with the files in whatever order they then have.
     */
    public List<ProjectBean> loadProjects() {
        projects = new ArrayList<>();
        List<File> fileList = new ArrayList<>();
        fileList.addAll(DataHolder.getInstance().getBannerFiles());
        fileList.addAll(DataHolder.getInstance().getCoverFiles());
        fileList.addAll(DataHolder.getInstance().getThumbnailFiles());

        try {
            Collections.sort(fileList, ProjectManager::compareByModified);
        } catch (Exception e) {
            Log.e("initProjectList", e.getMessage());
        }
        List<String> paths = new ArrayList<>();
        for (File file : fileList) {
            paths.add(file.getAbsolutePath());
        }
        // Each path is handled on its own: any exception, such as a missing config.json or a
        // template name absent from the cover index map, drops only that project.
        for (String path : paths) {
            try {
                ProjectBean projectBean = new ProjectBean();
                UploadBean uploadBean = readUploadBean(path);
                // Type 2 takes its size and tag from the cover whose index matches the template
                // name; every other type gets a fixed 1280 by 720 size.
                if (uploadBean.getTemplate().getType() == 2) {
                    String templateName = uploadBean.getTemplate().getTemplateName();
                    int index = DataHolder.getInstance().getCoverIndexMap().get(templateName);
                    CoverBean coverBean = DataHolder.getInstance().getCovers().get(index);
                    projectBean.setWidth(coverBean.getWidth());
                    projectBean.setHeight(coverBean.getHeight());
                    // Example: cover name facebook_post.png gives the key facebook_post, which
                    // getTagNames turns into FB Post; an unmapped name such as other.png stays as
                    // other.
                    String key = coverBean.getName().replace(".png", "");
                    if (getTagNames().containsKey(key)) {
                        key = getTagNames().get(key);
                    }
                    projectBean.setTag(key);
                } else {
                    // Every type other than 2 starts with the tag Thumbnail, and type 1 then
                    // overrides it with Channel Art.
                    projectBean.setWidth(1280);
                    projectBean.setHeight(720);
                    projectBean.setTag("Thumbnail");

                    if (uploadBean.getTemplate().getType() == 1) {
                        projectBean.setTag("Channel Art");
                    }
                }
                // The same file path serves as both the image path and the project path.
                projectBean.setImagePath(path);
                projectBean.setPath(path);
                projectBean.setType(uploadBean.getTemplate().getType());
                projects.add(projectBean);
            } catch (Exception e) {
                continue;
            }
        }
        return projects;
    }
}
