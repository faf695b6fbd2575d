/*
 * Opens the course, category and recommended-article screens as user u1 and checks their lists
 * against the backend's data. Each test starts a screen, picks it up with next or show, and waits
 * for its list or grid to reach the expected count. It then follows a click to the next screen,
 * checking that screen's extras or the request it sent.
 */
package com.hj.jinkao.security.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.ui.CourseActivity;
import com.hj.jinkao.security.course.ui.CourseDetailActivity;
import com.hj.jinkao.security.course.ui.CourseFragment;
import com.hj.jinkao.security.main.bean.ClassifyResultBean;
import com.hj.jinkao.security.main.ui.AllCourseClassifyActivity;
import com.hj.jinkao.security.main.ui.ClassifyDetailActivity;
import com.hj.jinkao.security.main.ui.ClassifyFragment;
import com.hj.jinkao.security.main.ui.ConsultationActivity;
import com.hj.jinkao.security.main.ui.FreeCourseFragment;
import com.hj.jinkao.security.main.ui.HomeRecommendListFragment;
import com.hj.jinkao.security.main.ui.HotCourserFragment;
import com.hj.jinkao.security.main.ui.RecommendListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Browsing categories, courses and recommended articles (J30). */
public class ClassifyTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
    }

    @Test
    public void courseScreensListCategoriesAndTheirCourses() {
        // CourseActivity opens on afp: two categories load, the second is afp, and afp lists one
        // course.
        CourseActivity.start(host(), "afp");
        CourseActivity courses = next(CourseActivity.class);
        RecyclerView categories = courses.findViewById(R.id.rv_course_classify_list);
        RecyclerView list = courses.findViewById(R.id.rv_course_list);
        waitFor(() -> rows(categories) == 2);
        assertEquals("理财规划师", text(item(categories, 1), R.id.tv_classify_name));
        assertEquals(1, rows(list));
        // Clicking the first category swaps the course list to that category's two courses.
        click(item(categories, 0));
        assertEquals(2, rows(list));

        // CourseFragment's list also loads two courses; clicking the first opens
        // CourseDetailActivity, whose subject list loads two rows.
        CourseFragment fragment = show(CourseFragment.newInstance());
        RecyclerView first = fragment.getView().findViewById(R.id.rv_course_list);
        waitFor(() -> rows(first) == 2);
        click(item(first, 0));
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        waitFor(() -> rows(detail.findViewById(R.id.rv_subject_list)) == 2);
        assertEquals("金融理财师全程班", text(detail.getWindow().getDecorView(), R.id.tv_course_name));
    }

    @Test
    public void aCategoryListsItsArticles() {
        AllCourseClassifyActivity.star(host());
        GridView grid = next(AllCourseClassifyActivity.class).findViewById(R.id.gv_all_classify);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        // The grid's adapter builds the cell directly, so the test can read its text and pass it
        // to performItemClick at position 0.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("金融理财师", text(cell, R.id.tv_classify));
        grid.performItemClick(cell, 0, 0);

        ClassifyDetailActivity detail = next(ClassifyDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        // The detail title is the category's short name, and its article request carries the
        // category's code, cfp for the first cell.
        assertEquals("理财师", text(page, R.id.mybar_tv_title));
        RecyclerView articles = page.findViewById(R.id.rv_recommend_list);
        waitFor(() -> rows(articles) == 2);
        assertEquals("cfp", backend.last("/tg/app/CoursecontentList.htm").get("courseCode"));
        assertEquals("资产配置入门", text(item(articles, 1), R.id.tv_title_recommend));
        click(item(articles, 1));
        // An article click starts ConsultationActivity, read from the application's record of
        // started activities, with the article title as extra.
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(ConsultationActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("资产配置入门", article.getStringExtra("title"));
    }

    @Test
    public void anEmptyCategoryShowsTheEmptyView() {
        // Removing every afp article leaves that category empty before its screen loads.
        for (JsonObject a : backend.find("articles", "courseCode", "afp")) {
            backend.remove("articles", a);
        }
        // The category bean is built from JSON with afp's fields, so the detail screen can be
        // started without the category list.
        ClassifyResultBean.ClassifyBean afp = new Gson().fromJson(
                "{\"id\":2,\"courseCode\":\"afp\",\"courseName\":\"理财规划师\",\"courseShortName\":\"规划师\"}",
                ClassifyResultBean.ClassifyBean.class);
        ClassifyDetailActivity.start(host(), afp);
        View page = next(ClassifyDetailActivity.class).getWindow().getDecorView();
        // An empty result shows a no-data toast, hides the more-recommendations link and leaves
        // the list at zero rows.
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, page.findViewById(R.id.tv_more_recommend).getVisibility());
        assertEquals(0, rows(page.findViewById(R.id.rv_recommend_list)));
    }

    @Test
    public void homeListsShowCategoriesFreeHotCoursesAndArticles() {
        View free = show(FreeCourseFragment.newInstance()).getView();
        View hot = show(HotCourserFragment.newInstance()).getView();
        View recommend = show(HomeRecommendListFragment.newInstance("afp")).getView();
        View classify = show(ClassifyFragment.newInstance()).getView();
        RecyclerView freeList = free.findViewById(R.id.rv_free_courser);
        RecyclerView categories = classify.findViewById(R.id.rv_class);
        // The four fragments are shown first, and one wait then covers each list's expected count
        // before any row is read.
        waitFor(() -> rows(freeList) == 1 && rows(hot.findViewById(R.id.rv_courser)) == 3
                && rows(recommend.findViewById(R.id.rv_recommend_list)) == 1 && rows(categories) == 2);
        assertEquals("金融理财师体验课", text(item(freeList, 0), R.id.tv_couser_title));
        assertEquals("免费", text(item(freeList, 0), R.id.tv_couser_price));
        assertEquals("理财规划师备考经验", text(item(recommend.findViewById(R.id.rv_recommend_list), 0), R.id.tv_title_recommend));

        // The second category is afp, so its click opens CourseActivity with courseCode afp.
        click(item(categories, 1));
        assertEquals("afp", next(CourseActivity.class).getIntent().getStringExtra("courseCode"));
    }

    @Test
    public void recommendListFiltersByCategory() {
        RecommendListActivity.start(host());
        RecommendListActivity recommend = next(RecommendListActivity.class);
        RecyclerView articles = recommend.findViewById(R.id.rv_recommend_list);
        // The wait also needs the category request to have been sent; the next wait lets pending
        // requests end, so the menu opens with its chips filled.
        waitFor(() -> rows(articles) == 3 && backend.last("/tg/app/all_courseList.htm") != null);
        waitFor(() -> !requesting());

        click(recommend.findViewById(R.id.mybar_tv_menu));
        ViewGroup chips = shadowOf(app).getLatestPopupWindow()
                .getContentView().findViewById(R.id.wly_lyt_warp);
        // Chip 0 is the all option and chip 2 is afp; picking it narrows the articles from three
        // to afp's one.
        assertEquals("全部", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals("理财规划师", ((TextView) chips.getChildAt(2)).getText().toString());
        click(chips.getChildAt(2));
        waitFor(() -> rows(articles) == 1);
        assertEquals("理财规划师备考经验", text(item(articles, 0), R.id.tv_title_recommend));
    }
}
