/*
 * Opens the featured-course player on subject s1, with s2 as its other section, and waits until
 * the player is playing before any check. The first test works through the video list's two
 * layouts, switching videos, and the other-section link. The second test checks the phone-number
 * box under the videos. Expected titles, counts and IDs such as ve1 are those the backend serves
 * for course c1.
 */
package com.hj.jinkao.security.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.aliyunplayer.view.AliVodPlayerView;
import com.hj.jinkao.security.course.VideoLessonTest;
import com.hj.jinkao.security.course.ui.CoursePlayerAliActivity;
import com.hj.jinkao.security.my.ui.ChoicenessCoursePlayerAliActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J34, J35: a featured course's videos in a strip or grid, its other section, a phone number. */
public class ChoicenessCoursePlayerAliActivityTest extends VideoLessonTest {

    /**
     * Both tests start here, so each begins with playback already running; until repeats its check
     * until the player reports playing.
     */
    private ChoicenessCoursePlayerAliActivity open() {
        ChoicenessCoursePlayerAliActivity.start(host(), "s1", "金融市场基础知识", "", "c1", "code1",
                "c1", "code1", "s2", "证券市场基本法律法规");
        ChoicenessCoursePlayerAliActivity screen = next(ChoicenessCoursePlayerAliActivity.class);
        AliVodPlayerView player = screen.findViewById(R.id.alivod_player);
        until(player::isPlaying);
        return screen;
    }

    @Test
    public void theVideosShowInAStripOrGridAndATappedOneSwitchesThePlayer() {
        ChoicenessCoursePlayerAliActivity screen = open();
        AliVodPlayerView player = screen.findViewById(R.id.alivod_player);
        TextView title = screen.findViewById(R.id.videoIdText);
        RecyclerView strip = screen.findViewById(R.id.rv_course_subject_chapter_horizontal);
        RecyclerView grid = screen.findViewById(R.id.rv_course_subject_chapter);
        assertEquals("证券市场的概念", title.getText().toString());
        // Collapsed, the horizontal strip holds the three videos and the grid is hidden.
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals(View.GONE, grid.getVisibility());

        // Expanding swaps the two layouts, showing the grid and hiding the strip, and the label
        // changes to the collapse text.
        TextView expand = screen.findViewById(R.id.tv_course_expand);
        expand.performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals("收起课程", expand.getText().toString());
        // no video is downloaded: none says "本地"
        assertFalse(texts(item(grid, 0)).contains("本地"));

        // Watched time is added before switching, so the video left behind has something to
        // record; the switch then stores ve1 for u1 in studyRecords.
        play(10);
        item(grid, 1).performClick();
        until(() -> "证券市场的分类".equals(title.getText().toString()) && player.isPlaying());
        // the video left behind is recorded on the switch
        waitFor(() -> backend.first("studyRecords", "userid", "u1", "exampointId", "ve1") != null);

        // The other-section link starts the standard player with the s2 subject id and name that
        // were passed to start.
        screen.findViewById(R.id.tv_other_section).performClick();
        Intent other = shadowOf(app).getNextStartedActivity();
        assertEquals(CoursePlayerAliActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("s2", other.getStringExtra("subjectID"));
        assertEquals("证券市场基本法律法规", other.getStringExtra("subjectName"));
    }

    @Test
    public void aPhoneNumberLeftUnderTheVideosReachesTheBackend() {
        ChoicenessCoursePlayerAliActivity screen = open();
        EditText phone = screen.findViewById(R.id.et_phone_num);
        // A seven-digit number fails the format check with a toast. The eleven-digit one below is
        // accepted, after which the box is emptied, a success toast shows and the number is
        // stored.
        phone.setText("1390000");
        screen.findViewById(R.id.tv_commit).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        phone.setText("13900000002");
        screen.findViewById(R.id.tv_commit).performClick();
        // The emptied box is the sign that the submission came back, so the toast and the stored
        // lead are checked only after it.
        waitFor(() -> "".equals(phone.getText().toString()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(backend.first("phoneLeads", "phone", "13900000002"));
    }
}
