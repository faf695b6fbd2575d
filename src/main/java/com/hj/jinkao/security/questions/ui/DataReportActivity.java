/*
 * Shows a per-subject practice report: a header of summary figures, a paged list of past practice
 * records and a bottom banner, with share, support-chat and back actions. The subject id arrives
 * as an intent extra. A presenter loads report pages and calls back into showDataReport, which
 * fills the header and appends rows, while a separate banner request comes back through onSuccess.
 * Paging state (mPageNum, mCurrentCounter, mTotal) is shared between the load-more listener and
 * showDataReport. initView must run before initListener, because the listener setup uses the
 * adapter and presenter that initView creates.
 */
package com.hj.jinkao.security.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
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
import com.hj.jinkao.security.questions.adapter.DataReportAdapter;
import com.hj.jinkao.security.questions.bean.DataReportRequestBean;
import com.hj.jinkao.security.questions.bean.DataReportResultBean;
import com.hj.jinkao.security.questions.contract.DataReportContract;
import com.hj.jinkao.security.questions.presenter.DataReportPresenter;
import com.hj.jinkao.security.utils.AppUtils;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.hj.jinkao.security.utils.UmengShareUtils;
import com.hj.jinkao.security.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the presenter's view and as the string callback for the direct banner request, so
 * both kinds of result land on this activity.
 */
public class DataReportActivity extends BaseActivity implements DataReportContract.View, MyStringCallback {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_iv_menu)
    ImageView mybarIvMenu;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.mybar_line)
    View mybarLine;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.rv_data_report)
    RecyclerView rvDataReport;
    @BindView(R.id.bottom_img)
    ImageView bottomImg;

    private DataReportPresenter dataReportPresenter;
    /**
     * Backing list for the rows. It is handed to the adapter at construction and again through
     * setNewData, and item clicks index into it directly.
     */
    private List<DataReportResultBean> dataReportResultBeanList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and is advanced at the end of every showDataReport
     * call, whether or not the response carried rows.
     */
    private int mPageNum = 1;
    private DataReportAdapter dataReportAdapter;
    private Dialog loadingDialog;
    /**
     * Rows loaded so far, read back from the adapter after each successful append and compared
     * with mTotal to decide when paging ends.
     */
    private int mCurrentCounter = 0;
    /**
     * Record total reported by the server through getTotalCount, refreshed on every page.
     */
    private int mTotal = 0;
    /**
     * Load-more requests are ignored while this is true.
     */
    private boolean isRefresh = false;

    /**
     * The header views live in a separately inflated layout that is added to the adapter, so
     * initView looks them up by hand instead of binding them with ButterKnife.
     */
    TextView tvForecastScore;
    TextView tvTotalNum;
    TextView tvCorrectRate;
    TextView tvExamNum;
    TextView tvHighestNum;
    TextView tvMyRanking;
    private String mSubjectId = "";
    private String mSubjectName = "";
    /**
     * Formatted forecast score kept for the share text. It stays empty until a report with a
     * non-negative score arrives.
     */
    private String mForecastScore = "";
    /**
     * Set in onDestroy so that a late showLoadingDialog call does not show the dialog on a
     * finished activity.
     */
    private boolean mIsDestroyed = false;
    private float mRightpersent = 0.0F;
    /**
     * Last parsed bottom-banner response, read by the bottom image click handler. It is null until
     * the banner request returns.
     */
    private BannerBean mBottomBannerBean;

    /**
     * Starts the screen without a subject name, so the subjectName extra is absent and onCreate
     * reads it as null.
     */
    public static void start(Context context, String subjectId) {
        Intent starter = new Intent(context, DataReportActivity.class);
        starter.putExtra("subjectId", subjectId);
        context.startActivity(starter);
    }

    /**
     * Starts the screen with the subject id, used for the report request, and the name, used in
     * share text, tracking and the answer report.
     */
    public static void start(Context context, String subjectId, String subjectName) {
        Intent starter = new Intent(context, DataReportActivity.class);
        starter.putExtra("subjectId", subjectId);
        starter.putExtra("subjectName", subjectName);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before setContentView. A missing extra yields null, which replaces the
        // empty-string defaults.
        if (getIntent() != null) {
            mSubjectId = getIntent().getStringExtra("subjectId");
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_data_report);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        loadingDialog = LoadingDialog.createLoadingDialog(DataReportActivity.this, "数据请求中...");
        // The banner fetch runs alongside the report request, and its result comes back through
        // onSuccess rather than through the presenter.
        NetworkRequestAPI.getBanner(this, "13", this);

        dataReportPresenter = new DataReportPresenter(this, this);
        // The first request asks for page 1. The page counter moves on only when the presenter
        // calls showDataReport.
        dataReportPresenter.getDataRrport(mSubjectId, mPageNum + "");
        dataReportAdapter = new DataReportAdapter(R.layout.item_data_report, dataReportResultBeanList);
        // The header is inflated with no parent and attached with addHeaderView, so it scrolls
        // with the list as its first item.
        View root = LinearLayout.inflate(this, R.layout.head_data_report, null);
        tvForecastScore = root.findViewById(R.id.tv_forecast_score);
        tvTotalNum = root.findViewById(R.id.tv_total_num);
        tvCorrectRate = root.findViewById(R.id.tv_correct_rate);
        tvExamNum = root.findViewById(R.id.tv_exam_num);
        tvHighestNum = root.findViewById(R.id.tv_highest_num);
        tvMyRanking = root.findViewById(R.id.tv_my_ranking);
        dataReportAdapter.addHeaderView(root);
        rvDataReport.setLayoutManager(new LinearLayoutManager(this));
        rvDataReport.setAdapter(dataReportAdapter);

        // The banner width is the screen width minus 15dp on each side, and its height keeps a
        // 339:120 ratio. For example, on a 1080px screen where 30dp is 90px, right is 990 and the
        // height is 990*120/339 = 350 after integer division.
        int right = AppUtils.getScreenWidth(this) - DisplayUtil.dip2px(this, 30);
        RelativeLayout.LayoutParams rLparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rLparams.height = right * 120 / 339;
        rLparams.width = right;
        rLparams.topMargin = DisplayUtil.dip2px(this, 15);
        rLparams.leftMargin = DisplayUtil.dip2px(this, 15);
        rLparams.bottomMargin = DisplayUtil.dip2px(this, 15);
        // Pins the banner to the bottom of its RelativeLayout parent, with 15dp margins that match
        // the width subtraction.
        rLparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomImg.setLayoutParams(rLparams);
    }

    private void initBar() {
        mybarTvTitle.setText("数据报告");
        mybarIvBack.setVisibility(View.VISIBLE);
        // The share action is labelled here, but showDataReport is what makes it visible once a
        // report arrives.
        mybarTvMenu.setText("分享");
        mybarTvMenu.setTextColor(getResources().getColor(R.color.font_normal));
    }

    @Override
    protected void initListener() {
        dataReportAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When every record is loaded, the footer is ended; otherwise the listener
                // requests mPageNum, which showDataReport has already advanced. For example, with
                // mTotal 25 and 10 rows after page 1, page 2 is requested, and once 25 rows are
                // loaded the next call ends paging.
                if (!isRefresh) {
                    if (mCurrentCounter >= mTotal) {
                        // loadMoreEnd is posted so that it runs after the current adapter callback
                        // returns, rather than changing the adapter from inside that callback.
                        rvDataReport.post(new Runnable() {
                            @Override
                            public void run() {
                                dataReportAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        dataReportPresenter.getDataRrport(mSubjectId, mPageNum + "");
                    }
                }
            }
        });

        rvDataReport.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into the backing list, and rows
                // without a non-empty report id do nothing when clicked.
                DataReportResultBean dataReportResultBean = dataReportResultBeanList.get(position);

                if (null != dataReportResultBean &&
                        null != dataReportResultBean.getReportid() &&
                        !"".equals(dataReportResultBean.getReportid())) {
                    // Opens the answer report with this record's ids, names, scores and time plus
                    // the page's subject id and name. The counts are turned into strings by
                    // concatenation.
                    AnswerReportActivity.start(DataReportActivity.this, dataReportResultBean.getReportid(),
                            mSubjectId, dataReportResultBean.getChapterId(), dataReportResultBean.getChapterName(),
                            dataReportResultBean.getExampaperId(), dataReportResultBean.getExampaperName(),
                            dataReportResultBean.getRightpersent(), dataReportResultBean.getTotalscore(),
                            "" + dataReportResultBean.getRightcount(), true, dataReportResultBean.getCreatetime(),
                            "" + dataReportResultBean.getTotalcount(), mSubjectName);
                    // The tracking payload holds the subject name and the chapter name joined
                    // directly to the exam paper name. A JSONException is only printed, and the
                    // event is still sent.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("科目名", mSubjectName);
                        jsonObject.put("试卷名", dataReportResultBeanList.get(position).getChapterName() + dataReportResultBeanList.get(position).getExampaperName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(DataReportActivity.this, "查看练习历史", jsonObject);
                }
            }
        });
    }

    @OnClick({R.id.mybar_iv_back, R.id.bottom_img, R.id.img_online_customer, R.id.mybar_tv_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mybar_iv_back:
                // Finishes the activity and also removes it from the app-wide activity manager.
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.mybar_tv_menu:
                UmengShareUtils umengShareUtils = new UmengShareUtils(this, this);
                // The share text embeds the subject name and mForecastScore, which is empty if no
                // report has arrived yet.
                umengShareUtils.shareUrl("http://shop.example/newappdw/index.htm?from=singlemessage&isappinstalled=0",
                        "标题：专注于提升金融考试成绩，想要取证，点我", "我在示例学堂学习" + mSubjectName + "，我的预测分是" + mForecastScore);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("分享类型", "数据报告");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(this, "分享", jsonObject);

                break;
            case R.id.bottom_img://底部banner

                // When the user is not logged in, isLogin opens the register screen as a side
                // effect, and the tap ends after that launch.
                if (isLogin()) {
                    if (null != mBottomBannerBean) {
                        // Only the first banner entry is used. A missing or empty result list
                        // returns without tracking.
                        if (null == mBottomBannerBean.getResult() || mBottomBannerBean.getResult().size() == 0
                                || null == mBottomBannerBean.getResult().get(0)) {
                            return;
                        }
                        // terminal_type selects the destination. Any other value opens nothing but
                        // still reaches the tracking below.
                        String terminal_type = mBottomBannerBean.getResult().get(0).getTerminal_type();
                        if ("21".equals(terminal_type)) {
                            String title = mBottomBannerBean.getResult().get(0).getTitle();
                            String url = mBottomBannerBean.getResult().get(0).getLink();
                            ConsultationNewActivity.start(this, title, url);

                        } else if ("20".equals(terminal_type)) {
                            // For this type the link field carries an id, and an empty id opens
                            // nothing.
                            String id = mBottomBannerBean.getResult().get(0).getLink();
                            if (null != id && !"".equals(id)) {
                                CourseDescriptionActivity.start(this, id);
                            }

                        } else if ("22".equals(terminal_type)) {
                            finish();
                        } else if ("23".equals(terminal_type)) {
                            if (isLogin()) {
                                CommonFileListActivity.start(this);
                            } else {
                                // This break leaves the whole switch, so the tracking below is
                                // skipped when the login check fails.
                                break;
                            }

                        } else if ("24".equals(terminal_type)) {
                            if (isLogin()) {
                                String subjectId = mBottomBannerBean.getResult().get(0).getSubjectId();
                                String title = mBottomBannerBean.getResult().get(0).getSubjectName();
                                CoursePlayerAliActivity.start(this,subjectId,title,"");
                            } else {
                                break;
                            }
                        }

                        // Tracking runs after every dispatched type, including the type that
                        // finishes the activity.
                        ZhugeSDK.getInstance().track(this,"banner");
                        JSONObject jsonObject2= new JSONObject();
                        try {
                            jsonObject2.put("底部banner标题",mBottomBannerBean.getResult().get(0).getTitle());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HuajinSDK.getInstance().track(this,"jingjishiBottombanner",jsonObject2);
                    }
                }
                break;

            case R.id.img_online_customer://在线客服
                if (isLogin()) {
                    MobclickAgent.onEvent(this, "startQQ");
                    MeiQiaUtils.startMeiQia(this, "做题记录页面");
                }
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        // Dismisses a showing dialog before showing it again. Nothing is shown after onDestroy or
        // once the dialog reference is null.
        closeLoadingDialog();
        if (!mIsDestroyed && null != loadingDialog) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showDataReport(DataReportRequestBean dataReportRequestBean) {
        if (null != dataReportRequestBean) {
            mybarTvMenu.setVisibility(View.VISIBLE);
            // Each header value is written only when it is non-negative, or non-empty for the
            // correct rate, so otherwise the view keeps its earlier text.
            if (dataReportRequestBean.getYuceScore() >= 0) {
                tvForecastScore.setText(DecimalFormatUtils.DoubleFormat(dataReportRequestBean.getYuceScore(), 2));
                mForecastScore = DecimalFormatUtils.DoubleFormat(dataReportRequestBean.getYuceScore(), 2);
            }

            if (dataReportRequestBean.getTotalquestionCount() >= 0) {
                tvTotalNum.setText(String.valueOf(dataReportRequestBean.getTotalquestionCount()));
            }

            if (!TextUtils.isEmpty(dataReportRequestBean.getTotalright())){
                tvCorrectRate.setText(String.valueOf(dataReportRequestBean.getTotalright()));
            }

            if (dataReportRequestBean.getTotalCount() >= 0) {
                tvExamNum.setText(String.valueOf(dataReportRequestBean.getTotalCount()));
            }

            if (dataReportRequestBean.getAllSubjectQuestionCount() >= 0) {
                tvHighestNum.setText(String.valueOf(dataReportRequestBean.getAllSubjectQuestionCount()));
            }

            if (dataReportRequestBean.getPaiming() >= 0) {
                tvMyRanking.setText(String.valueOf(dataReportRequestBean.getPaiming()));
            }

            // mTotal comes from the same count shown in tvExamNum, and it bounds paging in the
            // load-more listener.
            mTotal = dataReportRequestBean.getTotalCount();

            // Here mPageNum is still the page just requested, because it is advanced only at the
            // end of this method.
            if (mPageNum > 1) {
                if (null != dataReportRequestBean.getResult() && dataReportRequestBean.getResult().size() > 0) {
                    // Later pages are appended to the list. An empty later page leaves the footer
                    // as it was and mCurrentCounter unchanged.
                    dataReportResultBeanList.addAll(dataReportRequestBean.getResult());
                    dataReportAdapter.notifyDataSetChanged();
                    dataReportAdapter.loadMoreComplete();
                    mCurrentCounter = dataReportAdapter.getData().size();
                }
            } else {
                if (dataReportRequestBean.getResult() != null && dataReportRequestBean.getResult().size() > 0) {
                    dataReportResultBeanList.addAll(dataReportRequestBean.getResult());
                    // The first page hands the same list object to the adapter again.
                    dataReportAdapter.setNewData(dataReportResultBeanList);
                    dataReportAdapter.notifyDataSetChanged();
                    dataReportAdapter.loadMoreComplete();
                    mCurrentCounter = dataReportAdapter.getData().size();
                } else {
                    // When the first page has no rows, the list is cleared and an empty-state view
                    // with a hint message is shown.
                    dataReportAdapter.setNewData(null);
                    EmptyView emptyView = new EmptyView(this, true);
                    emptyView.setMessage("做题后在此查看数据报告和做题记录");
                    dataReportAdapter.setEmptyView(emptyView);
                }
            }
        }
        // Advanced even when the bean is null or empty, so the next load-more asks for the
        // following page.
        mPageNum++;
    }

    /**
     * Appends times as at least two digits: 0 gives 00, 7 gives 07 and 42 gives 42. Negative
     * values are appended unchanged.
     */
    private void processTime(StringBuilder str, long times) {
        if (times == 0) {
            str.append("00");
        } else if (times < 10 && times > 0) {
            str.append("0" + times);
        } else {
            str.append(times);
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing for analytics starts here and ends in onPause with the same activityName, so
        // the two calls must stay paired.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(activityName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(activityName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the destroyed flag is set and its reference is dropped.
        closeLoadingDialog();
        mIsDestroyed = true;
        loadingDialog = null;
    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String result) {
        switch (requestID) {
            // Responses with request ID 1163 are parsed as a BannerBean, and other IDs are
            // ignored.
            case 1163:
                BannerBean bottomBannerBean = JsonUtils.GsonToBean(result, BannerBean.class);
                // Stored before any checks, so the click handler also sees a failed or null
                // response and applies its own guards.
                this.mBottomBannerBean = bottomBannerBean;
                if (null != bottomBannerBean) {
                    String stateCode = bottomBannerBean.getStateCode();
                    String message = bottomBannerBean.getMessage();
                    // The state code is mapped through StateCodeUitls. On success, the first
                    // entry's image loads into bottomImg with a fallback drawable. A code mapped
                    // to 9 shows the logged-out dialog with the server message, and anything else
                    // shows the message as a toast.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        if (bottomBannerBean.getResult().size() > 0) {
                            String url = bottomBannerBean.getResult().get(0).getUrl();
                            ImageLoader.loadNormalImgWithError(this, url,R.mipmap.ic_banner_cfa_bitmap,bottomImg);
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        CommonDialogUtils.CreateLoginOutDialog(this, message);
                    } else {
                        ToastUtils.showShort(this, message);
                    }
                } else {
                    ToastUtils.showShort(this, "未知错误");
                    // A null parse result is logged with the raw response text so it can be
                    // inspected.
                    LogUtils.e("get banner result error :" + result);
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String result) {
        // Any request failure shows the raw result text as a toast.
        ToastUtils.showShort(this, result);
    }

    @Override
    public void onAfter(int requestID) {

    }

    /**
     * 判断是否登录
     */
    private boolean isLogin() {
        // Reads the global login flag on the application object. When the user is not logged in,
        // it opens the register screen before returning false, so callers only need to stop.
        boolean isLogin = true;
        Myapplication myapplication = (Myapplication) getApplicationContext();
        if (!myapplication.isLogin) {
            RegisterActivity.start(this, true);
            isLogin = false;
        }
        return isLogin;
    }
}
