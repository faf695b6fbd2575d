/*
 * Shows one course's detail screen: a header image sized to the screen width above a two-tab pager
 * of course info and catalogue fragments. The course arrives either as a serialized
 * CourseClassChildren extra, used directly, or as a course id. With an id, initView fetches the
 * course through NetworkRequestAPI, and this activity, as the MyStringCallback, builds the views
 * in onSuccess. Clicks start playback, consultation or a phone call, and ScrollYMessageEvent posts
 * from EventBus slide the header out of view or back. onDestroy tears down the loading dialog, the
 * static instance and the EventBus registration.
 */
package com.hj.jinkao.security.course.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.course.bean.CourseClassChildren;
import com.hj.jinkao.security.course.bean.CourseInfoRequestBean;
import com.hj.jinkao.security.course.bean.ScrollYMessageEvent;
import com.hj.jinkao.security.login.ui.RegisterActivity;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.SystemUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程详情页
 */
public class CourseDetailActivity extends BaseActivity implements MyStringCallback {

    @BindView(R.id.mytitlebar)
    MytitleBar mytitlebar;
    @BindView(R.id.iv_course_head_img)
    ImageView ivCourseHeadImg;
    @BindView(R.id.tabs_course_radio)
    PagerSlidingTabStrip tabsCourseRadio;
    @BindView(R.id.vp_course_details)
    ViewPager vpCourseDetails;
    private boolean isShowFloat = true;
    private boolean isHorizontal = false;
    public static final String LIVE_RADIO_ID = "liveRadioId";
    public static CourseDetailActivity instance;

    private String mSubjectCode;
    private String mSubjectId;
    private String mSubjectName;
    /**
     * onCreate overwrites this with the courseId extra, which is null when no id was passed;
     * initView treats null and empty alike as "build from mCourseClassChildren".
     */
    public String mCourseId = "";
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.ll_conntent)
    LinearLayout llConntent;
    @BindView(R.id.activity_course_detail)
    LinearLayout activityCourseDetail;
    private String mSubjectHtml;
    private Dialog loadingDialog;
    /**
     * Holds the course from the intent extra or, in the id path, from the onSuccess result. The
     * pager's fragments capture it when getItem first builds them.
     */
    public CourseClassChildren mCourseClassChildren;
    /**
     * Set in onDestroy so that a network callback arriving later cannot show the loading dialog
     * again.
     */
    private boolean mIsDestroyed = false;

    /**
     * 启动该Activity
     *
     * @param context
     */
    public static void start(Context context, CourseClassChildren courseClassChildren) {
        // Passes the whole course object without a courseId extra, so initView builds the views at
        // once and makes no request.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseClassChildren", courseClassChildren);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 启动该Activity
     *
     * @param context
     */
    public static void start(Context context, String courseId) {
        // Only the id is passed, so the course is loaded in initView. The subject fields stay
        // null, which makes the header tap and the learn button do nothing.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }


    /**
     * 启动该Activity
     *
     * @param context
     */
    public static void start(Context context, String courseId, String SubjecCode, String SubjectId, String SubjectName, String SubjectHtml) {
        // The subject extras are what enable the play actions; each needs a non-empty subject id
        // and name.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("subjectCode", SubjecCode);
        intent.putExtra("subjectId", SubjectId);
        intent.putExtra("subjectName", SubjectName);
        intent.putExtra("subjectHtml", SubjectHtml);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {


            // getSerializableExtra gives null when the extra is absent, as with the id-based start
            // methods, so the course stays null unless onSuccess fills it.
            mCourseClassChildren = (CourseClassChildren) intent.getSerializableExtra("courseClassChildren");
            mCourseId = intent.getStringExtra("courseId");
            mSubjectCode = intent.getStringExtra("subjectCode");
            mSubjectId = intent.getStringExtra("subjectId");
            mSubjectName = intent.getStringExtra("subjectName");
            mSubjectHtml = intent.getStringExtra("subjectHtml");


        }
        setContentView(R.layout.activity_course_detail);
        // This static reference points at the newest instance and is cleared in onDestroy.
        instance = this;
        sys=SystemUtils.getSystem();

    }

    /**
     * 初始化布局文件
     */
    @Override
    protected void findView() {
    }

    /**
     * 初始化Activity视图
     */
    @Override
    protected void initView() {
        // Example: start(context, "") or start(context, courseClassChildren) both reach initViews
        // directly. A real id waits for the response, and onSuccess calls initViews whether or not
        // the request succeeded.
        if (mCourseId == null || "".equals(mCourseId)) {
            initViews();

        } else {
            // Created before the request so that onBefore has a dialog to show. In the no-id path
            // it stays null, and show and close do nothing.
            loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
            NetworkRequestAPI.getCourseInfoByCourseId(this, mCourseId, this);
        }
        // Needed for onShowMessageEvent to receive scroll events; paired with the unregister call
        // in onDestroy.
        EventBus.getDefault().register(this);

    }

    private String sys="";

    private void initViews() {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        // Header height is 60% of the screen width; a 1080 px wide screen gives 648 px.
        int imageHeight = (int) (((double) screenWidth) * 0.6);
        ivCourseHeadImg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));

        // Null when the id-based request failed, in which case no image is loaded.
        if (mCourseClassChildren != null) {
            ImageLoader.loadNormalImgWithPlaceholderOrError(this, mCourseClassChildren.getCourseImg(), R.mipmap.ic_live_bitmap_cfa, R.mipmap.ic_live_bitmap_cfa, ivCourseHeadImg);
        }
        tabsCourseRadio.setTextSize(DisplayUtil.sp2px(this, 16));
        // ViewPager asks getItem for pages lazily, so the fragments take whatever
        // mCourseClassChildren holds at that moment. In the id path, onSuccess has already
        // assigned it by then.
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpCourseDetails.setAdapter(myPagerAdapter);
        // Bind the tabs to the ViewPager
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        vpCourseDetails.setPageMargin(pageMargin);

        // Comes after setAdapter because the strip builds its tabs from the adapter's page count
        // and getPageTitle.
        tabsCourseRadio.setViewPager(vpCourseDetails);
    }

    private MyPagerAdapter myPagerAdapter;
    private CourseInfoFragment courseInfoFragment;
    private CourseCatalogFragment courseCatalogFragment;

    /**
     * 初始化事件监听
     */
    @Override
    protected void initListener() {
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                finish();
                ActivityManager.getInstance().killActivity(CourseDetailActivity.this);

            }

            @Override
            public void onRightClick(View view) {
            }


            @Override
            public void onClose(View view) {

            }
        });
        ivCourseHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(CourseDetailActivity.this, "study_video");
                // Both subject id and name must be non-empty, so an activity started by id alone
                // ignores the tap.
                if (mSubjectId != null && !"".equals(mSubjectId) && mSubjectName != null && !"".equals(mSubjectName)) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("科目名", mSubjectName);
                        object.put("入口", "顶部大图");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The entry value in the tracked object tells a header tap apart from the
                    // learn-button entry below, which sends the same event name.
                    ZhugeSDK.getInstance().track(CourseDetailActivity.this, "jingjishi播放视频", object);

                    CoursePlayerAliActivity.start(CourseDetailActivity.this, mSubjectId, mSubjectName, mSubjectHtml);
                }

            }
        });
    }

    @OnClick({R.id.tv_to_study, R.id.ll_consult, R.id.ll_call_us})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_study:  //去学习
                // A single hard-coded subject code gets a notice dialog instead of playback. Both
                // dialog callbacks are empty, so dismissing it does nothing more.
                if ("cfp9000km6".equals(mSubjectCode)) {
                    //无回放
                    CommonDialogUtils.showSingleButtonDialoag(this, "暂无直播回放", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                        @Override
                        public void onPositiveClick() {

                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    });
                } else {
                    MobclickAgent.onEvent(this, "study_video");
                    // Same guard as the header tap: without a subject id and name, only the Umeng
                    // event is recorded.
                    if (mSubjectId != null && !"".equals(mSubjectId) && mSubjectName != null && !"".equals(mSubjectName)) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("科目名", mSubjectName);
                            object.put("入口", "去学习按钮");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(this, "jingjishi播放视频", object);
                        CoursePlayerAliActivity.start(this, mSubjectId, mSubjectName, mSubjectHtml);
                    }
                }
                break;
            case R.id.ll_consult: // 精英咨询
                MobclickAgent.onEvent(this, "startQQ");
                MeiQiaUtils.startMeiQia(this, "课程详情页");
                break;
            case R.id.ll_call_us://热线电话

                // CALL_PHONE is requested at runtime. Request code 100 is checked in both
                // callbacks, so results for other codes are ignored.
                AndPermission.with(this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .requestCode(100)
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                if (requestCode == 100) {
                                    // The user confirms first; on the positive button ACTION_CALL
                                    // dials the number directly, which is why the permission is
                                    // required.
                                    CommonDialogUtils.showDoubleButtonDialoag(CourseDetailActivity.this, "您确定要拨打客服电话：400-000-0000", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                                        @Override
                                        public void onPositiveClick() {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_CALL);
                                            Uri data = Uri.parse("tel:" + "400-000-0000");
                                            intent.setData(data);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onNegtiveClick() {

                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                if (requestCode == 100) {
                                    // A denied permission only shows a toast, and no dialog or
                                    // call follows.
                                    showMessage("申请打电话权限失败");
                                }
                            }
                        }).start();

                break;
        }
    }

    /**
     * 显示弹出对话框
     */
    public void showLoadingDialog() {
        // Closing first means a repeated onBefore never stacks a second visible dialog.
        closeLoadingDialog();
        if (!mIsDestroyed) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
    }


    /**
     * 隐藏弹出对话框
     */
    public void closeLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onBefore(int id) {
        // Called by the network layer before the request starts.
        showLoadingDialog();
    }

    @Override
    public void onSuccess(int id, String response) {
        // If GsonToBean yields null, the toast shows "未知错误" and the views are still built below.
        CourseInfoRequestBean courseInfoRequestBean = JsonUtils.GsonToBean(response, CourseInfoRequestBean.class);
        if (courseInfoRequestBean != null) {
            String stateCode = courseInfoRequestBean.getStateCode();
            String message = courseInfoRequestBean.getMessage();
            // The mapped state code picks the branch: "success" keeps the result course, "9" shows
            // the logout dialog with the server message, and anything else toasts that message.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, this))) {

                mCourseClassChildren = courseInfoRequestBean.getResult();
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, this))) {
                CommonDialogUtils.CreateLoginOutDialog(this, message);
            } else {
                showMessage(message);
            }

        } else {
            showMessage("未知错误");
        }
        // Runs on every parsed or unparsed response, so the header and tabs appear even when
        // mCourseClassChildren is still null.
        initViews();
    }

    @Override
    public void onError(int id, String message) {
        // Only shows a toast. This path does not call initViews, so the pager gets no adapter.
        showMessage(message);
    }

    private void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onAfter(int id) {
        // Runs after success or error and hides the dialog opened in onBefore.
        closeLoadingDialog();
    }

    /**
     * Activity销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before the dialog is closed and dropped, so later show calls find both
        // the flag and a null dialog.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        EventBus.getDefault().unregister(this);
        // Cleared only if it still points here, so a newer instance's reference survives this
        // one's destruction.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Two pages, course info and catalogue. getItem caches each fragment in the activity's fields,
     * so each is built once per activity even if the adapter asks again.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"课程", "目录"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions run 0..1, bounded by getCount returning the title count.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 and 1 return null; getCount keeps ViewPager within those two.
            BaseFragment fragment = null;
            if (position == 0) {
                if (courseInfoFragment == null) {
                    courseInfoFragment = CourseInfoFragment.newInstance(mCourseClassChildren, mSubjectCode);
                }
                fragment = courseInfoFragment;
            } else if (position == 1) {
                if (courseCatalogFragment == null) {
                    courseCatalogFragment = CourseCatalogFragment.newInstance(mCourseClassChildren);
                }
                fragment = courseCatalogFragment;
            }
            return fragment;
        }
    }

    // 头图与内容区是否处于展开状态
    private boolean isChange = true;

    /**
     * Delivered on the main thread because it animates views. A positive y collapses the header
     * and a negative y expands it, each only from the opposite isChange state; a y of zero does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(ScrollYMessageEvent sYEvent) {
        float getY = sYEvent.getY();
        if (getY > 0) {
            LogUtils.e("y", "滑动中" + getY);
            if (isChange) {
                float height = ivCourseHeadImg.getHeight();
                // The header moves up by its own height plus the title bar's height, so it passes
                // fully above the bar. The content moves up only by the header height, so it lands
                // just under the bar. Example: header 648 and bar 144 give -792 and -648.
                float height1 = height + mybar.getHeight();
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivCourseHeadImg, "translationY", -height1);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(llConntent, "translationY", -height);
                //创建动画集，全部动画开展
                AnimatorSet set = new AnimatorSet();
                set.playTogether(animator1, animator2);
                set.start();

                //动画监听
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // After the slide, the content's height is set to reach from its new top
                        // to the bottom of the root layout. Example: root 1920 and content y 144
                        // give 1776. This fills the space the header left.
                        int h1 = activityCourseDetail.getHeight();

                        float y = llConntent.getY();
                        int h = h1 - (int) y;
                        llConntent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
                        // Flipped only when the animation ends, so the reverse branch can run only
                        // after a completed collapse.
                        isChange = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        } else if (getY < 0.0f) {
            if (!isChange) {
                // Moves both views back to their untranslated layout positions.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivCourseHeadImg, "translationY", 0);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(llConntent, "translationY", 0);
                //创建动画集，全部动画开展
                AnimatorSet set = new AnimatorSet();
                set.playTogether(animator1, animator2);
                set.start();

                //动画监听
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        int h1 = ScreenUtils.getScreenHeight(CourseDetailActivity.this);
                        float y = llConntent.getY();
                        int h = h1 - (int) y;
                        // Restores a match_parent height in place of the stretched height set at
                        // collapse.
                        llConntent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        isChange = true;

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

        }
    }

    /**
     * Reads the application's login flag. When logged out, it opens RegisterActivity and returns
     * false; otherwise it returns true.
     */
    public boolean isLogin(){
        boolean isLogin = false;
        Myapplication app = (Myapplication)getApplicationContext();
        if (!app.isLogin) {
            RegisterActivity.start(this);
        } else {
            isLogin = true;
        }
        return isLogin;
    }

}
