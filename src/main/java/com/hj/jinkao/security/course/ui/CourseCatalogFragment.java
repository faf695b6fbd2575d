/*
 * Shows a course's subjects and their chapters as one sectioned list. The course arrives in the
 * fragment arguments under "courseClassChildren" and is read back in onCreate. initView asks the
 * presenter for that course's catalog by course id, then attaches an adapter backed by the shared
 * courseSubjectSectionList. When the presenter answers through showCourseSubjedtCatalogList, the
 * results are flattened into that same list and the adapter is told to redraw. The remaining view
 * callbacks do nothing.
 */
package com.hj.jinkao.security.course.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.adapter.CourseSubjectCatalogAdapter;
import com.hj.jinkao.security.course.bean.CourseClassChildren;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.security.course.bean.CourseSubjectCatalogBean;
import com.hj.jinkao.security.course.bean.CourseSubjectCatalogSection;
import com.hj.jinkao.security.course.bean.CourseSubjectSection;
import com.hj.jinkao.security.course.contract.CourseCatalogContact;
import com.hj.jinkao.security.course.persenter.CourseCatalogPresenter;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.widgets.MyScrollview;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CourseCatalogFragment extends BaseFragment implements CourseCatalogContact.View {

    @BindView(R.id.rv_course_catalog)
    RecyclerView rvCourseCatalog;

    @BindView(R.id.myscroll)
    MyScrollview myscroll;

    private CourseClassChildren mCourseClassChildren;

    private CourseCatalogPresenter mCourseCatalogPresenter;


    private List<CourseSubjectCatalogSection> mCourseSubjectCatalogSections = new ArrayList<>();

    private CourseSubjectCatalogAdapter courseSubjectCatalogAdapter;

    private List<CourseSubjectSection> courseSubjectSectionList = new ArrayList<>();

    /**
     * Putting the course in the arguments Bundle lets it survive the fragment being recreated;
     * onCreate reads it back under the same key.
     */
    public static CourseCatalogFragment newInstance(CourseClassChildren courseClassChildren) {
        CourseCatalogFragment fragment = new CourseCatalogFragment();
        Bundle args = new Bundle();
        args.putSerializable("courseClassChildren", courseClassChildren);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the course stays null, and initView then sends no catalog request.
        if (getArguments() != null) {
            mCourseClassChildren = (CourseClassChildren) getArguments().getSerializable("courseClassChildren");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_catalog, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The presenter is given this fragment as its view, so catalog results come back through
        // showCourseSubjedtCatalogList.
        mCourseCatalogPresenter = new CourseCatalogPresenter(mActivity, this);
        if (mCourseClassChildren != null) {
            mCourseCatalogPresenter.getCourseSubjedtCatalogList(mCourseClassChildren.getCourseId());
        }

        // The adapter works on courseSubjectSectionList itself, so entries added to that list
        // later appear after notifyDataSetChanged; swapping in a new list object would leave the
        // adapter showing the old one.
        courseSubjectCatalogAdapter = new CourseSubjectCatalogAdapter(R.layout.item_course_subject_catalog, R.layout.item_course_subject_catalog_setion, courseSubjectSectionList);

        rvCourseCatalog.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCourseCatalog.setAdapter(courseSubjectCatalogAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    public void showCourseSubjedtCatalogList(List<CourseDetailChapterRusultBean> courseResultBeanList) {
        // A null or empty result leaves the list unchanged and skips the redraw.
        if (courseResultBeanList != null && courseResultBeanList.size() > 0) {
            // Entries are appended without clearing first; subject A with chapters a1 and a2, then
            // subject B with none, gives the list A, a1, a2, B.
            for (int i = 0; i < courseResultBeanList.size(); i++) {
                CourseDetailChapterRusultBean courseDetailChapterRusultBean = courseResultBeanList.get(i);
                // Each subject first adds an entry built from its name with the flag true, ahead
                // of its chapters.
                courseSubjectSectionList.add(new CourseSubjectSection(true, courseDetailChapterRusultBean.getSubjectName()));
                if (courseDetailChapterRusultBean.getChapters() != null && courseDetailChapterRusultBean.getChapters().size() > 0) {
                    for (int j = 0; j < courseDetailChapterRusultBean.getChapters().size(); j++) {
                        if (j == 0) {// 把第一个章节设置为可试看
                            // The flag is set on the chapter bean held by the result list, and
                            // only index 0 of each subject gets it.
                            courseDetailChapterRusultBean.getChapters().get(j).setShowTry(true);
                        }
                        courseSubjectSectionList.add(new CourseSubjectSection(courseDetailChapterRusultBean.getChapters().get(j)));
                    }
                }
            }
            // A single redraw happens after every subject has been added.
            courseSubjectCatalogAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void getMapResult(Map<String, List<CourseSubjectCatalogBean>> map) {

    }
}
