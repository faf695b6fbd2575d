/*
 * Wraps a player TrackInfo and turns its definition value into either a video or a music
 * definition enum. The video lookup is tried first, and the music lookup runs only when it returns
 * null. getDefinitionDesc and isEquals read whichever enum was set, so two models match only when
 * both hold the same kind and the same definition value.
 */
package com.hj.jinkao.security.aliyunplayer.model;

import com.aliyun.player.nativeclass.TrackInfo;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodMusicDefinition;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodVideoDefinition;

public class AliVodDefinitionModel {
    private EAliVodVideoDefinition aliVodVideoDefinition;
    private EAliVodMusicDefinition aliVodMusicDefinition;
    private TrackInfo trackInfo;

    /**
     * trackInfo must not be null, because getVodDefinition is called on it here.
     */
    public AliVodDefinitionModel(TrackInfo trackInfo) {
        this.trackInfo = trackInfo;
        this.aliVodVideoDefinition = EAliVodVideoDefinition.getDefinition(trackInfo.getVodDefinition());
        // The music field is filled only when no video definition matched, so after construction
        // at most one of the two enums is set.
        if (aliVodVideoDefinition == null) {
            this.aliVodMusicDefinition = EAliVodMusicDefinition.getDefinition(trackInfo.getVodDefinition());
        }
    }

    public String getDefinitionDesc() {
        // Video wins over music. If neither enum was found, the description is the literal "NAN".
        return getAliVodVideoDefinition() != null ? getAliVodVideoDefinition().getDesc() : getAliVodMusicDefinition() != null ? getAliVodMusicDefinition().getDesc() : "NAN";
    }

    /**
     * Returns false for null, for mixed kinds (one video, one music), and when neither model has a
     * kind set.
     */
    public boolean isEquals(AliVodDefinitionModel mode) {
        if(mode==null){
            return false;
        }
        // When both models have a video definition, only those are compared. If just one has a
        // video definition, this falls through to the music check.
        if (getAliVodVideoDefinition() != null&&mode.getAliVodVideoDefinition()!=null) {
            return getAliVodVideoDefinition().getDefinition().equals(mode.getAliVodVideoDefinition().getDefinition());
        } else if (getAliVodMusicDefinition() != null&&mode.getAliVodMusicDefinition()!=null) {
            return getAliVodMusicDefinition().getDefinition().equals(mode.getAliVodMusicDefinition().getDefinition());
        }
        return false;
    }

    public EAliVodVideoDefinition getAliVodVideoDefinition() {
        return aliVodVideoDefinition;
    }

    public void setAliVodVideoDefinition(EAliVodVideoDefinition aliVodVideoDefinition) {
        this.aliVodVideoDefinition = aliVodVideoDefinition;
    }

    public EAliVodMusicDefinition getAliVodMusicDefinition() {
        return aliVodMusicDefinition;
    }

    public void setAliVodMusicDefinition(EAliVodMusicDefinition aliVodMusicDefinition) {
        this.aliVodMusicDefinition = aliVodMusicDefinition;
    }

    public TrackInfo getTrackInfo() {
        return trackInfo;
    }

    public void setTrackInfo(TrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }
}
