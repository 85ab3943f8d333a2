/*
 * Keeps the user's collected resources as a list cached in memory and persisted as JSON under
 * "collect_project" in AppPreferences. Membership is decided by pack URL: the toggles check
 * isCollected, then either prepend the item and rewrite the whole list, or save a filtered copy
 * and reload it. The list loads lazily on first access. recordResourceCount chains a stored count,
 * a server report, a collection toggle and an event.
 */
package com.quasator.thumbnailmaker.data;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.bean.CategoryBean;
import com.quasator.thumbnailmaker.bean.ProInfoBean;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.bottomtab.cover.CoverBean;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.event.ResourceCountEvent;
import com.quasator.thumbnailmaker.requestBean.DoCountRequest;
import com.quasator.thumbnailmaker.util.ExecutorHolder;
import com.quasator.thumbnailmaker.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CollectionManager {

    private static final CollectionManager instance = new CollectionManager();

    public static CollectionManager getInstance() {
        return instance;
    }

    private CollectionManager() { }

    // 收藏的资源
    private List<ResourceBean> collectedResources;

    /**
     * Replaces the cached list; getCollectedResources reloads from preferences only while the list
     * is null.
     */
    public void setCollectedResources(List<ResourceBean> collectedResources) {
        this.collectedResources = collectedResources;
    }

    public List<ResourceBean> getCollectedResources() {
        if(collectedResources == null) {
            loadCollectedResources();
        }
        return collectedResources;
    }

    /**
     * Stores count in AppConfig's preferences, using the resource id as the key, and queues a
     * DoCountTask that posts the count to resource/doCount. It then toggles the resource's
     * collection state and posts a ResourceCountEvent with the same id and count.
     */
    public static void recordResourceCount(Activity activity, ResourceBean resourceBean, int count) {
        AppConfig.getInstance().preferencesEditor.putInt(String.valueOf(resourceBean.getResourceId()), count).apply();

        // 提交给服务器
        ExecutorHolder.getInstance().getExecutor().submit(new DoCountTask(JSON.toJSONString(new DoCountRequest(resourceBean.getResourceId(), count)), activity));
        CollectionManager collectionManager = CollectionManager.getInstance();
        collectionManager.toggleCollection(resourceBean);
        EventBus.getDefault().post(new ResourceCountEvent(resourceBean.getResourceId(), count));
    }

    /**
     * The decision uses the pack URL only, so a different bean with the same pack URL counts as
     * collected and gets removed.
     */
    public void toggleCollection(ResourceBean resourceBean) {
        if (isCollected(resourceBean.getPackUrl())) {
            removeFromCollection(resourceBean.getPackUrl());
        } else {
            addToCollection(resourceBean);
        }
    }

    /**
     * New items go to index 0, so the stored list is newest first, and the full list is serialized
     * again on every add.
     */
    private void addToCollection(ResourceBean resourceBean) {
        fillTemplateName(resourceBean);
        getCollectedResources().add(0, resourceBean);
        String json = JSON.toJSONString(getCollectedResources());
        AppPreferences.editor.putString("collect_project", json).apply();
        ToastUtils.showShortToast("It has been saved to My Projects > Collections.");
    }

    /**
     * Drops every entry whose pack URL matches, duplicates included. The filtered copy is saved
     * and then reloaded from preferences to become the cached list, rather than editing the cached
     * list in place.
     */
    private void removeFromCollection(String packUrl) {
        List<ResourceBean> list = new ArrayList<>();
        for(ResourceBean bean: getCollectedResources()) {
            if(!bean.getPackUrl().equals(packUrl)) {
                list.add(bean);
            }
        }
        String json = JSON.toJSONString(list);
        AppPreferences.editor.putString("collect_project", json).apply();
        loadCollectedResources();
        ToastUtils.showShortToast("It has been removed from My Projects > Collectsions");
    }

    /**
     * If payInfo parses, the name becomes "Thumbnail". Type 1 then gives "Channel Art", and type 2
     * gives the cover name without ".png", mapped through ProjectManager's tag names when that key
     * exists. Example: cover "Gaming.png" gives "Gaming" unless the tag map has a "Gaming" key.
     * Any exception is swallowed and keeps the name set so far; this includes unboxing null when
     * the template is absent from the cover index map.
     */
    private void fillTemplateName(ResourceBean resourceBean) {
        try {
            // 模板类型、名字
            ProInfoBean proInfoBean = JSON.parseObject(resourceBean.getPayInfo(), ProInfoBean.class);
            resourceBean.setTemplateName("Thumbnail");
            if (proInfoBean.getType() == 2) {
                String templateName = proInfoBean.getTemplateName();
                int index = DataHolder.getInstance().getCoverIndexMap().get(templateName);
                CoverBean coverBean  = DataHolder.getInstance().getCovers().get(index);
                String name = coverBean.getName().replace(".png", "");
                if (ProjectManager.getInstance().getTagNames().containsKey(name)) {
                    name = ProjectManager.getInstance().getTagNames().get(name);
                }
                resourceBean.setTemplateName(name);
            } else if (proInfoBean.getType() == 1) {
                resourceBean.setTemplateName("Channel Art");
            }
        } catch (Exception e) {}
    }

    /**
     * Resets to an empty list first, so an empty preference or a parse error leaves an empty list
     * instead of null.
     */
    public void loadCollectedResources() {
        collectedResources = new ArrayList<>();
        try {
            String json = AppPreferences.preferences.getString("collect_project", "");
            if (!TextUtils.isEmpty(json)) {
                setCollectedResources(JSON.parseArray(json, ResourceBean.class));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Linear scan comparing pack URLs with equals.
     */
    public boolean isCollected(String packUrl) {
        for (ResourceBean resourceBean : getCollectedResources()) {
            if(resourceBean.getPackUrl().equals(packUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works like toggleCollection for featured items. An add converts the item first, and
     * fillTemplateName may then replace the tag that was copied into templateName.
     */
    public void toggleCollectionFromFeatured(CategoryBean.FeaturedsBean featuredsBean) {
        String packUrl = featuredsBean.getPackUrl();
        if(isCollected(packUrl)) {
            removeFromCollection(packUrl);
        }
        else {
            addToCollection(toResourceBean(featuredsBean));
        }
    }

    /**
     * Copies the display, size, pay and pack fields; resourceId is always set to 0.
     */
    public ResourceBean toResourceBean(CategoryBean.FeaturedsBean featuredsBean) {
        // 将CategoryBean.FeaturedsBean转为ResourceBean
        ResourceBean resourceBean = new ResourceBean();
        resourceBean.setTemplateName(featuredsBean.getTag());
        resourceBean.setImageUrl(featuredsBean.getImageUrl());
        resourceBean.setPayInfo(featuredsBean.getPayInfo());
        resourceBean.setSize(featuredsBean.getSize());
        resourceBean.setPackUrl(featuredsBean.getPackUrl());
        resourceBean.setResourceId(0L);
        resourceBean.setFreeUse(featuredsBean.isFreeUse());
        return resourceBean;
    }
}
