/*
 * Wraps the Umeng ShareAction calls for one screen. shareUrl builds a web card and lets the user
 * pick a target in a dialog, shareImg sends a bitmap to a given target, and saveImage puts a
 * bitmap into the photo gallery. Every share reports back through the one shareListener, which
 * shows the outcome as a toast through mContext.
 */
package com.hj.jinkao.security.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.fenvera.commonlibrary.utils.ToastUtils;
import com.hj.jinkao.security.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a link or a picture through the Umeng share SDK and reports the outcome in a toast. A
 * link asks first, in a list, where to share it.
 */
public class UmengShareUtils {

    /**
     * These arrays run in parallel: the dialog lists PLATFORM_NAMES and the row picked indexes
     * PLATFORMS, so both must keep the same length and order.
     */
    private static final String[] PLATFORM_NAMES = {"微信好友", "微信朋友圈", "QQ好友"};
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};

    private final Context mContext;
    private final Activity mActivity;

    /**
     * onStart shows nothing; only a result, an error or a cancel gets a toast.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort(mContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort(mContext, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort(mContext, "分享取消");
        }
    };

    /**
     * mActivity is what the dialog and each ShareAction are built on, while mContext serves the
     * toasts, the media objects and the content resolver.
     */
    public UmengShareUtils(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }

    /**
     * 分享链接：先选择分享平台
     */
    public void shareUrl(String url, String title, String desc) {
        final UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        // Every shared link carries the launcher icon as its thumbnail.
        web.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
        new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(PLATFORM_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row: row 2 gives PLATFORMS[2], which is
                        // SHARE_MEDIA.QQ.
                        new ShareAction(mActivity).withMedia(web).setPlatform(PLATFORMS[which])
                                .setCallback(shareListener).share();
                    }
                })
                .show();
    }

    /**
     * 分享图片到指定平台
     */
    public void shareImg(Bitmap bitmap, SHARE_MEDIA platform) {
        UMImage image = new UMImage(mContext, bitmap);
        // This follows the same path as a picked link, but with no dialog: the caller names the
        // platform.
        new ShareAction(mActivity).withMedia(image).setPlatform(platform).setCallback(shareListener).share();
    }

    /**
     * 保存图片到相册
     */
    public void saveImage(Bitmap bitmap) {
        // insertImage returns the new image's uri, or null when the insert fails, and that choice
        // picks the toast; the current time in the title gives each saved picture its own name.
        String uri = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap,
                "clock_" + System.currentTimeMillis(), "");
        ToastUtils.showShort(mContext, uri != null ? "图片已保存到相册" : "保存失败");
    }
}
