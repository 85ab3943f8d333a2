/*
 * Turns user actions in the app into analytics events. Each leaf method makes one
 * EventReporter.report call with a fixed category and label. Most other methods are dispatchers
 * that choose a leaf: by a project type of 0, 1 or 2 (thumbnail, banner or cover leaves), by a
 * BillingItem constant, by a tab name, by the string NetworkUtil.getNetworkType returns, or by the
 * shared static index fields. Public static boolean fields act as switches: some dispatchers and
 * leaves drop the event while their flag is false, and the *ByFlag methods pick a featured or a
 * plain or homepage variant. No method here assigns those fields, so callers must set them before
 * logging. Input that matches no case, such as an out-of-range project type, sends nothing.
 */
package com.quasator.thumbnailmaker.common;

import com.quasator.thumbnailmaker.common.NetworkUtil;

import lib.analytics.events.EventReporter;

/**
 * Every field and method is static, so a flag or index set by one caller is seen by every later
 * call in the process. Logging never needs an instance.
 */
public class EventLogger {

    public static String pendingEventParam = "";

    /**
     * Read by logGridAlbumChoose and logJuxtaposerAlbumChooseFromBackgroundOrPhoto to pick which
     * choose-from event to send. Values 0, 1 and 2 each map to a label, and any other value sends
     * nothing. As a static int it starts at 0, so until a caller sets it, both methods report the
     * photo choice.
     */
    public static int templateCategoryIndex;

    /**
     * Checked by four juxtaposer guard methods: logJuxtaposerBack, logJuxtaposerDoneGuarded,
     * logJuxtaposerAdjustStickerEnterGuarded and logJuxtaposerEraseEnterGuarded. Values 0 and 1
     * let the same event through, and any other value, such as 2 or -1, drops it. It starts at 0,
     * so the guards report until the field is changed.
     */
    public static int networkTypeIndex;

    /**
     * Chooses between the homepage_ and featured_ label families in the *UseByFlag methods for
     * cover, filter, font, sticker and template use. It starts false, so those methods send the
     * featured variant until a caller sets it to true.
     */
    public static boolean homepageTemplateMode;

    public static boolean featuredEnabled;

    public static boolean paidFeatureEnabled;

    public static boolean thumbnailEnabled;

    /**
     * Read only by logYoutubeSetByFlag. True sends the featured thumbnail set leaf directly. False
     * falls back to logYoutubeSetDone and its own youtubeSetEnabled check.
     */
    public static boolean bannerEnabled;

    public static boolean coverEnabled;

    public static boolean shopEnabled;

    /**
     * Gate for thumbnail-side events. The flag-checked per-type dispatchers test it before their
     * case 0 call, logNext tests it for all three types, and logYoutubeDone and logYoutubeSetDone
     * test it themselves. It starts false, so those events are dropped until it is set.
     */
    public static boolean youtubeSetEnabled;

    /**
     * Tested inside each videos_ leaf. While it is false, which is its starting value, those calls
     * return without reporting anything.
     */
    public static boolean videosEnabled;

    /**
     * Gate for case 1 (banner) in flag-checked per-type dispatchers such as logBack, logDoneSave
     * and logNextWithBrush. While it is false, a banner event routed through them is dropped.
     * Calling a logBanner* leaf directly still reports.
     */
    public static boolean juxtaposerEnabled;

    /**
     * Gate for case 2 (cover) in the same flag-checked dispatchers. Direct calls to the logCover*
     * leaves do not check it.
     */
    public static boolean cutoutEnabled;

    /**
     * Leaf reporter: one unconditional EventReporter.report call with the shared first argument
     * "1.8", a page or area category, and a fixed label. Most methods below have this shape and
     * differ only in the category and label. To add an event, copy one and edit those two strings.
     */
    public static void logSearchYoutubeImClick() {
        EventReporter.report("1.8", "搜索","导量_首页_IM_click");
    }

    /**
     * Ungated mapping from project type to the featured done remove watermark leaves: 0 thumbnail,
     * 1 banner, 2 cover. For example, logFeaturedDoneRemoveWatermark(1) reports
     * featured_banner_done_remove watermark whatever the flags hold, while 3 or -1 match no case
     * and send nothing. logDoneRemoveWatermarkByFlag calls it when its flag is true.
     */
    public static void logFeaturedDoneRemoveWatermark(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedThumbnailDoneRemoveWatermark();
                break;
            case 1:
                logFeaturedBannerDoneRemoveWatermark();
                break;
            case 2:
                logFeaturedCoverDoneRemoveWatermark();
                break;
        }
    }

    public static void logFeatureInsertDone() {
        EventReporter.report("1.8", "功能使用","插入图片完成插入");
    }

    public static void logMyProjectsCollectionClick() {
        EventReporter.report("1.8", "Myprojects","collection_项目点击");
    }

    /**
     * Network-specific retry leaf. logDownloadCutoutRetry calls it when NetworkUtil.getNetworkType
     * returns "3G".
     */
    public static void logDownloadCutoutRetry3G() {
        EventReporter.report("1.8", "功能使用","download_cutout_retry_3G");
    }

    /**
     * Case 0 target of logFeaturedDoneEnter. Like the other featured_* leaves, it checks no flag.
     */
    public static void logFeaturedThumbnailDoneEnter() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_done_enter");
    }

    public static void logJuxtaposerEraseBack() {
        EventReporter.report("1.8", "功能使用","juxtaposer_erase_back");
    }

    public static void logSearchImportPicResultClick() {
        EventReporter.report("1.8", "搜索","搜索_importpic_resultclick");
    }

    /**
     * logSubscriptionEnter calls this for both REMOVE_WATERMARK and REMOVE_WATERMARK_2, so this
     * event does not tell the two constants apart.
     */
    public static void logSubscriptionWatermarkEnter() {
        EventReporter.report("1.8", "付费","subscription_watermark_enter");
    }

    /**
     * Case 0 target of logNextWithTexture, which calls it only while youtubeSetEnabled is true.
     * Its label names a text texture even on that texture path.
     */
    public static void logThumbnailNextWithTextTexture() {
        EventReporter.report("1.8", "Thumbnail编辑页","thumbnail_next with text texture");
    }

    public static void logSearchYoutubeImClose() {
        EventReporter.report("1.8", "搜索","导量_首页_IM_close");
    }

    /**
     * Ungated project-type switch for the featured save leaves: 0 thumbnail, 1 banner, 2 cover.
     * Unlike the logDone* dispatchers it reads no flag, and values outside 0 to 2 send nothing.
     */
    public static void logFeaturedSave(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedThumbnailSave();
                break;
            case 1:
                logFeaturedBannerSave();
                break;
            case 2:
                logFeaturedCoverSave();
                break;
        }
    }

    /**
     * Both accepted values of networkTypeIndex lead to the same adjust sticker back event, so the
     * switch only filters. A value of 0 or 1 reports, and anything else, for example 2, returns
     * silently.
     */
    public static void logJuxtaposerBack() {
        switch (networkTypeIndex) {
            case 0:
                logJuxtaposerAdjustStickerBack();
                break;
            case 1:
                logJuxtaposerAdjustStickerBack();
                break;
        }
    }

    public static void logCoverBack() {
        EventReporter.report("1.8", "Cover编辑页","cover_back");
    }

    public static void logDownloadCutoutRetry4G() {
        EventReporter.report("1.8", "功能使用","download_cutout_retry_4G");
    }

    /**
     * Case 0 target of logFeaturedDoneRemoveWatermark. It reports with no flag check, so
     * logDoneRemoveWatermarkByFlag(0, true) always reaches it.
     */
    public static void logFeaturedThumbnailDoneRemoveWatermark() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_done_remove watermark");
    }

    public static void logJuxtaposerEraseEnter() {
        EventReporter.report("1.8", "功能使用","juxtaposer_erase_enter");
    }

    public static void logSearchImportPicSubmit() {
        EventReporter.report("1.8", "搜索","搜索_importpic_submit");
    }

    public static void logSubscriptionWatermarkUnlock() {
        EventReporter.report("1.8", "付费","subscription_watermark_unlock");
    }

    /**
     * Case 0 target of logNextWithTexts, reached only while youtubeSetEnabled is true. Calling it
     * directly skips that check.
     */
    public static void logThumbnailNextWithTexts() {
        EventReporter.report("1.8", "Thumbnail编辑页","thumbnail_next with texts");
    }

    public static void logSearchYoutubeImEdit() {
        EventReporter.report("1.8", "搜索","导量_首页_IM_edit");
    }

    /**
     * Maps an album tab index to a label: 0 photos tab, 1 background tab, 2 my thumbnail tab.
     * Other indices report nothing. The order differs from logJuxtaposerAlbumTab, where 1 is
     * stickers and 2 is background, so the same index names different tabs in the two albums.
     */
    public static void logGridAlbumTab(int index) {
        switch (index) {
            case 0:
                logGridAlbumPhotosTab();
                break;
            case 1:
                logGridAlbumBackgroundTab();
                break;
            case 2:
                logGridAlbumMyThumbnailTab();
                break;
        }
    }

    /**
     * Same filter shape as logJuxtaposerBack: juxtaposer_done is sent for networkTypeIndex 0 or 1
     * and dropped otherwise. logJuxtaposerDoneEvent is the form without that check.
     */
    public static void logJuxtaposerDoneGuarded() {
        switch (networkTypeIndex) {
            case 0:
                logJuxtaposerDoneEvent();
                break;
            case 1:
                logJuxtaposerDoneEvent();
                break;
        }
    }

    public static void logCoverBackDone() {
        EventReporter.report("1.8", "Cover编辑页","cover_back_done");
    }

    /**
     * logDownloadCutoutRetry calls this when NetworkUtil.getNetworkType returns an empty string.
     */
    public static void logDownloadCutoutRetryOffline() {
        EventReporter.report("1.8", "功能使用","download_cutout_retry_offline");
    }

    public static void logFeaturedThumbnailDoneShare() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_done_share");
    }

    public static void logJuxtaposerEraseScale() {
        EventReporter.report("1.8", "功能使用","juxtaposer擦除缩放");
    }

    public static void logSearchImportPicUnsplash() {
        EventReporter.report("1.8", "搜索","搜索_importpic_unsplash");
    }

    public static void logSubscriptionYearlyClick() {
        EventReporter.report("1.8", "付费","subscription_yearly_click");
    }

    /**
     * Empty body, so logNextPlaceholder(0) returns without sending anything.
     */
    public static void logThumbnailNextPlaceholder() {}

    public static void logSearchDoneImClick() {
        EventReporter.report("1.8", "搜索","导量_完成页_IM_click");
    }

    /**
     * Maps a juxtaposer album tab index to a label: 0 photos, 1 stickers, 2 background.
     * logJuxtaposerAlbumChooseFromBackgroundOrPhoto uses the same 0/1/2 order with
     * templateCategoryIndex. If the tabs are reordered, change both switches together so tab and
     * choose events stay paired.
     */
    public static void logJuxtaposerAlbumTab(int index) {
        switch (index) {
            case 0:
                logJuxtaposerAlbumPhotosTab();
                break;
            case 1:
                logJuxtaposerAlbumStickersTab();
                break;
            case 2:
                logJuxtaposerAlbumBackgroundTab();
                break;
        }
    }

    /**
     * Sends juxtaposer_adjust sticker_enter only when networkTypeIndex is 0 or 1.
     * logJuxtaposerAdjustStickerEnter is the unguarded form.
     */
    public static void logJuxtaposerAdjustStickerEnterGuarded() {
        switch (networkTypeIndex) {
            case 0:
                logJuxtaposerAdjustStickerEnter();
                break;
            case 1:
                logJuxtaposerAdjustStickerEnter();
                break;
        }
    }

    public static void logCoverBackPlaceholderFirst() {}

    /**
     * logDownloadCutoutRetry calls this for the string "WIFI". A String switch compares with
     * equals, so the match is case-sensitive: "wifi" or "Wifi" would report nothing.
     */
    public static void logDownloadCutoutRetryWifi() {
        EventReporter.report("1.8", "功能使用","download_cutout_retry_wifi");
    }

    public static void logFeaturedThumbnailDoneYoutube() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_done_youtube");
    }

    public static void logJuxtaposerForceErase() {
        EventReporter.report("1.8", "功能使用","juxtaposer强制擦除");
    }

    public static void logSearchImportPicYes() {
        EventReporter.report("1.8", "搜索","搜索_importpic_yes");
    }

    public static void logSubscriptionYearlyUnlock() {
        EventReporter.report("1.8", "付费","subscription_yearly_unlock");
    }

    public static void logThumbnailPostClickHashtags() {
        EventReporter.report("1.8", "Thumbnail编辑页","post_click hashtags");
    }

    public static void logSearchDoneImClose() {
        EventReporter.report("1.8", "搜索","导量_完成页_IM_close");
    }

    /**
     * Routes the plain next event by project type, but here all three cases test
     * youtubeSetEnabled, and juxtaposerEnabled and cutoutEnabled are not read. Example: with
     * youtubeSetEnabled true and cutoutEnabled false, logNext(2) still reports cover_next, while
     * logNextWithBrush(2) under the same flags reports nothing.
     */
    public static void logNext(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailNext();
                break;
            case 1:
                if (youtubeSetEnabled) logBannerNext();
                break;
            case 2:
                if (youtubeSetEnabled) logCoverNext();
                break;
        }
    }

    public static void logAlbumSearch() {
        EventReporter.report("1.8", "功能使用","album_search");
    }

    public static void logCoverBackPlaceholderSecond() {}

    public static void logMyProfileEditNameClick() {
        EventReporter.report("1.8", "myprofile页","edit name_click");
    }

    /**
     * logYoutubeSetByFlag sends this whenever bannerEnabled is true. It checks no flag itself.
     */
    public static void logFeaturedThumbnailDoneYoutubeSet() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_done_youtube_set");
    }

    public static void logJuxtaposerReverseErase() {
        EventReporter.report("1.8", "功能使用","juxtaposer反向擦除");
    }

    /**
     * Reads the current network type string once and reports the matching cancel label. The empty
     * string maps to the offline leaf, and "2G", "3G", "4G" and "WIFI" each have their own leaf.
     * Any other string matches no case and reports nothing. A null result would throw
     * NullPointerException, because a String switch calls hashCode on its value. The generic
     * download_cutout_cancel label from logDownloadCutoutCancel is not sent here.
     */
    public static void logNetworkCancelClick() {
        switch (NetworkUtil.getNetworkType()) {
            case "":
                logDownloadCutoutCancelOffline();
                break;
            case "2G":
                logDownloadCutoutCancel2G();
                break;
            case "3G":
                logDownloadCutoutCancel3G();
                break;
            case "4G":
                logDownloadCutoutCancel4G();
                break;
            case "WIFI":
                logDownloadCutoutCancelWifi();
                break;
        }
    }

    public static void logMythumbnailTemplateSplitSave() {
        EventReporter.report("1.8", "mythumbnail编辑页","模板调节分割线调节保存");
    }

    public static void logThumbnailPostClickPost() {
        EventReporter.report("1.8", "Thumbnail编辑页","post_click post");
    }

    public static void logSearchDoneImEdit() {
        EventReporter.report("1.8", "搜索","导量_完成页_IM_edit");
    }

    /**
     * Typical flag-checked per-type dispatcher. Case 0 needs youtubeSetEnabled, case 1
     * juxtaposerEnabled, and case 2 cutoutEnabled, and the chosen leaf runs only if its flag is
     * true. Example: with juxtaposerEnabled false, logNextWithBrush(1) ends without a report; with
     * it true, the call reports banner_next with brush. The per-type dispatchers below that check
     * flags repeat this shape with different leaves.
     */
    public static void logNextWithBrush(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailNextWithBrush();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerNextWithBrush();
                break;
            case 2:
                if (cutoutEnabled) logCoverNextWithBrush();
                break;
        }
    }

    public static void logAlbumSearchDone() {
        EventReporter.report("1.8", "功能使用","album_search_done");
    }

    public static void logCoverBackPlaceholderThird() {}

    public static void logMyProfileEditNameDone() {
        EventReporter.report("1.8", "myprofile页","edit name_done");
    }

    public static void logFeaturedThumbnailNext() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_next");
    }

    public static void logMagicPicAddImage() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_addimage");
    }

    /**
     * Uses the same string mapping as logNetworkCancelClick, but each branch reaches a
     * download_cutout_fail_* leaf; for example, "2G" reports download_cutout_fail_2G. Unmatched
     * strings send nothing, and a null network type throws NullPointerException in the switch.
     */
    public static void logNetworkRetryClick() {
        switch (NetworkUtil.getNetworkType()) {
            case "":
                logDownloadCutoutFailOffline();
                break;
            case "2G":
                logDownloadCutoutFail2G();
                break;
            case "3G":
                logDownloadCutoutFail3G();
                break;
            case "4G":
                logDownloadCutoutFail4G();
                break;
            case "WIFI":
                logDownloadCutoutFailWifi();
                break;
        }
    }

    public static void logMythumbnailTemplateBorderSave() {
        EventReporter.report("1.8", "mythumbnail编辑页","模板调节边界调节保存");
    }

    public static void logThumbnailPostEditHashtags() {
        EventReporter.report("1.8", "Thumbnail编辑页","post_edit hashtags");
    }

    public static void logLayerEnter() {
        EventReporter.report("1.8", "功能使用","Layer_enter");
    }

    /**
     * Filter-use next event, gated per type like logNextWithBrush. It is called directly, or from
     * logNextWithFiltersByFlag when that method's flag is false.
     */
    public static void logNextWithFilters(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailNextWithFilters();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerNextWithFilters();
                break;
            case 2:
                if (cutoutEnabled) logCoverNextWithFilters();
                break;
        }
    }

    public static void logAlbumSearchDownload() {
        EventReporter.report("1.8", "功能使用","album_search_download");
    }

    public static void logCoverDoneBack() {
        EventReporter.report("1.8", "Cover编辑页","done_back");
    }

    public static void logJuxtaposerEraseEnterGuarded() {
        switch (networkTypeIndex) {
            case 0:
                logJuxtaposerEraseEnter();
                break;
            case 1:
                logJuxtaposerEraseEnter();
                break;
        }
    }

    public static void logFeaturedThumbnailNextWith3d() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_next with 3d");
    }

    public static void logMagicPicAddImageAdjustBack() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_addimage_adjust_back");
    }

    /**
     * Network-aware retry. The empty string maps to the offline label, and "2G", "3G", "4G" and
     * "WIFI" map to their own labels; anything else sends nothing. Only the network-specific label
     * is sent here. The plain download_cutout_retry label comes from logDownloadCutoutRetryBase,
     * which this method does not call.
     */
    public static void logDownloadCutoutRetry() {
        switch (NetworkUtil.getNetworkType()) {
            case "":
                logDownloadCutoutRetryOffline();
                break;
            case "2G":
                logDownloadCutoutRetry2G();
                break;
            case "3G":
                logDownloadCutoutRetry3G();
                break;
            case "4G":
                logDownloadCutoutRetry4G();
                break;
            case "WIFI":
                logDownloadCutoutRetryWifi();
                break;
        }
    }

    public static void logThumbnailBack() {
        EventReporter.report("1.8", "Thumbnail编辑页","thumbnail_back");
    }

    public static void logThumbnailPostEnter() {
        EventReporter.report("1.8", "Thumbnail编辑页","post_enter");
    }

    public static void logLayerExchange() {
        EventReporter.report("1.8", "功能使用","Layer_exchange");
    }

    /**
     * Sticker next event, gated per type. logNextWithStickersByFlag calls it when its flag is
     * false.
     */
    public static void logNextWithStickers(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailNextWithStickers();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerNextWithStickers();
                break;
            case 2:
                if (cutoutEnabled) logCoverNextWithStickers();
                break;
        }
    }

    public static void logAlbumSearchPlaceholderFirst() {}

    public static void logCoverDoneEnter() {
        EventReporter.report("1.8", "Cover编辑页","done_enter");
    }

    public static void logHomeFeaturedAdd() {
        EventReporter.report("1.8", "首页","featured_add");
    }

    public static void logFeaturedThumbnailNextWithBackground() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_next with background");
    }

    public static void logMagicPicAddImageAdjustEnter() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_addimage_adjust_enter");
    }

    public static void logSettingsBack() {
        EventReporter.report("1.8", "设置页","settings_back");
    }

    public static void logThumbnailBackDone() {
        EventReporter.report("1.8", "Thumbnail编辑页","thumbnail_back_done");
    }

    public static void logThumbnailPostPlaceholder() {}

    public static void logLayerLock() {
        EventReporter.report("1.8", "功能使用","Layer_lock");
    }

    /**
     * Gated per type like logNextWithBrush. logNextWith3dByFlag uses it as its non-featured
     * branch, so that method ends in either a featured 3d label or one of these text 3d labels.
     */
    public static void logNextWithText3d(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailNextWithText3d();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerNextWithText3d();
                break;
            case 2:
                if (cutoutEnabled) logCoverNextWithText3d();
                break;
        }
    }

    public static void logAlbumSearchPlaceholderSecond() {}

    public static void logCoverDonePost() {
        EventReporter.report("1.8", "Cover编辑页","done_post");
    }

    public static void logFeaturedBannerDoneBack() {
        EventReporter.report("1.8", "社区内容","featured_banner_done_back");
    }

    public static void logFeaturedThumbnailNextWithBrush() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_next with brush");
    }

    public static void logMagicPicAddImageCropBack() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_addimage_crop_back");
    }

    public static void logHomeSettingsClick() {
        EventReporter.report("1.8", "首页","settings_click");
    }

    public static void logThumbnailBackPlaceholderFirst() {}

    public static void logThumbnailPostWithHashtags() {
        EventReporter.report("1.8", "Thumbnail编辑页","post with hashtags");
    }

    public static void logLayerNewbie() {
        EventReporter.report("1.8", "功能使用","Layer_newbie");
    }

    /**
     * Non-featured branch of logNextWithBackgroundByFlag. It reports the text background labels,
     * for example thumbnail_next with text background, not a plain background label.
     */
    public static void logNextWithTextBackground(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailNextWithTextBackground();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerNextWithTextBackground();
                break;
            case 2:
                if (cutoutEnabled) logCoverNextWithTextBackground();
                break;
        }
    }

    public static void logAlbumSearchPlaceholderThird() {}

    public static void logCoverDonePostSuccess() {
        EventReporter.report("1.8", "Cover编辑页","done_post success");
    }

    public static void logFeaturedBannerDoneEnter() {
        EventReporter.report("1.8", "社区内容","featured_banner_done_enter");
    }

    public static void logFeaturedThumbnailNextWithFilters() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_next with filters");
    }

    public static void logMagicPicAddImageCropEnter() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_addimage_crop_enter");
    }

    public static void logSettingsEnter() {
        EventReporter.report("1.8", "设置页","settings_enter");
    }

    public static void logThumbnailBackPlaceholderSecond() {}

    public static void logThumbnailPostLatePlaceholder() {}

    public static void logLayerUnlock() {
        EventReporter.report("1.8", "功能使用","Layer_unlock");
    }

    /**
     * Non-featured branch of logNextWithGradientByFlag, gated per type. With cutoutEnabled false,
     * logNextWithTextGradient(2) sends nothing.
     */
    public static void logNextWithTextGradient(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailNextWithTextGradient();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerNextWithTextGradient();
                break;
            case 2:
                if (cutoutEnabled) logCoverNextWithTextGradient();
                break;
        }
    }

    public static void logAlbumSearchPlaceholderFourth() {}

    public static void logCoverDoneRemoveWatermark() {
        EventReporter.report("1.8", "Cover编辑页","done_remove watermark");
    }

    public static void logFeaturedBannerDoneRemoveWatermark() {
        EventReporter.report("1.8", "社区内容","featured_banner_done_remove watermark");
    }

    public static void logFeaturedThumbnailNextWithGradient() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_next with gradient");
    }

    public static void logMagicPicAddImageDone() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_addimage_done");
    }

    public static void logSettingsShareClick() {
        EventReporter.report("1.8", "设置页","share_click");
    }

    public static void logThumbnailBackPlaceholderThird() {}

    /**
     * Returns without reporting unless videosEnabled is true. The other videos_ leaves make the
     * same check, so that one flag silences the whole group.
     */
    public static void logVideosBack() {
        if (videosEnabled) EventReporter.report("1.8", "myvideo页","videos_back");
    }

    public static void logPgcMakeupTempClick() {
        EventReporter.report("1.8", "PGC","MakeupTemp_click");
    }

    /**
     * Non-featured branch of logNextWithLineByFlag. It reports the text line labels under the same
     * per-type gates.
     */
    public static void logNextWithTextLine(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailNextWithTextLine();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerNextWithTextLine();
                break;
            case 2:
                if (cutoutEnabled) logCoverNextWithTextLine();
                break;
        }
    }

    public static void logBannerBack() {
        EventReporter.report("1.8", "Banner编辑页","banner_back");
    }

    public static void logCoverDoneSave() {
        EventReporter.report("1.8", "Cover编辑页","done_save");
    }

    public static void logFeaturedBannerDoneShare() {
        EventReporter.report("1.8", "社区内容","featured_banner_done_share");
    }

    public static void logFeaturedThumbnailNextWithLine() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_next with line");
    }

    public static void logMagicPicAlbumBack() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_album_back");
    }

    public static void logPaidShopEnter() {
        EventReporter.report("1.8", "付费","付费_shop_enter");
    }

    public static void logThumbnailBackPlaceholderFourth() {}

    public static void logVideosClick() {
        if (videosEnabled) EventReporter.report("1.8", "myvideo页","videos_click");
    }

    public static void logPgcMakeupTempCollect() {
        EventReporter.report("1.8", "PGC","MakeupTemp_collect");
    }

    /**
     * Non-featured branch of logNextWithSpacingByFlag, gated per type. Project types outside 0 to
     * 2 report nothing.
     */
    public static void logNextWithTextSpacing(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailNextWithTextSpacing();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerNextWithTextSpacing();
                break;
            case 2:
                if (cutoutEnabled) logCoverNextWithTextSpacing();
                break;
        }
    }

    public static void logBannerBackDone() {
        EventReporter.report("1.8", "Banner编辑页","banner_back_done");
    }

    public static void logCoverDoneShare() {
        EventReporter.report("1.8", "Cover编辑页","done_share");
    }

    public static void logFeaturedBannerNext() {
        EventReporter.report("1.8", "社区内容","featured_banner_next");
    }

    public static void logFeaturedThumbnailNextWithSpacing() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_next with spacing");
    }

    public static void logMagicPicAlbumBackground() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_album_background");
    }

    public static void logPaidShopOnetimeClick() {
        EventReporter.report("1.8", "付费","付费_shop_onetime_click");
    }

    public static void logThumbnailBackPlaceholderFifth() {}

    public static void logVideosDelete() {
        if (videosEnabled) EventReporter.report("1.8", "myvideo页","videos_delete");
    }

    public static void logPgcMakeupTempEnter() {
        EventReporter.report("1.8", "PGC","MakeupTemp_enter");
    }

    /**
     * Case 0 reuses logThumbnailNextWithTextTexture, so a thumbnail texture next event carries the
     * text texture label. Cases 1 and 2 use the banner and cover text texture leaves. This is the
     * non-featured branch of logNextWithTextureByFlag.
     */
    public static void logNextWithTexture(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailNextWithTextTexture();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerNextWithTextTexture();
                break;
            case 2:
                if (cutoutEnabled) logCoverNextWithTextTexture();
                break;
        }
    }

    public static void logBannerDoneBack() {
        EventReporter.report("1.8", "Banner编辑页","done_back");
    }

    public static void logCoverDonePlaceholder() {}

    public static void logFeaturedBannerNextWith3d() {
        EventReporter.report("1.8", "社区内容","featured_banner_next with 3d");
    }

    public static void logFeaturedThumbnailNextWithStickers() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_next with stickers");
    }

    public static void logMagicPicAlbumBackgroundTab() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_album_background_tab");
    }

    public static void logPaidShopOnetimeUnlock() {
        EventReporter.report("1.8", "付费","付费_shop_onetime_unlock");
    }

    public static void logMythumbnailTemplateClick() {
        EventReporter.report("1.8", "mythumbnail编辑页","模板调节点击");
    }

    public static void logVideosDeleteSuccess() {
        if (videosEnabled) EventReporter.report("1.8", "myvideo页","videos_delete_success");
    }

    public static void logPgcMakeupTempSave() {
        EventReporter.report("1.8", "PGC","MakeupTemp_save");
    }

    /**
     * Text next event per type with the usual flag gates. It is the non-featured branch of
     * logNextWithTextsByFlag.
     */
    public static void logNextWithTexts(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailNextWithTexts();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerNextWithTexts();
                break;
            case 2:
                if (cutoutEnabled) logCoverNextWithTexts();
                break;
        }
    }

    public static void logBannerDoneEnter() {
        EventReporter.report("1.8", "Banner编辑页","done_enter");
    }

    public static void logCoverEnter() {
        EventReporter.report("1.8", "Cover编辑页","cover_enter");
    }

    public static void logFeaturedBannerNextWithBackground() {
        EventReporter.report("1.8", "社区内容","featured_banner_next with background");
    }

    public static void logFeaturedThumbnailNextWithTexts() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_next with texts");
    }

    public static void logMagicPicAlbumPhotos() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_album_photos");
    }

    public static void logPaidShopYearlyClick() {
        EventReporter.report("1.8", "付费","付费_shop_yearly_click");
    }

    public static void logMythumbnailTemplatePlaceholderFirst() {}

    public static void logVideosEditThumbnail() {
        if (videosEnabled) EventReporter.report("1.8", "myvideo页","videos_edit thumbnail");
    }

    public static void logPgcMakeupTabDisplay() {
        EventReporter.report("1.8", "PGC","Makeuptab_display");
    }

    /**
     * Ungated switch whose three targets all have empty bodies, so no event is sent for any
     * project type, in range or not.
     */
    public static void logNextPlaceholder(int projectType) {
        switch (projectType) {
            case 0:
                logThumbnailNextPlaceholder();
                break;
            case 1:
                logBannerNextPlaceholder();
                break;
            case 2:
                logCoverNextPlaceholder();
                break;
        }
    }

    public static void logBannerDonePost() {
        EventReporter.report("1.8", "Banner编辑页","done_post");
    }

    public static void logHomeCoverMakerClick() {
        EventReporter.report("1.8", "首页","cove rmaker_click");
    }

    public static void logFeaturedBannerNextWithBrush() {
        EventReporter.report("1.8", "社区内容","featured_banner_next with brush");
    }

    public static void logFeaturedThumbnailNextWithTexture() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_next with texture");
    }

    public static void logMagicPicAlbumPhotosTab() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_album_photos_tab");
    }

    public static void logPaidShopYearlyClickTwo() {
        EventReporter.report("1.8", "付费","付费_shop_yearly_click");
    }

    public static void logMythumbnailTemplatePlaceholderSecond() {}

    public static void logVideosEnter() {
        if (videosEnabled) EventReporter.report("1.8", "myvideo页","videos_enter");
    }

    public static void logPaidVipPgcPayEnter() {
        EventReporter.report("1.8", "付费_纯VIP订阅","PGC_pay_enter");
    }

    /**
     * Hashtag click on the post screen, routed per type with the usual flag checks. The thumbnail,
     * banner and cover leaves all use the label post_click hashtags and differ only in category,
     * so the category is the only thing that tells the three project types apart.
     */
    public static void logPostClickHashtags(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailPostClickHashtags();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerPostClickHashtags();
                break;
            case 2:
                if (cutoutEnabled) logCoverPostClickHashtags();
                break;
        }
    }

    public static void logBannerDonePostSuccess() {
        EventReporter.report("1.8", "Banner编辑页","done_post success");
    }

    public static void logCoverNext() {
        EventReporter.report("1.8", "Cover编辑页","cover_next");
    }

    public static void logFeaturedBannerNextWithFilters() {
        EventReporter.report("1.8", "社区内容","featured_banner_next with filters");
    }

    public static void logFeaturedThumbnailSave() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_save");
    }

    public static void logMagicPicAlbumStickers() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_album_stickers");
    }

    public static void logProfileSignInClick() {
        EventReporter.report("1.8", "myprofile页","sign in_click");
    }

    public static void logMythumbnailTemplatePlaceholderThird() {}

    public static void logVideosLoadMore() {
        if (videosEnabled) EventReporter.report("1.8", "myvideo页","videos_load more");
    }

    public static void logPaidVipPgcPayOnetimeClick() {
        EventReporter.report("1.8", "付费_纯VIP订阅","PGC_pay_onetimeclick");
    }

    /**
     * Per-type post click, gated like the other post dispatchers. Each of the three leaves sends
     * post_click post under its own page category.
     */
    public static void logPostClickPost(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailPostClickPost();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerPostClickPost();
                break;
            case 2:
                if (cutoutEnabled) logCoverPostClickPost();
                break;
        }
    }

    public static void logBannerDoneRemoveWatermark() {
        EventReporter.report("1.8", "Banner编辑页","done_remove watermark");
    }

    public static void logCoverNextWithBrush() {
        EventReporter.report("1.8", "Cover编辑页","cover_next with brush");
    }

    public static void logFeaturedBannerNextWithGradient() {
        EventReporter.report("1.8", "社区内容","featured_banner_next with gradient");
    }

    public static void logSettingsFeedbackClick() {
        EventReporter.report("1.8", "设置页","feedback_click");
    }

    public static void logMagicPicAlbumStickersTab() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_album_stickers_tab");
    }

    public static void logProfileSignInSuccess() {
        EventReporter.report("1.8", "myprofile页","sign in_success");
    }

    public static void logMythumbnailTemplatePlaceholderFourth() {}

    public static void logVideosPlayAfterClick() {
        if (videosEnabled) EventReporter.report("1.8", "myvideo页","videos_play after click");
    }

    public static void logPaidVipPgcPayOnetimeUnlock() {
        EventReporter.report("1.8", "付费_纯VIP订阅","PGC_pay_onetimeunlock");
    }

    /**
     * Per-type hashtag edit event with the usual gates. The leaves share the label post_edit
     * hashtags and differ in category.
     */
    public static void logPostEditHashtags(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailPostEditHashtags();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerPostEditHashtags();
                break;
            case 2:
                if (cutoutEnabled) logCoverPostEditHashtags();
                break;
        }
    }

    public static void logBannerDoneSave() {
        EventReporter.report("1.8", "Banner编辑页","done_save");
    }

    public static void logCoverNextWithFilters() {
        EventReporter.report("1.8", "Cover编辑页","cover_next with filters");
    }

    public static void logFeaturedBannerNextWithLine() {
        EventReporter.report("1.8", "社区内容","featured_banner_next with line");
    }

    public static void logSettingsFollowYoutube() {
        EventReporter.report("1.8", "设置页","Followyoutube");
    }

    public static void logMagicPicClick() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_click");
    }

    public static void logProfileSignOutClick() {
        EventReporter.report("1.8", "myprofile页","sign out_click");
    }

    public static void logMythumbnailTemplatePlaceholderFifth() {}

    public static void logVideosRefresh() {
        if (videosEnabled) EventReporter.report("1.8", "myvideo页","videos_refresh");
    }

    public static void logPaidVipPgcPayYearClick() {
        EventReporter.report("1.8", "付费_纯VIP订阅","PGC_pay_yearclick");
    }

    /**
     * Post screen entry event per type. Example: with youtubeSetEnabled true, logPostEnter(0)
     * reports post_enter under the thumbnail category, while logPostEnter(5) matches no case and
     * sends nothing.
     */
    public static void logPostEnter(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailPostEnter();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerPostEnter();
                break;
            case 2:
                if (cutoutEnabled) logCoverPostEnter();
                break;
        }
    }

    public static void logBannerDoneShare() {
        EventReporter.report("1.8", "Banner编辑页","done_share");
    }

    public static void logCoverNextWithStickers() {
        EventReporter.report("1.8", "Cover编辑页","cover_next with stickers");
    }

    public static void logFeaturedBannerNextWithSpacing() {
        EventReporter.report("1.8", "社区内容","featured_banner_next with spacing");
    }

    public static void logGridAlbumBack() {
        EventReporter.report("1.8", "功能使用","grid_album_back");
    }

    public static void logMagicPicCloseDialog() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_关闭弹窗");
    }

    public static void logProfileSignOutSuccess() {
        EventReporter.report("1.8", "myprofile页","sign out_success");
    }

    public static void logMythumbnailThumbnailClickShape() {
        EventReporter.report("1.8", "mythumbnail编辑页","thumbnail_click_shape");
    }

    public static void logVideosSearch() {
        if (videosEnabled) EventReporter.report("1.8", "myvideo页","videos_search");
    }

    public static void logPaidVipPgcPayYearUnlock() {
        EventReporter.report("1.8", "付费_纯VIP订阅","PGC_pay_yearunlock");
    }

    /**
     * Like logNextPlaceholder, all three targets are empty, so nothing is reported for any project
     * type.
     */
    public static void logPostPlaceholder(int projectType) {
        switch (projectType) {
            case 0:
                logThumbnailPostPlaceholder();
                break;
            case 1:
                logBannerPostPlaceholder();
                break;
            case 2:
                logCoverPostPlaceholder();
                break;
        }
    }

    public static void logBannerEnter() {
        EventReporter.report("1.8", "Banner编辑页","banner_enter");
    }

    public static void logCoverNextWithText3d() {
        EventReporter.report("1.8", "Cover编辑页","cover_next with text 3d");
    }

    public static void logFeaturedBannerNextWithStickers() {
        EventReporter.report("1.8", "社区内容","featured_banner_next with stickers");
    }

    public static void logGridAlbumBackgroundTab() {
        EventReporter.report("1.8", "功能使用","grid_album_background tab");
    }

    public static void logMagicPicCutoutAdjustBack() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_cutout_adjust_back");
    }

    /**
     * One of two startdownload_cutout leaves. The number is part of the fixed label, and no code
     * here chooses between this leaf and logStartDownloadCutout64.
     */
    public static void logStartDownloadCutout32() {
        EventReporter.report("1.8", "功能使用","startdownload_cutout_32");
    }

    public static void logMythumbnailShapePlaceholderFirst() {}

    public static void logVideosSearchDone() {
        if (videosEnabled) EventReporter.report("1.8", "myvideo页","videos_search_done");
    }

    public static void logSettingFollowYt() {
        EventReporter.report("1.8", "首页","Setting_follow yt");
    }

    /**
     * Per-type post with hashtags event, gated per type. Its leaves share the label post with
     * hashtags under different categories.
     */
    public static void logPostWithHashtags(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailPostWithHashtags();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerPostWithHashtags();
                break;
            case 2:
                if (cutoutEnabled) logCoverPostWithHashtags();
                break;
        }
    }

    public static void logBannerNext() {
        EventReporter.report("1.8", "Banner编辑页","banner_next");
    }

    public static void logCoverNextWithTextBackground() {
        EventReporter.report("1.8", "Cover编辑页","cover_next with text background");
    }

    public static void logFeaturedBannerNextWithTexts() {
        EventReporter.report("1.8", "社区内容","featured_banner_next with texts");
    }

    public static void logGridAlbumChooseFromBackground() {
        EventReporter.report("1.8", "功能使用","grid_album_choose from background");
    }

    public static void logMagicPicCutoutAdjustEnter() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_cutout_adjust_enter");
    }

    public static void logStartDownloadCutout64() {
        EventReporter.report("1.8", "功能使用","startdownload_cutout_64");
    }

    public static void logMythumbnailShapePlaceholderSecond() {}

    public static void logVideosSetThumbnail() {
        if (videosEnabled) EventReporter.report("1.8", "myvideo页","videos_set thumbnail");
    }

    public static void logStartCutout() {
        EventReporter.report("1.8", "功能使用","Start_cutout");
    }

    public static void logBannerNextWithBrush() {
        EventReporter.report("1.8", "Banner编辑页","banner_next with brush");
    }

    public static void logCoverNextWithTextGradient() {
        EventReporter.report("1.8", "Cover编辑页","cover_next with text gradient");
    }

    public static void logFeaturedBannerNextWithTexture() {
        EventReporter.report("1.8", "社区内容","featured_banner_next with texture");
    }

    public static void logGridAlbumChooseFromMyThumbnail() {
        EventReporter.report("1.8", "功能使用","grid_album_choose from my thumbnail");
    }

    public static void logMagicPicCutoutDone() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_cutout_done");
    }

    public static void logStickerCancelSave() {
        EventReporter.report("1.8", "功能使用","sticker_cancel save");
    }

    public static void logMythumbnailShapePlaceholderThird() {}

    public static void logHomeVlogStarClick() {
        EventReporter.report("1.8", "首页","vlog star_click");
    }

    public static void logStartCutoutSuccess() {
        EventReporter.report("1.8", "功能使用","Start_cutout_success");
    }

    public static void logBannerNextWithFilters() {
        EventReporter.report("1.8", "Banner编辑页","banner_next with filters");
    }

    public static void logCoverNextWithTextLine() {
        EventReporter.report("1.8", "Cover编辑页","cover_next with text line");
    }

    public static void logFeaturedBannerSave() {
        EventReporter.report("1.8", "社区内容","featured_banner_save");
    }

    public static void logGridAlbumChooseFromPhoto() {
        EventReporter.report("1.8", "功能使用","grid_album_choose from photo");
    }

    public static void logMagicPicCutoutEraseBack() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_cutout_erase_back");
    }

    public static void logStickersSave() {
        EventReporter.report("1.8", "功能使用","stickers_save");
    }

    public static void logMythumbnailShapePlaceholderFourth() {}

    public static void logPaidVipYearFreetrialClick() {
        EventReporter.report("1.8", "付费_纯VIP订阅","yearFreetrial_click");
    }

    public static void logStickerCopy() {
        EventReporter.report("1.8", "功能使用","Sticker_copy");
    }

    public static void logBannerNextWithStickers() {
        EventReporter.report("1.8", "Banner编辑页","banner_next with stickers");
    }

    public static void logCoverNextWithTextSpacing() {
        EventReporter.report("1.8", "Cover编辑页","cover_next with text spacing");
    }

    public static void logFeaturedClickBanner() {
        EventReporter.report("1.8", "社区内容","featured_click_banner");
    }

    public static void logGridAlbumMyThumbnailTab() {
        EventReporter.report("1.8", "功能使用","grid_album_my thumbnail tab");
    }

    public static void logMagicPicCutoutEraseEnter() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_cutout_erase_enter");
    }

    public static void logSubscriptionAdsClick() {
        EventReporter.report("1.8", "付费","subscription_ads_click");
    }

    public static void logMythumbnailShapePlaceholderFifth() {}

    public static void logPaidVipYearFreetrialEnter() {
        EventReporter.report("1.8", "付费_纯VIP订阅","yearFreetrial_enter");
    }

    public static void logStickerEditLayer() {
        EventReporter.report("1.8", "功能使用","Sticker_editlayer");
    }

    public static void logBannerNextWithText3d() {
        EventReporter.report("1.8", "Banner编辑页","banner_next with text 3d");
    }

    public static void logCoverNextWithTextTexture() {
        EventReporter.report("1.8", "Cover编辑页","cover_next with text texture");
    }

    public static void logFeaturedClickCover() {
        EventReporter.report("1.8", "社区内容","featured_click_cover");
    }

    public static void logGridAlbumPhotosTab() {
        EventReporter.report("1.8", "功能使用","grid_album_photos tab");
    }

    public static void logMagicPicJuxtaposer() {
        EventReporter.report("1.8", "功能使用","功能使用magicpic_juxtaposer");
    }

    public static void logSubscriptionAdsEnter() {
        EventReporter.report("1.8", "付费","subscription_ads_enter");
    }

    public static void logMythumbnailCuscolorTick() {
        EventReporter.report("1.8", "mythumbnail编辑页","thumbnail_cuscolor_tick");
    }

    public static void logPaidVipYearFreetrialUnlock() {
        EventReporter.report("1.8", "付费_纯VIP订阅","yearFreetrial_unlock");
    }

    public static void logBannerNextWithTextBackground() {
        EventReporter.report("1.8", "Banner编辑页","banner_next with text background");
    }

    public static void logCoverNextWithTexts() {
        EventReporter.report("1.8", "Cover编辑页","cover_next with texts");
    }

    public static void logFeaturedClickThumbnail() {
        EventReporter.report("1.8", "社区内容","featured_click_thumbnail");
    }

    /**
     * Picks the grid album choose label from templateCategoryIndex: 0 photo, 1 background, 2 my
     * thumbnail. The order matches logGridAlbumTab, so storing the tab index in the field before
     * calling keeps tab and choose events consistent. Because the field starts at 0, a call before
     * it is set reports choose from photo. An index of 3 sends nothing.
     */
    public static void logGridAlbumChoose() {
        switch (templateCategoryIndex) {
            case 0:
                logGridAlbumChooseFromPhoto();
                break;
            case 1:
                logGridAlbumChooseFromBackground();
                break;
            case 2:
                logGridAlbumChooseFromMyThumbnail();
                break;
        }
    }

    public static void logMyProfileBack() {
        EventReporter.report("1.8", "myprofile页","my profile_back");
    }

    public static void logSubscriptionAdsUnlock() {
        EventReporter.report("1.8", "付费","subscription_ads_unlock");
    }

    public static void logMythumbnailColorPlaceholderFirst() {}

    public static void logBannerDoneUpload() {
        EventReporter.report("1.8", "Banner编辑页","Banner_done_upload");
    }

    /**
     * Editor back event per type with the usual gates: 0 needs youtubeSetEnabled, 1 needs
     * juxtaposerEnabled, 2 needs cutoutEnabled.
     */
    public static void logBack(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailBack();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerBack();
                break;
            case 2:
                if (cutoutEnabled) logCoverBack();
                break;
        }
    }

    /**
     * Switches between two families of done back events. True goes to logFeaturedDoneBack, which
     * checks no flag. False goes to logDoneBack, which checks the per-type flag. Example: for
     * projectType 1 with juxtaposerEnabled false, the call reports featured_banner_done_back when
     * shouldUseFeatured is true and nothing when it is false.
     */
    public static void logDoneBackByFlag(int projectType, boolean shouldUseFeatured) {
        if (shouldUseFeatured) {
            logFeaturedDoneBack(projectType);
        }else {
            logDoneBack(projectType);
        }
    }

    /**
     * Maps a billing item to its subscription click event. Paired constants, such as REMOVE_ADS
     * and REMOVE_ADS_2, share one event. For brush, filter and shape, only ALL_BRUSH_2,
     * ALL_FILTER_2 and ALL_SHAPE_2 are listed. Any constant not listed leaves the switch with no
     * report. A null item throws NullPointerException, because an enum switch reads the constant's
     * ordinal.
     */
    public static void logSubscriptionClick(BillingItem item) {
        switch (item) {
            case REMOVE_ADS:
            case REMOVE_ADS_2:
                logSubscriptionAdsClick();
                break;
            case REMOVE_WATERMARK:
            case REMOVE_WATERMARK_2:
                logSubscriptionWatermarkClick();
                break;
            case ALL_TEMPLATES:
            case ALL_TEMPLATES_2:
                logSubscriptionGridClick();
                break;
            case ALL_FONTS:
            case ALL_FONTS_2:
                logSubscriptionFontClick();
                break;
            case ALL_STICKERS:
            case ALL_STICKERS_2:
                logSubscriptionStickerClick();
                break;
            case PHOTO_JUXTAPOSER:
            case PHOTO_JUXTAPOSER_2:
                logSubscriptionJuxtaposerClick();
                break;
            case ALL_BRUSH_2:
                logSubscriptionBrushClick();
                break;
            case ALL_FILTER_2:
                logSubscriptionFilterClick();
                break;
            case ALL_SHAPE_2:
                logSubscriptionShapeClick();
                break;
        }
    }

    /**
     * Maps a tab name to its click event. Matching is exact and case-sensitive against "Game",
     * "Travel", "Makeup", "Technology", "Festival" and "Food", so "game" or "Tech" reports
     * nothing, and null throws NullPointerException. Labels use shortened forms: "Technology"
     * reports TechTemp_click and "Festival" reports FesTemp_click.
     */
    public static void logPgcClick(String name) {
        switch (name) {
            case "Game":
                logPgcGameTempClick();
                break;
            case "Travel":
                logPgcTravelTempClick();
                break;
            case "Makeup":
                logPgcMakeupTempClick();
                break;
            case "Technology":
                logPgcTechTempClick();
                break;
            case "Festival":
                logPgcFestivalTempClick();
                break;
            case "Food":
                logPgcFoodTempClick();
                break;
        }
    }

    public static void logStickerEditSticker() {
        EventReporter.report("1.8", "功能使用","Sticker_editsticker");
    }

    public static void logBannerNextWithTextGradient() {
        EventReporter.report("1.8", "Banner编辑页","banner_next with text gradient");
    }

    public static void logCoverNextPlaceholder() {}

    public static void logFeaturedCoverDoneBack() {
        EventReporter.report("1.8", "社区内容","featured_cover_done_back");
    }

    public static void logGridEnterAlbum() {
        EventReporter.report("1.8", "功能使用","grid_enter album");
    }

    public static void logHomeMyProfileClick() {
        EventReporter.report("1.8", "首页","my profile_click");
    }

    public static void logSubscriptionBrushClick() {
        EventReporter.report("1.8", "付费","subscription_brush_click");
    }

    public static void logMythumbnailColorPlaceholderSecond() {}

    public static void logBannerDoneUploadBack() {
        EventReporter.report("1.8", "Banner编辑页","Banner_done_upload_back");
    }

    /**
     * Back-from-done event per type, gated per type like logBack.
     */
    public static void logBackDone(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailBackDone();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerBackDone();
                break;
            case 2:
                if (cutoutEnabled) logCoverBackDone();
                break;
        }
    }

    /**
     * True routes through logFeaturedDoneRemoveWatermark to the ungated featured leaves. False
     * routes to the flag-checked logDoneRemoveWatermark, so with the flag false and that type's
     * gate off, nothing is sent.
     */
    public static void logDoneRemoveWatermarkByFlag(int projectType, boolean shouldUseFeatured) {
        if (shouldUseFeatured) {
            logFeaturedDoneRemoveWatermark(projectType);
        }else {
            logDoneRemoveWatermark(projectType);
        }
    }

    /**
     * Groups constants the same way as logSubscriptionClick but sends the _enter labels. When
     * BillingItem gains a constant, keep the three subscription switches in step, or the new item
     * will be missing from some of them.
     */
    public static void logSubscriptionEnter(BillingItem item) {
        switch (item) {
            case REMOVE_ADS:
            case REMOVE_ADS_2:
                logSubscriptionAdsEnter();
                break;
            case REMOVE_WATERMARK:
            case REMOVE_WATERMARK_2:
                logSubscriptionWatermarkEnter();
                break;
            case ALL_TEMPLATES:
            case ALL_TEMPLATES_2:
                logSubscriptionGridEnter();
                break;
            case ALL_FONTS:
            case ALL_FONTS_2:
                logSubscriptionFontEnter();
                break;
            case ALL_STICKERS:
            case ALL_STICKERS_2:
                logSubscriptionStickerEnter();
                break;
            case PHOTO_JUXTAPOSER:
            case PHOTO_JUXTAPOSER_2:
                logSubscriptionJuxtaposerEnter();
                break;
            case ALL_BRUSH_2:
                logSubscriptionBrushEnter();
                break;
            case ALL_FILTER_2:
                logSubscriptionFilterEnter();
                break;
            case ALL_SHAPE_2:
                logSubscriptionShapeEnter();
                break;
        }
    }

    /**
     * Collect event per tab name, matched exactly as in logPgcClick. Unknown names report nothing,
     * and null throws NullPointerException.
     */
    public static void logPgcCollect(String name) {
        switch (name) {
            case "Game":
                logPgcGameTempCollect();
                break;
            case "Travel":
                logPgcTravelTempCollect();
                break;
            case "Makeup":
                logPgcMakeupTempCollect();
                break;
            case "Technology":
                logPgcTechTempCollect();
                break;
            case "Festival":
                logPgcFestivalTempCollect();
                break;
            case "Food":
                logPgcFoodTempCollect();
                break;
        }
    }

    public static void logPgcTechTempClick() {
        EventReporter.report("1.8", "PGC","TechTemp_click");
    }

    public static void logBannerNextWithTextLine() {
        EventReporter.report("1.8", "Banner编辑页","banner_next with text line");
    }

    public static void logCoverPostClickHashtags() {
        EventReporter.report("1.8", "Cover编辑页","post_click hashtags");
    }

    public static void logFeaturedCoverDoneEnter() {
        EventReporter.report("1.8", "社区内容","featured_cover_done_enter");
    }

    public static void logHashtagsClickCard() {
        EventReporter.report("1.8", "社区内容","hashtags_click card");
    }

    public static void logMyProfileEnter() {
        EventReporter.report("1.8", "myprofile页","my profile_eneter");
    }

    public static void logSubscriptionBrushEnter() {
        EventReporter.report("1.8", "付费","subscription_brush_enter");
    }

    public static void logThumbnailDoneBack() {
        EventReporter.report("1.8", "Thumbnail编辑页","done_back");
    }

    public static void logBannerDoneUploadEnter() {
        EventReporter.report("1.8", "Banner编辑页","Banner_done_upload_enter");
    }

    /**
     * Done screen back event per type with the usual flag checks. It is also the false branch of
     * logDoneBackByFlag.
     */
    public static void logDoneBack(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailDoneBack();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerDoneBack();
                break;
            case 2:
                if (cutoutEnabled) logCoverDoneBack();
                break;
        }
    }

    /**
     * True sends the featured done share event, which is ungated. False sends logDoneShare, which
     * is gated per type.
     */
    public static void logDoneShareByFlag(int projectType, boolean shouldUseFeatured) {
        if (shouldUseFeatured) {
            logFeaturedDoneShare(projectType);
        }else {
            logDoneShare(projectType);
        }
    }

    /**
     * Third of the subscription switches. It sends the _unlock labels with the same grouping as
     * logSubscriptionClick, so the _2 and plain constants again share one event.
     */
    public static void logSubscriptionUnlock(BillingItem item) {
        switch (item) {
            case REMOVE_ADS:
            case REMOVE_ADS_2:
                logSubscriptionAdsUnlock();
                break;
            case REMOVE_WATERMARK:
            case REMOVE_WATERMARK_2:
                logSubscriptionWatermarkUnlock();
                break;
            case ALL_TEMPLATES:
            case ALL_TEMPLATES_2:
                logSubscriptionGridUnlock();
                break;
            case ALL_FONTS:
            case ALL_FONTS_2:
                logSubscriptionFontUnlock();
                break;
            case ALL_STICKERS:
            case ALL_STICKERS_2:
                logSubscriptionStickerUnlock();
                break;
            case PHOTO_JUXTAPOSER:
            case PHOTO_JUXTAPOSER_2:
                logSubscriptionJuxtaposerUnlock();
                break;
            case ALL_BRUSH_2:
                logSubscriptionBrushUnlock();
                break;
            case ALL_FILTER_2:
                logSubscriptionFilterUnlock();
                break;
            case ALL_SHAPE_2:
                logSubscriptionShapeUnlock();
                break;
        }
    }

    /**
     * Maps a tab name to its tab display event, using the same six exact names as logPgcClick. The
     * labels are shortened: "Festival" gives Festivaltab_display and "Technology" gives
     * Techtab_display.
     */
    public static void logPgcTabDisplay(String tabName) {
        switch (tabName) {
            case "Game":
                logPgcGameTabDisplay();
                break;
            case "Travel":
                logPgcTravelTabDisplay();
                break;
            case "Makeup":
                logPgcMakeupTabDisplay();
                break;
            case "Technology":
                logPgcTechTabDisplay();
                break;
            case "Festival":
                logPgcFestivalTabDisplay();
                break;
            case "Food":
                logPgcFoodTabDisplay();
                break;
        }
    }

    public static void logPgcTechTempCollect() {
        EventReporter.report("1.8", "PGC","TechTemp_collect");
    }

    public static void logBannerNextWithTextSpacing() {
        EventReporter.report("1.8", "Banner编辑页","banner_next with text spacing");
    }

    public static void logCoverPostClickPost() {
        EventReporter.report("1.8", "Cover编辑页","post_click post");
    }

    public static void logFeaturedCoverDoneRemoveWatermark() {
        EventReporter.report("1.8", "社区内容","featured_cover_done_remove watermark");
    }

    public static void logHashtagsClickResourcesFeatured() {
        EventReporter.report("1.8", "社区内容","hashtags_click resources at featured");
    }

    public static void logMyProfilePlaceholderFirst() {}

    public static void logSubscriptionBrushUnlock() {
        EventReporter.report("1.8", "付费","subscription_brush_unlock");
    }

    public static void logThumbnailDoneEnter() {
        EventReporter.report("1.8", "Thumbnail编辑页","done_enter");
    }

    public static void logBannerDoneUploadGotIt() {
        EventReporter.report("1.8", "Banner编辑页","Banner_done_upload_gotit");
    }

    /**
     * Done screen enter event per type, gated per type. Compare logFeaturedDoneEnter, which maps
     * the same types without any flag.
     */
    public static void logDoneEnter(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailDoneEnter();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerDoneEnter();
                break;
            case 2:
                if (cutoutEnabled) logCoverDoneEnter();
                break;
        }
    }

    /**
     * The two branches lead to differently named label families. True goes to the featured
     * ..._next with 3d labels, and false goes to logNextWithText3d and its ..._next with text 3d
     * labels. Example: logNextWith3dByFlag(0, true) reports featured_thumbnail_next with 3d, while
     * (0, false) reports thumbnail_next with text 3d only if youtubeSetEnabled is true.
     */
    public static void logNextWith3dByFlag(int projectType, boolean shouldUseFeatured) {
        if (shouldUseFeatured) {
            logFeaturedNextWith3d(projectType);
        }else {
            logNextWithText3d(projectType);
        }
    }

    /**
     * Enter event per tab name, with the same exact, case-sensitive matching as logPgcClick.
     */
    public static void logPgcEnter(String name) {
        switch (name) {
            case "Game":
                logPgcGameTempEnter();
                break;
            case "Travel":
                logPgcTravelTempEnter();
                break;
            case "Makeup":
                logPgcMakeupTempEnter();
                break;
            case "Technology":
                logPgcTechTempEnter();
                break;
            case "Festival":
                logPgcFestivalTempEnter();
                break;
            case "Food":
                logPgcFoodTempEnter();
                break;
        }
    }

    public static void logPgcTechTempEnter() {
        EventReporter.report("1.8", "PGC","TechTemp_enter");
    }

    public static void logBannerNextWithTextTexture() {
        EventReporter.report("1.8", "Banner编辑页","banner_next with text texture");
    }

    public static void logCoverPostEditHashtags() {
        EventReporter.report("1.8", "Cover编辑页","post_edit hashtags");
    }

    public static void logFeaturedCoverDoneShare() {
        EventReporter.report("1.8", "社区内容","featured_cover_done_share");
    }

    public static void logHashtagsClickResourcesHashtag() {
        EventReporter.report("1.8", "社区内容","hashtags_click resources at hashtag");
    }

    public static void logMyProfilePlaceholderSecond() {}

    public static void logSubscriptionCutoutEnter() {
        EventReporter.report("1.8", "付费","付费_subscription_cutout_enter");
    }

    public static void logThumbnailDonePost() {
        EventReporter.report("1.8", "Thumbnail编辑页","done_post");
    }

    public static void logBannerDoneUploadMoreHelp() {
        EventReporter.report("1.8", "Banner编辑页","Banner_done_upload_morehelp");
    }

    /**
     * Done post event per type with the usual gates.
     */
    public static void logDonePost(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailDonePost();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerDonePost();
                break;
            case 2:
                if (cutoutEnabled) logCoverDonePost();
                break;
        }
    }

    /**
     * True sends the featured ..._next with background labels. False sends the text background
     * labels through logNextWithTextBackground, which also applies the per-type gate.
     */
    public static void logNextWithBackgroundByFlag(int projectType, boolean shouldUseFeatured) {
        if (shouldUseFeatured) {
            logFeaturedNextWithBackground(projectType);
        }else {
            logNextWithTextBackground(projectType);
        }
    }

    /**
     * Save event per tab name, with the same exact matching as logPgcClick. "Festival" becomes
     * FesTemp_save and "Technology" becomes TechTemp_save.
     */
    public static void logPgcSave(String name) {
        switch (name) {
            case "Game":
                logPgcGameTempSave();
                break;
            case "Travel":
                logPgcTravelTempSave();
                break;
            case "Makeup":
                logPgcMakeupTempSave();
                break;
            case "Technology":
                logPgcTechTempSave();
                break;
            case "Festival":
                logPgcFestivalTempSave();
                break;
            case "Food":
                logPgcFoodTempSave();
                break;
        }
    }

    public static void logPgcTechTempSave() {
        EventReporter.report("1.8", "PGC","TechTemp_save");
    }

    public static void logBannerNextWithTexts() {
        EventReporter.report("1.8", "Banner编辑页","banner_next with texts");
    }

    public static void logCoverPostEnter() {
        EventReporter.report("1.8", "Cover编辑页","post_enter");
    }

    public static void logFeaturedCoverNext() {
        EventReporter.report("1.8", "社区内容","featured_cover_next");
    }

    public static void logHashtagsClickTop() {
        EventReporter.report("1.8", "社区内容","hashtags_click top");
    }

    public static void logMyProfilePlaceholderThird() {}

    public static void logSubscriptionCutoutUnlock() {
        EventReporter.report("1.8", "付费","付费subscription_cutout_unlock");
    }

    public static void logThumbnailDonePostSuccess() {
        EventReporter.report("1.8", "Thumbnail编辑页","done_post success");
    }

    public static void logBannerMask() {
        EventReporter.report("1.8", "Banner编辑页","Banner编辑页mask");
    }

    /**
     * Post success event per type, gated per type.
     */
    public static void logDonePostSuccess(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailDonePostSuccess();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerDonePostSuccess();
                break;
            case 2:
                if (cutoutEnabled) logCoverDonePostSuccess();
                break;
        }
    }

    /**
     * The flag selects the featured brush next event, which is ungated, or the plain one, which is
     * gated per type. For projectType 2 with cutoutEnabled false, only the true branch reports.
     */
    public static void logNextWithBrushByFlag(int projectType, boolean shouldUseFeatured) {
        if (shouldUseFeatured) {
            logFeaturedNextWithBrush(projectType);
        }else {
            logNextWithBrush(projectType);
        }
    }

    /**
     * Unlike the *ByFlag methods that take a boolean, this branch reads the shared
     * homepageTemplateMode field. True gives logHomepageCoverUse, and false, the starting value,
     * gives logFeaturedCoverUse.
     */
    public static void logCoverUseByFlag(String name) {
        if (homepageTemplateMode) {
            logHomepageCoverUse(name);
        }else {
            logFeaturedCoverUse(name);
        }
    }

    public static void logPgcTechTabDisplay() {
        EventReporter.report("1.8", "PGC","Techtab_display");
    }

    public static void logBannerPostClickHashtags() {
        EventReporter.report("1.8", "Banner编辑页","post_click hashtags");
    }

    public static void logCoverPostPlaceholder() {}

    public static void logFeaturedCoverNextWith3d() {
        EventReporter.report("1.8", "社区内容","featured_cover_next with 3d");
    }

    public static void logHashtagsTotalEnter() {
        EventReporter.report("1.8", "社区内容","hashtags_total enter");
    }

    public static void logMyProfilePlaceholderFourth() {}

    public static void logSubscriptionFilterClick() {
        EventReporter.report("1.8", "付费","subscription_filter_click");
    }

    public static void logThumbnailDoneRemoveWatermark() {
        EventReporter.report("1.8", "Thumbnail编辑页","done_remove watermark");
    }

    public static void logBannerMaskDesktop() {
        EventReporter.report("1.8", "Banner编辑页","Banner_mask_Desktop");
    }

    /**
     * Done remove watermark event per type, gated per type. It is the false branch of
     * logDoneRemoveWatermarkByFlag.
     */
    public static void logDoneRemoveWatermark(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailDoneRemoveWatermark();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerDoneRemoveWatermark();
                break;
            case 2:
                if (cutoutEnabled) logCoverDoneRemoveWatermark();
                break;
        }
    }

    /**
     * True sends the featured filters next event, which is ungated. False sends
     * logNextWithFilters, which is gated per type.
     */
    public static void logNextWithFiltersByFlag(int projectType, boolean shouldUseFeatured) {
        if (shouldUseFeatured) {
            logFeaturedNextWithFilters(projectType);
        }else {
            logNextWithFilters(projectType);
        }
    }

    /**
     * Appends name directly after featured_cover, with no separator, under the template-use
     * category. Example: name "Red" gives featured_coverRed, whereas logFeaturedTemplateUse("Red")
     * gives featured_Red in the same category. String concatenation turns a null name into the
     * text null.
     */
    public static void logFeaturedCoverUse(String name) {
        EventReporter.report("1.8", "拼图模板使用","featured_cover" + name);
    }

    public static void logTextCopy() {
        EventReporter.report("1.8", "功能使用","Text_copy");
    }

    public static void logBannerPostClickPost() {
        EventReporter.report("1.8", "Banner编辑页","post_click post");
    }

    public static void logCoverPostWithHashtags() {
        EventReporter.report("1.8", "Cover编辑页","post with hashtags");
    }

    public static void logFeaturedCoverNextWithBackground() {
        EventReporter.report("1.8", "社区内容","featured_cover_next with background");
    }

    public static void logImportFromCamera() {
        EventReporter.report("1.8", "Import","从拍照导入");
    }

    public static void logMyProfilePlaceholderFifth() {}

    public static void logSubscriptionFilterEnter() {
        EventReporter.report("1.8", "付费","subscription_filter_enter");
    }

    public static void logThumbnailDoneSave() {
        EventReporter.report("1.8", "Thumbnail编辑页","done_save");
    }

    public static void logBannerMaskMobile() {
        EventReporter.report("1.8", "Banner编辑页","Banner_mask_Mobile");
    }

    /**
     * Done save event per type with the usual gates.
     */
    public static void logDoneSave(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailDoneSave();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerDoneSave();
                break;
            case 2:
                if (cutoutEnabled) logCoverDoneSave();
                break;
        }
    }

    /**
     * True sends the featured gradient next event. False sends the text gradient labels through
     * logNextWithTextGradient and its per-type gates.
     */
    public static void logNextWithGradientByFlag(int projectType, boolean shouldUseFeatured) {
        if (shouldUseFeatured) {
            logFeaturedNextWithGradient(projectType);
        }else {
            logNextWithTextGradient(projectType);
        }
    }

    /**
     * Prefixes name with featured_ under the filter-use category; for example, "Mono" gives
     * featured_Mono. logFilterUseByFlag chooses between this and the homepage_ form.
     */
    public static void logFeaturedFilterUse(String name) {
        EventReporter.report("1.8", "滤镜资源使用","featured_" + name);
    }

    public static void logTextEditLayer() {
        EventReporter.report("1.8", "功能使用","Text_editlayer");
    }

    public static void logBannerPostEditHashtags() {
        EventReporter.report("1.8", "Banner编辑页","post_edit hashtags");
    }

    public static void logCutoutDoneInsert() {
        EventReporter.report("1.8", "功能使用","Cutout完成插入");
    }

    public static void logFeaturedCoverNextWithBrush() {
        EventReporter.report("1.8", "社区内容","featured_cover_next with brush");
    }

    public static void logImportFromAlbum() {
        EventReporter.report("1.8", "Import","从相册导入");
    }

    public static void logMyProfilePlaceholderSixth() {}

    public static void logSubscriptionFilterUnlock() {
        EventReporter.report("1.8", "付费","subscription_filter_unlock");
    }

    public static void logThumbnailDoneShare() {
        EventReporter.report("1.8", "Thumbnail编辑页","done_share");
    }

    public static void logBannerMaskTv() {
        EventReporter.report("1.8", "Banner编辑页","Banner_mask_TV");
    }

    /**
     * Done share event per type with the usual gates. It is the false branch of
     * logDoneShareByFlag.
     */
    public static void logDoneShare(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailDoneShare();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerDoneShare();
                break;
            case 2:
                if (cutoutEnabled) logCoverDoneShare();
                break;
        }
    }

    /**
     * True sends the featured line next event. False sends the text line labels through
     * logNextWithTextLine.
     */
    public static void logNextWithLineByFlag(int projectType, boolean shouldUseFeatured) {
        if (shouldUseFeatured) {
            logFeaturedNextWithLine(projectType);
        }else {
            logNextWithTextLine(projectType);
        }
    }

    /**
     * Uses the same featured_ prefixing as logFeaturedFilterUse, under the font-use category.
     */
    public static void logFeaturedFontUse(String name) {
        EventReporter.report("1.8", "字体资源使用","featured_" + name);
    }

    public static void logTextEditText() {
        EventReporter.report("1.8", "功能使用","Text_edittext");
    }

    public static void logBannerPostEnter() {
        EventReporter.report("1.8", "Banner编辑页","post_enter");
    }

    /**
     * Chooses by the bannerEnabled field, not by a parameter. True calls
     * logFeaturedThumbnailDoneYoutubeSet with no further check. False calls logYoutubeSetDone,
     * which reports only if youtubeSetEnabled is true. With both flags false, their starting
     * values, the call sends nothing.
     */
    public static void logYoutubeSetByFlag() {
        if (bannerEnabled) {
            logFeaturedThumbnailDoneYoutubeSet();
        }else {
            logYoutubeSetDone();
        }
    }

    public static void logFeaturedCoverNextWithFilters() {
        EventReporter.report("1.8", "社区内容","featured_cover_next with filters");
    }

    public static void logImportFromHistoryBackground() {
        EventReporter.report("1.8", "Import","从历史项目导入背景图");
    }

    public static void logHomeMyVideoClick() {
        EventReporter.report("1.8", "首页","my video_click");
    }

    public static void logSubscriptionFontClick() {
        EventReporter.report("1.8", "付费","subscription_font_click");
    }

    public static void logThumbnailDonePlaceholder() {}

    public static void logBannerMaskTablet() {
        EventReporter.report("1.8", "Banner编辑页","Banner_mask_Tablet");
    }

    /**
     * Editor enter event per type, gated per type. An out-of-range type sends nothing.
     */
    public static void logEnter(int projectType) {
        switch (projectType) {
            case 0:
                if (youtubeSetEnabled) logThumbnailEnter();
                break;
            case 1:
                if (juxtaposerEnabled) logBannerEnter();
                break;
            case 2:
                if (cutoutEnabled) logCoverEnter();
                break;
        }
    }

    /**
     * True sends the featured spacing next event. False sends the text spacing labels through
     * logNextWithTextSpacing.
     */
    public static void logNextWithSpacingByFlag(int projectType, boolean shouldUseFeatured) {
        if (shouldUseFeatured) {
            logFeaturedNextWithSpacing(projectType);
        }else {
            logNextWithTextSpacing(projectType);
        }
    }

    /**
     * Uses the featured_ prefix under the sticker-use category. logStickerUseByFlag picks this
     * form when homepageTemplateMode is false.
     */
    public static void logFeaturedStickerUse(String name) {
        EventReporter.report("1.8", "贴纸资源使用","featured_" + name);
    }

    public static void logPgcTravelTempClick() {
        EventReporter.report("1.8", "PGC","TravelTemp_click");
    }

    public static void logBannerPostWithHashtags() {
        EventReporter.report("1.8", "Banner编辑页","post with hashtags");
    }

    /**
     * Leaf with its own gate: it reports only while youtubeSetEnabled is true, even when called
     * directly.
     */
    public static void logYoutubeDone() {
        if (youtubeSetEnabled)
        EventReporter.report("1.8", "Thumbnail编辑页","done_youtube");
    }

    public static void logFeaturedCoverNextWithGradient() {
        EventReporter.report("1.8", "社区内容","featured_cover_next with gradient");
    }

    public static void logImportFromHistoryProject() {
        EventReporter.report("1.8", "Import","从历史项目导入项目");
    }

    public static void logHomeMyProjects() {
        EventReporter.report("1.8", "首页","Myprojects");
    }

    public static void logSubscriptionFontEnter() {
        EventReporter.report("1.8", "付费","subscription_font_enter");
    }

    public static void logThumbnailEnter() {
        EventReporter.report("1.8", "Thumbnail编辑页","thumbnail_enter");
    }

    public static void logBannerQuestionClick() {
        EventReporter.report("1.8", "Banner编辑页","Banner_question_click");
    }

    /**
     * Ungated featured click per type: 0 thumbnail, 1 banner, 2 cover. Other values send nothing.
     */
    public static void logFeaturedClick(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedClickThumbnail();
                break;
            case 1:
                logFeaturedClickBanner();
                break;
            case 2:
                logFeaturedClickCover();
                break;
        }
    }

    /**
     * True sends the featured stickers next event, which is ungated. False sends
     * logNextWithStickers, which is gated per type.
     */
    public static void logNextWithStickersByFlag(int projectType, boolean shouldUseFeatured) {
        if (shouldUseFeatured) {
            logFeaturedNextWithStickers(projectType);
        }else {
            logNextWithStickers(projectType);
        }
    }

    /**
     * Uses the featured_ prefix under the template-use category. It shares that category with
     * logFeaturedCoverUse, which writes featured_cover with no underscore before name, so the two
     * label forms differ.
     */
    public static void logFeaturedTemplateUse(String name) {
        EventReporter.report("1.8", "拼图模板使用","featured_" + name);
    }

    public static void logPgcTravelTempCollect() {
        EventReporter.report("1.8", "PGC","TravelTemp_collect");
    }

    public static void logBannerPlaceholderFirst() {}

    public static void logYoutubeSetDone() {
        if (youtubeSetEnabled) EventReporter.report("1.8", "Thumbnail编辑页","done_youtube_set");
    }

    public static void logFeaturedCoverNextWithLine() {
        EventReporter.report("1.8", "社区内容","featured_cover_next with line");
    }

    public static void logHomeIntroMakerClick() {
        EventReporter.report("1.8", "首页","intro maker_click");
    }

    public static void logMyProjectsEnter() {
        EventReporter.report("1.8", "Myprojects","Myprojects_enter");
    }

    public static void logSubscriptionFontUnlock() {
        EventReporter.report("1.8", "付费","subscription_font_unlock");
    }

    public static void logHomeThumbnailMakerClick() {
        EventReporter.report("1.8", "首页","thumbnail maker_click");
    }

    public static void logPgcFestivalTempClick() {
        EventReporter.report("1.8", "PGC","FesTemp_click");
    }

    /**
     * Ungated featured done back per type. It is the true branch of logDoneBackByFlag.
     */
    public static void logFeaturedDoneBack(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedThumbnailDoneBack();
                break;
            case 1:
                logFeaturedBannerDoneBack();
                break;
            case 2:
                logFeaturedCoverDoneBack();
                break;
        }
    }

    /**
     * True sends the featured texts next event. False sends logNextWithTexts with its per-type
     * gates.
     */
    public static void logNextWithTextsByFlag(int projectType, boolean shouldUseFeatured) {
        if (shouldUseFeatured) {
            logFeaturedNextWithTexts(projectType);
        }else {
            logNextWithTexts(projectType);
        }
    }

    /**
     * homepageTemplateMode decides the prefix: true gives homepage_ and false gives featured_,
     * both under the filter-use category.
     */
    public static void logFilterUseByFlag(String name) {
        if (homepageTemplateMode) {
            logHomepageFilterUse(name);
        }else {
            logFeaturedFilterUse(name);
        }
    }

    public static void logPgcTravelTempEnter() {
        EventReporter.report("1.8", "PGC","TravelTemp_enter");
    }

    public static void logBannerPlaceholderSecond() {}

    /**
     * Generic cancel label. logNetworkCancelClick does not send it, since that method sends only
     * the per-network cancel labels.
     */
    public static void logDownloadCutoutCancel() {
        EventReporter.report("1.8", "功能使用","download_cutout_cancel");
    }

    public static void logFeaturedCoverNextWithSpacing() {
        EventReporter.report("1.8", "社区内容","featured_cover_next with spacing");
    }

    public static void logJuxtaposerAdjustStickerBack() {
        EventReporter.report("1.8", "功能使用","juxtaposer_adjust sticker_back");
    }

    public static void logMyProjectsOldClick() {
        EventReporter.report("1.8", "Myprojects","Myprojects_旧项目点击");
    }

    public static void logSubscriptionGridClick() {
        EventReporter.report("1.8", "付费","subscription_grid_click");
    }

    public static void logThumbnailNext() {
        EventReporter.report("1.8", "Thumbnail编辑页","thumbnail_next");
    }

    public static void logPgcFestivalTempCollect() {
        EventReporter.report("1.8", "PGC","FesTemp_collect");
    }

    /**
     * Ungated featured done enter per type: 0 thumbnail, 1 banner, 2 cover.
     */
    public static void logFeaturedDoneEnter(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedThumbnailDoneEnter();
                break;
            case 1:
                logFeaturedBannerDoneEnter();
                break;
            case 2:
                logFeaturedCoverDoneEnter();
                break;
        }
    }

    /**
     * True sends the featured texture next event. False sends logNextWithTexture, whose thumbnail
     * case uses the text texture leaf.
     */
    public static void logNextWithTextureByFlag(int projectType, boolean shouldUseFeatured) {
        if (shouldUseFeatured) {
            logFeaturedNextWithTexture(projectType);
        }else {
            logNextWithTexture(projectType);
        }
    }

    /**
     * Sends the homepage_ or featured_ font-use label, chosen by homepageTemplateMode.
     */
    public static void logFontUseByFlag(String name) {
        if (homepageTemplateMode) {
            logHomepageFontUse(name);
        }else {
            logFeaturedFontUse(name);
        }
    }

    public static void logPgcTravelTempSave() {
        EventReporter.report("1.8", "PGC","TravelTemp_save");
    }

    public static void logBannerPlaceholderThird() {}

    /**
     * Cancel leaf that logNetworkCancelClick picks for the string "2G".
     */
    public static void logDownloadCutoutCancel2G() {
        EventReporter.report("1.8", "功能使用","download_cutout_cancel_2G");
    }

    public static void logFeaturedCoverNextWithStickers() {
        EventReporter.report("1.8", "社区内容","featured_cover_next with stickers");
    }

    public static void logJuxtaposerAdjustStickerEnter() {
        EventReporter.report("1.8", "功能使用","juxtaposer_adjust sticker_enter");
    }

    public static void logPaidOnetimeClick() {
        EventReporter.report("1.8", "付费","付费_onetime_click");
    }

    public static void logSubscriptionGridEnter() {
        EventReporter.report("1.8", "付费","subscription_grid_enter");
    }

    public static void logThumbnailNextEarlyPlaceholder() {}

    public static void logPgcFestivalTempEnter() {
        EventReporter.report("1.8", "PGC","FesTemp_enter");
    }

    /**
     * Ungated featured done share per type. It is the true branch of logDoneShareByFlag.
     */
    public static void logFeaturedDoneShare(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedThumbnailDoneShare();
                break;
            case 1:
                logFeaturedBannerDoneShare();
                break;
            case 2:
                logFeaturedCoverDoneShare();
                break;
        }
    }

    /**
     * Appends name to homepage_cover with no separator, mirroring logFeaturedCoverUse; for
     * example, "Red" gives homepage_coverRed.
     */
    public static void logHomepageCoverUse(String name) {
        EventReporter.report("1.8", "拼图模板使用","homepage_cover" + name);
    }

    public static void logPgcTravelTabDisplay() {
        EventReporter.report("1.8", "PGC","Traveltab_display");
    }

    public static void logBannerPlaceholderFourth() {}

    public static void logDownloadCutoutCancel3G() {
        EventReporter.report("1.8", "功能使用","download_cutout_cancel_3G");
    }

    public static void logFeaturedCoverNextWithTexts() {
        EventReporter.report("1.8", "社区内容","featured_cover_next with texts");
    }

    public static void logJuxtaposerAlbumBack() {
        EventReporter.report("1.8", "功能使用","juxtaposer_album_back");
    }

    public static void logPaidOnetimeUnlock() {
        EventReporter.report("1.8", "付费","付费_onetime_unlock");
    }

    public static void logSubscriptionGridUnlock() {
        EventReporter.report("1.8", "付费","subscription_grid_unlock");
    }

    public static void logThumbnailNextWithBrush() {
        EventReporter.report("1.8", "Thumbnail编辑页","thumbnail_next with brush");
    }

    public static void logPgcFestivalTempSave() {
        EventReporter.report("1.8", "PGC","FesTemp_save");
    }

    /**
     * Ungated featured enter per type. Its leaves put Enter first in their names
     * (logFeaturedEnterThumbnail and so on) and report featured_enter_* labels.
     */
    public static void logFeaturedEnter(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedEnterThumbnail();
                break;
            case 1:
                logFeaturedEnterBanner();
                break;
            case 2:
                logFeaturedEnterCover();
                break;
        }
    }

    /**
     * Uses the homepage_ prefix under the filter-use category; for example, "Mono" gives
     * homepage_Mono.
     */
    public static void logHomepageFilterUse(String name) {
        EventReporter.report("1.8", "滤镜资源使用","homepage_" + name);
    }

    public static void logUgcPayOnetimeClick() {
        EventReporter.report("1.8", "付费_纯VIP订阅","UGC_pay_onetimeclick");
    }

    public static void logBannerNextPlaceholder() {}

    public static void logDownloadCutoutCancel4G() {
        EventReporter.report("1.8", "功能使用","download_cutout_cancel_4G");
    }

    public static void logFeaturedCoverNextWithTexture() {
        EventReporter.report("1.8", "社区内容","featured_cover_next with texture");
    }

    public static void logJuxtaposerAlbumBackgroundTab() {
        EventReporter.report("1.8", "功能使用","juxtaposer_album_background tab");
    }

    public static void logPaidYearlyClick() {
        EventReporter.report("1.8", "付费","付费_yearly_click");
    }

    public static void logSubscriptionJuxtaposerClick() {
        EventReporter.report("1.8", "付费","subscription_juxtaposer_click");
    }

    public static void logThumbnailNextWithFilters() {
        EventReporter.report("1.8", "Thumbnail编辑页","thumbnail_next with filters");
    }

    public static void logPgcFestivalTabDisplay() {
        EventReporter.report("1.8", "PGC","Festivaltab_display");
    }

    /**
     * Ungated featured next per type: 0 thumbnail, 1 banner, 2 cover.
     */
    public static void logFeaturedNext(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedThumbnailNext();
                break;
            case 1:
                logFeaturedBannerNext();
                break;
            case 2:
                logFeaturedCoverNext();
                break;
        }
    }

    /**
     * Sends the homepage_ font-use label. logFontUseByFlag picks it when homepageTemplateMode is
     * true.
     */
    public static void logHomepageFontUse(String name) {
        EventReporter.report("1.8", "字体资源使用","homepage_" + name);
    }

    public static void logUgcPayOnetimeUnlock() {
        EventReporter.report("1.8", "付费_纯VIP订阅","UGC_pay_onetimeunlock");
    }

    public static void logBannerPostPlaceholder() {}

    public static void logDownloadCutoutCancelOffline() {
        EventReporter.report("1.8", "功能使用","download_cutout_cancel_offline");
    }

    public static void logFeaturedCoverSave() {
        EventReporter.report("1.8", "社区内容","featured_cover_save");
    }

    public static void logJuxtaposerAlbumChooseFromBackground() {
        EventReporter.report("1.8", "功能使用","juxtaposer_album_choose from background");
    }

    public static void logPaidYearlyUnlock() {
        EventReporter.report("1.8", "付费","付费_yearly_unlock");
    }

    public static void logSubscriptionJuxtaposerEnter() {
        EventReporter.report("1.8", "付费","subscription_juxtaposer_enter");
    }

    public static void logThumbnailNextFiltersPlaceholderFirst() {}

    public static void logPgcFoodTempClick() {
        EventReporter.report("1.8", "PGC","FoodTemp_click");
    }

    /**
     * Ungated featured 3d next per type. It is the true branch of logNextWith3dByFlag.
     */
    public static void logFeaturedNextWith3d(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedThumbnailNextWith3d();
                break;
            case 1:
                logFeaturedBannerNextWith3d();
                break;
            case 2:
                logFeaturedCoverNextWith3d();
                break;
        }
    }

    /**
     * Sends the homepage_ sticker-use label. logStickerUseByFlag chooses it when
     * homepageTemplateMode is true.
     */
    public static void logHomepageStickerUse(String name) {
        EventReporter.report("1.8", "贴纸资源使用","homepage_" + name);
    }

    public static void logUgcPayYearClick() {
        EventReporter.report("1.8", "付费_纯VIP订阅","UGC_pay_yearclick");
    }

    public static void logBuyAllEnter() {
        EventReporter.report("1.8", "社区内容","buyall_enter");
    }

    public static void logDownloadCutoutCancelWifi() {
        EventReporter.report("1.8", "功能使用","download_cutout_cancel_wifi");
    }

    public static void logHomeFeaturedCreateBannerArt() {
        EventReporter.report("1.8", "首页","featured_create banner art");
    }

    public static void logJuxtaposerAlbumChooseFromPhoto() {
        EventReporter.report("1.8", "功能使用","juxtaposer_album_choose from photo");
    }

    public static void logRateEnter() {
        EventReporter.report("1.8", "评星引导","rate_enter");
    }

    public static void logSubscriptionJuxtaposerUnlock() {
        EventReporter.report("1.8", "付费","subscription_juxtaposer_unlock");
    }

    public static void logThumbnailNextFiltersPlaceholderSecond() {}

    public static void logPgcFoodTempCollect() {
        EventReporter.report("1.8", "PGC","FoodTemp_collect");
    }

    /**
     * Ungated featured background next per type. It is the true branch of
     * logNextWithBackgroundByFlag.
     */
    public static void logFeaturedNextWithBackground(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedThumbnailNextWithBackground();
                break;
            case 1:
                logFeaturedBannerNextWithBackground();
                break;
            case 2:
                logFeaturedCoverNextWithBackground();
                break;
        }
    }

    /**
     * Sends the homepage_ template-use label. logTemplateUseByFlag picks it when
     * homepageTemplateMode is true.
     */
    public static void logHomepageTemplateUse(String name) {
        EventReporter.report("1.8", "拼图模板使用","homepage_" + name);
    }

    public static void logUgcPayYearUnlock() {
        EventReporter.report("1.8", "付费_纯VIP订阅","UGC_pay_yearunlock");
    }

    public static void logBuyAllOnetimeClick() {
        EventReporter.report("1.8", "社区内容","buyall_onetimeclick");
    }

    public static void logDownloadCutoutDone() {
        EventReporter.report("1.8", "功能使用","download_cutout_done");
    }

    public static void logHomeFeaturedCreateCover() {
        EventReporter.report("1.8", "首页","featured_create_cover");
    }

    public static void logJuxtaposerAlbumChooseFromStickers() {
        EventReporter.report("1.8", "功能使用","juxtaposer_album_choose from sticksers");
    }

    public static void logRateUnlock() {
        EventReporter.report("1.8", "评星引导","rate_unlock");
    }

    public static void logSubscriptionOnetimeClick() {
        EventReporter.report("1.8", "付费","subscription_onetime_click");
    }

    public static void logThumbnailNextFiltersPlaceholderThird() {}

    public static void logPgcFoodTempEnter() {
        EventReporter.report("1.8", "PGC","FoodTemp_enter");
    }

    /**
     * Ungated featured brush next per type. It is the true branch of logNextWithBrushByFlag.
     */
    public static void logFeaturedNextWithBrush(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedThumbnailNextWithBrush();
                break;
            case 1:
                logFeaturedBannerNextWithBrush();
                break;
            case 2:
                logFeaturedCoverNextWithBrush();
                break;
        }
    }

    /**
     * Builds the label from productId placed between a fixed prefix and _click, so productId "p1"
     * yields the prefix followed by p1_click. String concatenation turns a null productId into the
     * text null in the label.
     */
    public static void logPaidClick(String productId) {
        EventReporter.report("1.8", "付费","付费_" + productId + "_click");
    }

    public static void logSearchYoutubeVsClick() {
        EventReporter.report("1.8", "搜索","导量_首页_VS_click");
    }

    public static void logBuyAllOnetimeSuccess() {
        EventReporter.report("1.8", "社区内容","buyall_onetimesuccess");
    }

    /**
     * Generic fail label. logNetworkRetryClick sends only the per-network fail leaves, not this
     * one.
     */
    public static void logDownloadCutoutFail() {
        EventReporter.report("1.8", "功能使用","download_cutout_fail");
    }

    public static void logHomeFeaturedCreateThumbnail() {
        EventReporter.report("1.8", "首页","featured_create thumbnail");
    }

    public static void logJuxtaposerAlbumPhotosTab() {
        EventReporter.report("1.8", "功能使用","juxtaposer_album_photos tab");
    }

    public static void logSettingsRateUsClick() {
        EventReporter.report("1.8", "设置页","rate us_click");
    }

    public static void logSubscriptionOnetimeUnlock() {
        EventReporter.report("1.8", "付费","subscription_onetime_unlock");
    }

    public static void logMythumbnailThumbnailNextWithShapes() {
        EventReporter.report("1.8", "mythumbnail编辑页","thumbnail_next with shapes");
    }

    public static void logPgcFoodTempSave() {
        EventReporter.report("1.8", "PGC","FoodTemp_save");
    }

    /**
     * Ungated featured filters next per type. It is the true branch of logNextWithFiltersByFlag.
     */
    public static void logFeaturedNextWithFilters(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedThumbnailNextWithFilters();
                break;
            case 1:
                logFeaturedBannerNextWithFilters();
                break;
            case 2:
                logFeaturedCoverNextWithFilters();
                break;
        }
    }

    /**
     * Same pattern as logPaidClick, with _unlock as the suffix after productId.
     */
    public static void logPaidUnlock(String productId) {
        EventReporter.report("1.8", "付费","付费_" + productId + "_unlock");
    }

    public static void logSearchYoutubeVsClose() {
        EventReporter.report("1.8", "搜索","导量_首页_VS_close");
    }

    public static void logBuyAllYearlyClick() {
        EventReporter.report("1.8", "社区内容","buyall_yearlyclick");
    }

    public static void logDownloadCutoutFail2G() {
        EventReporter.report("1.8", "功能使用","download_cutout_fail_2G");
    }

    public static void logFeaturedEnterBanner() {
        EventReporter.report("1.8", "社区内容","featured_enter_banner");
    }

    public static void logJuxtaposerAlbumStickersTab() {
        EventReporter.report("1.8", "功能使用","juxtaposer_album_sticksers tab");
    }

    public static void logSearchCommunityBlank() {
        EventReporter.report("1.8", "搜索","搜索_community_blank");
    }

    public static void logSubscriptionShapeClick() {
        EventReporter.report("1.8", "付费","subscription_shape_click");
    }

    public static void logThumbnailNextWithStickers() {
        EventReporter.report("1.8", "Thumbnail编辑页","thumbnail_next with stickers");
    }

    public static void logPgcFoodTabDisplay() {
        EventReporter.report("1.8", "PGC","Foodtab_display");
    }

    /**
     * Ungated featured gradient next per type. It is the true branch of logNextWithGradientByFlag.
     */
    public static void logFeaturedNextWithGradient(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedThumbnailNextWithGradient();
                break;
            case 1:
                logFeaturedBannerNextWithGradient();
                break;
            case 2:
                logFeaturedCoverNextWithGradient();
                break;
        }
    }

    /**
     * The label is the shop prefix, then productId, then click, with no underscore before click.
     * productId "p1" gives ...p1click, unlike the ..._click form from logPaidClick.
     */
    public static void logPaidShopClick(String productId) {
        EventReporter.report("1.8", "付费","付费_shop_" + productId + "click");
    }

    public static void logSearchYoutubeVsEdit() {
        EventReporter.report("1.8", "搜索","导量_首页_VS_edit");
    }

    public static void logBuyAllYearlySuccess() {
        EventReporter.report("1.8", "社区内容","buyall_yearlysuccess");
    }

    public static void logDownloadCutoutFail3G() {
        EventReporter.report("1.8", "功能使用","download_cutout_fail_3G");
    }

    public static void logFeaturedEnterCover() {
        EventReporter.report("1.8", "社区内容","featured_enter_cover");
    }

    /**
     * Uses templateCategoryIndex, not a parameter: 0 choose from photo, 1 choose from stickers, 2
     * choose from background. This matches the tab order of logJuxtaposerAlbumTab. Because the
     * field starts at 0, a call before it is set reports the photo choice. Values outside 0 to 2
     * send nothing.
     */
    public static void logJuxtaposerAlbumChooseFromBackgroundOrPhoto() {
        switch (templateCategoryIndex) {
            case 0:
                logJuxtaposerAlbumChooseFromPhoto();
                break;
            case 1:
                logJuxtaposerAlbumChooseFromStickers();
                break;
            case 2:
                logJuxtaposerAlbumChooseFromBackground();
                break;
        }
    }

    public static void logSearchCommunityClick() {
        EventReporter.report("1.8", "搜索","搜索_community_click");
    }

    public static void logSubscriptionShapeEnter() {
        EventReporter.report("1.8", "付费","subscription_shape_enter");
    }

    public static void logThumbnailNextWithText3d() {
        EventReporter.report("1.8", "Thumbnail编辑页","thumbnail_next with text 3d");
    }

    public static void logPgcGameTempClick() {
        EventReporter.report("1.8", "PGC","GameTemp_click");
    }

    /**
     * Ungated featured line next per type. It is the true branch of logNextWithLineByFlag.
     */
    public static void logFeaturedNextWithLine(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedThumbnailNextWithLine();
                break;
            case 1:
                logFeaturedBannerNextWithLine();
                break;
            case 2:
                logFeaturedCoverNextWithLine();
                break;
        }
    }

    /**
     * Shop unlock label built like logPaidShopClick, with unlock appended directly after
     * productId.
     */
    public static void logPaidShopUnlock(String productId) {
        EventReporter.report("1.8", "付费","付费_shop_" + productId + "unlock");
    }

    public static void logSearchDoneVsClick() {
        EventReporter.report("1.8", "搜索","导量_完成页_VS_click");
    }

    public static void logHomeChannelArtMakerClick() {
        EventReporter.report("1.8", "首页","channelart maker_click");
    }

    public static void logDownloadCutoutFail4G() {
        EventReporter.report("1.8", "功能使用","download_cutout_fail_4G");
    }

    public static void logFeaturedEnterThumbnail() {
        EventReporter.report("1.8", "社区内容","featured_enter_thumbnail");
    }

    public static void logJuxtaposerCropBack() {
        EventReporter.report("1.8", "功能使用","juxtaposer_crop_back");
    }

    public static void logSearchCommunityResultClick() {
        EventReporter.report("1.8", "搜索","搜索_community_resultclick");
    }

    public static void logSubscriptionShapeUnlock() {
        EventReporter.report("1.8", "付费","subscription_shape_unlock");
    }

    public static void logThumbnailNextWithTextBackground() {
        EventReporter.report("1.8", "Thumbnail编辑页","thumbnail_next with text background");
    }

    public static void logPgcGameTempCollect() {
        EventReporter.report("1.8", "PGC","GameTemp_collect");
    }

    /**
     * Ungated featured spacing next per type. It is the true branch of logNextWithSpacingByFlag.
     */
    public static void logFeaturedNextWithSpacing(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedThumbnailNextWithSpacing();
                break;
            case 1:
                logFeaturedBannerNextWithSpacing();
                break;
            case 2:
                logFeaturedCoverNextWithSpacing();
                break;
        }
    }

    /**
     * Sends the homepage_ or featured_ sticker-use label, chosen by homepageTemplateMode.
     */
    public static void logStickerUseByFlag(String name) {
        if (homepageTemplateMode) {
            logHomepageStickerUse(name);
        }else {
            logFeaturedStickerUse(name);
        }
    }

    public static void logSearchDoneVsClose() {
        EventReporter.report("1.8", "搜索","导量_完成页_VS_close");
    }

    public static void logInsertPicEnterAlbum() {
        EventReporter.report("1.8", "功能使用","插入图片_进入相册");
    }

    /**
     * Fail leaf that logNetworkRetryClick picks when the network type is the empty string.
     */
    public static void logDownloadCutoutFailOffline() {
        EventReporter.report("1.8", "功能使用","download_cutout_fail_offline");
    }

    public static void logFeaturedSearch() {
        EventReporter.report("1.8", "社区内容","featured_search");
    }

    public static void logJuxtaposerCropEnter() {
        EventReporter.report("1.8", "功能使用","juxtaposer_crop_enter");
    }

    public static void logSearchCommunitySubmit() {
        EventReporter.report("1.8", "搜索","搜索_community_submit");
    }

    public static void logSubscriptionStickerClick() {
        EventReporter.report("1.8", "付费","subscription_sticker_click");
    }

    public static void logThumbnailNextTextPlaceholder() {}

    public static void logPgcGameTempEnter() {
        EventReporter.report("1.8", "PGC","GameTemp_enter");
    }

    /**
     * Ungated featured stickers next per type. It is the true branch of logNextWithStickersByFlag.
     */
    public static void logFeaturedNextWithStickers(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedThumbnailNextWithStickers();
                break;
            case 1:
                logFeaturedBannerNextWithStickers();
                break;
            case 2:
                logFeaturedCoverNextWithStickers();
                break;
        }
    }

    /**
     * Sends the homepage_ or featured_ template-use label, chosen by homepageTemplateMode.
     * Example: with the field at its starting value false, name "Red" reports featured_Red.
     */
    public static void logTemplateUseByFlag(String name) {
        if (homepageTemplateMode) {
            logHomepageTemplateUse(name);
        }else {
            logFeaturedTemplateUse(name);
        }
    }

    public static void logSearchDoneVsEdit() {
        EventReporter.report("1.8", "搜索","导量_完成页_VS_edit");
    }

    public static void logCutoutEnterAlbum() {
        EventReporter.report("1.8", "功能使用","cutout_进入相册");
    }

    /**
     * Fail leaf that logNetworkRetryClick picks for the exact string "WIFI".
     */
    public static void logDownloadCutoutFailWifi() {
        EventReporter.report("1.8", "功能使用","download_cutout_fail_wifi");
    }

    public static void logFeaturedSearchCancel() {
        EventReporter.report("1.8", "社区内容","featured_search_cancel");
    }

    public static void logJuxtaposerZoomOut() {
        EventReporter.report("1.8", "功能使用","juxtaposer抠图缩放");
    }

    public static void logSearchCommunityYes() {
        EventReporter.report("1.8", "搜索","搜索_community_yes");
    }

    public static void logSubscriptionStickerEnter() {
        EventReporter.report("1.8", "付费","subscription_sticker_enter");
    }

    public static void logThumbnailNextWithTextGradient() {
        EventReporter.report("1.8", "Thumbnail编辑页","thumbnail_next with text gradient");
    }

    public static void logPgcGameTempSave() {
        EventReporter.report("1.8", "PGC","GameTemp_save");
    }

    /**
     * Ungated featured texts next per type. It is the true branch of logNextWithTextsByFlag.
     */
    public static void logFeaturedNextWithTexts(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedThumbnailNextWithTexts();
                break;
            case 1:
                logFeaturedBannerNextWithTexts();
                break;
            case 2:
                logFeaturedCoverNextWithTexts();
                break;
        }
    }

    public static void logHomeYtCheckItOut() {
        EventReporter.report("1.8", "首页","YT_check it out");
    }

    public static void logMyProjectsCollectionCancel() {
        EventReporter.report("1.8", "Myprojects","collection_取消收藏");
    }

    /**
     * Plain retry label. logDownloadCutoutRetry sends only the network-specific variants and does
     * not call this leaf.
     */
    public static void logDownloadCutoutRetryBase() {
        EventReporter.report("1.8", "功能使用","download_cutout_retry");
    }

    public static void logFeaturedSearchDone() {
        EventReporter.report("1.8", "社区内容","featured_search_done");
    }

    /**
     * Unguarded juxtaposer_done leaf. logJuxtaposerDoneGuarded wraps it with the networkTypeIndex
     * check.
     */
    public static void logJuxtaposerDoneEvent() {
        EventReporter.report("1.8", "功能使用","juxtaposer_done");
    }

    public static void logSearchImportPicBlank() {
        EventReporter.report("1.8", "搜索","搜索_importpic_blank");
    }

    public static void logSubscriptionStickerUnlock() {
        EventReporter.report("1.8", "付费","subscription_sticker_unlock");
    }

    public static void logThumbnailNextWithTextLine() {
        EventReporter.report("1.8", "Thumbnail编辑页","thumbnail_next with text line");
    }

    public static void logPgcGameTabDisplay() {
        EventReporter.report("1.8", "PGC","Gametab_display");
    }

    /**
     * Ungated featured texture next per type. It is the true branch of logNextWithTextureByFlag.
     */
    public static void logFeaturedNextWithTexture(int projectType) {
        switch (projectType) {
            case 0:
                logFeaturedThumbnailNextWithTexture();
                break;
            case 1:
                logFeaturedBannerNextWithTexture();
                break;
            case 2:
                logFeaturedCoverNextWithTexture();
                break;
        }
    }

    public static void logHomeYtDontShowAgain() {
        EventReporter.report("1.8", "首页","YT_dont show agian");
    }

    public static void logMyProjectsCollectionPlain() {
        EventReporter.report("1.8", "Myprojects","collection_click");
    }

    /**
     * Retry leaf that logDownloadCutoutRetry picks for the string "2G".
     */
    public static void logDownloadCutoutRetry2G() {
        EventReporter.report("1.8", "功能使用","download_cutout_retry_2G");
    }

    /**
     * Case 0 target of logFeaturedDoneBack, reached from logDoneBackByFlag(0, true) with no flag
     * check.
     */
    public static void logFeaturedThumbnailDoneBack() {
        EventReporter.report("1.8", "社区内容","featured_thumbnail_done_back");
    }

    public static void logJuxtaposerPlaceholder() {}

    public static void logSearchImportPicClick() {
        EventReporter.report("1.8", "搜索","搜索_importpic_click");
    }

    public static void logSubscriptionWatermarkClick() {
        EventReporter.report("1.8", "付费","subscription_watermark_click");
    }

    public static void logThumbnailNextWithTextSpacing() {
        EventReporter.report("1.8", "Thumbnail编辑页","thumbnail_next with text spacing");
    }

    public static void logLoadingShow() {}

    public static void logKeyboardTabClick() {}

    public static void logFontTabClick() {}

    public static void logColorTabClick() {}

    public static void logContourTabClick() {}

    public static void logShadowTabClick() {}

    public static void logBackgroundTabClick() {}

    public static void logAligningTabClick() {}

    public static void logRotate3dTabClick() {}

    public static void logProTemplateClick() {}

    public static void logTemplateUse() {}

    public static void prepareEditorSession() {}
}
