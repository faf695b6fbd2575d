/*
 * Collects the playback settings a player starts with: speed, timer, loop, scale, live, 4G
 * permission, audio mode and definition. The constructor gives fixed defaults for speed and timer,
 * and reads the 4G permission and the preferred music and video definitions from the VideoUtils
 * singleton. setAliVodDefinitionModel keeps the chosen track model and copies its resolved
 * definition into the matching video or music field. All other members are plain accessors.
 */
package com.hj.jinkao.security.aliyunplayer.model;

import com.hj.jinkao.security.aliyunplayer.enums.EAliVodMusicDefinition;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodVideoDefinition;
import com.hj.jinkao.security.aliyunplayer.utils.VideoUtils;

/**
 * 播放器初始化信息
 */
public class AliVodPlayerConfig {
    //倍速
    private EAliVodSpeed aliVodSpeed;
    //是否循环
    private boolean isLoop;
    /**
     * Has no initial value, so it defaults to false, as do isLoop, isMusic, isLive and
     * isLiveVideo.
     */
    private boolean isScaleFit;
    //是否直播
    private boolean isLiveVideo;

    //是否直播
    private boolean isLive;
    //是否允许4G播放
    private boolean isAllow4G;
    private boolean isMusic;
    /**
     * Null until setAliVodDefinitionModel is called, so the getter can return null on a new
     * config.
     */
    private AliVodDefinitionModel aliVodDefinitionModel;
    //当前清晰度
    private EAliVodMusicDefinition aliVodMusicDefinition;
    //当前清晰度
    private EAliVodVideoDefinition aliVodVideoDefinition;
    //当前设置的定时器
    private EAliVodTimer aliVodTimer;

    /**
     * The VideoUtils values are read once here, so later changes made through VideoUtils do not
     * reach a config that already exists.
     */
    public AliVodPlayerConfig() {
        // Normal speed and no sleep timer are the defaults, whatever was used before.
        this.aliVodSpeed = EAliVodSpeed.X1_0;
        this.aliVodTimer = EAliVodTimer.CANCEL;
        this.isAllow4G = VideoUtils.getInstance().getCan4GPlay();
        // The stored preference goes through the same getDefinition lookup that
        // AliVodDefinitionModel uses for track values.
        this.aliVodMusicDefinition = EAliVodMusicDefinition.getDefinition(VideoUtils.getInstance().getEAliVodMusicDefinition());
        this.aliVodVideoDefinition = EAliVodVideoDefinition.getDefinition(VideoUtils.getInstance().getEAliVodVideoDefinition());
    }

    public AliVodDefinitionModel getAliVodDefinitionModel() {
        return aliVodDefinitionModel;
    }

    public boolean isLiveVideo() {
        return isLiveVideo;
    }

    public void setLiveVideo(boolean liveVideo) {
        isLiveVideo = liveVideo;
    }

    /**
     * The argument must not be null, because its getters are called right away.
     */
    public void setAliVodDefinitionModel(AliVodDefinitionModel aliVodDefinitionModel) {
        this.aliVodDefinitionModel = aliVodDefinitionModel;
        // Only one field is overwritten: the field matching the model's kind. The other keeps its
        // earlier value, so both the video and the music preference can stay set together. If the
        // model resolved to neither kind, only the stored model changes.
        if (aliVodDefinitionModel.getAliVodVideoDefinition() != null) {
            setAliVodVideoDefinition(aliVodDefinitionModel.getAliVodVideoDefinition());
        } else if (aliVodDefinitionModel.getAliVodMusicDefinition() != null) {
            setAliVodMusicDefinition(aliVodDefinitionModel.getAliVodMusicDefinition());
        }
    }

    public EAliVodMusicDefinition getAliVodMusicDefinition() {
        return aliVodMusicDefinition;
    }

    public void setAliVodMusicDefinition(EAliVodMusicDefinition aliVodMusicDefinition) {
        this.aliVodMusicDefinition = aliVodMusicDefinition;
    }

    public EAliVodVideoDefinition getAliVodVideoDefinition() {
        return aliVodVideoDefinition;
    }

    public void setAliVodVideoDefinition(EAliVodVideoDefinition aliVodVideoDefinition) {
        this.aliVodVideoDefinition = aliVodVideoDefinition;
    }

    public boolean isMusic() {
        return isMusic;
    }

    public void setMusic(boolean music) {
        isMusic = music;
    }

    public EAliVodSpeed getAliVodSpeed() {
        return aliVodSpeed;
    }

    public void setAliVodSpeed(EAliVodSpeed aliVodSpeed) {
        this.aliVodSpeed = aliVodSpeed;
    }

    public EAliVodTimer getAliVodTimer() {
        return aliVodTimer;
    }

    public void setAliVodTimer(EAliVodTimer aliVodTimer) {
        this.aliVodTimer = aliVodTimer;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
    }

    public boolean isScaleFit() {
        return isScaleFit;
    }

    public void setScaleFit(boolean scaleFit) {
        isScaleFit = scaleFit;
    }

    public boolean isAllow4G() {
        return isAllow4G;
    }

    public void setAllow4G(boolean allow4G) {
        isAllow4G = allow4G;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }
}
