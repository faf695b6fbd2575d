package com.hj.jinkao.security.my;

import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.VideoLessonTest;
import com.hj.jinkao.security.my.ui.ChoicenessCoursePlayerActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older CC player of a featured course, opened by its start. */
public class ChoicenessCoursePlayerActivityTest extends VideoLessonTest {

    @Test
    public void theOlderPlayerPreparesTheCoursesFirstVideo() {
        ChoicenessCoursePlayerActivity.start(host(), "s1", "金融市场基础知识", "", "c1", "code1",
                "c1", "code1", "s2", "证券市场基本法律法规");
        ChoicenessCoursePlayerActivity screen = next(ChoicenessCoursePlayerActivity.class);
        TextView duration = screen.findViewById(R.id.videoDuration);
        until(() -> "01:00".equals(duration.getText().toString()));
        assertEquals("证券市场的概念", text(screen, R.id.videoIdText));

        // at its end the next video follows, and the finished one is saved with the time watched
        play(30);
        until(() -> text(screen, R.id.playDuration).startsWith("00:3"));
        play(31);
        until(() -> "证券市场的分类".equals(text(screen, R.id.videoIdText)));
        waitFor(() -> backend.last("/tg/app/saveUserCourseRecord.htm") != null);
        assertTrue(Integer.parseInt(backend.last("/tg/app/saveUserCourseRecord.htm").get("seetime")) >= 30);
    }
}
