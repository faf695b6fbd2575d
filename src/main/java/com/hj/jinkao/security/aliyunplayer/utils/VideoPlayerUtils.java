/*
 * Keeps video playback state: course info goes through SPUtils under "videoCourseInfoBean", while
 * the two progress beans live only in fields of the singleton and are gone when the process ends.
 * Every getter returns a non-null bean, creating an empty one when nothing is set. onDestroyVideo
 * clears the plain progress bean and the stored course string but leaves the tag bean in place.
 */
package com.hj.jinkao.security.aliyunplayer.utils;

import com.hj.jinkao.security.aliyunplayer.bean.CourseInfoBean;
import com.hj.jinkao.security.aliyunplayer.bean.TagVideoProgressBean;
import com.hj.jinkao.security.aliyunplayer.bean.VideoProgressBean;

public class VideoPlayerUtils {
    private static VideoPlayerUtils mInstance;

    private VideoProgressBean videoProgressBean;

    private CourseInfoBean courseInfoBean;

    private TagVideoProgressBean tagVideoProgressBean;

    private VideoPlayerUtils() {
    }

    public static VideoPlayerUtils getInstance() {
        if (mInstance == null) {
            synchronized (AnimatorUtils.class) {
                if (mInstance == null)
                    mInstance = new VideoPlayerUtils();
            }
        }
        return mInstance;
    }


    public CourseInfoBean getCourseInfoBean() {
        // Unlike the audio course getter, a missing value becomes a new empty CourseInfoBean, so
        // callers never get null.
        CourseInfoBean data = SPUtils.getData("videoCourseInfoBean", CourseInfoBean.class);
        if (data == null) {
            data = new CourseInfoBean();
        }
        return data;
    }


    public void setCourseInfoBean(String courseJson) {
        SPUtils.putString("videoCourseInfoBean", courseJson);
    }


    public void setVideoProgressBean(VideoProgressBean vBean) {
        // Only the reference is kept, so later changes made by the caller through that object show
        // up in what getVideoProgressBean returns.
        videoProgressBean = vBean;
    }

    public void setTagVideoProgressBean(TagVideoProgressBean vBean) {
        tagVideoProgressBean = vBean;
    }

    public VideoProgressBean getVideoProgressBean() {
        // The lazily created bean is kept in the field, so repeated calls return the same object
        // until it is replaced or cleared.
        if (videoProgressBean == null) {
            videoProgressBean = new VideoProgressBean();
        }
        return videoProgressBean;
    }

    public TagVideoProgressBean getTagVideoProgressBean() {
        if (tagVideoProgressBean == null) {
            tagVideoProgressBean = new TagVideoProgressBean();
        }
        return tagVideoProgressBean;
    }


    public void onDestroyVideo() {
        setVideoProgressBean(null);
        // Passes null to SPUtils.putString under the course key, and the next getCourseInfoBean
        // call then falls back to an empty bean if nothing is read back.
        setCourseInfoBean(null);
    }


}
