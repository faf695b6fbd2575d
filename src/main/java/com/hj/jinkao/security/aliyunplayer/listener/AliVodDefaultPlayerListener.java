/*
 * Gives AliVodPlayerListener's callbacks empty bodies, so a listener can extend this class and
 * override only the player events it needs.
 */
package com.hj.jinkao.security.aliyunplayer.listener;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.security.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.security.aliyunplayer.view.AliVodPlayerSurfaceView;

/**
 * No method here holds state or does work, so an override need not call super, and an event left
 * alone is simply dropped.
 */
public class AliVodDefaultPlayerListener implements AliVodPlayerListener{

    @Override
    public void onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView aliVodPlayerSurfaceView) {

    }

    @Override
    public void onAliVodPlayerStateChangedListener(int newState) {

    }

    @Override
    public void onAliVodPlayerPlayerError(ErrorInfo errorInfo) {

    }

    @Override
    public void onAliVodPlayerInfoListener(InfoBean infoBean) {

    }

    @Override
    public void onAliVodPlayerVideoChangeListener(long position, MediaInfo mediaInfo) {

    }

    @Override
    public void onAliVodPlayerSpeedChange(EAliVodSpeed speed) {

    }

    @Override
    public void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel aliVodDefinitionModel, boolean isSuccess) {

    }

    @Override
    public void onAliVodPlayerLoadingBegin() {

    }

    /**
     * Both the percent and the kbps arguments are ignored in this default.
     */
    @Override
    public void onAliVodPlayerLoadingProgress(int percent, float kbps) {

    }

    @Override
    public void onAliVodPlayerLoadingEnd() {

    }

    @Override
    public void onAliVodPlayerPlayEnd() {

    }

    @Override
    public void onAliVodPlayerTimerEnd() {

    }

    @Override
    public void onAliVodPlayerTimerChange(int position) {

    }

    @Override
    public void onAliVodPlayerAllPlayEnd() {

    }

    /**
     * The end events, plain, all, try and no-buy, arrive as separate callbacks, so each wanted one
     * has to be overridden on its own.
     */
    @Override
    public void onAliVodPlayerTryPlayEnd() {

    }

    @Override
    public void onAliVodPlayerNoBuyPlayEnd() {

    }
}
