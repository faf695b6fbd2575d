/*
 * Bundles everything needed to start playback: whether the source is local, the video id, its
 * local path, the playpass code, the progress value and the display name. All six come in one
 * constructor call and can be changed later through setters.
 */
package com.hj.jinkao.security.cfa.event;

/**
 * 播放视频
 */
public class PlayVideoEventMessage {

    /**
     * 是否是本地播放
     */
    private boolean isLocalPlay;
    private String videoId;

    /**
     * 视频本地路径
     */
    private String videoPath;

    /**
     * 判断是视频预览/MP3
     * 1:视频
     * 0:MP3
     */
    private int playpass;

    /**
     * 记录视频播放进度
     */
    private float maxseetime;

    /**
     * 需要显示的视频名字
     */
    private String videoName;

    /**
     * Six positional arguments, three of them Strings (videoId, videoPath, videoName), so swapping
     * two of those still compiles.
     */
    public PlayVideoEventMessage(boolean isLocalPlay, String videoId, String videoPath, int playpass, float maxseetime, String videoName) {
        this.isLocalPlay = isLocalPlay;
        this.videoId = videoId;
        this.videoPath = videoPath;
        this.playpass = playpass;
        this.maxseetime = maxseetime;
        this.videoName = videoName;
    }

    public boolean isLocalPlay() {
        return isLocalPlay;
    }

    public void setLocalPlay(boolean localPlay) {
        isLocalPlay = localPlay;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getPlaypass() {
        return playpass;
    }

    public void setPlaypass(int playpass) {
        this.playpass = playpass;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    /**
     * maxseetime is a float here, while SaveLearnVideoRecourdEvent and
     * VideoListContract.saveUserSeeCfaCourseRecord carry it as a String, so a value moving between
     * them has to be converted.
     */
    public float getMaxseetime() {
        return maxseetime;
    }

    public void setMaxseetime(float maxseetime) {
        this.maxseetime = maxseetime;
    }
}
