/*
 * Shows the "My" tab: an avatar and nickname read from stored preferences, and a menu of rows that
 * open other screens, some only after a login check and many with analytics events. The fragment
 * registers on EventBus in initView and unregisters in onDestroy. Between those calls, two
 * subscribers refresh the header when profile data changes or a login event arrives, writing the
 * same views that initView fills. As a MyStringCallback it handles one request id in onSuccess,
 * which opens a QQ chat for the number in the response.
 */
package com.hj.jinkao.security.my.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.login.bean.LoginEventMessage;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.login.ui.RegisterActivity;
import com.hj.jinkao.security.main.ui.ConsultationActivity;
import com.hj.jinkao.security.main.ui.LearningCircleTwoLevelActivity;
import com.hj.jinkao.security.my.bean.SetImgHeadMessageEvent;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.hj.jinkao.security.utils.UmengShareUtils;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends BaseFragment implements MyStringCallback {
    @BindView(R.id.iv_message_menu)
    ImageView ivMessageMenu;
    @BindView(R.id.iv_set_menu)
    ImageView ivSetMenu;
    @BindView(R.id.civ_my_head)
    CircleImageView civMyHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.rl_my_data)
    RelativeLayout rlMyData;
    @BindView(R.id.rl_consult)
    RelativeLayout rlConsult;
    @BindView(R.id.iv_my_order)
    ImageView ivMyOrder;
    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;
    @BindView(R.id.iv_abourt_as)
    ImageView ivAbourtAs;
    @BindView(R.id.tv_abourt_as)
    TextView tvAbourtAs;
    @BindView(R.id.rl_abourt_as)
    RelativeLayout rlAbourtAs;
    @BindView(R.id.iv_share_app)
    ImageView ivShareApp;
    @BindView(R.id.tv_share_app)
    TextView tvShareApp;
    @BindView(R.id.rl_share_app)
    RelativeLayout rlShareApp;
    @BindView(R.id.rl_jinkao_app)
    RelativeLayout rlJinkaoApp;
    @BindView(R.id.rl_jinkao_calculator)
    RelativeLayout rlJinkaoCalculator;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.iv_rl_consult)
    ImageView ivRlConsult;
    @BindView(R.id.tv_rl_consult)
    TextView tvRlConsult;
    @BindView(R.id.rl_my_ask_question)
    RelativeLayout rlMyAskQuestion;
    @BindView(R.id.rl_my_head_bg)
    RelativeLayout rlMyHeadBg;

    /**
     * Creates the fragment without arguments. All content comes from stored preferences and the
     * events below.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // A missing preference yields the "" default, and the loader falls back to the default
        // head icon on error.
        String imgUrl = String.valueOf(SharePreferencesUtil.getData(mActivity, "userHeadImg", ""));
        ImageLoader.loadNormalImgWithError(mActivity, imgUrl, R.mipmap.ic_head_bitmap_cfa, civMyHead);
        String nikeName = (String) SharePreferencesUtil.getData(mActivity, "userNikeName", "");
        // A stored nickname wins. Otherwise the fallback is the phone number.
        if (!"".equals(nikeName)) {
            tvNickName.setText((CharSequence) SharePreferencesUtil.getData(mActivity, "userNikeName", ""));
        } else {
            String phoneNum = (String) SharePreferencesUtil.getData(mActivity, "userPhone", "");
            // Only phone numbers longer than 5 characters are shown, as their last 4 characters,
            // so "12345678" gives "5678". Shorter or empty values leave the text view unchanged.
            if (!"".equals(phoneNum) && phoneNum.length() > 5) {
                int lenght = phoneNum.length();
                tvNickName.setText(phoneNum.substring(lenght - 4));
            }
        }
        long currentTime = TimeUtils.getCurrentTimeInLong();
        long cuT = 1535270281831L;
        // c is negative once the current time in milliseconds passes the fixed constant. Both
        // branches hide the two rows, so they stay hidden either way.
        long c = cuT - currentTime;
        if (c < 0) {
            LogUtils.e("没有隐藏");
            rlJinkaoApp.setVisibility(View.GONE);
            rlJinkaoCalculator.setVisibility(View.GONE);

        } else {
            //隐藏
            rlJinkaoApp.setVisibility(View.GONE);
            rlJinkaoCalculator.setVisibility(View.GONE);

        }
        // Paired with unregister in onDestroy, so the subscribers below receive events only
        // between these two calls.
        EventBus.getDefault().register(this);
    }

    /**
     * 类简述：使用butterknife
     * 功能详细描述：
     */
    @Override
    protected void initListener() {
    }

    /**
     * One handler serves all eleven ids, and each id has its own case below.
     */
    @OnClick({R.id.iv_set_menu, R.id.iv_message_menu, R.id.civ_my_head, R.id.rl_my_data,
            R.id.rl_my_ask_question, R.id.rl_consult, R.id.rl_share_app,
            R.id.rl_feedback, R.id.rl_jinkao_app, R.id.rl_jinkao_calculator, R.id.rl_abourt_as})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_set_menu:
                AppSetActivity.start(mActivity);
                break;
            case R.id.iv_message_menu:
                // isLogin(false) sends a logged-out user to registration, and the message screen
                // opens only when logged in.
                if (isLogin(false)) {
                    LearningCircleTwoLevelActivity.start(mActivity, "http://api.edu.example/luntan/message/messageCenter.html", "消息");
                }
                break;
            case R.id.civ_my_head:
                // isLogin(true) sends a logged-out user to the login screen instead of
                // registration.
                if (isLogin(true)) {
                    SetMyInfoActivity.start(mActivity);
                }
                break;
            case R.id.rl_my_data:
                // The event is logged before the login check, so clicks from logged-out users are
                // counted too.
                Map<String, String> map = new HashMap<>();
                map.put("weizhi", "我的");
                MobclickAgent.onEvent(mActivity, "click_study_data", map);
                if (isLogin(false)) {
                    CommonFileListActivity.start(mActivity);
                }
                break;
            case R.id.rl_my_ask_question:
                if (isLogin(false)) {
                    MyAskQuestion.start(mActivity);
                }
                break;
            case R.id.rl_consult:
                if (isLogin(false)) {
                    // The event is logged and the support chat opens only for logged-in users.
                    MobclickAgent.onEvent(mActivity, "startQQ");
                    MeiQiaUtils.startMeiQia(mActivity, "我的页面");
                }
                break;
            case R.id.rl_share_app:
                MobclickAgent.onEvent(mActivity, "share_app");
                // Shares a fixed link, title and description. The analytics track call follows the
                // share call.
                new UmengShareUtils(mActivity, getActivity()).shareUrl("http://shop.edu.example/appdws/index.htm",
                        "发现一款超级好用的CFA考试APP，推荐给你！", "在线直播、高清视频、最全题库、一键答疑、即时互动、交流社区、免费体验...");
                ZhugeSDK.getInstance().track(mActivity, "CFA分享");
                break;
            case R.id.rl_feedback:
                FeedBackActivity.start(mActivity);
                break;
            case R.id.rl_jinkao_app:

                JSONObject eventObject2 = new JSONObject();
                // put declares JSONException, so the catch is required. Any failure is only
                // printed and the tracking still runs.
                try {
                    eventObject2.put("名字", "示例学校");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mActivity, "jingjishi下载App", eventObject2);
                MobclickAgent.onEvent(mActivity, "click_jinkao");
                ConsultationActivity.start(mActivity, "示例学校", "http://www.edu.example/mobiles/index.htm");
                break;
            case R.id.rl_jinkao_calculator:
                // Unlike the row above, this one opens the screen first and logs its events
                // afterwards.
                ConsultationActivity.start(mActivity, "示例计算器", "http://www.edu.example/mobilesCal/index.htm");
                MobclickAgent.onEvent(mActivity, "click_jinkao_jisuanqi");

                JSONObject eventObject = new JSONObject();
                try {
                    eventObject.put("名字", "示例计算器");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mActivity, "jingjishi下载App", eventObject);
                break;
            case R.id.rl_abourt_as:
                AboutUsActivity.start(mActivity);
                break;
        }
    }

    //接收头像、昵称更新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetImgHeadMessageEvent event) {
        // Each field is applied only when non-empty, so one event can update the avatar, the
        // nickname, or both.
        String imgurl = event.getImgUrl();
        if (imgurl != null && !"".equals(imgurl)) {
            ImageLoader.loadNormalImgWithPlaceholderOrError(mActivity, imgurl, R.mipmap.ic_head_bitmap_cfa, R.mipmap.ic_head_bitmap_cfa, civMyHead);
        }
        String nickName = event.getNikeName();
        if (nickName != null && !"".equals(nickName)) {
            tvNickName.setText(nickName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventMessage event) {
        // The event's content is not read. The header is rebuilt from preferences with the same
        // rules as initView, so it relies on the login flow having stored them first.
        if (event != null) {
            String imgUrl = String.valueOf(SharePreferencesUtil.getData(mActivity, "userHeadImg", ""));
            ImageLoader.loadNormalImgWithError(mActivity, imgUrl, R.mipmap.ic_head_bitmap_cfa, civMyHead);
            String nikeName = (String) SharePreferencesUtil.getData(mActivity, "userNikeName", "");
            if (!"".equals(nikeName)) {
                tvNickName.setText((CharSequence) SharePreferencesUtil.getData(mActivity, "userNikeName", ""));
            } else {
                String phoneNum = (String) SharePreferencesUtil.getData(mActivity, "userPhone", "");
                if (!"".equals(phoneNum) && phoneNum.length() > 5) {
                    int lenght = phoneNum.length();
                    tvNickName.setText(phoneNum.substring(lenght - 4));
                }
            }
        }
    }

    /**
     * 类简述：判断用户是否已经登录
     * 功能详细描述：
     */
    private boolean isLogin(boolean isToFirstPage) {
        boolean isLogin = true;
        // The login state is a flag on the application object, so it is shared by every screen.
        Myapplication myapplication = (Myapplication) mActivity.getApplicationContext();
        isLogin = myapplication.isLogin;
        // When logged out, this starts login (isToFirstPage true) or registration, then returns
        // false so the caller skips its target screen.
        if(!myapplication.isLogin){
            if (isToFirstPage)
                LoginActivity.start(mActivity, true, true);
            else
                RegisterActivity.start(mActivity, true);

            return false;
        }
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the event subscription started in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String s) {
        // Only this request id is handled. Responses for any other id are ignored.
        switch (requestID) {
            case 1063: {
                try {
                    JSONObject jsonObject1 = new JSONObject(s);
                    if (jsonObject1 != null) {

                        // getString throws if a key is missing. The exception is caught below and
                        // only printed, so the user sees nothing.
                        String stateCode = jsonObject1.getString("stateCode");
                        String message = jsonObject1.getString("message");

                        // The state code is mapped through StateCodeUitls. "success" opens the
                        // chat with the result value, "9" shows the logout dialog, and any other
                        // value shows the server message as a toast.
                        if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode, mActivity))) {

                            String result = jsonObject1.getString("result");
                            starQQ(result);
                        } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode, mActivity))) {
                            CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                        } else {
                            ToastUtils.showShort(mActivity, message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onError(int requestID, String message) {

    }

    @Override
    public void onAfter(int requestID) {

    }

    public void starQQ(String qq) {
        // The QQ number is inserted into the query string, and the URL opens through an
        // ACTION_VIEW intent for whichever app handles it.
        String url = "http://wpa.qq.com/msgrd?v=3&uin=" + qq + "&site=qq&menu=yes";
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }
}
