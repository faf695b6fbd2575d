/*
 * Fetches playback credentials for one video and hands the view a ready source for it.
 * authentication keeps the bean in a field and starts the request with this object as its
 * callback; onBefore and onAfter open and close the loading dialog, onError passes the message on,
 * and onSuccess parses the reply, caches it and builds the VidSts source. Each reply is combined
 * with the bean stored last.
 */
package com.hj.jinkao.security.aliyunplayer.http;

import android.content.Context;

import com.aliyun.player.source.VidSts;
import com.hj.jinkao.security.aliyunplayer.bean.AliVideoBean;
import com.hj.jinkao.security.aliyunplayer.bean.VidStsBean;
import com.hj.jinkao.security.aliyunplayer.model.AliVodVideoInfo;
import com.hj.jinkao.security.aliyunplayer.utils.VideoUtils;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;

public class AliVideoPresenter implements AliVideoContract.Presenter, MyStringCallback {

    private Context mContext;
    private AliVideoContract.View mLoginView;
    private boolean isLoginCallBack = false;
    private AliVideoBean videoBean;

    public AliVideoPresenter(Context context, AliVideoContract.View loginView) {
        mContext = context;
        mLoginView = loginView;
        // Registers this presenter with the view during construction, so the view can call it as
        // soon as the constructor returns.
        mLoginView.setPresenter(this);
    }


    public interface OnLoadingListener<T> {
        void onFinish(T result);

        void onComplete();

        void onStart();
    }

    @Override
    public void start() {

    }

    @Override
    public void authentication(AliVideoBean videoBean) {
        // Kept for setVidInfo, since the network callback receives only the request ID and the
        // body.
        this.videoBean = videoBean;
        NetworkRequestAPI.authentication(mContext, this);
    }


    @Override
    public void onBefore(int requestID) {
        mLoginView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String data) {
        // Only request 1166 is acted on; other IDs fall through silently.
        switch (requestID) {
            case 1166://播放凭证
                LogUtils.e(data);
                VidStsBean vidStsBeanData = JsonUtils.GsonToBean(data, VidStsBean.class);
                // Stamps the arrival time, in epoch milliseconds, on the parsed result before it
                // is cached in the VideoUtils singleton.
                vidStsBeanData.getResult().setTime(System.currentTimeMillis());
                VideoUtils.getInstance().setVidStsBean(vidStsBeanData);
                setVidInfo(vidStsBeanData, videoBean);
                break;
        }
    }

    @Override
    public void onError(int requestID, String e) {
        mLoginView.showLoadingEorr(e);
    }

    @Override
    public void onAfter(int requestID) {
        mLoginView.closeLoadingDialog();
    }

    /**
     * 根据视频播放凭证设置视频信息
     *
     * @param vidStsBeanData
     * @param videoBean
     */
    private void setVidInfo(VidStsBean vidStsBeanData, AliVideoBean videoBean) {
        // Credentials (key ID, secret, token, region) come from the reply, the video ID, cover and
        // title from the bean, and the purchase flag from the VideoUtils singleton.
        VidSts vidSts = new VidSts();
        vidSts.setAccessKeyId(vidStsBeanData.getResult().getAccessKeyId());
        vidSts.setAccessKeySecret(vidStsBeanData.getResult().getAccessKeySecret());
        vidSts.setSecurityToken(vidStsBeanData.getResult().getSecurityToken());
        vidSts.setRegion(vidStsBeanData.getResult().getRegion());
        vidSts.setVid(videoBean.getVideoId());
        vidSts.setCoverPath(videoBean.getCoverThumbUrl());
        vidSts.setTitle(videoBean.getTitle());
        AliVodVideoInfo aliVodVideoInfo = new AliVodVideoInfo(videoBean.getTitle(), vidSts);
        aliVodVideoInfo.setLocalExampointId(videoBean.getLocalExampointId());
        aliVodVideoInfo.setBuyCourse(VideoUtils.getInstance().getCurrentCourseBuy());
        aliVodVideoInfo.setCfa(videoBean.isCfa());
        mLoginView.authenCallBack(aliVodVideoInfo);
    }
}
