/*
 * Bridges a Flutter page to native Android screens. registerWith builds a MethodChannel on the
 * engine, installs an instance as its handler and registers the generated plugins plus the
 * platform-view plugin. Calls from Flutter arrive in onMethodCall, which switches on the method
 * name, reads arguments, and in most branches first asks isLogin, which opens a login or register
 * screen when the user is signed out. Native code calls back into Flutter through invokeMethod.
 */
package com.hj.jinkao.security.flutterutils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.course.ui.CourseDescriptionActivity;
import com.hj.jinkao.security.course.ui.CourseDetailActivity;
import com.hj.jinkao.security.course.ui.CoursePlayerAliActivity;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.login.ui.RegisterActivity;
import com.hj.jinkao.security.main.ui.ConsultationNewActivity;
import com.hj.jinkao.security.my.ui.AboutUsActivity;
import com.hj.jinkao.security.my.ui.AppSetActivity;
import com.hj.jinkao.security.my.ui.ChoicenessCoursePlayerAliActivity;
import com.hj.jinkao.security.my.ui.CommonFileListActivity;
import com.hj.jinkao.security.my.ui.MyAskQuestion;
import com.hj.jinkao.security.my.ui.SetMyInfoActivity;
import com.hj.jinkao.security.questions.ui.CollectionExamListActivity;
import com.hj.jinkao.security.questions.ui.DataReportActivity;
import com.hj.jinkao.security.questions.ui.EorrExamListActivity;
import com.hj.jinkao.security.questions.ui.ModuleExamListActivity;
import com.hj.jinkao.security.reisttantion.ui.ReadFileActivity;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.hj.jinkao.security.utils.UmengShareUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MethodChannelPlugin implements MethodChannel.MethodCallHandler {

    /**
     * The Dart side must open its channel with this same name or its calls never reach
     * onMethodCall.
     */
    private static final String battery = "HomePageMethodChannelPlugin";//用于flutter和原生交互的通道名
    /**
     * Key given to registrarFor when obtaining the registrar.
     */
    private static final String pageName = "com.hj.jinkao.econo.flutterutils";
    private MethodChannel channel;
    private Activity mActivity;

    /**
     * The returned instance is the only way to reach this channel from native code, so the caller
     * keeps it to call invokeMethod later.
     */
    public static MethodChannelPlugin registerWith(FlutterEngine flutterEngine, Activity activity) {
        // ShimPluginRegistry exposes the old Registrar API on an embedding-v2 engine, which is
        // used here only to get the messenger.
        PluginRegistry.Registrar registrar = new ShimPluginRegistry(flutterEngine)
                .registrarFor(pageName);
        final MethodChannel channel =
                new MethodChannel(registrar.messenger(), battery);

        MethodChannelPlugin mc = new MethodChannelPlugin(activity,channel);
        channel.setMethodCallHandler(mc);

        GeneratedPluginRegistrant.registerWith(flutterEngine);
        // Adds the platform-view plugin so Flutter can create the view type it registers.
        flutterEngine.getPlugins().add(new MyViewFlutterPlugin());

        return mc;
    }

    /**
     * Private: instances come only from registerWith, which also wires the channel handler.
     */
    private MethodChannelPlugin(Activity mActivity, MethodChannel channel) {
        this.mActivity = mActivity;
        this.channel = channel;
    }

    //调用flutter的侧的方法
    public void invokeMethod(String method, Object arguments){
        // Fire-and-forget call; any reply from Dart is dropped.
        channel.invokeMethod(method, arguments);
    }
    //调用flutter的侧的方法
    public void invokeMethod(String method, Object arguments, MethodChannel.Result callback){
        // The callback receives Dart's success, error or not-implemented reply.
        channel.invokeMethod(method, arguments, callback);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "send":
                // call.argument returns null for a missing key, which the concatenation shows as
                // "null".
                Toast.makeText(mActivity, "flutter传值=====>" + call.argument("first") +
                        "++++++++++++++" + call.argument("two") +
                        "-------------" + call.argument("three"), Toast.LENGTH_LONG).show();

                // After the toast, the study-materials list opens only for a signed-in user.
                if (isLogin(false))
                    CommonFileListActivity.start(mActivity);//跳转到学习资料页面
                break;
            case "onlineconsult":
                // Maps the page argument to a label for the chat session: "guide" and "h5" get
                // their own labels, and any other value, including a missing one, keeps the home
                // study page label.
                if (isLogin(false)) {
                    //点击onlineconsult按钮，启动美洽客服
                    String page = "首页学习页面";
                    String title = (String) call.argument("page");
                    if ("guide".equals(title)) page = "报考指南页面";
                    else if ("h5".equals(title)) page = "网页";
                    // The analytics event is logged before the chat screen starts.
                    MobclickAgent.onEvent(mActivity, "startQQ");
                    MeiQiaUtils.startMeiQia(mActivity, page);// 美洽客服
                }
                break;
            // Not gated on login: asks for CALL_PHONE with request code 100, and on grant shows a
            // confirm dialog whose positive button dials; on denial a toast is shown.
            case "callphone":
                //点击callphone按钮，拨打客服电话
                AndPermission.with(mActivity)
                        .permission(Manifest.permission.CALL_PHONE)
                        .requestCode(100)
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                // Both callbacks check code 100 so they act only on this request's
                                // result.
                                if (requestCode == 100) {
                                    CommonDialogUtils.ButtonOnClick buttonOnClick = new CommonDialogUtils.ButtonOnClick() {
                                        @Override
                                        public void onPositiveClick() {
                                            //拨号：调用系统的拨号服务实现电话拨打功能
                                            Intent intent = new Intent();
                                            // ACTION_CALL places the call directly instead of
                                            // opening the dialer, which is why the permission
                                            // above is requested first.
                                            intent.setAction(Intent.ACTION_CALL);
                                            Uri data = Uri.parse("tel:" + "400-000-0000");
                                            intent.setData(data);
                                            mActivity.startActivity(intent);
                                        }

                                        @Override
                                        public void onNegtiveClick() {

                                        }
                                    };
                                    CommonDialogUtils.showDoubleButtonDialoag(mActivity, "您确定要拨打客服电话："+ "400-000-0000", "系统提示", buttonOnClick);
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                if (requestCode == 100) {
                                    ToastUtils.showShort(mActivity, "申请打电话权限失败");
                                }
                            }
                        }).start();
                break;
            case "coursedetails":
                if (isLogin(false)) {
                    //点击coursedetails按钮，查看课程详情
                    String title = "课程详情";
                    // A fixed page opened in the in-app browser screen under a fixed title.
                    String url = "http://www.course-site.example/app/zjapp.html";
                    ConsultationNewActivity.start(mActivity, title, url);

                }
                break;
            case "examguide":
                if (isLogin(false))
                    //点击examguide按钮，查看考试指南
                    CommonFileListActivity.start(mActivity);
                break;
            case "banner":
                if (isLogin(false)) {
                    // 点击banner跳转到 不同的页面
                    String bannerType = (String) call.argument("type");
                    if ("20".equals(bannerType)) {
                        String courseId = (String) call.argument("link");
                        //跳转到课程详情
                        if (courseId == null || "".equals(courseId)) {
                            // A missing or empty course id leaves onMethodCall without opening
                            // anything.
                            return;
                        }
                        CourseDescriptionActivity.start(mActivity, courseId);
                    } else if ("21".equals(bannerType)) {
                        //跳转到 互联网网页
                        String title = (String)call.argument("title");
                        String url = (String)call.argument("link");
                        ConsultationNewActivity.start(mActivity, title, url);
                    } else if ("22".equals(bannerType)) {
                        //报考指南：不做处理
                    } else if ("23".equals(bannerType)) {
                        //跳转到 学习资料 列表页
                        if (isLogin(false)) {
                            CommonFileListActivity.start(mActivity);
                        }
                    } else if ("24".equals(bannerType)) {
                        //跳转到 课程播放页面
                        if (isLogin(false)) {
                            String liveId = (String)call.argument("subjectId");
                            String liveName = (String)call.argument("subjectName");
                            CoursePlayerAliActivity.start(mActivity, liveId, liveName, "");
                        }
                    }
                }
                break;
            case "choiceness":
                if (isLogin(false)){
                    // Two subject sets are read: the plain keys and the s1-prefixed keys.
                    String subjectId = (String) call.argument("subjectId");
                    String subjectName = (String) call.argument("subjectName");
                    String subjectCode = (String) call.argument("subjectCode");
                    String courseId = (String) call.argument("courseId");
                    String subjectIdS = (String) call.argument("s1SubjectId");
                    String subjectNameS = (String) call.argument("s1SubjectName");
                    String subjectCodeS = (String) call.argument("s1SubjectCode");
                    String courseIdS = (String) call.argument("s1CourseId");
                    // Argument order is subjectId, subjectName, an empty string, courseId,
                    // subjectCode, then the s1 values as courseId, code, id, name, unlike the
                    // order they are read; keep it when adding fields.
                    ChoicenessCoursePlayerAliActivity.start(mActivity, subjectId, subjectName, "", courseId,subjectCode,
                            courseIdS,subjectCodeS,subjectIdS,subjectNameS);
                }
                break;
            case "course":
                if (isLogin(false)) {
                    String subjectId = (String) call.argument("subjectId");
                    String subjectName = (String) call.argument("subjectName");
                    String subjectCode = (String) call.argument("subjectCode");
                    String courseId = (String) call.argument("courseId");
                    // Here courseId comes first, then subjectCode, subjectId, subjectName and an
                    // empty string.
                    CourseDetailActivity.start(mActivity, courseId, subjectCode, subjectId, subjectName, "");
                }
                break;
            case  "evaluate":
                if (isLogin(false)) {
                    String subjectIdE = (String) call.argument("subjectId");
                    String subjectNameE = (String) call.argument("subjectName");
                    // Opens the same player screen as banner type "24".
                    CoursePlayerAliActivity.start(mActivity, subjectIdE, subjectNameE, "");
                }
                break;
            case "guide":
                if (isLogin(false)) {
                    // The title and url arguments become the file name and path for the reader
                    // screen.
                    String name = (String) call.argument("title");
                    String path = (String) call.argument("url");
                    ReadFileActivity.start(mActivity, name, path);
                }
                break;
            case "userInfo":
                // true sends a signed-out user to LoginActivity rather than RegisterActivity.
                if (isLogin(true)) {
                    SetMyInfoActivity.start(mActivity);
                }
                break;
            case "setting":
                if (isLogin(true)) {
                    AppSetActivity.start(mActivity);
                }
                break;
            case "studymaterial":
                // The event with its position attribute is logged before the login check, so taps
                // by signed-out users are counted too.
                Map<String, String> map = new HashMap();
                map.put("weizhi", "我的");
                MobclickAgent.onEvent(mActivity, "click_study_data", map);
                if (isLogin(false)) {
                    CommonFileListActivity.start(mActivity);
                }
                break;
            case "myquestion":
                if (isLogin(false))
                    MyAskQuestion.start(mActivity);
                break;
            case "share":
                // Not gated on login: logs an event, shares a fixed URL, title and description,
                // then records a second tracking event.
                MobclickAgent.onEvent(mActivity, "share_app");
                // 有链接的分享
                UmengShareUtils umengShareUtils = new UmengShareUtils(mActivity, mActivity);
                String url = "http://shop.app-download.example/appdws/index.htm";
                String title = "发现一款超级好用的证券考试APP，推荐给你！";
                String desc = "在线直播、高清视频、最全题库、一键答疑、即时互动、交流社区、免费体验...";
                umengShareUtils.shareUrl(url, title, desc);
                ZhugeSDK.getInstance().track(mActivity, "jinjishi分享");
                break;
            case "chapterpractice":
                //点击chapterpractice按钮，跳转  章节练习
                String subjectIdE = (String) call.argument("subjectId");
                String subjectNameE = (String) call.argument("subjectName");
                String subjectCodeE = (String) call.argument("subjectCode");
                if (isLogin(false))
                    ModuleExamListActivity.start(mActivity, subjectCodeE, subjectIdE, true, subjectNameE);
                break;
            case "exerciserecord":
                //点击exerciserecord按钮，跳转  练习报告
                String subjectIdD = (String) call.argument("subjectId");
                String subjectNameD = (String) call.argument("subjectName");
                String subjectCodeD = (String) call.argument("subjectCode");
                // Only subjectId is passed on to the report screen.
                if (isLogin(false))
                    DataReportActivity.start(mActivity, subjectIdD);
                break;
            case "errorrecord":
                //点击errorrecord按钮，跳转  错题记录
                String subjectIdC = (String) call.argument("subjectId");
                String subjectNameC = (String) call.argument("subjectName");
                String subjectCodeC = (String) call.argument("subjectCode");
                // Code, id and name go to the wrong-answer list in that order.
                if (isLogin(false))
                    EorrExamListActivity.start(mActivity, subjectCodeC, subjectIdC, subjectNameC);
                break;
            case "collectexercise":
                //点击collectexercise按钮，跳转  收藏练习
                String subjectIdB = (String) call.argument("subjectId");
                String subjectNameB = (String) call.argument("subjectName");
                String subjectCodeB = (String) call.argument("subjectCode");
                if (isLogin(false))
                    CollectionExamListActivity.start(mActivity, subjectCodeB, subjectIdB, subjectNameB);
                break;
            case "aboutus":
                //点击aboutus按钮，跳转  关于我们
                AboutUsActivity.start(mActivity);
                break;
            default:
                break;
        }
    }

    // 判断用户是否登录，参数决定未登录时跳转到 LoginActivity 还是 RegisterActivity
    private boolean isLogin(boolean toFirst) {
        Myapplication myapplication = (Myapplication) mActivity.getApplicationContext();
        boolean isLogin = myapplication.isLogin;
        if (!isLogin) {
            // 如果没有登录，就跳转到登录页面
            if (toFirst)
                LoginActivity.start(mActivity, true, true);
            else
                RegisterActivity.start(mActivity, true);
        }
        return isLogin;
    }
}
