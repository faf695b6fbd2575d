/*
 * Builds a study screen with a top image carousel, one bottom promo image, a featured-course
 * header, a two-column course grid and three bottom buttons. initView sends three requests: two
 * banner lists and the course list. All of them report to this fragment as MyStringCallback, and
 * onSuccess switches on the request ID to fill networkImages, mBottomBannerBean, courseList and
 * choResultBean. Click handlers read those fields, so they do nothing or pass empty values until
 * the matching response has arrived. Pull-to-refresh sends the same requests again. isRefresh
 * marks a pending refresh, and whichever response or error comes first clears it and stops the
 * spinner.
 */
package com.hj.jinkao.security.study.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.ui.CourseDescriptionActivity;
import com.hj.jinkao.security.course.ui.CourseDetailActivity;
import com.hj.jinkao.security.course.ui.CoursePlayerAliActivity;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.login.ui.RegisterActivity;
import com.hj.jinkao.security.main.bean.BannerBean;
import com.hj.jinkao.security.main.bean.ChangeTabEvent;
import com.hj.jinkao.security.main.bean.CourseAndSubjectBean;
import com.hj.jinkao.security.main.bean.SubmitPhoneNumberBean;
import com.hj.jinkao.security.main.ui.ConsultationNewActivity;
import com.hj.jinkao.security.main.ui.NetworkImageHolderView;
import com.hj.jinkao.security.my.ui.ChoicenessCoursePlayerAliActivity;
import com.hj.jinkao.security.my.ui.CommonFileListActivity;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.study.adapter.CfaStudyExamParsingAdapter;
import com.hj.jinkao.security.utils.AppUtils;
import com.hj.jinkao.security.utils.CheckLoginUtils;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.hj.jinkao.security.widgets.EmptyView;
import com.hj.jinkao.security.widgets.HomePopup;
import com.hj.jinkao.security.widgets.RecyclerViewSpacesItemDecoration;
import com.hj.jinkao.security.widgets.VpSwipeRefreshLayout;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the network callback, the carousel item-click listener and the refresh listener, so each
 * request and gesture on this screen ends up in one of its methods.
 */
public class CfaStudyFragment extends BaseFragment implements MyStringCallback, OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.srl_home)
    VpSwipeRefreshLayout srlHome;
    @BindView(R.id.img_boutique)
    ImageView imgBoutique;
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View view;
    /**
     * Image URLs handed by reference to the carousel in initConvenientBanner. The list is cleared
     * and refilled in place on each successful top-banner response, so the carousel sees the new
     * contents.
     */
    private List<String> networkImages = new ArrayList<>();
    /**
     * Last parsed top-banner response, assigned even when parsing failed or the state code was an
     * error. onItemClick indexes its result list by carousel position.
     */
    private BannerBean mBannerBean;
    /**
     * Last parsed bottom-banner response. Only its first result item is ever read, for both the
     * image and the click target.
     */
    private BannerBean mBottomBannerBean;
    /**
     * True while an initial load or pull-to-refresh is waiting for its first reply. Each banner
     * case, the course case and onError clear it and hide the spinner.
     */
    private boolean isRefresh = false;
    private CourseAndSubjectBean mCourseAndSubjectBean;
    /**
     * Created in initView. initListener attaches the commit handler to it, so initView must run
     * before initListener.
     */
    private HomePopup homePopup;

    public static CfaStudyFragment newInstance() {
        return new CfaStudyFragment();
    }

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    private CfaStudyExamParsingAdapter cfaStudyExamParsingAdapter;
    /**
     * The same list instance is given to the adapter. It is only cleared and refilled, never
     * reassigned, so notifyDataSetChanged reflects the new rows and grid positions match list
     * indexes.
     */
    private List<CourseAndSubjectBean.ResultBean> courseList;
    @BindView(R.id.ll_bottom_btn1)
    LinearLayout llBottomBtn1;
    @BindView(R.id.ll_bottom_btn2)
    LinearLayout llBottomBtn2;
    @BindView(R.id.ll_bottom_btn3)
    LinearLayout llBottomBtn3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cfa_study, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_proportion)
    TextView tvProportion;

    @Override
    protected void initView() {

        // Requests go out before courseList and the adapter are created a few lines below. Their
        // results are applied to those fields in onSuccess.
        getBannerData();
        getAllCourse();
        srlHome.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlHome.setSize(SwipeRefreshLayout.DEFAULT);
        srlHome.setOnRefreshListener(this);
        // Shows the spinner and sets isRefresh on the first load, so the initial responses hide it
        // through the same path a pull-to-refresh uses.
        srlHome.setRefreshing(true);
        isRefresh = true;


        courseList = new ArrayList<>();
        cfaStudyExamParsingAdapter = new CfaStudyExamParsingAdapter(R.layout.item_cfa_study_exam_parsing, courseList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // Spacing values keyed by side, 15 each, read by RecyclerViewSpacesItemDecoration around
        // every grid cell.
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put("top_decoration", 15);
        stringIntegerHashMap.put("bottom_decoration", 15);
        stringIntegerHashMap.put("left_decoration", 15);
        stringIntegerHashMap.put("right_decoration", 15);
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(cfaStudyExamParsingAdapter);

        // The promo image is the screen width minus 30dp, 15dp per side. Its height keeps a
        // 375:150 ratio with integer division. Example: a 1080px screen at density 3 gives with =
        // 1080 - 90 = 990 and height = 990 * 150 / 375 = 396.
        int with = AppUtils.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 30);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = (with * 150) / 375;
        layoutParams.width = with;
        layoutParams.leftMargin = DisplayUtil.dip2px(getContext(), 15);
        layoutParams.bottomMargin = DisplayUtil.dip2px(getContext(), 15);
        imgBoutique.setLayoutParams(layoutParams);

        // The popup must exist before initListener and the first bottom-button click use it.
        homePopup = new HomePopup(getActivity());
    }

    /**
     * The reply is parsed as CourseAndSubjectBean in onSuccess, which fills courseList and the
     * featured header.
     */
    private void getAllCourse() {
        NetworkRequestAPI.getAllCourseAndSubjects(mActivity, this);
    }


    @Override
    protected void initListener() {
        // The popup's commit button validates the typed phone number and submits it; the reply
        // arrives in onSuccess.
        homePopup.commitPhoneClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitPhoneNumber();
            }
        });
        // Requires login through isLogin, then records a "startQQ" event and opens chat through
        // MeiQiaUtils with a source label. The same action is behind bottom button 3.
        tvImmediatelyConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLogin()) {
                    return;
                }
                MobclickAgent.onEvent(mActivity, "startQQ");
                MeiQiaUtils.startMeiQia(mActivity, "首页学习页面");

            }
        });

        // Grid taps use CheckLoginUtils.checkLogin rather than the local isLogin helper. Because
        // courseList is the adapter's data, position indexes it directly to get the IDs passed to
        // CourseDetailActivity.
        cfaStudyExamParsingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                boolean isLogin = CheckLoginUtils.checkLogin(mActivity);
                if (isLogin) {
                    String subjectId = courseList.get(position).getSubjectId();
                    String subjectCode = courseList.get(position).getSubjectCode();
                    String subjectName = courseList.get(position).getSubjectName();
                    String courseId = courseList.get(position).getCourseId();
                    CourseDetailActivity.start(mActivity, courseId, subjectCode, subjectId, subjectName, "");
                }
            }
        });
        imgBoutique.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isLogin()) {
                    return;
                }

                // Ignores the tap until a bottom-banner response with at least one non-null item
                // has been stored.
                if (mBottomBannerBean == null || mBottomBannerBean.getResult() == null || mBottomBannerBean.getResult().isEmpty() || mBottomBannerBean.getResult().get(0) == null) {
                    return;
                }

                // terminal_type picks the target. "21" opens ConsultationNewActivity with title
                // and link, and "20" treats link as a course ID, skipped when null or empty. "22"
                // posts ChangeTabEvent("2") on EventBus, "23" opens the file list, and "24" opens
                // the player for the item's subject. Any other value opens nothing, but the
                // tracking below still runs.
                String type = mBottomBannerBean.getResult().get(0).getTerminal_type();
                if ("21".equals(type)) {
                    String title = mBottomBannerBean.getResult().get(0).getTitle();
                    String link = mBottomBannerBean.getResult().get(0).getLink();
                    ConsultationNewActivity.start(mActivity, title, link);
                } else if ("20".equals(type)) {
                    String courseId = mBottomBannerBean.getResult().get(0).getLink();
                    if (courseId != null && !"".equals(courseId))
                        CourseDescriptionActivity.start(mActivity, courseId);
                } else if ("22".equals(type)) {
                    EventBus.getDefault().post(new ChangeTabEvent("2"));
                } else if ("23".equals(type)) {
                    if (!isLogin()) {
                        return;
                    }
                    CommonFileListActivity.start(mActivity);
                } else if ("24".equals(type)) {
                    if (!isLogin()) {
                        return;
                    }
                    String subjectId = mBottomBannerBean.getResult().get(0).getSubjectId();
                    String subjectName = mBottomBannerBean.getResult().get(0).getSubjectName();
                    CoursePlayerAliActivity.start(mActivity, subjectId, subjectName, "");
                }
                // Tracking runs after every dispatch, including unmatched types. The bottom image
                // uses its own event name and JSON key, different from the carousel's.
                ZhugeSDK.getInstance().track(mActivity, "banner");
                JSONObject eventObject = new JSONObject();
                try {
                    eventObject.put("底部banner标题", mBottomBannerBean.getResult().get(0).getTitle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HuajinSDK.getInstance().track(mActivity, "jingjishibanner", eventObject);

            }
        });
    }

    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_immediately_consult)
    TextView tvImmediatelyConsult;
    /**
     * Built from the first bestsub entry of a course response. It stays null until such a response
     * arrives and keeps its old value when a later response has no bestsub.
     */
    private CourseAndSubjectBean.ResultBean choResultBean;

    /**
     * ButterKnife routes the three bottom buttons and the featured-course row to this method by
     * view ID.
     */
    @OnClick({R.id.ll_bottom_btn1, R.id.ll_bottom_btn2, R.id.ll_bottom_btn3, R.id.rl_check_excellent_course})
    public void onClick(View view) {
        String subjectId;
        String subjectCode;
        String subjectName;
        String courseId;
        String s1CourseId;
        String s1SubjectCode;
        String s1SubjectId;
        String s1SubjectName;
        switch (view.getId()) {
            // Opens the featured course only when logged in and choResultBean exists. It also
            // passes the first grid course as a second set of IDs, or four empty strings when the
            // grid is empty.
            case R.id.rl_check_excellent_course:
                boolean isLogin = CheckLoginUtils.checkLogin(mActivity);
                if (isLogin && choResultBean != null) {
                    subjectId = choResultBean.getSubjectId();
                    subjectCode = choResultBean.getSubjectCode();
                    subjectName = choResultBean.getSubjectName();
                    courseId = choResultBean.getCourseId();

                    if (courseList.size() > 0) {
                        s1CourseId = courseList.get(0).getCourseId();
                        s1SubjectCode = courseList.get(0).getSubjectCode();
                        s1SubjectId = courseList.get(0).getSubjectId();
                        s1SubjectName = courseList.get(0).getSubjectName();
                        ChoicenessCoursePlayerAliActivity.start(mActivity, subjectId, subjectName, "", courseId, subjectCode, s1CourseId, s1SubjectCode, s1SubjectId, s1SubjectName);
                    } else {
                        ChoicenessCoursePlayerAliActivity.start(mActivity, subjectId, subjectName, "", courseId, subjectCode, "", "", "", "");
                    }
                }
                break;
            case R.id.ll_bottom_btn1:
                // Dims the host window to 30% opacity, then shows the phone popup centred with no
                // offset and no animation.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.3f; //0.0-1.0
                getActivity().getWindow().setAttributes(lp);
                homePopup.setAnimationStyle(0);
                homePopup.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                break;
            case R.id.ll_bottom_btn2:
                // Bottom buttons 2 and 3 return early without a login, and isLogin has already
                // opened the register screen.
                if (!isLogin()) {
                    return;
                }
                CommonFileListActivity.start(mActivity);
                break;
            case R.id.ll_bottom_btn3:
                if (!isLogin()) {
                    return;
                }
                MobclickAgent.onEvent(mActivity, "startQQ");
                MeiQiaUtils.startMeiQia(mActivity, "首页学习页面");
                break;
        }

    }

    /**
     * Sends two banner requests, the default one and one with "13". onSuccess tells them apart by
     * request ID: one fills the carousel and the other the bottom image.
     */
    private void getBannerData() {
        NetworkRequestAPI.getBanner(mActivity, this);
        NetworkRequestAPI.getBanner(mActivity, "13", this);
    }


    /**
     * Minimum height is 0.42 of the screen width minus 40dp, truncated to int. Example: 1080px at
     * density 3 gives 1080 - 120 = 960 and (int) 403.2 = 403. It runs on every successful
     * top-banner reply, so pages are set again each time. Carousel clicks go to onItemClick.
     */
    private void initConvenientBanner() {
        int width = ScreenUtils.getScreenWidth(mActivity) - DisplayUtil.dip2px(mActivity, 40);
        // Falls back to a manual lookup when binding has not filled the field.
        if (convenientBanner == null) {
            convenientBanner = (ConvenientBanner) findView(R.id.convenientBanner);
        }
        convenientBanner.setMinimumHeight((int) (width * 0.42));
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, networkImages)
                .setPageIndicator(new int[]{R.mipmap.ic_page_cfa_indicator, R.mipmap.ic_page_cfa_indicator_focused})
                .setOnItemClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Auto-advances every 5000 ms while the fragment is resumed; onPause stops it, so pages
        // don't turn while the fragment is paused.
        convenientBanner.startTurning(5000);
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }


    /**
     * Input is trimmed first. Empty input and any length other than 11 characters each show a
     * toast and send nothing. Only the length is checked, so "13800138000" passes while "138 0013
     * 8000" (13 characters) fails.
     */
    private void SubmitPhoneNumber() {
        String phoneNum = homePopup.et_phone_num.getText().toString().trim();

        if (phoneNum == null || "".equals(phoneNum)) {
            showToast("手机号码不能为空");
        } else if (phoneNum.length() != 11) {
            showToast("手机号码格式不正确");
        } else {
            NetworkRequestAPI.submitPhoneNumber(mActivity, phoneNum, this);
        }
    }


    @Override
    public void onBefore(int requestID) {

    }

    /**
     * Every case follows the same pattern. A null parse shows an unknown-error toast and logs the
     * raw body. Otherwise StateCodeUitls maps the state code: "success" applies the data, "9"
     * opens the logout dialog with the server message, and anything else toasts that message.
     */
    @Override
    public void onSuccess(int requestID, String s) {
        String stateCode;
        String message;
        switch (requestID) {
            case 10007:
                BannerBean bannerBean = JsonUtils.GsonToBean(s, BannerBean.class);
                mBannerBean = bannerBean;
                if (bannerBean != null) {
                    stateCode = bannerBean.getStateCode();
                    message = bannerBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        // Clearing before refilling keeps a refresh from appending duplicate URLs
                        // to the carousel.
                        networkImages.clear();
                        for (int i = 0; i < bannerBean.getResult().size(); i++) {
                            networkImages.add(bannerBean.getResult().get(i).getUrl());
                        }
                        initConvenientBanner();
                        convenientBanner.notifyDataSetChanged();

                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                    } else {
                        ToastUtils.showShort(mActivity, message);
                    }
                } else {
                    ToastUtils.showShort(mActivity, "未知错误");
                    LogUtils.e("get banner result error :" + s);
                }
                // Whatever the outcome of this case, a pending refresh ends here; the other
                // request cases repeat this.
                if (isRefresh) {
                    isRefresh = false;
                    srlHome.setRefreshing(isRefresh);
                }
                break;
            case 1163:
                BannerBean bottomBannerBean = JsonUtils.GsonToBean(s, BannerBean.class);
                mBottomBannerBean = bottomBannerBean;
                if (bottomBannerBean != null) {
                    stateCode = bottomBannerBean.getStateCode();
                    message = bottomBannerBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        // Only the first result's image is loaded, with ic_banner_cfa_bitmap shown
                        // if loading fails. An empty result leaves the previous image unchanged.
                        if (bottomBannerBean.getResult().size() > 0) {
                            String imgUrl = bottomBannerBean.getResult().get(0).getUrl();
                            ImageLoader.loadNormalImgWithError(mActivity, imgUrl, R.mipmap.ic_banner_cfa_bitmap, imgBoutique);
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                    } else {
                        ToastUtils.showShort(mActivity, message);
                    }
                } else {
                    ToastUtils.showShort(mActivity, "未知错误");
                    LogUtils.e("get banner result error :" + s);
                }
                if (isRefresh) {
                    isRefresh = false;
                    srlHome.setRefreshing(isRefresh);
                }
                break;
            case 1165:
                CourseAndSubjectBean courseAndSubjectBean = JsonUtils.GsonToBean(s, CourseAndSubjectBean.class);
                mCourseAndSubjectBean = courseAndSubjectBean;
                if (courseAndSubjectBean != null) {
                    stateCode = courseAndSubjectBean.getStateCode();
                    message = courseAndSubjectBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        // A non-empty result replaces the grid rows. The featured header and
                        // choResultBean change only when bestsub is non-empty, otherwise they keep
                        // earlier values.
                        if (courseAndSubjectBean.getResult().size() > 0) {
                            courseList.clear();
                            courseList.addAll(courseAndSubjectBean.getResult());

                            if(courseAndSubjectBean.getBestsub()!=null && courseAndSubjectBean.getBestsub().size()>0){
                                // Copies the first featured entry into a ResultBean so the
                                // featured-row click can read the same fields as a grid item.
                                choResultBean = new CourseAndSubjectBean.ResultBean();
                                List<CourseAndSubjectBean.BestsubBean> bestsub = courseAndSubjectBean.getBestsub();
                                choResultBean.setCourseCode(bestsub.get(0).getCourseCode());
                                choResultBean.setCourseId(bestsub.get(0).getCourseId());
                                choResultBean.setCourseName(bestsub.get(0).getCourseName());
                                choResultBean.setEngName(bestsub.get(0).getEngName());
                                choResultBean.setPerdesp(bestsub.get(0).getPerdesp());
                                choResultBean.setSubjectCode(bestsub.get(0).getSubjectCode());
                                choResultBean.setSubjectId(bestsub.get(0).getSubjectId());
                                choResultBean.setSubjectName(bestsub.get(0).getSubjectName());
                                choResultBean.setTeacherdesp(bestsub.get(0).getTeacherdesp());
                                choResultBean.setChousdesp(bestsub.get(0).getChousdesp());
                                choResultBean.setPointsdesp(bestsub.get(0).getPointsdesp());
                                choResultBean.setAlldesp(bestsub.get(0).getAlldesp());
                                tvTitle.setText(bestsub.get(0).getSubjectName());
                                tvTitle2.setText(bestsub.get(0).getEngName());
                                tvProportion.setText(bestsub.get(0).getPerdesp());
                            }

                            // With nested scrolling off, the grid scrolls along with its outer
                            // container instead of on its own.
                            recyclerView.setNestedScrollingEnabled(false);
                            recyclerView.setHasFixedSize(true);
                            cfaStudyExamParsingAdapter.notifyDataSetChanged();
                        } else {
                            // An empty result clears old rows and gives the adapter an EmptyView
                            // with a message and image.
                            courseList.clear();
                            EmptyView emptyView = new EmptyView(mActivity, true);
                            emptyView.setMessage("暂无课程");
                            emptyView.setTipImg(R.mipmap.ic_video_cfa_emp);
                            cfaStudyExamParsingAdapter.setEmptyView(emptyView);
                        }
                        cfaStudyExamParsingAdapter.notifyDataSetChanged();
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                    } else {
                        ToastUtils.showShort(mActivity, message);
                    }
                } else {
                    ToastUtils.showShort(mActivity, "未知错误");
                    LogUtils.e("get banner result error :" + s);
                }
                if (isRefresh) {
                    isRefresh = false;
                    srlHome.setRefreshing(isRefresh);
                }
                break;
            case 1164:
                // The phone-submit reply does not touch isRefresh. On success it hides the
                // keyboard, clears the field and closes the popup, so a failed submit leaves the
                // typed number in place.
                SubmitPhoneNumberBean submitPhoneNumberBean = JsonUtils.GsonToBean(s, SubmitPhoneNumberBean.class);
                if (submitPhoneNumberBean == null) {
                    ToastUtils.showShort(mActivity, "未知错误");
                    break;
                }

                stateCode = submitPhoneNumberBean.getStateCode();
                message = submitPhoneNumberBean.getMessage();
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                    ToastUtils.showShort(mActivity, "提交手机号成功");
                    AppUtils.hideKeyboard(mActivity, homePopup.et_phone_num);
                    homePopup.et_phone_num.setText("");
                    homePopup.dismiss();
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                    CommonDialogUtils.CreateLoginOutDialog(mActivity, message);

                } else {
                    ToastUtils.showShort(mActivity, message);
                }
                break;

        }
    }

    /**
     * Any failed request shows its message and, like the success cases, ends a pending refresh.
     */
    @Override
    public void onError(int requestID, String message) {
        ToastUtils.showShort(mActivity, message);
        if (isRefresh) {
            isRefresh = false;
            srlHome.setRefreshing(isRefresh);
        }
    }

    @Override
    public void onAfter(int requestID) {
    }


    /**
     * Carousel pages were built from mBannerBean's results in order, so position indexes the same
     * item here. Dispatch on terminal_type matches the bottom image but uses a different tracking
     * event name and key.
     */
    @Override
    public void onItemClick(int position) {

        if (!isLogin()) {
            return;
        }

        if (mBannerBean == null || mBannerBean.getResult().get(position) == null) {
            return;
        }

        String type = mBannerBean.getResult().get(position).getTerminal_type();
        if ("21".equals(type)) {
            String title = mBannerBean.getResult().get(position).getTitle();
            String link = mBannerBean.getResult().get(position).getLink();
            ConsultationNewActivity.start(mActivity, title, link);
        } else if ("20".equals(type)) {
            String courseId = mBannerBean.getResult().get(position).getLink();
            if (courseId != null && !"".equals(courseId))
                CourseDescriptionActivity.start(mActivity, courseId);
        } else if ("22".equals(type)) {
            EventBus.getDefault().post(new ChangeTabEvent("2"));
        } else if ("23".equals(type)) {
            if (!isLogin()) {
                return;
            }
            CommonFileListActivity.start(mActivity);
        } else if ("24".equals(type)) {
            if (!isLogin()) {
                return;
            }
            String subjectId = mBannerBean.getResult().get(position).getSubjectId();
            String subjectName = mBannerBean.getResult().get(position).getSubjectName();
            CoursePlayerAliActivity.start(mActivity, subjectId, subjectName, "");
        }
        ZhugeSDK.getInstance().track(mActivity, "banner");
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("banner标题", mBannerBean.getResult().get(position).getTitle());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HuajinSDK.getInstance().track(mActivity, "FRMbanner", eventObject);

    }

    /**
     * Sets the flag before sending the three requests, so whichever reply arrives first hides the
     * spinner.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        getBannerData();
        getAllCourse();
    }


    /**
     * Reads the isLogin flag on Myapplication. When it is false it opens RegisterActivity and
     * returns false, so callers only need to return early.
     */
    private boolean isLogin() {
        Myapplication myapplication = (Myapplication) mActivity.getApplicationContext();
        if (!myapplication.isLogin) {
            RegisterActivity.start(mActivity, true);
            return false;
        } else {
            return true;
        }
    }

}
