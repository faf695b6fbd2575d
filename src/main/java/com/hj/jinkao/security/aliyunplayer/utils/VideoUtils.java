/*
 * Typed getters and setters over SPUtils for playback preferences: mobile-network play, two
 * live-playback flags, audio and video quality for streaming and for download, a purchase flag and
 * a VidStsBean. Each getter reads the same key its setter writes, and a missing key yields the
 * default passed here: false for the flags, "HQ" for both audio qualities, "SD" for streamed video
 * and "LD" for downloaded video.
 */
package com.hj.jinkao.security.aliyunplayer.utils;

import com.hj.jinkao.security.aliyunplayer.bean.VidStsBean;

public class VideoUtils {



    private static  VideoUtils mInstance;



    private VideoUtils(){

    }


    public  static VideoUtils getInstance(){
        if(mInstance == null)
        {
            synchronized (AnimatorUtils.class)
            {
                if(mInstance == null)
                    mInstance = new VideoUtils();

            }
        }
        return mInstance;
    }



    public void setCan4GPlay(boolean can4GPlay) {
        SPUtils.putBoolean("can4GPlay", can4GPlay);
    }

    public boolean getCan4GPlay() {
        // Until setCan4GPlay has run, this reports false.
        return SPUtils.getBoolean("can4GPlay",false);
    }

    public void setLiveBackPlay(boolean canPlaLive) {
        // The key is spelled "canPlaLive", and getLiveBackPlay reads that same spelling, so both
        // lines must change together or stored values are lost.
        SPUtils.putBoolean("canPlaLive", canPlaLive);

    }


    public void setLiveBackPlayFrist(boolean isLivePlayFrist) {
        // Read back by getLiveBackPlayFrist under the same key, defaulting to false.
        SPUtils.putBoolean("isLivePlayFrist", isLivePlayFrist);

    }



    public boolean getLiveBackPlayFrist() {
        return SPUtils.getBoolean("isLivePlayFrist", false);

    }



    public boolean getLiveBackPlay() {
       return   SPUtils.getBoolean("canPlaLive",false);

    }








    /**
     * 录播音頻清晰度
     * @param eAliVodMusicDefinition
     */
    public void setEAliVodMusicDefinition(String eAliVodMusicDefinition) {
        // This key starts with an upper-case "E" while the video and download keys start with
        // lower-case "e"; keys are case-sensitive, so each getter has to match its setter exactly.
        SPUtils.putString("EAliVodMusicDefinition", eAliVodMusicDefinition);
    }
    public String getEAliVodMusicDefinition() {
        // "HQ" is returned whenever no streamed audio quality has been saved.
        return SPUtils.getString("EAliVodMusicDefinition", "HQ");
    }


    /**
     * 录播视频清晰度
     * @param eAliVodVideoDefinition
     */
    public void setEAliVodVideoDefinition(String eAliVodVideoDefinition) {
        SPUtils.putString("eAliVodVideoDefinition", eAliVodVideoDefinition);
    }

    public String getEAliVodVideoDefinition() {
        // Streamed video falls back to "SD", a different default from downloaded video.
        return SPUtils.getString("eAliVodVideoDefinition", "SD");
    }



    /**
     * 下载音频清晰度
     * @param eAliVodMusicDefinitionDown
     */
    public void setDownEAliVodMusicDefinition(String eAliVodMusicDefinitionDown) {
        SPUtils.putString("eAliVodMusicDefinitionDown", eAliVodMusicDefinitionDown);
    }
    public String getDownEAliVodMusicDefinition() {
        // Downloaded audio shares the "HQ" default with streamed audio but is kept under its own
        // key, so the two settings change independently.
        return SPUtils.getString("eAliVodMusicDefinitionDown", "HQ");
    }


    /**
     * 下载视频清晰度
     * @param eAliVodVideoDefinitionDown
     */
    public void setDownEAliVodVideoDefinition(String eAliVodVideoDefinitionDown) {
        SPUtils.putString("eAliVodVideoDefinitionDown", eAliVodVideoDefinitionDown);
    }

    public String getDownEAliVodVideoDefinition() {
        // Downloaded video falls back to "LD" when nothing is stored.
        return SPUtils.getString("eAliVodVideoDefinitionDown", "LD");
    }



    public boolean getCurrentCourseBuy() {
        // Only read in this class; returns false whenever the key has not been written.
        return SPUtils.getBoolean("currentCourseBuy", false);
    }



    public void setVidStsBean(VidStsBean vidStsBean) {

        // The whole bean is stored through SPUtils.putData under "vidStsBean", the key
        // getVidStsBean reads.
        SPUtils.putData("vidStsBean",vidStsBean);
    }


    public VidStsBean getVidStsBean() {

      // No fallback is created here, so callers get exactly what SPUtils.getData returns and
      // should check for null.
      return  SPUtils.getData("vidStsBean", VidStsBean.class);
    }
}
