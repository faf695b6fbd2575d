/*
 * Opens the older CoursePlayerActivity for subject s1 as u1 on wifi, idles the main looper through
 * until() until the duration label reads the first video's length, 01:00, and checks that video's
 * title.
 */
package com.hj.jinkao.security.course;

import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.ui.CoursePlayerActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The older CC player of a subject's videos, opened by its start. */
public class CoursePlayerActivityTest extends VideoLessonTest {

    @Test
    public void theOlderPlayerPreparesTheSubjectsFirstVideo() {
        CoursePlayerActivity.start(host(), "s1", "金融市场基础知识", "");
        CoursePlayerActivity screen = next(CoursePlayerActivity.class);
        TextView duration = screen.findViewById(R.id.videoDuration);
        until(() -> "01:00".equals(duration.getText().toString()));
        assertEquals("证券市场的概念", text(screen, R.id.videoIdText));
    }
}
