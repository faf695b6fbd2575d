/*
 * Checks the my-courses screen for the logged-in user u1. It seeds a video chapter, a video in it
 * and a study record of that video, then opens the screen. It waits for the course list and the
 * last-studied banner before reading their texts. The list must hold a class header row first,
 * followed by subject rows.
 */
package com.hj.jinkao.security.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.ui.MyCourseListActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J-M7: my courses grouped by course, with the last-studied subject. */
public class MyCourseListActivityTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
    }

    @Test
    public void myCoursesAndTheLastStudiedAreShown() {
        // The three records chain by id: the study record points at video ve91, the video at
        // chapter vc91, and the chapter at subject s91, whose name the last-studied banner must
        // show.
        add("videoChapters", "{chapterId: 'vc91', subjectId: 's91', subjectName: 'FRM一级'}");
        add("chapterVideos", "{exampointId: 've91', chapterId: 'vc91', subjectId: 's91'}");
        add("studyRecords", "{userid: 'u1', exampointId: 've91', seetime: '30', maxseetime: '30', isfull: '0'}");
        MyCourseListActivity.start(host());
        MyCourseListActivity screen = next(MyCourseListActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rv_course_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        waitFor(() -> screen.findViewById(R.id.rl_last_record).getVisibility() == View.VISIBLE);
        assertEquals("FRM一级", text(screen, R.id.tv_last_course_subject_name));
        assertEquals("FRM", text(item(rv, 0), R.id.tv_course_class));
        assertEquals("FRM一级", text(item(rv, 1), R.id.tv_title_course));
        assertEquals("已学习12/230考点", text(item(rv, 1), R.id.tv_tip_course));
        assertEquals("未开始学习", text(item(rv, 2), R.id.tv_tip_course));
    }
}
