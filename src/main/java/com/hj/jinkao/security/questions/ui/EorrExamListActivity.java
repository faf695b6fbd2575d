/*
 * Lists the user's wrong-answer records for one subject page by page, opens the practice screen
 * for a tapped record, and shows a clickable banner image at the bottom. initView starts two
 * loads: a banner request answered through this activity's MyStringCallback methods, and the first
 * list page through EorrExamPresenter. showEorrExamListData takes each delivered page and
 * showMessage takes a message. mPageNum, mCurrentCounter, mTotal and isRefresh are shared by
 * pull-to-refresh, load-more and those callbacks. A refresh resets them and clears the list, each
 * delivered page advances mPageNum, and load-more stops once the shown count reaches the reported
 * total.
 */
package com.hj.jinkao.security.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.course.ui.CourseDescriptionActivity;
import com.hj.jinkao.security.course.ui.CoursePlayerAliActivity;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.login.ui.RegisterActivity;
import com.hj.jinkao.security.main.bean.BannerBean;
import com.hj.jinkao.security.main.ui.ConsultationNewActivity;
import com.hj.jinkao.security.my.ui.CommonFileListActivity;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.adapter.EorrExamAdapter;
import com.hj.jinkao.security.questions.bean.EorrExamListRequestBean;
import com.hj.jinkao.security.questions.contract.EorrExamListContract;
import com.hj.jinkao.security.questions.presenter.EorrExamPresenter;
import com.hj.jinkao.security.utils.AppUtils;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.hj.jinkao.security.utils.MyRecylerViewDecoration;
import com.hj.jinkao.security.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EorrExamListActivity extends BaseActivity implements EorrExamListContract.View, SwipeRefreshLayout.OnRefreshListener, MyStringCallback {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_eorr_exam)
    RecyclerView rvEorrExam;
    @BindView(R.id.srl_eorr_exam)
    SwipeRefreshLayout srlEorrExam;
    /**
     * The adapter is built on this same list object, so items added or cleared here are what the
     * adapter shows after a notify call.
     */
    private List<EorrExamListRequestBean.EorrExamResultBean> mEorrExamResultBeanList = new ArrayList<>();
    /**
     * The next page to request: it starts at 1, is bumped after every delivered page including
     * empty ones, and is reset to 1 by onRefresh.
     */
    private int mPageNum = 1;
    private String mSubjectCode;
    private String mSubjectID;
    private EorrExamPresenter eorrExamPresenter;
    private EorrExamAdapter eorrExamAdapter;
    /**
     * mCurrentCounter is the adapter's item count after the last non-empty page, and mTotal is the
     * total reported with the latest page; load-more compares the two.
     */
    private int mCurrentCounter = 0;
    private int mTotal = 0;
    /**
     * Set by initView and onRefresh and cleared when a page or message arrives. While it is set,
     * load-more and touches on the list are blocked, and it tells showMessage which indicator to
     * reset.
     */
    private boolean isRefresh = false;
    private String mSubjectName;
    @BindView(R.id.bottom_img)
    ImageView bottomImg;
    /**
     * Holds the last banner response even when it is null or unsuccessful, which is why the bottom
     * image click checks it before use.
     */
    private BannerBean mBottomBannerBean;


    public static void start(Context context, String subjectCode, String subjectID,String subjectName) {
        Intent starter = new Intent(context, EorrExamListActivity.class);
        starter.putExtra("subjectCode", subjectCode);
        starter.putExtra("subjectID", subjectID);
        starter.putExtra("subjectName", subjectName);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mSubjectCode = getIntent().getStringExtra("subjectCode");
            mSubjectID = getIntent().getStringExtra("subjectID");
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_eorr_exam_list);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();

        NetworkRequestAPI.getBanner(this, "13", this);
        eorrExamPresenter = new EorrExamPresenter(this, this);
        // The first page is requested before the adapter is created below; the first-page branch
        // of showEorrExamListData checks the adapter for null.
        eorrExamPresenter.getEorrExamList(mSubjectCode, mSubjectID, "" + mPageNum);

        srlEorrExam.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        //设置圆圈的大小
        srlEorrExam.setSize(SwipeRefreshLayout.DEFAULT);

        //刷新进度条
        isRefresh = true;
        // The spinner is switched on together with isRefresh, so the pending first page is handled
        // as a refresh and the spinner is stopped by showEorrExamListData or showMessage.
        srlEorrExam.setRefreshing(isRefresh);

        eorrExamAdapter = new EorrExamAdapter(R.layout.item_eorr_exam, mEorrExamResultBeanList);
        rvEorrExam.setLayoutManager(new LinearLayoutManager(this));
        rvEorrExam.addItemDecoration(new MyRecylerViewDecoration(this, LinearLayoutManager.VERTICAL));
        rvEorrExam.setAdapter(eorrExamAdapter);
        //设置底部位置
        int itemWidth = AppUtils.getScreenWidth(this) - DisplayUtil.dip2px(this, 30);
        RelativeLayout.LayoutParams bmLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Keeps the image at a 339:120 width-to-height ratio across the screen width minus 30dp.
        // For example, on a 1080px screen where 30dp is 90px, the width is 990 and the height is
        // 990*120/339 = 350 after integer division.
        bmLayoutParams.height = itemWidth * 120 / 339;
        bmLayoutParams.width = itemWidth;
        bmLayoutParams.topMargin = DisplayUtil.dip2px(this, 15);
        bmLayoutParams.leftMargin = DisplayUtil.dip2px(this, 15);
        bmLayoutParams.bottomMargin = DisplayUtil.dip2px(this, 15);
        bmLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomImg.setLayoutParams(bmLayoutParams);
    }

    private void initBar() {
        mybarTvTitle.setText("错题本");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        rvEorrExam.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A record with a non-empty chapter id opens the practice screen by chapter id and
                // name; any other record opens it by exam paper id and name. Both use eorrExam
                // mode with this screen's subject id and name.
                if (mEorrExamResultBeanList.get(position).getChapterId() != null && !"".equals(mEorrExamResultBeanList.get(position).getChapterId())) {
                    ModuleExamActivity.start(EorrExamListActivity.this,
                            mEorrExamResultBeanList.get(position).getChapterId(),
                            0L,
                            mEorrExamResultBeanList.get(position).getName(),
                            true,
                            "eorrExam",
                            "",
                            "",
                            mSubjectID,
                            "0",
                            mSubjectName);
                } else {
                    ModuleExamActivity.start(EorrExamListActivity.this,
                            "",
                            0L,
                            "",
                            true,
                            "eorrExam",
                            mEorrExamResultBeanList.get(position).getExampaperId(),
                            mEorrExamResultBeanList.get(position).getName(),
                            mSubjectID,
                            "0",
                            mSubjectName);
                }
                // An analytics event with the record type and paper name is sent after either
                // branch; a JSONException while building it is only logged, and the event is still
                // sent.
                JSONObject properties2 = new JSONObject();
                try {
                    properties2.put("类型", "错题本");
                    properties2.put("试卷名", mEorrExamResultBeanList.get(position).getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(EorrExamListActivity.this, "看题", properties2);
            }
        });


        eorrExamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignored while a refresh is pending, so that a next-page request cannot mix with
                // a reloading first page.
                if (!isRefresh) {
                    // Example: with a total of 25 and pages of 10, the counter goes 10, 20, 25,
                    // and the next request ends loading instead of asking for page 4. loadMoreEnd
                    // is posted to the list so that it runs after this callback returns.
                    if (mCurrentCounter >= mTotal) {
                        //数据全部加载完毕
                        rvEorrExam.post(new Runnable() {
                            @Override
                            public void run() {
                                eorrExamAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        eorrExamPresenter.getEorrExamList(mSubjectCode, mSubjectID, "" + mPageNum);
                    }
                }
            }
        });

        srlEorrExam.setOnRefreshListener(this);

        rvEorrExam.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning isRefresh reports touches on the list as consumed while a refresh is
                // pending, so the list's own touch handling is skipped until the refresh ends.
                return isRefresh;
            }
        });
    }

    @OnClick({R.id.mybar_iv_back, R.id.bottom_img, R.id.img_online_customer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.bottom_img:
                if (!isLogin()) {
                    return;
                }
                // Only the first banner result is used; if there is none, the tap does nothing.
                if (mBottomBannerBean == null || mBottomBannerBean.getResult() == null || mBottomBannerBean.getResult().size() == 0 || mBottomBannerBean.getResult().get(0) == null) {
                    return;
                }
                String terminal_type = mBottomBannerBean.getResult().get(0).getTerminal_type();
                // The first result's terminal type picks the target: a web page from its title and
                // link, a course from a non-empty link id, closing this screen, the file list, or
                // the course player for its subject. Any other value opens nothing but still sends
                // the tracking events below.
                if ("21".equals(terminal_type)) {
                    String bannerName = mBottomBannerBean.getResult().get(0).getTitle();
                    String bannerUrl = mBottomBannerBean.getResult().get(0).getLink();
                    ConsultationNewActivity.start(this, bannerName, bannerUrl);
                } else if ("20".equals(terminal_type)) {
                    String courseId = mBottomBannerBean.getResult().get(0).getLink();
                    if (courseId != null && !"".equals(courseId)) {
                        CourseDescriptionActivity.start(this, courseId);
                    }
                } else if ("22".equals(terminal_type)) {
                    finish();
                } else if ("23".equals(terminal_type)) {
                    if (!isLogin()) {
                        return;
                    }
                    CommonFileListActivity.start(this);
                } else if ("24".equals(terminal_type)) {
                    if (!isLogin()) {
                        return;
                    }
                    String subjectId = mBottomBannerBean.getResult().get(0).getSubjectId();
                    String subjectName = mBottomBannerBean.getResult().get(0).getSubjectName();
                    CoursePlayerAliActivity.start(this, subjectId, subjectName, "");
                }
                ZhugeSDK.getInstance().track(this, "banner");
                JSONObject properties = new JSONObject();
                try {
                    properties.put("底部banner标题", mBottomBannerBean.getResult().get(0).getTitle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HuajinSDK.getInstance().track(this, "jingjishiBottombanner", properties);
                break;
            case R.id.img_online_customer:
                // The chat screen opens only when logged in; otherwise isLogin has already opened
                // registration.
                if (isLogin()) {
                    MobclickAgent.onEvent(this, "startQQ");
                    MeiQiaUtils.startMeiQia(this, "错题记录页面");
                }
                break;
        }

    }

    /**
     * Left empty because this screen shows progress with the swipe spinner and the adapter's
     * load-more footer rather than a dialog.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    /**
     * Any message ends whichever load was pending: a refresh stops the spinner, and otherwise the
     * load-more footer shows failure. mPageNum is not advanced here, so the next load-more asks
     * for the same page again.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
        if (isRefresh) {
            isRefresh = false;
            srlEorrExam.setRefreshing(isRefresh);
        } else if (eorrExamAdapter != null) {
            eorrExamAdapter.loadMoreFail();
        }
    }

    @Override
    public void showEorrExamListData(List<EorrExamListRequestBean.EorrExamResultBean> eorrExamResultBeanList, int total) {
        // Pages after the first are appended and the footer is completed, or ended when the page
        // is empty. The first page fills the list, or installs an empty view when it has no items.
        mTotal = total;
        if (mPageNum > 1) {
            if (eorrExamResultBeanList != null && eorrExamResultBeanList.size() > 0) {
                mEorrExamResultBeanList.addAll(eorrExamResultBeanList);
                eorrExamAdapter.notifyDataSetChanged();
                eorrExamAdapter.loadMoreComplete();
                mCurrentCounter = eorrExamAdapter.getData().size();
            } else {
                eorrExamAdapter.loadMoreEnd();
            }
        } else if (eorrExamAdapter != null) {
            if (eorrExamResultBeanList != null && eorrExamResultBeanList.size() > 0) {
                mEorrExamResultBeanList.addAll(eorrExamResultBeanList);
                eorrExamAdapter.setNewData(mEorrExamResultBeanList);
                eorrExamAdapter.notifyDataSetChanged();
                eorrExamAdapter.loadMoreComplete();
                mCurrentCounter = eorrExamAdapter.getData().size();
            } else {
                eorrExamAdapter.notifyDataSetChanged();
                eorrExamAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(this, true);
                eorrExamAdapter.setEmptyView(emptyView);
            }
        }

        //刷新进度条
        if (isRefresh) {
            isRefresh = false;
            srlEorrExam.setRefreshing(isRefresh);
        }
        // Advanced even for an empty page, so a following load-more asks for the page after it.
        mPageNum++;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onRefresh() {
        // Clearing the list and resetting mPageNum, mCurrentCounter and isRefresh before the
        // request makes the reply take the first-page branch and fill an empty list.
        mEorrExamResultBeanList.clear();
        eorrExamAdapter.notifyDataSetChanged();
        mPageNum = 1;
        isRefresh=true;
        mCurrentCounter = 0;
        eorrExamPresenter.getEorrExamList(mSubjectCode, mSubjectID, "" + mPageNum);
    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String s) {
        switch (requestID) {
            // Only responses with request id 1163 are handled, and they are parsed as a
            // BannerBean; any other id is ignored.
            case 1163:
                BannerBean bottomBannerBean = JsonUtils.GsonToBean(s, BannerBean.class);
                // Stored before any check, so a failed or null response replaces an earlier banner
                // and makes the image click do nothing.
                mBottomBannerBean = bottomBannerBean;
                if (bottomBannerBean != null) {
                    String stateCode = bottomBannerBean.getStateCode();
                    String msg = bottomBannerBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        // On success, the first result's image url is loaded into the bottom
                        // image, with a fallback image if loading fails; a translated value of 9
                        // opens the login-out dialog instead.
                        if (bottomBannerBean.getResult().size() > 0) {
                            String bottomImgUrl = bottomBannerBean.getResult().get(0).getUrl();
                            ImageLoader.loadNormalImgWithError(this, bottomImgUrl, R.mipmap.ic_banner_cfa_bitmap, bottomImg);
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        CommonDialogUtils.CreateLoginOutDialog(this, msg);
                    } else {
                        ToastUtils.showShort(this, msg);
                    }
                } else {
                    ToastUtils.showShort(this, "未知错误");
                    LogUtils.e("get banner result error :" + s);
                }
        }
    }

    @Override
    public void onError(int requestID, String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onAfter(int requestID) {

    }


    /**
     * Reads the application's login flag. When it is false, this opens the registration screen as
     * a side effect and returns false, so callers only need to return.
     */
    private boolean isLogin() {
        Myapplication myapplication = (Myapplication) getApplicationContext();
        if (!myapplication.isLogin) {
            RegisterActivity.start(this, true);
            return false;
        }
        return true;
    }
}
