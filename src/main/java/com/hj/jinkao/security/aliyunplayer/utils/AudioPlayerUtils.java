/*
 * Holds the state of the background audio player: course info and playback progress are persisted
 * through SPUtils under fixed keys, and one AliAudioPlayerView is created lazily and fed from the
 * stored progress. setAudioPlayInfo builds a VideoProgressBean from the course, the selected node
 * and an optional cart bean, saves it, then builds and saves a TagVideoProgressBean from the same
 * inputs, so both keys start from the same point. initAudio has to run before audioPlay or
 * onDestroy do anything, and before audioIsPlaying can report true, because each of them checks
 * the view for null. loopNextVideoId walks the node list forwards or backwards to pick the next
 * playable item and writes it back to the progress store.
 */
package com.hj.jinkao.security.aliyunplayer.utils;

import android.text.TextUtils;

import com.hj.jinkao.security.aliyunplayer.bean.BuyCarBean;
import com.hj.jinkao.security.aliyunplayer.bean.CourseInfoBean;
import com.hj.jinkao.security.aliyunplayer.bean.Node;
import com.hj.jinkao.security.aliyunplayer.bean.TagVideoProgressBean;
import com.hj.jinkao.security.aliyunplayer.bean.VideoProgressBean;
import com.hj.jinkao.security.aliyunplayer.bean.WatListInfo;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.security.aliyunplayer.model.AliVodPlayerConfig;
import com.hj.jinkao.security.aliyunplayer.view.AliAudioPlayerView;
import com.fenvera.commonlibrary.utils.LogUtils;

import java.util.List;

public class AudioPlayerUtils {

    private static AudioPlayerUtils mInstance;

    private AudioPlayerUtils() {
    }

    public static AudioPlayerUtils getInstance() {

        if (mInstance == null) {
            synchronized (AudioPlayerUtils.class) {

                if (mInstance == null) {
                    mInstance = new AudioPlayerUtils();
                }
            }
        }

        return mInstance;
    }


    /**
     * No fallback object is built here, unlike the progress getters, so callers get exactly what
     * SPUtils.getData returns for this key.
     */
    public CourseInfoBean getCourseInfoBean() {
        LogUtils.e("取课程信息");
        return SPUtils.getData("audioCourseInfoBean", CourseInfoBean.class);
    }


    /**
     * The raw JSON string goes under the same key that getCourseInfoBean reads back as a
     * CourseInfoBean, so it has to be the serialized form of that bean.
     */
    public void setCourseInfoBean(String courseJson) {
        LogUtils.e("存课程信息");
        SPUtils.putString("audioCourseInfoBean", courseJson);
    }

    public void setAudioPlayInfo(CourseInfoBean courseData, Node initNode, BuyCarBean buyCarBean) {
        VideoProgressBean audioProgressBean = new VideoProgressBean();
        audioProgressBean.setIsOpenCourse(courseData.getIsOpenCourse());
        // 取课程id
        audioProgressBean.setCourseId(courseData.getCourseId());
        audioProgressBean.setCourseName(courseData.getCourseName());
        audioProgressBean.setCourseType(courseData.getType());
        audioProgressBean.setCoverThumbUrl(courseData.getCoverUrl());
        audioProgressBean.setGoodsId(courseData.getGoodsId());
        // A time index of -1 and a speed index of 2 are the starting values, and
        // setAudioPlayInfoTag uses the same pair so the two stored beans agree.
        audioProgressBean.setTimeIndex(-1);
        audioProgressBean.setSpeedIndex(2);
        // The node is cast to WatListInfo, so passing a Node of another concrete type throws
        // ClassCastException; with a null node the courseware and chapter fields stay unset.
        if (initNode != null)
            watListToVideoProgress(audioProgressBean, (WatListInfo) initNode);




        // A cart bean takes priority: its goodsId replaces the one copied from the course a few
        // lines above.
        if(buyCarBean!=null) {
            audioProgressBean.setGoodsId(buyCarBean.getGoodsId());
            audioProgressBean.setBuyCarBean(buyCarBean);
        }

        // The plain progress bean is saved first and the tag bean second, both built from the same
        // arguments, so after this call both keys describe the same starting item.
        setVideoProgressBean(audioProgressBean);
        setAudioPlayInfoTag(courseData, initNode,buyCarBean);
    }

    public void setAudioPlayInfoTag(CourseInfoBean courseData, Node initNode,BuyCarBean buyCarBean) {
        TagVideoProgressBean audioProgressBean = new TagVideoProgressBean();
        audioProgressBean.setIsOpenCourse(courseData.getIsOpenCourse());
        // 取课程id
        audioProgressBean.setCourseId(courseData.getCourseId());
        audioProgressBean.setCourseName(courseData.getCourseName());
        audioProgressBean.setCourseType(courseData.getType());
        audioProgressBean.setCoverThumbUrl(courseData.getCoverUrl());
        audioProgressBean.setGoodsId(courseData.getGoodsId());
        audioProgressBean.setTimeIndex(-1);
        audioProgressBean.setSpeedIndex(2);
        if (initNode != null)
            watListToVideoProgress(audioProgressBean, (WatListInfo) initNode);

        if(buyCarBean!=null) {
            audioProgressBean.setGoodsId(buyCarBean.getGoodsId());
            audioProgressBean.setBuyCarBean(buyCarBean);
        }
        setTagVideoProgressBean(audioProgressBean);
    }

    /**
     * Copies the node's duration, trial flag, courseware, chapter and type into the bean and
     * clears the end flag, so a previously finished bean becomes playable again.
     */
    public void watListToVideoProgress(TagVideoProgressBean audioProgressBean, WatListInfo watListInfo) {
        audioProgressBean.setDuration(watListInfo.getDuration());
        audioProgressBean.setTryListen(watListInfo.getTryListen());
        audioProgressBean.setCoursewareId(watListInfo.getCoursewareId());
        audioProgressBean.setCoursewareName(watListInfo.getTitle());
        audioProgressBean.setChapterId(watListInfo.getChapterId());
        audioProgressBean.setChapterName(watListInfo.get_label());
        audioProgressBean.setTypeId(watListInfo.getTypeId());
        audioProgressBean.setEnd(false);
    }

    /**
     * Same field copy as the TagVideoProgressBean overload, for the persisted VideoProgressBean.
     */
    public void watListToVideoProgress(VideoProgressBean audioProgressBean, WatListInfo watListInfo) {
        audioProgressBean.setDuration(watListInfo.getDuration());
        audioProgressBean.setTryListen(watListInfo.getTryListen());
        audioProgressBean.setCoursewareId(watListInfo.getCoursewareId());
        audioProgressBean.setCoursewareName(watListInfo.getTitle());
        audioProgressBean.setChapterId(watListInfo.getChapterId());
        audioProgressBean.setChapterName(watListInfo.get_label());
        audioProgressBean.setTypeId(watListInfo.getTypeId());
        audioProgressBean.setEnd(false);
    }

    public void setVideoProgressBean(VideoProgressBean audioProgressBean) {
        SPUtils.putData("audioProgressBean", audioProgressBean);
    }

    public void setTagVideoProgressBean(TagVideoProgressBean audioProgressBean) {
        SPUtils.putData("audioProgressBeanTag", audioProgressBean);
    }

    /**
     * A missing stored value gives a new empty bean, so callers never get null; that new bean is
     * not saved back.
     */
    public TagVideoProgressBean getVideoTagProgressBean() {
        TagVideoProgressBean progressBean = SPUtils.getData("audioProgressBeanTag", TagVideoProgressBean.class);
        if (progressBean == null) {
            progressBean = new TagVideoProgressBean();
        }
        return progressBean;
    }

    /**
     * Same fallback as the tag getter: never null, and an empty result is not persisted.
     */
    public VideoProgressBean getVideoProgressBean() {
        VideoProgressBean progressBean = SPUtils.getData("audioProgressBean", VideoProgressBean.class);
        if (progressBean == null) {
            progressBean = new VideoProgressBean();
        }
        return progressBean;
    }


    public void playNextVideo(boolean isNext) {
    }


    /**
     * Only nodes whose typeId is "1" or "2" are candidates; any other node is skipped by recursing
     * to index plus or minus one. Example, forwards from 0 over [type "3", type "1" neither open
     * nor trial, …]: node 0 is skipped, node 1 falls into the non-open branch, its playId, open
     * flag and trial flag 0 are stored and saved, and true is returned.
     */
    private boolean loopNextVideoId(List<Node> nodeList, VideoProgressBean audioPlayerProgress, int index, boolean isNext) {
        if (isNext) {
            // Forwards, an index at or past the last position marks the end and returns true
            // without reading the node at that index.
            if (index >= nodeList.size() - 1) {
                audioPlayerProgress.setEnd(true);
                audioPlayerProgress.setStart(false);
                return true;
            }
            Node watListInfo;
            watListInfo = nodeList.get(index);
            if (!TextUtils.equals(watListInfo.typeId(), "1") && !TextUtils.equals(watListInfo.typeId(), "2")) {
                return loopNextVideoId(nodeList, audioPlayerProgress, index + 1, true);
            } else {
                // Open courses or trial items are taken only if they are leaves with a non-empty
                // playId; otherwise the search moves on to the next index.
                if (watListInfo.isOpenCourse() == 1 || watListInfo.tryListen()) {
                    if (watListInfo.isLeaf() && !TextUtils.isEmpty(watListInfo.getPlayId())) {
                        audioPlayerProgress.setCoursewareId(watListInfo.getPlayId());
                        audioPlayerProgress.setNext(isNext);
                        watListToVideoProgress(audioPlayerProgress, (WatListInfo) watListInfo);
                        setVideoProgressBean(audioPlayerProgress);
                        return true;
                    } else {
                        return loopNextVideoId(nodeList, audioPlayerProgress, index + 1, true);
                    }
                } else {
                    // Items that are neither open nor trial are chosen without the leaf or playId
                    // check, and only the id and the two flags are copied, not the full field set
                    // from watListToVideoProgress.
                    audioPlayerProgress.setCoursewareId(watListInfo.getPlayId());
                    audioPlayerProgress.setNext(isNext);
                    audioPlayerProgress.setIsOpenCourse(watListInfo.isOpenCourse());
                    audioPlayerProgress.setTryListen(watListInfo.tryListen() ? 1 : 0);
                    setVideoProgressBean(audioPlayerProgress);
                    return true;
                }
            }
        } else {
            // Backwards, running past index 0 marks the start and drops to the final return, so
            // this is the only path that reports false.
            if (index < 0) {
                audioPlayerProgress.setStart(true);
                audioPlayerProgress.setEnd(false);
            } else {
                Node watListInfo;
                watListInfo = nodeList.get(index);
                if (!TextUtils.equals(watListInfo.typeId(), "1") && !TextUtils.equals(watListInfo.typeId(), "2")) {
                    return loopNextVideoId(nodeList, audioPlayerProgress, index - 1, false);
                } else {
                    if (watListInfo.isOpenCourse() == 1 || watListInfo.tryListen()) {
                        if (watListInfo.isLeaf() && !TextUtils.isEmpty(watListInfo.getPlayId())) {
                            audioPlayerProgress.setCoursewareId(watListInfo.getPlayId());
                            audioPlayerProgress.setNext(isNext);
                            watListToVideoProgress(audioPlayerProgress, (WatListInfo) watListInfo);
                            setVideoProgressBean(audioPlayerProgress);
                            return true;
                        } else {
                            return loopNextVideoId(nodeList, audioPlayerProgress, index - 1, false);
                        }
                    } else {
                        audioPlayerProgress.setCoursewareId(watListInfo.getPlayId());
                        audioPlayerProgress.setNext(isNext);
                        audioPlayerProgress.setIsOpenCourse(watListInfo.isOpenCourse());
                        audioPlayerProgress.setTryListen(watListInfo.tryListen() ? 1 : 0);
                        setVideoProgressBean(audioPlayerProgress);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Created once by initAudio and kept for reuse; onDestroy pauses it but never clears the
     * reference.
     */
    private AliAudioPlayerView aliAudioPlayerView;

    public void initAudio() {
        if (aliAudioPlayerView == null) {
            // The view is built with the context returned by AppUtils, so its lifetime is not tied
            // to any one screen.
            aliAudioPlayerView = new AliAudioPlayerView(AppUtils.getmInstance().getContext());
            AliVodPlayerConfig config = new AliVodPlayerConfig();
            config.setMusic(true);
            config.setLoop(true);
            aliAudioPlayerView.setPlayerConfig(config);
        }
    }

    public AliAudioPlayerView getAliVodPlayerView() {
        return aliAudioPlayerView;
    }

    public void audioPlay() {

        // The progress is read from storage again on each call, so the latest saved bean is what
        // gets played.
        if (aliAudioPlayerView != null)
            aliAudioPlayerView.play(getVideoProgressBean(),true);

    }

    public boolean audioIsPlaying() {
        if (aliAudioPlayerView != null)
            return aliAudioPlayerView.isPlaying();
        return false;
    }

    public void onDestroy() {
        if (aliAudioPlayerView != null) {
            // Speed index 2 matches the default speed index written by setAudioPlayInfo; timer
            // index 5 and loop off are reset along with it before pausing, so the next session
            // starts from these settings.
            aliAudioPlayerView.onControlSpeed(EAliVodSpeed.getIndex(2));
            aliAudioPlayerView.onControlTimer(EAliVodTimer.getIndex(5));
            aliAudioPlayerView.onControlLoop(false);
            aliAudioPlayerView.pause();
        }
    }

}
