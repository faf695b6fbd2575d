/*
 * Declares the callbacks reported while one course video is downloaded, each naming the video by
 * its CourseSubjectChapterVideosBean: an error with its ErrorInfo, readiness with the MediaInfo,
 * completion, and integer progress for downloading and, separately, for processing.
 */
package com.hj.jinkao.security.aliyunplayer.listener;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterVideosBean;

/**
 * @description： 类功能  下载监听
 */
public interface AliVodDownloaderListener {
    void onAliVodDownloaderError(CourseSubjectChapterVideosBean courseSubjectChapterVideosBean, ErrorInfo errorInfo);

    void onAliVodDownloaderPrepared(CourseSubjectChapterVideosBean courseSubjectChapterVideosBean, MediaInfo mediaInfo);

    void onAliVodDownloaderCompletion(CourseSubjectChapterVideosBean courseSubjectChapterVideosBean);

    void onAliVodDownloaderDownloadingProgress(CourseSubjectChapterVideosBean courseSubjectChapterVideosBean, int position);

    void onAliVodDownloaderProcessingProgress(CourseSubjectChapterVideosBean courseSubjectChapterVideosBean, int position);
}
