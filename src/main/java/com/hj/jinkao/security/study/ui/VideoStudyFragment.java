/*
 * Shows the user's courses as a sectioned list, with each course name heading its subjects, above
 * a banner for the most recently studied subject. On every resume and every pull-to-refresh, the
 * presenter created in initView is asked for both the last record and the course list, and it
 * answers through the MyCourseListContract.View callbacks below. The isRefresh flag marks a
 * request round in progress: it is set when requests go out, and the list, message and load-error
 * callbacks clear it and stop the spinner. While it is set, touches on the list are swallowed.
 */
package com.hj.jinkao.security.study.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.my.adapter.MyCourseListAdapter;
import com.hj.jinkao.security.my.bean.LastCourseRecrodRequestResultBean;
import com.hj.jinkao.security.my.bean.MyCourseListResultBean;
import com.hj.jinkao.security.my.bean.MyCourseSection;
import com.hj.jinkao.security.my.bean.MyCourseSubjectBean;
import com.hj.jinkao.security.my.contract.MyCourseListContract;
import com.hj.jinkao.security.my.presenter.MyCourseListPresenter;
import com.hj.jinkao.security.utils.MyRecylerViewDecoration;
import com.hj.jinkao.security.widgets.EmptyView;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class VideoStudyFragment extends BaseFragment implements MyCourseListContract.View,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_tip_last)
    TextView tvTipLast;
    @BindView(R.id.tv_last_course_subject_name)
    TextView tvLastCourseSubjectName;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.iv_continue)
    ImageView ivContinue;
    @BindView(R.id.rl_last_record)
    RelativeLayout rlLastRecord;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.srl_video)
    SwipeRefreshLayout srlVideo;
    private MyCourseListPresenter myCourseListPresenter;
    /**
     * This is the same list object given to the adapter in initView, and it is refilled in place
     * rather than replaced so the adapter keeps seeing it.
     */
    private List<MyCourseSection> myCourseSectionList = new ArrayList<>();
    /**
     * Kept from the last non-null record for the banner's click handler.
     */
    private LastCourseRecrodRequestResultBean.ResultBean lastCourseRecordBean;
    private MyCourseListAdapter myCourseListAdapter;
    private boolean mIsDestroyed=false;
    private Dialog loadingDialog;
    private boolean isRefresh=false;


    public VideoStudyFragment() {
        // Required empty public constructor
    }


    public static VideoStudyFragment newInstance() {
        VideoStudyFragment fragment = new VideoStudyFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_video_study, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        loadingDialog = LoadingDialog.createLoadingDialog(mActivity,"数据请求中...");
        myCourseListPresenter = new MyCourseListPresenter(mActivity, this);

        // The adapter uses separate layouts for course headers and subject rows and reads
        // myCourseSectionList directly.
        myCourseListAdapter = new MyCourseListAdapter(R.layout.item_my_course,R.layout.item_my_course_head,myCourseSectionList);
        rvCourseList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCourseList.addItemDecoration(new MyRecylerViewDecoration(mActivity, LinearLayoutManager.VERTICAL));
        rvCourseList.setAdapter(myCourseListAdapter);
        srlVideo.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlVideo.setSize(SwipeRefreshLayout.DEFAULT);
    }

    @Override
    protected void initListener() {
        rvCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        srlVideo.setOnRefreshListener(this);
        rvCourseList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //记录当前srlVideo刷新状态，true 是正在刷新，false 刷新完毕
                if (isRefresh){
                    // Returning true consumes the event, so the list neither scrolls nor registers
                    // taps until the refresh round ends.
                    return true;
                }else{
                    return false;
                }

            }
        });
    }




    @OnClick(R.id.rl_last_record)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_last_record:
                if (lastCourseRecordBean!=null){

                }
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        // A message ends any open refresh round, so the spinner stops.
        ToastUtils.showShort(mActivity,msg);
        if (isRefresh){
            isRefresh=false;
            srlVideo.setRefreshing(isRefresh);
        }
    }

    @Override
    public void showMyCourseList(List<MyCourseListResultBean> classList) {
        // Flattens courses into header and subject entries, and a course whose subject list is
        // null or empty is skipped entirely, header included. For example, one course with three
        // subjects and one with none produce four entries: one header, then three subjects.
        myCourseSectionList.clear();
        if (classList!=null && classList.size()>0) {
            for (MyCourseListResultBean myCourseListResultBean : classList) {
                if (myCourseListResultBean.getSubjects() != null && myCourseListResultBean.getSubjects().size() > 0) {

                    myCourseSectionList.add(new MyCourseSection(true, myCourseListResultBean.getCourseName()));

                    for (MyCourseSubjectBean myCourseSubjectBean : myCourseListResultBean.getSubjects()) {
                        myCourseSectionList.add(new MyCourseSection(myCourseSubjectBean));
                    }

                }
            }
            // notifyDataSetChanged runs in both branches, so rows from an earlier load disappear
            // when the new result is empty.
            myCourseListAdapter.notifyDataSetChanged();
            myCourseListAdapter.loadMoreComplete();
        }
        else{
            myCourseListAdapter.notifyDataSetChanged();
            myCourseListAdapter.loadMoreComplete();
            Myapplication myapplication = (Myapplication) mActivity.getApplicationContext();
            // With no courses, the empty view depends on login state. Logged-in users see a
            // no-courses message, while logged-out users get a login prompt whose button opens
            // LoginActivity.
            if (myapplication.isLogin){
                EmptyView emptyView = new EmptyView(mActivity,true);
                emptyView.setMessage("未开通课程");
                emptyView.setTipImg(R.mipmap.ic_video_cfa_emp);
                myCourseListAdapter.setEmptyView(emptyView);
            }else{
                EmptyView emptyView = new EmptyView(mActivity,false);
                emptyView.setMessage("登录后可查看已报名的课程");
                emptyView.setTipImg(R.mipmap.ic_video_cfa_emp);
                emptyView.setReloadText("登录");
                emptyView.setReload(new EmptyView.Reload() {
                    @Override
                    public void onReload() {
                        LoginActivity.start(mActivity,true);
                    }
                });
                myCourseListAdapter.setEmptyView(emptyView);
            }

        }
        if (isRefresh){
            isRefresh=false;
            // Ends the refresh round started in onResume or onRefresh.
            if (srlVideo!=null){
                srlVideo.setRefreshing(isRefresh);
            }

        }
    }

    @Override
    public void showLastCourseRecord(LastCourseRecrodRequestResultBean.ResultBean result) {
        // A null result hides the banner. Otherwise the subject name is cut to its first 10
        // characters plus an ellipsis, so a 12-character name shows as 10 characters and "...",
        // while names of 10 or fewer characters are shown whole.
        if (result!=null) {
            lastCourseRecordBean=result;
            rlLastRecord.setVisibility(View.VISIBLE);
            String name = result.getSubjectName();
            if (result.getSubjectName().length() > 10) {
                name = name.substring(0, 10) + "...";
            }
            tvLastCourseSubjectName.setText(name);
        }else{
            rlLastRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadMoreErorr() {
        // A load error only ends the refresh round, and the list keeps whatever it showed before.
        if (isRefresh){
            isRefresh=false;
            srlVideo.setRefreshing(isRefresh);
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the banner and list current after coming back from other
        // screens, such as after logging in from the empty view.
        myCourseListPresenter.getLastCourseRecord();
        myCourseListPresenter.getMyCourseList();
        // The spinner is turned on and the flag is set so the result callbacks know to turn it
        // off.
        srlVideo.setRefreshing(true);
        isRefresh=true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsDestroyed=true;
        // Dismisses the dialog if it is still showing, then drops the reference.
        closeLoadingDialog();
        loadingDialog = null;
    }

    @Override
    public void onRefresh() {
        myCourseListPresenter.getLastCourseRecord();
        myCourseListPresenter.getMyCourseList();
        srlVideo.setRefreshing(true);
        isRefresh=true;
    }
}
