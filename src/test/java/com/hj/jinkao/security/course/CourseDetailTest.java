/*
 * Opens course screens the way the Flutter home page does, by delivering method calls on its
 * channel, and checks what the native screens show from the test backend. The dart helper first
 * opens MainFlutterActivity, packs its name/value pairs into a map and delivers the call; next()
 * then returns the activity that call started. The first test walks the detail screen's info tab,
 * where the entry subject goes into the cart, and its catalogue tab; the second opens the
 * description page from a banner call and checks the course id requested.
 */
package com.hj.jinkao.security.course;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.ui.CourseCatalogFragment;
import com.hj.jinkao.security.course.ui.CourseDescriptionActivity;
import com.hj.jinkao.security.course.ui.CourseDetailActivity;
import com.hj.jinkao.security.course.ui.CourseInfoFragment;
import com.hj.jinkao.security.main.MainFlutterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;

/** The course detail with its two tabs (J28) and the course description (J20 banner 20, J29). */
public class CourseDetailTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
    }

    /** Plays the Dart side: a call on the home page's channel. */
    private static void dart(String method, String... nameValues) {
        open(MainFlutterActivity.class, null);
        Map<String, Object> args = new HashMap<>();
        // Arguments come in alternating name, value order, so ("type", "20", "link", "c3") becomes
        // {type=20, link=c3}; an odd count throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < nameValues.length; i += 2) {
            args.put(nameValues[i], nameValues[i + 1]);
        }
        MethodChannel.deliver("HomePageMethodChannelPlugin", method, args);
    }

    /**
     * Returns the first fragment of the given class among those the detail's support fragment
     * manager holds, failing the test when none is added.
     */
    private static <T extends Fragment> T fragment(CourseDetailActivity detail, Class<T> cls) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not added");
    }

    /**
     * The qualifiers fix a 360x640dp xxhdpi phone screen; the teacher count checked below depends
     * on that size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void courseShowsItsInfoAndCatalogueTabs() {
        dart("course", "courseId", "c1", "subjectCode", "cfp1", "subjectId", "s1", "subjectName", "投资规划");
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        ViewPager pager = detail.findViewById(R.id.vp_course_details);
        // The pager gets its adapter only once the screen has its data, so the tabs are read after
        // this.
        waitFor(() -> pager.getAdapter() != null);
        // The tab strip's first child holds one TextView per tab, in tab order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.tabs_course_radio)).getChildAt(0);
        assertEquals("课程", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("目录", ((TextView) tabs.getChildAt(1)).getText().toString());

        View info = fragment(detail, CourseInfoFragment.class).getView();
        RecyclerView subjects = info.findViewById(R.id.rv_subject_list);
        waitFor(() -> rows(subjects) == 2);
        assertEquals("金融理财师全程班", text(info, R.id.tv_course_name));
        assertEquals("覆盖全部考试科目的系统课程", text(info, R.id.tv_course_detail));
        assertEquals("￥680.0 - ￥1660.0", text(info, R.id.tv_course_price));
        assertEquals("税务规划", text(item(subjects, 1), R.id.tv_subject_name));
        // on the phone's screen, as laid out there (the page scrolls), every teacher shows
        RecyclerView teachers = info.findViewById(R.id.rv_teacher_list);
        // getChildCount counts views laid out, not adapter items, which is why the screen size
        // matters here.
        assertEquals(2, teachers.getChildCount());
        assertEquals("李老师", text(teachers.getChildAt(1), R.id.tv_teacher_name));

        // the subject the user came from is picked: it goes into the cart
        click(info.findViewById(R.id.ll_to_sublist));
        waitFor(() -> backend.first("carts", "userid", "u1") != null);
        // Backend.str reads one field from the stored cart entry, here the subject the detail was
        // opened with.
        assertEquals("s1", Backend.str(backend.first("carts", "userid", "u1"), "subjectId"));

        click(tabs.getChildAt(1));
        // Tapping the second tab moves the pager to page 1.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView catalogue = fragment(detail, CourseCatalogFragment.class).getView().findViewById(R.id.rv_course_catalog);
        // Headers and chapters share one list: rows 0 and 3 are subject headers, rows 1 and 2
        // chapters of the first subject.
        waitFor(() -> rows(catalogue) == 5);
        assertEquals("投资规划", text(item(catalogue, 0), R.id.tv_setion));
        assertEquals("第一章 投资概述", text(item(catalogue, 1), R.id.tv_catalog_name));
        assertEquals(View.VISIBLE, item(catalogue, 1).findViewById(R.id.tv_try).getVisibility());
        // Chapters without a trial keep their layout space, so INVISIBLE rather than GONE is
        // expected.
        assertEquals(View.INVISIBLE, item(catalogue, 2).findViewById(R.id.tv_try).getVisibility());
        assertEquals("税务规划", text(item(catalogue, 3), R.id.tv_setion));
    }

    @Test
    public void banner20ShowsTheCourseDescription() {
        dart("banner", "type", "20", "link", "c3");
        CourseDescriptionActivity page = next(CourseDescriptionActivity.class);
        View root = page.getWindow().getDecorView();
        waitFor(() -> "理财规划师基础班".equals(text(root, R.id.tv_course_name)));
        assertEquals("理财规划的基础知识", text(root, R.id.tv_course_description));
        // The banner's link value, c3, is what the page sends as courseId.
        assertEquals("c3", backend.last("/tg/app/getCourseDetail.htm").get("courseId"));
    }
}
