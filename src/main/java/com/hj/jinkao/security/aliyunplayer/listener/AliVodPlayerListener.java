package com.hj.jinkao.security.aliyunplayer.listener;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.security.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.security.aliyunplayer.view.AliVodPlayerSurfaceView;

/**
 * Host-side callbacks for one player. Play end is reported through several distinct methods
 * (no-buy, try-play, normal and all), so an implementation must handle each one it relies on.
 */
public interface AliVodPlayerListener {
    /**
     * 准备成功
     *
     * @param aliVodPlayerView 播放器控件
     */
    void onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView aliVodPlayerView);

    /**
     * 错误回调
     *
     * @param errorInfo 错误信息
     */
    void onAliVodPlayerPlayerError(ErrorInfo errorInfo);

    /**
     * 加载回调
     */
    void onAliVodPlayerLoadingBegin();

    /**
     * 加载进度
     *
     * @param percent 百分比
     * @param kbRate  网络速度
     */
    void onAliVodPlayerLoadingProgress(int percent, float kbRate);

    /**
     * 加载结束
     */
    void onAliVodPlayerLoadingEnd();

    /**
     * 播放进度
     *
     * @param currentPosition 进度
     */
    void onAliVodPlayerInfoListener(InfoBean currentPosition);

    /**
     * A separate end event, not a variant of onAliVodPlayerTryPlayEnd or onAliVodPlayerPlayEnd.
     */
    void onAliVodPlayerNoBuyPlayEnd();

    /**
     * 试看结束回调
     */
    void onAliVodPlayerTryPlayEnd();

    /**
     * 播放结束回调
     */
    void onAliVodPlayerPlayEnd();

    /**
     * 定时器不停的回调,最好不要执行UI操作
     *
     * @param remainTime 剩余时间
     */
    void onAliVodPlayerTimerChange(int remainTime);

    /**
     * 定时关闭回调
     */
    void onAliVodPlayerTimerEnd();

    /**
     * 更换资源回调
     *
     * @param type        加载类型
     * @param mediaInfo 加载详情
     */
    void onAliVodPlayerVideoChangeListener(long type, MediaInfo mediaInfo);

    /**
     * 播放状态回调 暂停 准备 播放 停止 播放结束
     *
     * @param stateCode 播放状态
     */
    void onAliVodPlayerStateChangedListener(int stateCode);

    /**
     * 清晰度改变回调
     */
    void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel aliVodDefinitionModel, boolean isMusic);

    /**
     * Receives the newly selected EAliVodSpeed value.
     */
    void onAliVodPlayerSpeedChange(EAliVodSpeed aliVodSpeed);

    /**
     * Distinct from onAliVodPlayerPlayEnd, which has its own callback above.
     */
    void onAliVodPlayerAllPlayEnd();
}
