/*
 * Drives the question-bank home screen: it loads a bottom banner and the course and subject list
 * through NetworkRequestAPI, and it asks QuestionPresenter for the question index and for a data
 * report. onSuccess sorts the network replies by request id: 1163 is read as a banner and 1165 as
 * the subject list. A good subject list selects its first entry, saves that entry's code and ID to
 * shared preferences, asks for the data report and builds the subject-picker popup. Picking a
 * popup row or a QuestionAssignmentSuccessEvent re-requests the report, which returns through
 * showDataReport. Click handlers check login first, then pass the current subject code and ID to
 * other screens.
 */
package com.hj.jinkao.security.questions.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.ui.CourseDescriptionActivity;
import com.hj.jinkao.security.course.ui.CoursePlayerAliActivity;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.login.bean.LoginEventMessage;
import com.hj.jinkao.security.login.ui.RegisterActivity;
import com.hj.jinkao.security.main.bean.BannerBean;
import com.hj.jinkao.security.main.bean.CourseAndSubjectBean;
import com.hj.jinkao.security.main.bean.GetMyExamCalcRequestBean;
import com.hj.jinkao.security.main.ui.ConsultationNewActivity;
import com.hj.jinkao.security.my.ui.CommonFileListActivity;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.adapter.QuestionSubjectAdapter;
import com.hj.jinkao.security.questions.bean.DataReportRequestBean;
import com.hj.jinkao.security.questions.bean.ExamDryRunRequestionBean;
import com.hj.jinkao.security.questions.bean.QuestionAssignmentSuccessEvent;
import com.hj.jinkao.security.questions.bean.QuestionResultBean;
import com.hj.jinkao.security.questions.bean.QuestionsIndexMessageEvent;
import com.hj.jinkao.security.questions.contract.QuestionContract;
import com.hj.jinkao.security.questions.presenter.QuestionPresenter;
import com.hj.jinkao.security.utils.AppUtils;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.hj.jinkao.security.utils.MyRecylerViewDecoration;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:  题库首页
 */
public class QuestionsFragment extends BaseFragment implements
        QuestionContract.View ,MyStringCallback{


    // 科目切换
    @BindView(R.id.ll_question_classify)
    RelativeLayout llQuestionClassify;
    /**
     * Shows the selected subject's name, cut to its first 20 characters plus "..." when it is
     * longer.
     */
    @BindView(R.id.tv_question_subject_name)
    TextView tvQuestionSubjectName;
    /**
     * Arrow icon beside the subject name; only bound here, not changed by this class.
     */
    @BindView(R.id.iv_down_show)
    ImageView ivDownShow;
    // 模拟考试
    @BindView(R.id.ll_module_exam)
    LinearLayout llModuleExam;
    /**
     * Bound for the click handler, but onClick has no branch for this id, so a tap on it falls
     * through to default.
     */
    @BindView(R.id.ll_oid_exam)
    LinearLayout llOidExam;
    // 错题本
    @BindView(R.id.ll_error_question)
    LinearLayout llErrorQuestion;
    // 收藏夹
    @BindView(R.id.ll_collection_question)
    LinearLayout llCollectionQuestion;
    @BindView(R.id.ll_famous_liquor)
    LinearLayout llFamousLiquor;

    // 底部招商广告
    @BindView(R.id.bottom_img)
    ImageView bottomImg;
    // 进行切换
    private PopupWindow popupWindow;
    /**
     * Content view of the subject popup, inflated again each time initPopupWindowView runs.
     */
    private View mPopupWindowView;
    /**
     * Created in initView; the popup, the event handlers and the 1165 reply all call it, so they
     * rely on initView having run first.
     */
    private QuestionPresenter mQuestionPresenter;
    /**
     * Created in initView and set to null in onDestroy, so the show and close methods check it for
     * null.
     */
    private Dialog loadingDialog;
    /**
     * Replaced on every 1163 reply, even when parsing gives null; the click handler only ever
     * reads its first result entry.
     */
    private BannerBean mBottomBannerBean;
    // 控件是否已经销毁
    private boolean mIsDestroyed = false;
    // 科目分类
    private List<CourseAndSubjectBean.ResultBean> subjectChildrenBeanList =new ArrayList<>();
    // 考试科目code
    private String mCouserClassCode = "";
    // 当前考试科目ID
    private String mCurrentSubectID = "";
    // 当前考试科目code
    private String mCurrentSubectCode = "";
    // 当前考试科目是否购买
    private String mCurrentSubectisBuy = "1";
    // 总共正确率
    private float mRightpersent = 0.0f;
    // 课程分类是否显示资费
    private String mIsShow = "0";
    // 是否有数据
    private String hasData = "0";
    // 总体答题数量
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    //总体答题时间
    @BindView(R.id.tv_question_time_hour)
    TextView tvQuestionTimeHour;
    /**
     * Minutes part of the total answer time, filled by showDataReport.
     */
    @BindView(R.id.tv_question_time_minute)
    TextView tvQuestionTimeMinute;
    // 测试分数
    @BindView(R.id.tv_fraction)
    TextView tvFraction;

    /**
     * Builds the fragment with no arguments bundle; all state comes from later network and
     * presenter callbacks.
     */
    public static QuestionsFragment newInstance() {
        QuestionsFragment fragment = new QuestionsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates without attaching to the container; the fragment manager adds the returned view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questions, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }


    /**
     * Sets up the dialog, starts both network requests, creates the presenter, registers on
     * EventBus and sizes the banner. onDestroy unregisters, so this must run once per fragment
     * lifetime.
     */
    @Override
    protected void initView() {
        loadingDialog = LoadingDialog.createLoadingDialog(mActivity, "数据加载中...");
        // Banner reply comes back through this class's onSuccess, since the fragment itself is
        // passed as the callback.
        NetworkRequestAPI.getBanner(mActivity, "13", this);
        getAllCourse();
        mQuestionPresenter = new QuestionPresenter(mActivity, this);
        // Passes "yes" with no course code; the login event repeats this call, while
        // QuestionsIndexMessageEvent passes "no" with a code.
        mQuestionPresenter.getQuestionIndex("yes", "");

        // EventBus throws if the same subscriber registers twice, so a second initView without
        // onDestroy would fail here.
        EventBus.getDefault().register(this);


        //底部招商广告
        int with = AppUtils.getScreenWidth(getContext())
                - DisplayUtil.dip2px(getContext(), 30);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Keeps a 375:150 width-to-height ratio, multiplying before dividing to limit integer
        // truncation. For example, a 1080 px screen at density 3 gives 1080 - 90 = 990 px wide and
        // 990 * 150 / 375 = 396 px high.
        layoutParams.height = with * 150 / 375;
        layoutParams.width = with;
        layoutParams.topMargin = DisplayUtil.dip2px(getContext(), 40);
        layoutParams.leftMargin = DisplayUtil.dip2px(getContext(), 15);
        layoutParams.bottomMargin = DisplayUtil.dip2px(getContext(), 15);
        // Applies LinearLayout parameters, which assumes the banner's parent is a LinearLayout.
        bottomImg.setLayoutParams(layoutParams);
    }


    /**
     * Reply is handled by the 1165 branch of onSuccess, which fills the subject list and builds
     * the popup.
     */
    private void getAllCourse() {
        NetworkRequestAPI.getAllCourseAndSubjects(mActivity, this);
    }


    @Override
    protected void initListener() {

    }

    /**
     * One handler for every bound tap. Most branches call isLogin first, which opens the register
     * screen and stops the action when the user is not logged in.
     */
    @OnClick({R.id.ll_question_classify, R.id.ll_module_exam, R.id.ll_error_question, R.id.ll_collection_question, R.id.ll_oid_exam, R.id.ll_famous_liquor, R.id.ll_my_fraciton, R.id.ll_record,
            R.id.bottom_img, R.id.tv_online_customer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_img:
                // 底部广告点击
                if (!isLogin()) {
                    return;
                }
                // Stops on a missing banner reply, a null or empty result list, or a null first
                // entry, so the reads below can index 0.
                if (mBottomBannerBean == null || mBottomBannerBean.getResult() == null || mBottomBannerBean.getResult().isEmpty()
                        || mBottomBannerBean.getResult().get(0) == null) {
                    return;
                }
                // The terminal type picks the destination. "21" opens a consultation page with the
                // title and link, "20" treats the link as a course ID, "23" opens the file list
                // and "24" plays a subject. "22" and any other value open nothing but are still
                // tracked below.
                String type = mBottomBannerBean.getResult().get(0).getTerminal_type();
                if ("21".equals(type)) {
                    String title = mBottomBannerBean.getResult().get(0).getTitle();
                    String link = mBottomBannerBean.getResult().get(0).getLink();
                    ConsultationNewActivity.start(mActivity, title, link);
                } else if ("20".equals(type)) {
                    String courseId = mBottomBannerBean.getResult().get(0).getLink();
                    // Skips the course screen when the link is null or empty, since it is used as
                    // the course ID.
                    if (courseId != null && !"".equals(courseId)) {
                        CourseDescriptionActivity.start(mActivity, courseId);
                    }
                } else if ("22".equals(type)) {

                } else if ("23".equals(type)) {
                    if (!isLogin()) {
                        return;
                    }
                    CommonFileListActivity.start(mActivity);
                } else if ("24".equals(type)) {
                    if (!isLogin()) {
                        return;
                    }
                    // For type "24" the subject comes from the banner entry, not from the subject
                    // the user has selected.
                    String subjectId = mBottomBannerBean.getResult().get(0).getSubjectId();
                    String subjectName = mBottomBannerBean.getResult().get(0).getSubjectName();
                    CoursePlayerAliActivity.start(mActivity, subjectId, subjectName, "");
                }
                // 诸葛统计
                ZhugeSDK.getInstance().track(mActivity, "banner");
                // Only the first entry's title is sent as an event property to the analytics call
                // below.
                JSONObject eventObject = new JSONObject();
                try {
                    eventObject.put("底部banner标题", mBottomBannerBean.getResult().get(0).getTitle());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HuajinSDK.getInstance().track(mActivity, "FRMBottombanner", eventObject);
                break;
            case R.id.ll_question_classify:
                // 切换课程
                showPopupWindow();
                break;
            // The score tile and the record tile both open DataReportActivity for the current
            // subject ID.
            case R.id.ll_my_fraciton:
                // 我的分数
                if (!isLogin()) {
                    return;
                }
                DataReportActivity.start(mActivity, mCurrentSubectID);
                break;
            case R.id.ll_module_exam:
                // 模拟考试
                if (!isLogin()) {
                    return;
                }
                // The current code and ID are still "" until a subject list has loaded, so a tap
                // that early passes empty values.
                ModuleExamListActivity.start(mActivity, mCurrentSubectCode, mCurrentSubectID, true, "subjectName");
                break;
            case R.id.ll_error_question:
                // 我的错题
                if (!isLogin()) {
                    return;
                }
                EorrExamListActivity.start(mActivity, mCurrentSubectCode, mCurrentSubectID, "subjectName");
                break;
            case R.id.ll_collection_question:
                // 收藏夹
                if (!isLogin()) {
                    return;
                }
                CollectionExamListActivity.start(mActivity, mCurrentSubectCode, mCurrentSubectID, "subjectName");
                break;
            case R.id.ll_record:
                // 数据报告
                if (!isLogin()) {
                    return;
                }
                DataReportActivity.start(mActivity, mCurrentSubectID);
                break;
            case R.id.tv_online_customer:
                // 联系客服
                if (!isLogin()) {
                    return;
                }
                MobclickAgent.onEvent(mActivity, "startQQ");
                // The text argument names the page the customer-service chat is opened from.
                MeiQiaUtils.startMeiQia(mActivity, "考试真题页面");
                break;
            default:
                break;
        }
    }



    /**
     * Toggles the subject picker. It does nothing until initPopupWindow has run, which happens
     * only after a good subject list with at least one entry.
     */
    private void showPopupWindow() {
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(llQuestionClassify);

            } else {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Builds a new popup each time the subject list loads. The earlier one is dropped without
     * being dismissed first.
     */
    private void initPopupWindow() {

        initPopupWindowView();

        // 创建PopupWindow对象，指定宽度和高度
        popupWindow = new PopupWindow(mPopupWindowView,
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets outside taps dismiss the popup, together with
        // setOutsideTouchable and setFocusable.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.update();
        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });


    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host activity window: 1.0 is opaque and lower values dim
        // it. getActivity() must be non-null, so this only works while the fragment is attached.
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Inflates the popup layout and wires its list. The adapter is given subjectChildrenBeanList
     * itself, so later clear/addAll calls on that list are what the adapter shows after a notify.
     */
    private void initPopupWindowView() {
       // 加载布局
        mPopupWindowView = LayoutInflater.from(mActivity).inflate(
                R.layout.popupwindow_question_classify, null);
        RecyclerView rvQuestionClassify = (RecyclerView) mPopupWindowView.findViewById(R.id.rv_question_classify);
        RelativeLayout layout = (RelativeLayout) mPopupWindowView.findViewById(R.id.ll_question_exam);
        final QuestionSubjectAdapter questionClassifyAdapter = new QuestionSubjectAdapter(R.layout.item_question_classfiy, subjectChildrenBeanList);
        // 进行布局
        rvQuestionClassify.setLayoutManager(new LinearLayoutManager(mActivity));
        rvQuestionClassify.addItemDecoration(new MyRecylerViewDecoration(mActivity, LinearLayoutManager.VERTICAL));
        rvQuestionClassify.setAdapter(questionClassifyAdapter);
        // Picking a row makes that subject current. It saves the same three preference keys as the
        // 1165 reply, updates the title and the single selection, requests a fresh data report,
        // and closes the popup.
        rvQuestionClassify.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCurrentSubectCode = subjectChildrenBeanList.get(position).getSubjectCode();
                mCurrentSubectID = subjectChildrenBeanList.get(position).getSubjectId();
                // mIsShow is not reassigned anywhere in this class, so "0" is always what gets
                // saved here.
                SharePreferencesUtil.saveData(mActivity, "isShowTrariff", mIsShow);
                SharePreferencesUtil.saveData(mActivity, "subjectCode", mCurrentSubectCode);
                SharePreferencesUtil.saveData(mActivity, "subjectID", mCurrentSubectID);
                String subjectName;
                // Names over 20 characters are cut. A 25-character name shows its first 20
                // characters followed by "...".
                if (subjectChildrenBeanList.get(position).getNamedesp().length() > 20) {
                    subjectName = subjectChildrenBeanList.get(position).getNamedesp().substring(0, 20) + "...";
                } else {
                    subjectName = subjectChildrenBeanList.get(position).getNamedesp();
                }
                tvQuestionSubjectName.setText(subjectName);
                // Clears every flag before setting one, so only one row is marked selected.
                for (CourseAndSubjectBean.ResultBean bean : subjectChildrenBeanList) {
                    bean.setSelected(false);
                }
                subjectChildrenBeanList.get(position).setSelected(true);
                questionClassifyAdapter.notifyDataSetChanged();
                // 题库首页，进行数据报告查询
                mQuestionPresenter.getDataRrport(mCurrentSubectID);
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Closes any open dialog first so repeated calls do not stack. It does not show again after
     * onDestroy has set the destroyed flag.
     */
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
    public void showMessage(String message) {
        ToastUtils.showShort(mActivity, message);
    }

    /**
     * Unused by this screen; the home data comes through showDataReport instead.
     */
    @Override
    public void showQuesitonData(QuestionResultBean questionResultBean) {

    }



    /**
     * Fills the answer count, the hour and minute fields and the score from a report; a null
     * report leaves the views as they are.
     */
    @Override
    public void showDataReport(DataReportRequestBean dataReportRequestBean) {

        if (dataReportRequestBean != null) {
            // 总体答题数量
            tvQuestionNum.setText(dataReportRequestBean.getTotalCount() + "");
            int totalTime = dataReportRequestBean.getTotalmintes();
            StringBuilder sb = new StringBuilder();
            StringBuilder sbm = new StringBuilder();
            // Hours are whole divisions of the total and minutes are the remainder after hours, so
            // 600 gives "0" hours and "10" minutes, and 3725 gives "01" and "02".
            long hourTime = ((totalTime) / 3600);
            long minuteTime = ((totalTime) % 3600) / 60;
            processTime(sb, hourTime);
            processTime(sbm, minuteTime);
            tvQuestionTimeHour.setText(sb);
            tvQuestionTimeMinute.setText(sbm);
            // Needs both a non-null result and a non-empty score to show the score; otherwise it
            // shows "0.0".
            if (dataReportRequestBean.getResult() != null && !"".equals(dataReportRequestBean.getScore())) {
                tvFraction.setText((dataReportRequestBean.getScore()));
                String rightpersent = dataReportRequestBean.getRightpersent();
                // Expects the rate to end with one suffix character, for example "85%", which
                // becomes "85" and then 0.85. Text without that suffix loses its last digit.
                mRightpersent = Float.valueOf(rightpersent.substring(0, rightpersent.length() - 1)) / 100;
            } else {
                tvFraction.setText("0.0");
            }
        }
    }

    /**
     * 处理时间
     *
     * @param sb
     * @param convertTime
     */
    private void processTime(StringBuilder sb, long convertTime) {
        // Zero becomes "0", values 1 to 9 get a leading zero ("7" becomes "07"), and anything
        // else, including 10 or more, is appended as is.
        if (convertTime == 0) {
            sb.append("0");
        } else if (convertTime < 10 && convertTime > 0) {
            sb.append("0" + convertTime);
        } else {
            sb.append(convertTime);
        }
    }

    /**
     * Contract callbacks this screen does not use; they are left empty.
     */
    @Override
    public void showDryRunInfo(ExamDryRunRequestionBean.ResultBean resultBean) {
    }

    @Override
    public void singUpExamSeccuss() {

    }

    @Override
    public void showMyExamCalc(GetMyExamCalcRequestBean getMyExamCalcRequestBean) {

    }




    @Override
    public void setPresenter(Object presenter) {

    }


    /**
     * Sets the destroyed flag so a late showLoadingDialog does nothing. It drops the dialog and
     * unregisters from EventBus, which matches the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        // 反注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示首页
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestionsIndexMessageEvent event) {
        final String courseCode = event.getCourseCode();
        // Reloads the index for the course code carried by the event, using "no" instead of the
        // "yes" used on start and login.
        mQuestionPresenter.getQuestionIndex("no", courseCode);

    }

    /**
     * 题库报名成功，进行数据查询
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestionAssignmentSuccessEvent event) {
        final boolean isSucess = event.isSucess();
        if (isSucess) {
            // Refreshes the report for the current subject ID, which is "" if no subject list has
            // loaded yet.
            mQuestionPresenter.getDataRrport(mCurrentSubectID);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 登录成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventMessage event) {
        if (event != null) {

            // After login, repeats the same index request as initView.
            mQuestionPresenter.getQuestionIndex("yes", "");
        }
    }

    @Override
    public void onBefore(int requestID) {

    }

    /**
     * Sorts replies by request id; ids other than 1163 and 1165 are ignored. Both branches follow
     * the same pattern: parse, check the state code, and on "9" show the log-out dialog, otherwise
     * show the server message as a toast.
     */
    @Override
    public void onSuccess(int requestID, String s) {
        switch (requestID) {
            case 1163:

                // 底部banner广告背景图
                final BannerBean bottomBannerBean = JsonUtils.GsonToBean(s, BannerBean.class);
                // Stored before the null check, so a failed parse also clears the banner the click
                // handler would use.
                mBottomBannerBean = bottomBannerBean;
                if (bottomBannerBean != null) {
                    String stateCode = bottomBannerBean.getStateCode();
                    String message = bottomBannerBean.getMessage();
                    // The state code is mapped once for the success check and again on failure to
                    // test for "9".
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        // Assumes getResult() is non-null on success; an empty list leaves the
                        // bottom image unchanged.
                        if (bottomBannerBean.getResult().size() > 0) {
                            String imgUrl = bottomBannerBean.getResult().get(0).getUrl();
                            // The local mipmap placeholder is shown if the image fails to load.
                            ImageLoader.loadNormalImgWithError(mActivity, imgUrl, R.mipmap.ic_banner_cfa_bitmap, bottomImg);
                        }
                    } else {
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                            CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                        } else {
                            ToastUtils.showShort(mActivity, message);
                        }
                    }
                } else {
                    ToastUtils.showShort(mActivity, "未知错误");
                    LogUtils.e("get banner result error :" + s);
                }
                break;
            case 1165:
                // 全部课程及科目
                CourseAndSubjectBean courseAndSubjectBean = JsonUtils.GsonToBean(s, CourseAndSubjectBean.class);
                if (courseAndSubjectBean != null) {
                    String stateCode = courseAndSubjectBean.getStateCode();
                    String message = courseAndSubjectBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        // An empty list keeps the previous subjects, the selection and the popup
                        // unchanged.
                        if (courseAndSubjectBean.getResult().size() > 0) {
                            String subjectName;
                            subjectChildrenBeanList.clear();
                            // Replaces the contents in place rather than the list object, because
                            // the popup adapter holds this same list.
                            subjectChildrenBeanList.addAll(courseAndSubjectBean.getResult());
                            mCurrentSubectCode = subjectChildrenBeanList.get(0).getSubjectCode();
                            mCurrentSubectID = subjectChildrenBeanList.get(0).getSubjectId();
                            SharePreferencesUtil.saveData(mActivity, "isShowTrariff", mIsShow);
                            SharePreferencesUtil.saveData(mActivity, "subjectCode", mCurrentSubectCode);
                            SharePreferencesUtil.saveData(mActivity, "subjectID", mCurrentSubectID);
                            if (subjectChildrenBeanList.get(0).getNamedesp().length() > 20) {
                                subjectName = subjectChildrenBeanList.get(0).getNamedesp().substring(0, 20) + "...";
                            } else {
                                subjectName = subjectChildrenBeanList.get(0).getNamedesp();
                            }
                            // The new entries replace the old ones, so only this first entry is
                            // marked selected.
                            subjectChildrenBeanList.get(0).setSelected(true);
                            tvQuestionSubjectName.setText(subjectName);
                            mQuestionPresenter.getDataRrport(mCurrentSubectID);
                            // Rebuilt after the list is filled so the new adapter starts with the
                            // current subjects.
                            initPopupWindow();
                        }
                    } else {
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                            CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                        } else {
                            ToastUtils.showShort(mActivity, message);
                        }
                    }
                } else {
                    ToastUtils.showShort(mActivity, "未知错误");
                    LogUtils.e("get banner result error :" + s);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any failed request, banner or subject list, only shows the message as a toast.
     */
    @Override
    public void onError(int requestID, String message) {
        ToastUtils.showShort(mActivity, message);
    }

    @Override
    public void onAfter(int requestID) {

    }

    /**
     * 判断是否登录
     */
    private boolean isLogin() {
        // Reads the login flag kept on the application object. When it is false, it opens
        // RegisterActivity and returns false, so callers just return.
        Myapplication myapplication = (Myapplication) mActivity.getApplicationContext();
        if (!myapplication.isLogin) {
            RegisterActivity.start(mActivity, true);
            return false;
        }
        return true;
    }
}
