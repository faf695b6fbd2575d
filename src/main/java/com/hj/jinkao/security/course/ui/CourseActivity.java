/*
 * Course picker with two lists: one of course categories and one of the selected category's child
 * courses. CoursePresenter loads the categories and hands them to showCourseList, which marks the
 * preselected category. It matches by course id when the screen is opened from a banner and by
 * course code otherwise. showAllCourseSubjectChildren fills the child list from the category at
 * mPotins. Tapping a category moves the selection and refills the children, tapping a child that
 * reports isEnd opens the learning circle page, and both kinds of tap send analytics events.
 */
package com.hj.jinkao.security.course.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.course.adapter.CourserListAdapter;
import com.hj.jinkao.security.course.adapter.CouserClassifyAdapter;
import com.hj.jinkao.security.course.bean.CourseClassChildren;
import com.hj.jinkao.security.course.bean.CourseResultBean;
import com.hj.jinkao.security.course.contract.CourseContact;
import com.hj.jinkao.security.course.persenter.CoursePresenter;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.main.bean.LiveRadioBean;
import com.hj.jinkao.security.main.ui.LearningCircleActivity;
import com.hj.jinkao.security.utils.SpaceItemDecoration;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseActivity extends BaseActivity implements CourseContact.View {

    public static void start(Context context, String code) {
        Intent starter = new Intent(context, CourseActivity.class);
        starter.putExtra("courseCode", code);
        context.startActivity(starter);
    }

    /**
     * Banner entry: isBanner makes showCourseList match on course id instead of course code.
     */
    public static void start(Context context, String courseId, boolean isBanner) {
        Intent starter = new Intent(context, CourseActivity.class);
        starter.putExtra("courseId", courseId);
        starter.putExtra("isBanner", isBanner);
        context.startActivity(starter);
    }

    private String mLiveClassify = "afp";
    private CouserClassifyAdapter couserClassifyAdapter;
    private CourserListAdapter courserListAdapter;
    private List<LiveRadioBean> liveRadioBeanList = new ArrayList<>();
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    /**
     * Index into mCourseResultBeanList of the selected category. showAllCourseSubjectChildren
     * reads this index rather than its argument, so it must be updated before that method is
     * called.
     */
    private int mPotins = 0;
    @BindView(R.id.rv_course_classify_list)
    RecyclerView rvCourseClassifyList;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    private String mCourseCode;
    private String mCourseId;
    private List<CourseClassChildren> mCourseClassChildrens = new ArrayList<>();
    private List<CourseResultBean> mCourseResultBeanList = new ArrayList<>();
    private CoursePresenter mCoursePresenter;
    private boolean mIsDestroyed = false;
    private Dialog loadingDialog;
    private boolean isBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate and setContentView, so these fields are already
        // set when those calls run.
        if (getIntent() != null) {
            mCourseCode = getIntent().getStringExtra("courseCode");
            mCourseId = getIntent().getStringExtra("courseId");
            isBanner = getIntent().getBooleanExtra("isBanner", false);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        mCoursePresenter = new CoursePresenter(this, this);
        mCoursePresenter.getCourseList();
        // courserListAdapter shows mCourseClassChildrens (the children), while
        // couserClassifyAdapter below shows mCourseResultBeanList (the categories).
        courserListAdapter = new CourserListAdapter(R.layout.item_course_list, mCourseClassChildrens);
        rvCourseList.setLayoutManager(new LinearLayoutManager(this));
        rvCourseList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 1));
        rvCourseList.setAdapter(courserListAdapter);

        couserClassifyAdapter = new CouserClassifyAdapter(R.layout.item_course_classify, mCourseResultBeanList);
        rvCourseClassifyList.setLayoutManager(new LinearLayoutManager(this));
        rvCourseClassifyList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 2), 1));
        rvCourseClassifyList.setAdapter(couserClassifyAdapter);
    }

    private void initBar() {
        mybarTvTitle.setText("选课");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseClassChildren children = mCourseClassChildrens.get(position);
                // Only children flagged isEnd respond, and all others do nothing. The page URL and
                // title are fixed and are not taken from the child.
                if (children.isEnd()) {
                    LearningCircleActivity.start(CourseActivity.this, "http://api.example/luntan/index.html", "学习圈子");
                    JSONObject attrs = new JSONObject();
                    try {
                        attrs.put("学习圈进入入口", "选课");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(CourseActivity.this, "学习圈", attrs);

                }
            }
        });
        rvCourseClassifyList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The old row is deselected before the new one is selected, and then the position
                // is stored. Tapping the row that is already selected clears and re-sets the same
                // item, so it stays selected.
                mCourseResultBeanList.get(mPotins).setSelected(false);
                mCourseResultBeanList.get(position).setSelected(true);
                mPotins = position;
                couserClassifyAdapter.notifyDataSetChanged();
                // This call relies on mPotins having just been set, because the method reads the
                // category from mPotins.
                showAllCourseSubjectChildren(mCourseResultBeanList.get(position));

                // The same category name goes to two analytics services under different event and
                // attribute names. A JSONException only drops the attribute; the event is still
                // sent.
                JSONObject attrs = new JSONObject();
                try {
                    attrs.put("课程大类名称", mCourseResultBeanList.get(position).getCourseName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(CourseActivity.this, "课程大类", attrs);
                JSONObject attrs1 = new JSONObject();
                try {
                    attrs1.put("大类的名称", mCourseResultBeanList.get(position).getCourseName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HuajinSDK.getInstance().track(CourseActivity.this, "JK课程大类", attrs1);
            }
        });
    }

    @OnClick({R.id.mybar_iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }


    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showCourseList(List<CourseResultBean> courseResultBeanList) {
        if (isBanner) {
            // With no id, the first category is selected. For ids [a, b, c] and mCourseId "b", the
            // loop marks b, clears a and c, and sets mPotins to 1. If nothing matches, every item
            // is cleared and mPotins keeps its previous value.
            if ("".equals(mCourseId) || mCourseId == null) {
                mPotins = 0;
                courseResultBeanList.get(0).setSelected(true);
            } else {
                for (int i = 0; i < courseResultBeanList.size(); i++) {
                    if (courseResultBeanList.get(i).getCourseId().equals(mCourseId)) {
                        courseResultBeanList.get(i).setSelected(true);
                        mPotins = i;
                    } else {
                        courseResultBeanList.get(i).setSelected(false);
                    }
                }
            }
        } else {
            // Non-banner entry uses the same rule, keyed on course code.
            if ("".equals(mCourseCode) || mCourseCode == null) {
                mPotins = 0;
                courseResultBeanList.get(0).setSelected(true);
            } else {
                for (int i = 0; i < courseResultBeanList.size(); i++) {
                    if (courseResultBeanList.get(i).getCourseCode().equals(mCourseCode)) {
                        courseResultBeanList.get(i).setSelected(true);
                        mPotins = i;
                    } else {
                        courseResultBeanList.get(i).setSelected(false);
                    }
                }
            }
        }

        // Appends to the list the category adapter holds. The child list is not filled here;
        // showAllCourseSubjectChildren fills it.
        mCourseResultBeanList.addAll(courseResultBeanList);
        couserClassifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAllCourseSubjectChildren(CourseResultBean courseResultBean) {
        mCourseClassChildrens.clear();
        // The argument is not used. Children are copied from the category at mPotins into the list
        // the child adapter holds, and the list is cleared first so the previous category's
        // children disappear.
        mCourseClassChildrens.addAll(mCourseResultBeanList.get(mPotins).getClassChildren());
        courserListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingDialog() {
        closeLoadingDialog();
        if (!mIsDestroyed && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this flag is set, showLoadingDialog shows nothing. The dialog is also dismissed
        // and its reference dropped, so later presenter callbacks find it null.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }

}
