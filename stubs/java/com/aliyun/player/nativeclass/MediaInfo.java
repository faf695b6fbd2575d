/* Stand-in for the Aliyun VOD player SDK, which no registry serves: what a prepared source holds. */
package com.aliyun.player.nativeclass;

import java.util.List;

public class MediaInfo {
    private List<TrackInfo> trackInfos;
    private int duration;

    public MediaInfo(List<TrackInfo> trackInfos, int duration) {
        this.trackInfos = trackInfos;
        this.duration = duration;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }

    public int getDuration() {
        return duration;
    }
}
