/*
 * Shows a list of course cards in a RecyclerView, set up from arguments passed through
 * newInstance. onCreate copies the layout type, column count and course id out of the arguments.
 * initView then requests the course's subjects, fills the list with four fixed sample entries and,
 * for any type other than the linear value, builds a grid adapter over that list. The fragment is
 * its own network callback, and a successful reply is only handed to the logger.
 */
package com.hj.jinkao.security.main.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.main.adapter.CourseAdapter;
import com.hj.jinkao.security.main.bean.LiveRadioBean;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.utils.SpaceItemDecoration;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 */
public class CourseListFragment extends BaseFragment implements MyStringCallback {
    private static final String ARG_TYPE = "type";
    private static final String ARG_NUMCOLUMNS = "numColumns";
    /**
     * Layout type values that initView compares against mType; only a non-linear value leads to a
     * list being built.
     */
    public static final String TYPE_VALUE_LinearLayout = "1";//1是线性布局
    public static final String TYPE_VALUE_Grid = "2";//2是格网布局
    private String mType;
    /**
     * Grid column count from the arguments; initView raises values of 1 or less to 2.
     */
    private int mNumColumns;
    private CourseAdapter courseAdapter;
    @BindView(R.id.rv_course) RecyclerView rvCourse;
    /**
     * List handed to CourseAdapter in initView; the sample entries are added before the adapter is
     * created.
     */
    private List<LiveRadioBean> liveRadioBeanList = new ArrayList<>();

    private String mCourseID;

    /**
     * Packs all three values into the arguments Bundle so onCreate can read them back under the
     * same keys.
     */
    public static CourseListFragment newInstance(String mType, int numColumns, String courseId) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, mType);
        args.putInt(ARG_NUMCOLUMNS, numColumns);
        args.putString("courseId", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected void findView() {

    }

    @Override protected void initView() {

        // Passes this fragment as the callback, so the reply arrives in onSuccess or onError
        // below.
        NetworkRequestAPI.getCourseSubjectByCourseId(mActivity, mCourseID,this);

        liveRadioBeanList.add(new LiveRadioBean("1课程名称课程名称课程名称课程名称课程名称课程名称", "免费"
                , "http://img2.3lian.com/2014/f2/37/d/39.jpg", "03-01 13:30", "正在直播"));
        liveRadioBeanList.add(new LiveRadioBean("2课程名称课程名称课程名称课程名称课程名称课程名称", "免费"
                , "http://img2.3lian.com/2014/f2/37/d/39.jpg", "03-01 13:30", "正在直播"));
        liveRadioBeanList.add(new LiveRadioBean("3课程名称课程名称课程名称课程名称课程名称课程名称", "免费"
                , "http://img2.3lian.com/2014/f2/37/d/39.jpg", "03-01 13:30", "正在直播"));
        liveRadioBeanList.add(new LiveRadioBean("4课程名称课程名称课程名称课程名称课程名称课程名称", "免费"
                , "http://img2.3lian.com/2014/f2/37/d/39.jpg", "03-01 13:30", "正在直播"));

        // For the linear value nothing is set up, so the RecyclerView gets no layout manager and
        // no adapter.
        if (!mType.equals(TYPE_VALUE_LinearLayout)) {//如果是线性的，目前不处理
            courseAdapter = new CourseAdapter(R.layout.item_course_grid, liveRadioBeanList);

            // Example: a missing column argument reads as 0 (getInt's default), and 0 or 1 becomes
            // 2; a value of 3 stays 3.
            if (mNumColumns <= 1) {
                mNumColumns = 2;
            }
            //等宽格网
            rvCourse.setLayoutManager(new GridLayoutManager(mActivity, mNumColumns));
            // 5 dp of spacing converted to pixels; the second argument is a fixed 2.
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DisplayUtil.dip2px
                    (mActivity, 5), 2);
            rvCourse.addItemDecoration(spaceItemDecoration);
            rvCourse.setAdapter(courseAdapter);
        }
    }

    @Override protected void initListener() {

    }

    /**
     * Without arguments the fields keep their defaults: null type and id, zero columns.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_TYPE);
            mNumColumns = getArguments().getInt(ARG_NUMCOLUMNS);
            mCourseID = getArguments().getString("courseId");
        }
    }

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_course_list, container, false);
        return view;
    }

    @Override public void onBefore(int requestID) {

    }

    @Override public void onSuccess(int requestID, String s) {

        // The raw response body is passed to LogUtils.e; nothing is parsed and the list does not
        // change.
        LogUtils.e(s);

    }

    @Override public void onError(int requestID, String errorMsg) {

    }

    @Override public void onAfter(int requestID) {

    }
}
