/*
 * Declares the callbacks a player's control layer raises on user actions: playback and seeking,
 * speed, definition and scaling, timers and looping, sharing, download, purchase, and the danmu,
 * gift and ask buttons.
 */
package com.hj.jinkao.security.aliyunplayer.listener;

import android.view.View;

import com.hj.jinkao.security.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.security.aliyunplayer.model.AliVodDefinitionModel;

public interface AliVodControlListener {
    void onControlPlay();

    void onControlFullScreen();

    void onControlSeekTo(long seekTime);

    void onControlSpeed(EAliVodSpeed speed);

    void onControlChangeDefinition(AliVodDefinitionModel aliVodDefinitionModel);

    void onMiniControlShare();

    void onMiniControlBack();

    void onFullScreenControlShareWechatFriend();

    void onFullScreenControlShareWechatSpace();

    /**
     * Receives the tapped view, as switchLiveDefinition does.
     */
    void onControlDownload(View view);

    void onControlTimer();

    void onControlLoop(boolean isLoop);

    void onControlMusic();

    /**
     * Overload of onControlTimer carrying the chosen timer, apart from the no-argument form above.
     */
    void onControlTimer(EAliVodTimer timer);

    void onControlScaletFit();

    void onControlPlayNext();

    void onClickBuyCourse();

    void onSendDanMuClick();

    void onGiftClick();

    void onAskClick();


    void onDanMuIsOpen(boolean isOpen);

    void switchLiveDefinition(View view);
}
