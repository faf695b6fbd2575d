/*
 * Gives empty bodies to every callback AliVodPlayerViewListener requires, which include the
 * AliVodControlListener control methods, the player events that AliVodDefaultPlayerListener also
 * stubs, and onInitAliVodPlayerViewSuccess, so a screen can extend it and override only what it
 * handles.
 */
package com.hj.jinkao.security.aliyunplayer.listener;

import android.view.View;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.security.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.security.aliyunplayer.view.AliVodPlayerSurfaceView;

/**
 * It implements the interface directly rather than extending AliVodDefaultPlayerListener, so the
 * player-event stubs are repeated below.
 */
public class AliVodDefaultPlayerViewListener implements AliVodPlayerViewListener{

    /**
     * Control callbacks follow; left as is, a tap on any player control has no effect.
     */
    @Override
    public void onControlPlay() {

    }

    @Override
    public void onControlFullScreen() {

    }

    @Override
    public void onControlSeekTo(long seekTime) {

    }

    @Override
    public void onControlSpeed(EAliVodSpeed speed) {

    }

    @Override
    public void onControlChangeDefinition(AliVodDefinitionModel aliVodDefinitionModel) {

    }

    @Override
    public void onMiniControlShare() {

    }

    @Override
    public void onMiniControlBack() {

    }

    @Override
    public void onFullScreenControlShareWechatFriend() {

    }

    @Override
    public void onFullScreenControlShareWechatSpace() {

    }

    /**
     * Like switchLiveDefinition, this receives the tapped view.
     */
    @Override
    public void onControlDownload(View view) {

    }

    @Override
    public void onControlTimer() {

    }

    @Override
    public void onControlLoop(boolean isLoop) {

    }

    @Override
    public void onControlMusic() {

    }

    /**
     * Second onControlTimer overload, taking the chosen EAliVodTimer.
     */
    @Override
    public void onControlTimer(EAliVodTimer timer) {

    }

    @Override
    public void onControlScaletFit() {

    }

    @Override
    public void onControlPlayNext() {

    }

    @Override
    public void onClickBuyCourse() {

    }

    @Override
    public void onSendDanMuClick() {

    }

    @Override
    public void onGiftClick() {

    }

    @Override
    public void onAskClick() {

    }

    /**
     * Receives the new on or off state of the danmu toggle.
     */
    @Override
    public void onDanMuIsOpen(boolean isOpen) {

    }

    @Override
    public void switchLiveDefinition(View view) {

    }

    /**
     * Player events follow, each the same no-op as in AliVodDefaultPlayerListener.
     */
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
     * Percent and kbps are dropped here.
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
     * Try-play end and no-buy end are separate events from the ordinary play end, each ignored
     * unless overridden.
     */
    @Override
    public void onAliVodPlayerTryPlayEnd() {

    }

    @Override
    public void onAliVodPlayerNoBuyPlayEnd() {

    }

    /**
     * The one callback here found in neither AliVodDefaultPlayerListener nor
     * AliVodControlListener; also a no-op.
     */
    @Override
    public void onInitAliVodPlayerViewSuccess() {

    }
}
