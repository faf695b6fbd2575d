/*
 * Lists course categories in one RecyclerView and the courses of the selected category in another,
 * loading data through CoursePresenter and receiving it through CourseContact.View callbacks.
 * showCourseList fills the category list with its first entry marked selected. Tapping a category
 * moves the selection and refills the course list from that category's children, and tapping a
 * course opens CourseDetailActivity with it. Both adapters are constructed over the fields
 * mCourseResultBeanList and mCourseClassChildrens, which are updated in place and then notified.
 */
package com.hj.jinkao.security.course.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.adapter.CourserListAdapter;
import com.hj.jinkao.security.course.adapter.CouserClassifyAdapter;
import com.hj.jinkao.security.course.bean.CourseClassChildren;
import com.hj.jinkao.security.course.bean.CourseResultBean;
import com.hj.jinkao.security.course.contract.CourseContact;
import com.hj.jinkao.security.course.persenter.CoursePresenter;
import com.hj.jinkao.security.main.bean.LiveRadioBean;
import com.hj.jinkao.security.utils.SpaceItemDecoration;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程
 */
public class CourseFragment extends BaseFragment implements CourseContact.View {
    private String mLiveClassify = "afp";

    @BindView(R.id.rv_course_classify_list)
    RecyclerView rvCourseClassifyList;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    private Dialog loadingDialog;
    private CoursePresenter mCoursePresenter;
    private CourserListAdapter courserListAdapter;
    private List<LiveRadioBean> liveRadioBeanList = new ArrayList<>();
    private CouserClassifyAdapter couserClassifyAdapter;
    /**
     * Index in mCourseResultBeanList of the selected category; showCourseList resets it to 0 along
     * with the list.
     */
    private int mPotins = 0;
    private List<CourseClassChildren> mCourseClassChildrens = new ArrayList<>();
    private List<CourseResultBean> mCourseResultBeanList = new ArrayList<>();
    private boolean mIsDestroyed = false;

    /**
     * @return A new instance of fragment CourseFragment.
     */
    public static CourseFragment newInstance() {
        CourseFragment fragment = new CourseFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {

        // Created before the presenter so that its loading callbacks have a dialog to show and
        // hide.
        loadingDialog = LoadingDialog.createLoadingDialog(mActivity, "数据加载中...");
        mCoursePresenter = new CoursePresenter(mActivity, this);
        //获取分类以及课程信息
        mCoursePresenter.getCourseList();

        courserListAdapter=new CourserListAdapter(R.layout.item_course_list, mCourseClassChildrens);
        rvCourseList.setLayoutManager(new LinearLayoutManager(mActivity));
        // 5 dp converted to pixels as the vertical spacing between course rows; the category list
        // below uses 2 dp.
        rvCourseList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 5), LinearLayoutManager.VERTICAL));
        rvCourseList.setAdapter(courserListAdapter);

        couserClassifyAdapter = new CouserClassifyAdapter(R.layout.item_course_classify, mCourseResultBeanList);
        rvCourseClassifyList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCourseClassifyList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mActivity, 2), LinearLayoutManager.VERTICAL));
        rvCourseClassifyList.setAdapter(couserClassifyAdapter);
    }

    @Override
    protected void initListener() {
        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mCourseClassChildrens, the same list the course adapter
                // shows, so row and course stay aligned.
                CourseClassChildren courseClassChildren = mCourseClassChildrens.get(position);
                CourseDetailActivity.start(mActivity, courseClassChildren);
            }
        });
        rvCourseClassifyList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //当前点击的item设为true , 先前点击的设为false.
                mCourseResultBeanList.get(mPotins).setSelected(false);
                // Example: with index 0 selected, tapping index 2 unselects 0, selects 2 and
                // stores 2. Tapping the same row unselects and then reselects it, leaving it
                // selected.
                mCourseResultBeanList.get(position).setSelected(true);
                mPotins = position;
                couserClassifyAdapter.notifyDataSetChanged();
                showAllCourseSubjectChildren(mCourseResultBeanList.get(position));
            }
        });
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(mActivity, message);
    }

    @Override
    public void showCourseList(List<CourseResultBean> courseResultBeans) {
        // Marks only index 0 as selected, matching the reset of mPotins to 0. An empty result
        // leaves nothing selected and nothing to index.
        for (int i = 0; i < courseResultBeans.size(); i++) {
            if (i == 0) {
                courseResultBeans.get(i).setSelected(true);
            } else {
                courseResultBeans.get(i).setSelected(false);
            }
        }
        // The entries replace any existing ones, so a second call does not duplicate them. Only the
        // classify list is filled here, while the course list fills on selection.
        mCourseResultBeanList.clear();
        mPotins = 0;
        mCourseResultBeanList.addAll(courseResultBeans);
        couserClassifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAllCourseSubjectChildren(CourseResultBean courseResultBeanS) {
        // Clearing and refilling keeps the same list instance that the adapter and the course
        // click handler both read.
        mCourseClassChildrens.clear();
        mCourseClassChildrens.addAll(courseResultBeanS.getClassChildren());
        courserListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingDialog() {
        // Closing first prevents a second visible dialog when loading is signalled twice.
        closeLoadingDialog();
        if (!mIsDestroyed) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before the dialog is closed and dropped, so a presenter callback arriving later
        // cannot show it again.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
