/*
 * Shows the user's purchased courses as a sectioned list, with a banner for the subject studied
 * most recently. Each onResume asks the presenter for both the last study record and the course
 * list. The presenter answers through showLastCourseRecord and showMyCourseList, and the second of
 * these rebuilds myCourseSectionList in place, the same list object the adapter renders. The
 * presenter and adapter are created in initView, so initView must have run before onResume uses
 * them. The loading dialog is shown and closed through the View callbacks, and after onDestroy it
 * can no longer be shown.
 */
package com.hj.jinkao.security.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.my.adapter.MyCourseListAdapter;
import com.hj.jinkao.security.my.bean.LastCourseRecrodRequestResultBean;
import com.hj.jinkao.security.my.bean.MyCourseListResultBean;
import com.hj.jinkao.security.my.bean.MyCourseSection;
import com.hj.jinkao.security.my.bean.MyCourseSubjectBean;
import com.hj.jinkao.security.my.contract.MyCourseListContract;
import com.hj.jinkao.security.my.presenter.MyCourseListPresenter;
import com.hj.jinkao.security.utils.MyRecylerViewDecoration;
import com.hj.jinkao.security.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 类简述：
 * 功能详细描述：个人课程学习界面
 */

public class MyCourseListActivity extends BaseActivity implements MyCourseListContract.View {
    /**
     * Starts this screen with an explicit intent that carries no extras, so all content comes from
     * the presenter requests made in onResume.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCourseListActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rl_last_record)
    RelativeLayout rlLastRecord;
    @BindView(R.id.tv_last_course_subject_name)
    TextView tvLastCourseSubjectName;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    /**
     * Holds the last non-null record passed to showLastCourseRecord. A later null result hides the
     * banner but leaves this field at its earlier value.
     */
    private LastCourseRecrodRequestResultBean.ResultBean lastCourseRecordBean;
    /**
     * The adapter receives this same list object, so it is cleared and refilled rather than
     * replaced. The adapter sees new rows only after notifyDataSetChanged.
     */
    private List<MyCourseSection> myCourseSectionList = new ArrayList<>();
    private MyCourseListAdapter myCourseListAdapter;
    private Dialog loadingDialog;
    private MyCourseListPresenter myCourseListPresenter;
    /**
     * Set in onDestroy so that a late showLoadingDialog call from the presenter does not show a
     * dialog for a destroyed screen.
     */
    private boolean mIsDestroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_list);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");
        myCourseListPresenter = new MyCourseListPresenter(this, this);
        // The first layout is used for subject rows and the second for course header rows, both
        // drawn from the shared section list.
        myCourseListAdapter = new MyCourseListAdapter(R.layout.item_my_course, R.layout.item_my_course_head, myCourseSectionList);
        rvCourseList.setLayoutManager(new LinearLayoutManager(this));
        rvCourseList.addItemDecoration(new MyRecylerViewDecoration(this, 1));
        rvCourseList.setAdapter(myCourseListAdapter);

    }

    private void initBar() {
        mybarTvTitle.setText("我的课程");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @OnClick({R.id.rl_last_record,R.id.mybar_iv_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.mybar_iv_back:
                // finish() closes the screen, and the activity is then also handed to the shared
                // ActivityManager instance.
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        // Dismissing first means that repeated show calls still leave a single dialog on screen.
        closeLoadingDialog();
        // After onDestroy both checks fail, because the flag is true and the field is null.
        if (!mIsDestroyed && loadingDialog != null)
            loadingDialog.show();
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showLoadMoreErorr() {

    }

    @Override
    public void showMyCourseList(List<MyCourseListResultBean> myCourseListResultBeanList) {
        // Rebuilds the list from scratch on every call. For example, a course with subjects A and
        // B followed by a course with no subjects yields header, A, B, and the second course is
        // dropped.
        myCourseSectionList.clear();
        if(myCourseListResultBeanList!=null&&myCourseListResultBeanList.size()>0){
            for(MyCourseListResultBean myCourseListResultBean:myCourseListResultBeanList){
                // A course with null or empty subjects gets no header row, so it does not appear
                // at all.
                if(myCourseListResultBean.getSubjects()!=null&&myCourseListResultBean.getSubjects().size()>0){
                    myCourseSectionList.add(new MyCourseSection(true, myCourseListResultBean.getCourseName()));
                    for(MyCourseSubjectBean myCourseSubjectBean:myCourseListResultBean.getSubjects()){
                        myCourseSectionList.add(new MyCourseSection(myCourseSubjectBean));
                    }
                }
            }
            // If every course was skipped, the list ends up empty but this branch still runs, so
            // no empty view is set here.
            myCourseListAdapter.notifyDataSetChanged();
            myCourseListAdapter.loadMoreComplete();
        }else{
            // The list was already cleared above, so this notify empties the screen before the
            // empty view with the purchase prompt is attached.
            myCourseListAdapter.notifyDataSetChanged();
            myCourseListAdapter.loadMoreComplete();
            EmptyView emptyView = new EmptyView(this,true);
            emptyView.setMessage("未购买课程，快去购买吧");
            myCourseListAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showLastCourseRecord(LastCourseRecrodRequestResultBean.ResultBean resultBean) {
        // A null record hides the banner. A non-null one shows it with the subject name.
        if (resultBean != null) {
            lastCourseRecordBean = resultBean;
            rlLastRecord.setVisibility(View.VISIBLE);
            String name = resultBean.getSubjectName();
            // Names longer than 10 characters are cut. A 12-character name becomes its first 10
            // characters plus "...", 13 in total.
            if (resultBean.getSubjectName().length() > 10) {
                name = name.substring(0, 10) + "...";
            }
            tvLastCourseSubjectName.setText(name);
        } else {
            rlLastRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新数据  最近一次课程学习记录 & 全部课程学习记录
        myCourseListPresenter.getLastCourseRecord();
        myCourseListPresenter.getMyCourseList();
            // Page tracking for analytics, keyed by activityName. It is paired with the onPageEnd
            // call in onPause.
            MobclickAgent.onResume(this);
            MobclickAgent.onPageStart(activityName);
    }

    @Override
    protected void onPause() {
        super.onPause();
            // Closes the analytics session and page that onResume opened.
            MobclickAgent.onPause(this);
            MobclickAgent.onPageEnd(activityName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before the dialog is closed and nulled, so showLoadingDialog refuses to
        // show from here on.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
