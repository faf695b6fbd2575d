/*
 * Exercises CoursePlayerAliActivity for subject s1 as u1 on wifi with storage granted, per
 * VideoLessonTest. Each test opens the screen through open(), which idles the main looper until
 * the player reports playing, then advances playback with play(seconds) and reads the saved study
 * records from the backend's studyRecords collection. The tests cover moving on at the end of the
 * first video, saving and adding to the record on back, the full-screen toggle, and a locked row
 * leading to the chat screen.
 */
package com.hj.jinkao.security.course;

import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.aliyunplayer.view.AliVodPlayerView;
import com.hj.jinkao.security.course.ui.CoursePlayerAliActivity;
import com.meiqia.meiqiasdk.util.MQChatActivity;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33: a subject's chapter videos from the backend play one after another; study records. */
public class CoursePlayerAliActivityTest extends VideoLessonTest {

    private CoursePlayerAliActivity open() {
        CoursePlayerAliActivity.start(host(), "s1", "金融市场基础知识", "");
        CoursePlayerAliActivity screen = next(CoursePlayerAliActivity.class);
        AliVodPlayerView player = screen.findViewById(R.id.alivod_player);
        until(player::isPlaying);
        return screen;
    }

    /**
     * Reads u1's seetime for the point as an int; callers first wait for the record to exist.
     */
    private int seetime(String exampointId) {
        return Integer.parseInt(Backend.str(backend.first("studyRecords", "userid", "u1", "exampointId", exampointId), "seetime"));
    }

    @Test
    public void aChapterVideoPlaysAndTheNextFollowsAtItsEnd() {
        CoursePlayerAliActivity screen = open();
        AliVodPlayerView player = screen.findViewById(R.id.alivod_player);
        TextView title = screen.findViewById(R.id.videoIdText);
        RecyclerView chapters = screen.findViewById(R.id.rv_course_subject_chapter);
        assertEquals("证券市场的概念", title.getText().toString());
        // the first chapter with its three videos, and the second chapter
        assertEquals(5, chapters.getAdapter().getItemCount());

        // 61 seconds of clock takes playback past the first video, whose record then holds the 60
        // seconds watched.
        play(61);
        until(() -> "证券市场的分类".equals(title.getText().toString()) && player.isPlaying());
        waitFor(() -> backend.first("studyRecords", "userid", "u1", "exampointId", "ve1") != null);
        assertEquals(60, seetime("ve1"));
        // maxseetime is only required to be positive, without a fixed value.
        assertTrue(Integer.parseInt(Backend.str(backend.first("studyRecords", "exampointId", "ve1"), "maxseetime")) > 0);
    }

    @Test
    public void theStudyRecordIsSavedOnBackAndTheNextVisitResumesFromIt() {
        CoursePlayerAliActivity screen = open();
        play(20);
        screen.onBackPressed();
        waitFor(() -> backend.first("studyRecords", "userid", "u1", "exampointId", "ve1") != null);
        int first = seetime("ve1");
        // At least 19 of the 20 seconds played must be saved.
        assertTrue(first >= 19);
        close(screen);

        screen = open();
        play(5);
        screen.onBackPressed();
        // Waits for the value to change, then expects at least first + 4: with first = 20, five
        // more seconds give 25, and anything from 24 passes, so the record grows from the earlier
        // one rather than restarting near 5.
        waitFor(() -> seetime("ve1") != first);
        assertTrue(seetime("ve1") >= first + 4);
    }

    @Test
    public void thePlayerGoesFullScreenAndBack() {
        CoursePlayerAliActivity screen = open();
        AliVodPlayerView player = screen.findViewById(R.id.alivod_player);
        // The portrait height is kept to compare after leaving full screen.
        int height = player.getLayoutParams().height;
        // what the control views' full-screen buttons call
        player.onControlFullScreen();
        assertTrue(player.getIsFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().height);

        player.onControlFullScreen();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        // Leaving full screen restores the saved height, and playback is still running.
        assertEquals(height, player.getLayoutParams().height);
        assertTrue(player.isPlaying());
    }

    @Test
    public void aLockedVideoLeadsToTheConsultation() {
        CoursePlayerAliActivity screen = open();
        RecyclerView chapters = screen.findViewById(R.id.rv_course_subject_chapter);
        // Row 3 is a locked video; tapping it shows the consultation dialog rather than playing.
        item(chapters, 3).performClick();
        // dialog() fails unless the latest dialog shows this message, then its confirm button is
        // pressed.
        dialog("学习所有课程，咨询客服获取").findViewById(R.id.tv_common_positive).performClick();
        assertEquals(MQChatActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
