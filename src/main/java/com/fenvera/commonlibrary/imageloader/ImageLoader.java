package com.fenvera.commonlibrary.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Static facade over GlideUtils: every method passes its arguments on unchanged, so callers never
 * touch the image library directly.
 */
public class ImageLoader {

    /**
     * 加载普通图片
     *
     * @param context
     * @param url
     * @param img
     */
    public static void loadNormalImg(Context context, String url, ImageView img) {
        GlideUtils.loadNormalImg(context, url, img);
    }

    /**
     * 加载普通图片( 设置占位符 展位图 ）  url为 null  、 空字符串 、 或者图片地址有误  都会显示 error 占位符
     *
     * @param context
     * @param url
     * @param plachohlder 占位符图标id
     * @param error       加载失败图标id
     * @param img
     */
    public static void loadNormalImgWithPlaceholderOrError(Context context, String url, int plachohlder, int error, ImageView img) {
        GlideUtils.loadNormalImgWithPlaceholderOrError(context, url, plachohlder, error, img);
    }

    /**
     * 普通加载 带错误异常占位符
     *
     * @param context
     * @param url
     * @param error   加载失败图标id
     * @param img
     */
    public static void loadNormalImgWithError(Context context, String url, int error, ImageView img) {
        GlideUtils.loadNormalImgWithError(context, url, error, img);
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param url
     * @param img
     */
    public static void loadCircleTransImg(Context context, String url, ImageView img) {
        GlideUtils.loadCircleTransImg(context, url, img);
    }

    /**
     * 加载圆形图片 带占位符
     *
     * @param context
     * @param url
     * @param img
     * @param plachohlder
     * @param error
     */
    public static void loadCircleTransImg(Context context, String url, int plachohlder, int error, ImageView img) {
        GlideUtils.loadCircleTransImg(context, url, plachohlder, error, img);
    }

    /**
     * 加载圆形图片 可自定义边框颜色 宽度  无占位符
     *
     * @param context
     * @param url
     * @param borderWidth 边框宽度（dp)
     * @param borderColor 边框颜色
     * @param img
     */
    public static void loadCircleTransImgWithBorder(Context context, String url, int borderWidth, int borderColor, ImageView img) {
        GlideUtils.loadCircleTransImgWithBorder(context, url, borderWidth, borderColor, img);
    }

    /**
     * 加载圆形图片 可自定义边框颜色 宽度  异常占位符（当然也可以用于加载用户圆像
     *
     * @param context
     * @param url
     * @param resouceId   异常占位符（本地资源图片ID）
     * @param borderWidth 边框宽度
     * @param borderColor 边框颜色
     * @param img
     */
    public static void loadCircleTransImgWithBorder(Context context, String url, int resouceId, int borderWidth, int borderColor, ImageView img) {
        GlideUtils.loadCircleTransImgWithBorder(context, url, resouceId, borderWidth, borderColor, img);
    }

    /**
     * 加载圆形图片 可自定义边框颜色 宽度  无占位符  传资源ID 和 加载
     *
     * @param context
     * @param resouceID   资源图片ID（用户圆像一般存在本地，可传递资源ID加载本地圆像图片）
     * @param borderWidth 边框宽度（dp)
     * @param borderColor 边框颜色
     * @param img
     */
    public static void loadCircleTransImgWithBorder(Context context, int resouceID, int borderWidth, int borderColor, ImageView img) {
        GlideUtils.loadCircleTransImgWithBorder(context, resouceID, borderWidth, borderColor, img);
    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param url
     * @param img
     */
    public static void loadRoundedCornersImg(Context context, String url, ImageView img, int radius) {
        GlideUtils.loadRoundedCornersImg(context, url, img, radius);
    }

    /**
     * 加载圆角图片（带占位符）
     *
     * @param context
     * @param url
     * @param plachohlder
     * @param error
     * @param img
     */
    public static void loadRoundeCornersImgWithPlaceholderOrError(Context context, String url, int plachohlder, int error, ImageView img, int radius) {
        GlideUtils.loadRoundeCornersImgWithPlaceholderOrError(context, url, plachohlder, error, img, radius);
    }

    /**
     * 加载模糊图片
     *
     * @param context
     * @param url
     * @param img
     */
    public static void loadBlurTransImg(Context context, String url, ImageView img, int radius) {
        GlideUtils.loadBlurTransImg(context, url, img, radius);
    }

    /**
     * 加载gif动画
     *
     * @param context
     * @param url
     * @param img
     */
    public static void loadGif(Context context, String url, ImageView img) {
        GlideUtils.loadGif(context, url, img);
    }

    /**
     * 清除内存缓存
     *
     * @param context
     */
    public static void clearMemory(Context context) {
        GlideUtils.clearMemory(context);
    }

    /**
     * 清除磁盘缓存
     *
     * @param context
     */
    public static void clearDiskCache(Context context) {
        GlideUtils.clearDiskCache(context);
    }
}
