package com.umeng.fb.example.proguard;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Share helper over the share SDK: the app's web-page shares (title, text, link and an image).
 */
public class ShareHelper {

    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};

    private static ShareAction fill(Activity activity, ShareAction action, UMShareListener listener,
                                    String title, String content, String url, String imageUrl) {
        action.withTitle(title).withText(content).withTargetUrl(url).setCallback(listener);
        // The last argument may be a tag (e.g. "friend") instead of an image address.
        if (imageUrl != null && imageUrl.startsWith("http")) {
            action.withMedia(new UMImage(activity, imageUrl));
        }
        return action;
    }

    /**
     * Opens the share board with the app's platforms.
     */
    public static void open(Activity activity, ShareAction action, UMShareListener listener,
                            String title, String content, String url, String imageUrl) {
        fill(activity, action, listener, title, content, url, imageUrl).setDisplayList(PLATFORMS).open();
    }

    /**
     * Shares straight to one platform.
     */
    public static void share(Activity activity, UMShareListener listener, SHARE_MEDIA platform,
                             String title, String content, String url, String imageUrl) {
        fill(activity, new ShareAction(activity), listener, title, content, url, imageUrl)
                .setPlatform(platform).share();
    }
}
