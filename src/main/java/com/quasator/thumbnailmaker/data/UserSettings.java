/*
 * Reads and writes per-user values in AppPreferences: user id and name, whether the name was
 * edited, saved channel JSON, a recent-tag history, used tags and a generated device code. Each
 * setter writes straight through with apply, and each getter reads preferences again, so the class
 * keeps no state besides its singleton. Lists are stored as JSON arrays and parsed again on every
 * read.
 */
package com.quasator.thumbnailmaker.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.bean.ChannelBean;
import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * 包含用户信息的设置
 */
public class UserSettings {

    private static final UserSettings instance = new UserSettings();

    public static UserSettings getInstance() {
        return instance;
    }

    private UserSettings() { }

    public void setHasEditName(boolean hasEditName) {
        AppPreferences.editor.putBoolean("has_edit_name", hasEditName).apply();
    }

    public void setUserName(String name) {
        AppPreferences.editor.putString("user_name", name).apply();
    }

    public void setUserId(long id) {
        AppPreferences.editor.putLong("user_id", id).apply();
    }

    public long getUserId() {
        return AppPreferences.preferences.getLong("user_id", 0);
    }

    /**
     * The default name is "User" plus the stored id, for example "User42" for id 42, or "User0"
     * before any id is set.
     */
    public String getUserName() {
        return AppPreferences.preferences.getString(
                "user_name", "User"+getUserId());
    }

    public boolean hasEditedName() {
        return AppPreferences.preferences.getBoolean("has_edit_name", false);
    }


    /**
     * 保存频道信息的json，只有包含channelId时才保存
     */
    public void saveChannelInfo(String channelInfo) {
        // Stores the raw JSON only if it parses to a ChannelBean with a non-empty channelId; empty
        // input or a parse error leaves the saved value unchanged.
        try {
            if (TextUtils.isEmpty(channelInfo)) {
                return;
            }
            ChannelBean channelBean = JSON.parseObject(channelInfo, ChannelBean.class);
            if (TextUtils.isEmpty(channelBean.getChannelId())) {
                return;
            }
            AppPreferences.editor.putString("channel_info", channelInfo).apply();
        } catch (Exception e) {
        }
    }

    /**
     * 获取保存的频道信息
     */
    public ChannelBean getChannelInfo() {
        String info = AppPreferences.preferences.getString("channel_info", "");
        ChannelBean channelBean = JSON.parseObject(info, ChannelBean.class);
        return channelBean;
    }

    /**
     * True only when channel JSON is stored, YouTubeHelper reports a signed-in account, and the
     * stored JSON parses with a non-empty channelId; a parse error gives false.
     */
    public boolean hasValidChannel() {
        String channelId = AppPreferences.preferences.getString("channel_info", "");
        if (TextUtils.isEmpty(channelId) || !YouTubeHelper.getInstance().isSignedIn()) {
            return false;
        }
        try {
            return !TextUtils.isEmpty(JSON.parseObject(channelId, ChannelBean.class).getChannelId());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Keeps up to eight tags, most recent first. An existing tag moves to the front by rotating
     * the prefix that ends at it, so adding c to [a, b, c] gives [c, a, b]. A new tag drops the
     * oldest entry when eight are stored, then goes first. Empty tags are ignored and nothing is
     * written.
     */
    public void addTagHistory(String tag) {
        final int limit = 8;
        List<String> list = getTagHistory();
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (list.contains(tag)) {
            int index = list.indexOf(tag);
            if (index != 0) {
                Collections.rotate(list.subList(0, index + 1), 1);
            }
        }
        else {
            if (list.size() >= limit) {
                list.remove(list.size() - 1);
            }
            list.add(0, tag);
        }
        String json = JSON.toJSONString(list);
        AppPreferences.editor.putString("tag_history", json).apply();
    }

    /**
     * Removes the first equal entry and rewrites the stored list every time, even when nothing
     * changed.
     */
    public void removeTagHistory(String tag) {
        List<String> list = getTagHistory();
        if(list.contains(tag)) {
            list.remove(tag);
        }
        String json = JSON.toJSONString(list);
        AppPreferences.editor.putString("tag_history", json).apply();
    }

    /**
     * Returns a new mutable list on each call, and a missing or unparsable value gives an empty
     * list, so callers can edit the result and save it.
     */
    public List<String> getTagHistory() {
        List<String> list = new ArrayList<>();
        try {
            String json = AppPreferences.preferences.getString("tag_history", "");
            if (!TextUtils.isEmpty(json)) {
                list.addAll(JSON.parseArray(json, String.class));
            }
        } catch (Exception e) {
        }

        return list;
    }

    // 使用过的tag
    public List<String> getUsedTags() {
        List<String> list = new ArrayList<>();
        try {
            String json = AppPreferences.preferences.getString("used_tag", "");
            if (!TextUtils.isEmpty(json)) {
                list.addAll(JSON.parseArray(json, String.class));
            }
        } catch (Exception e) {
        }

        return list;
    }

    private static final String DEVICE_CODE_KEY = "device_code";
    // App端生成的随机数，而不是设备真实id
    public String getDeviceCode() {
        if(TextUtils.isEmpty(AppPreferences.preferences.getString(DEVICE_CODE_KEY, ""))) {
            AppPreferences.editor.putString(DEVICE_CODE_KEY, UUID.randomUUID().toString()).apply();
        }
        return AppPreferences.preferences.getString(DEVICE_CODE_KEY, "");
    }

}
