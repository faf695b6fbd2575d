package com.hj.jinkao.security.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.main.bean.ChangeTabEvent;
import com.hj.jinkao.security.main.bean.InstallEvent;
import com.hj.jinkao.security.my.ui.MyFragment;
import com.hj.jinkao.security.questions.ui.QuestionsFragment;
import com.hj.jinkao.security.reisttantion.ui.RegistrationFragment;
import com.hj.jinkao.security.service.UpdataVersionService;
import com.hj.jinkao.security.study.ui.CfaStudyFragment;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.widgets.SimpleCircleView;
import com.hj.jinkao.security.widgets.UpAppDialog;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainNewActivity extends BaseActivity {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_iv_menu)
    ImageView mybarIvMenu;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.iv_first_mian)
    ImageView ivFirstMian;
    @BindView(R.id.tv_first_main)
    TextView tvFirstMain;
    @BindView(R.id.ll_first_main)
    LinearLayout llFirstMain;
    @BindView(R.id.iv_study_mian)
    ImageView ivStudyMian;
    @BindView(R.id.tv_study_main)
    TextView tvStudyMain;
    @BindView(R.id.ll_study_main)
    LinearLayout llStudyMain;
    @BindView(R.id.iv_questions_main)
    ImageView ivQuestionsMain;
    @BindView(R.id.tv_questions_main)
    TextView tvQuestionsMain;
    @BindView(R.id.ll_questions_main)
    LinearLayout llQuestionsMain;
    @BindView(R.id.iv_my_main)
    ImageView ivMyMain;
    @BindView(R.id.tv_my_main)
    TextView tvMyMain;
    @BindView(R.id.ll_my_main)
    LinearLayout llMyMain;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.scv_piont_my)
    SimpleCircleView scvPiontMy;

    /**
     * Update mode from the "isUpdata" extra: "2" shows a forced dialog and "1" a skippable one.
     * Null, "0" or any other value shows none. getStringExtra can replace this initial "" with
     * null.
     */
    private String isUpdata = "";
    private String desp = "";
    private String apkUrl = "";
    private String deviceMessage;
    private String openAD;
    /**
     * Set only by onNewIntent; when true, that intent switches to the first tab.
     */
    private boolean isToFirst = false;
    private CfaStudyFragment cfaStudyFragment;//学习主界面
    private QuestionsFragment questionsFragment;//真题
    private RegistrationFragment registrationFragment;//开课导考
    private MyFragment myFragment;//我的
    private FragmentManager fragmentManager;
    /**
     * Time in milliseconds of the last first back press. Starting at 0 makes the first press
     * always fall outside the two-second window.
     */
    private long exitTime = 0;
    private SystemBarTintManager systemBarTintManager;
    /**
     * Owned by this activity: created in onLoadFlutter and destroyed in onDestroy.
     */
    private FlutterEngine flutterEngine;
    private UpAppDialog optionalUpAppDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before setContentView so upApp in initView can use them. Missing
        // keys come back as null.
        if (getIntent() != null) {
            isUpdata = getIntent().getStringExtra("isUpdata");
            desp = getIntent().getStringExtra("desp");
            apkUrl = getIntent().getStringExtra("url");
            deviceMessage = getIntent().getStringExtra("deviceMsg");
            openAD = getIntent().getStringExtra("openAD");
        }
        setStatusBarColor(this, Color.WHITE);
        setContentView(R.layout.activity_main_new);

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The FlutterView goes into fl_content_main before any fragment, so fragment views added
        // later draw above it in the same FrameLayout.
        onLoadFlutter();
        // Registering here lets onChangeTab and onInstall receive events. The matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
        initMeiQia();
        // This assigns fragmentManager, which chanToFirst, changeToPastExamPaper and onClick all
        // use, so it must run before any tab switch.
        setDefaultFragment();
        upApp(isUpdata, desp, apkUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers an activity destroyed before initView ran. Nulling the field
        // prevents a second destroy.
        if (flutterEngine != null) {
            flutterEngine.destroy();
            flutterEngine = null;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Only this flag is re-read. Update extras on a new intent are ignored because upApp
            // runs only from initView.
            isToFirst = intent.getBooleanExtra("isToFirst", false);
            if (isToFirst) {
                chanToFirst();
            }
        }
    }

    public void onLoadFlutter() {
        flutterEngine = new FlutterEngine(this);
        flutterEngine.getDartExecutor().executeDartEntrypoint(
                DartExecutor.DartEntrypoint.createDefault()
        );
        flutterEngine.getNavigationChannel().setInitialRoute("route1");
        FlutterView flutterView = new FlutterView(this);
        // MATCH_PARENT in both directions makes the Flutter view fill the tab content container.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout flContainer = findViewById(R.id.fl_content_main);
        // The view is attached to the running engine before it is added, so it renders the Dart
        // app once laid out.
        flutterView.attachToFlutterEngine(flutterEngine);
        flContainer.addView(flutterView, lp);
    }

    private void setDefaultFragment() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The null check keeps a second call from adding another study fragment on top of the
        // existing one.
        if (cfaStudyFragment == null) {
            cfaStudyFragment = CfaStudyFragment.newInstance();
            transaction.add(R.id.fl_content_main, cfaStudyFragment);
            transaction.commit();
        }
        // Only the first tab is highlighted here; the other tabs keep whatever icons and colours
        // the layout gives them.
        ivFirstMian.setImageResource(R.mipmap.ic_cfa_study_select);
        tvFirstMain.setTextColor(getResources().getColor(R.color.btn_normal));

    }

    /**
     * All four tabs share one handler. The first two delegate to methods that other paths also
     * call, while the last two repeat the same pattern inline.
     */
    @OnClick({R.id.ll_first_main, R.id.ll_study_main, R.id.ll_questions_main, R.id.ll_my_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_first_main:
                chanToFirst();
                break;
            case R.id.ll_study_main:
                changeToPastExamPaper();
                break;
            case R.id.ll_questions_main:

                ivFirstMian.setImageResource(R.mipmap.ic_cfa_study);
                ivStudyMian.setImageResource(R.mipmap.ic_zhenti_cfa);
                ivQuestionsMain.setImageResource(R.mipmap.ic_guide_select_cfa);
                ivMyMain.setImageResource(R.mipmap.ic_my_cfa);
                tvFirstMain.setTextColor(getResources().getColor(R.color.font_hint));
                tvStudyMain.setTextColor(getResources().getColor(R.color.font_hint));
                tvQuestionsMain.setTextColor(getResources().getColor(R.color.btn_normal));
                tvMyMain.setTextColor(getResources().getColor(R.color.font_hint));
                // hideFragment commits its own transaction that hides every created fragment. A
                // second transaction then adds or shows the chosen one, so only it stays visible.
                hideFragment(fragmentManager.beginTransaction());
                // Each fragment is created on its first selection and is only shown afterwards, so
                // its state survives tab switches.
                if (registrationFragment == null) {
                    registrationFragment = RegistrationFragment.newInstance();
                    fragmentManager.beginTransaction().add(R.id.fl_content_main, registrationFragment).commit();
                } else {
                    fragmentManager.beginTransaction().show(registrationFragment).commit();
                }
                // These tabs use a white status bar; only the past-paper tab uses
                // color_status_bar.
                setStatusBarColor(this, getResources().getColor(R.color.white));
                break;
            case R.id.ll_my_main:
                ivFirstMian.setImageResource(R.mipmap.ic_cfa_study);
                ivStudyMian.setImageResource(R.mipmap.ic_zhenti_cfa);
                ivQuestionsMain.setImageResource(R.mipmap.ic_guide_cfa);
                ivMyMain.setImageResource(R.mipmap.ic_my_cfa_select);
                tvFirstMain.setTextColor(getResources().getColor(R.color.font_hint));
                tvStudyMain.setTextColor(getResources().getColor(R.color.font_hint));
                tvQuestionsMain.setTextColor(getResources().getColor(R.color.font_hint));
                tvMyMain.setTextColor(getResources().getColor(R.color.btn_normal));
                hideFragment(fragmentManager.beginTransaction());
                if (myFragment == null) {
                    myFragment = MyFragment.newInstance();
                    fragmentManager.beginTransaction().add(R.id.fl_content_main, myFragment).commit();
                } else {
                    fragmentManager.beginTransaction().show(myFragment).commit();
                }
                setStatusBarColor(this, getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Reached both from the first tab and from onNewIntent with "isToFirst". It is the only tab
     * switch that sends a ZhugeSDK tracking event.
     */
    private void chanToFirst() {
        ivFirstMian.setImageResource(R.mipmap.ic_cfa_study_select);
        ivStudyMian.setImageResource(R.mipmap.ic_zhenti_cfa);
        ivQuestionsMain.setImageResource(R.mipmap.ic_guide_cfa);
        ivMyMain.setImageResource(R.mipmap.ic_my_cfa);
        tvFirstMain.setTextColor(getResources().getColor(R.color.btn_normal));
        tvStudyMain.setTextColor(getResources().getColor(R.color.font_hint));
        tvQuestionsMain.setTextColor(getResources().getColor(R.color.font_hint));
        tvMyMain.setTextColor(getResources().getColor(R.color.font_hint));
        hideFragment(fragmentManager.beginTransaction());
        if (cfaStudyFragment == null) {
            cfaStudyFragment = CfaStudyFragment.newInstance();
            fragmentManager.beginTransaction().add(R.id.fl_content_main, cfaStudyFragment).commit();
        } else {
            fragmentManager.beginTransaction().show(cfaStudyFragment).commit();
        }
        ZhugeSDK.getInstance().track(this, "FRM访问首页");
        setStatusBarColor(this, getResources().getColor(R.color.white));
    }

    /**
     * Reached from the second tab and from a ChangeTabEvent whose message is "2".
     */
    private void changeToPastExamPaper() {
        ivFirstMian.setImageResource(R.mipmap.ic_cfa_study);
        ivStudyMian.setImageResource(R.mipmap.ic_zhenti_cfa_select);
        ivQuestionsMain.setImageResource(R.mipmap.ic_guide_cfa);
        ivMyMain.setImageResource(R.mipmap.ic_my_cfa);
        tvFirstMain.setTextColor(getResources().getColor(R.color.font_hint));
        tvStudyMain.setTextColor(getResources().getColor(R.color.btn_normal));
        tvQuestionsMain.setTextColor(getResources().getColor(R.color.font_hint));
        tvMyMain.setTextColor(getResources().getColor(R.color.font_hint));
        hideFragment(fragmentManager.beginTransaction());
        if (questionsFragment == null) {
            questionsFragment = QuestionsFragment.newInstance();
            fragmentManager.beginTransaction().add(R.id.fl_content_main, questionsFragment).commit();
        } else {
            fragmentManager.beginTransaction().show(questionsFragment).commit();
        }
        setStatusBarColor(this, getResources().getColor(R.color.color_status_bar));
    }

    private void initMeiQia() {
        // Both callbacks only log, so a failed initialisation does not stop the screen from
        // loading.
        MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                // 初始化成功
                LogUtils.e("MeiQia init success");
            }

            @Override
            public void onFailure(int code, String message) {
                // 初始化失败
                LogUtils.e("MeiQia int failure");
            }
        });
        MQConfig.isShowClientAvatar = true;
    }


    /**
     * 版本更新 1为可跳过 2为强制
     *
     * @param isUpdata
     * @param desp
     */
    private void upApp(String isUpdata, String desp, String apkUrl) {
        // Example: "1" shows a skippable dialog whose negative button dismisses it. "2" shows a
        // dialog built with isForceUp(true) whose callbacks never dismiss it.
        if (isUpdata != null) {
            if ("2".equals(isUpdata)) {
                UpAppDialog upAppDialog = new UpAppDialog(this);
                upAppDialog.setContent(desp).isForceUp(true)
                        .setOnClickBottomListener(new UpAppDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                toDownload(apkUrl);
                            }

                            // Left empty for the forced dialog, so nothing here closes it.
                            @Override
                            public void onNegtiveClick() {

                            }
                        }).show();
            } else if ("1".equals(isUpdata)) {
                UpAppDialog upAppDialog = new UpAppDialog(this);
                optionalUpAppDialog = upAppDialog;
                upAppDialog.setContent(desp).isForceUp(false)
                        .setOnClickBottomListener(new UpAppDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                if (toDownload(apkUrl)) {
                                    upAppDialog.dismiss();
                                }
                            }

                            @Override
                            public void onNegtiveClick() {
                                upAppDialog.dismiss();
                            }
                        }).show();
            } else if ("0".equals(isUpdata)) {
            }
        }
    }

    /**
     * 版本更新下载
     *
     * @param url
     */
    private boolean toDownload(String url) {
        // A one-element array lets the anonymous callback write a result, because captured locals
        // must be effectively final.
        final boolean[] isLoading = {false};
        // Read and write storage permissions are requested together under request code 100. The
        // result arrives in one of the two callbacks below.
        AndPermission.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).requestCode(100).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                //把数据传给服务
                Intent intents = new Intent(MainNewActivity.this, UpdataVersionService.class);
                // The service reads the download address under the key "apkUrl".
                intents.putExtra("apkUrl", url);
                startService(intents);
                isLoading[0] = true;
                // Only the skippable dialog is closed here; a forced dialog never sets this field.
                if (optionalUpAppDialog != null) {
                    optionalUpAppDialog.dismiss();
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                isLoading[0] = false;
            }
        }).start();

        // Returns whatever the callback has written by the time start() returns, and false if it
        // has not run yet.
        return isLoading[0];
    }

    /**
     * 隐藏所有的Fragment,避免Fragment混乱
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Each check skips fragments not yet created, because tabs create them only when first
        // selected.
        if (cfaStudyFragment != null) {
            transaction.hide(cfaStudyFragment);
        }
        if (questionsFragment != null) {
            transaction.hide(questionsFragment);
        }

        if (registrationFragment != null) {
            transaction.hide(registrationFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
        // The transaction is committed here, so callers pass a fresh one and do not commit it
        // again.
        transaction.commit();
    }

    /**
     * 再按一次退出
     * 监听back键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: with exitTime 0, a press at 10000 ms gives 10000 > 2000, so the toast shows and
        // exitTime becomes 10000. A press at 11500 gives 1500, so the app exits.
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort(this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                // The analytics session is closed before ActivityManager ends every activity.
                MobclickAgent.onKillProcess(this);
                ActivityManager.getInstance().AppExit(this);
            }
            // Back is consumed on both branches, so the default finish never runs.
            result = true;
        } else {
            // Keys other than a back press go to the default handling.
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTab(ChangeTabEvent event) {
        if (event != null) {
            // Only the message "2" is acted on; any other message, and a null event, are ignored.
            if ("2".equals(event.getMessage())) {
                changeToPastExamPaper();
            }
        }
    }

    /**
     * The update package is downloaded (UpdataVersionService): keeps its path, then installs it, or
     * first asks for the install permission when the event says so.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstall(InstallEvent event) {
        // The path is kept in a field so onActivityResult can install it after the user returns
        // from settings.
        appInstallPath = event.getFilePath();
        if (event.isNeedPermission()) {
            showRequestInstallTips();
        } else {
            install(appInstallPath);
        }
    }

    /**
     * Written by onInstall and read by onActivityResult; it stays "" until the first InstallEvent.
     */
    private String appInstallPath="";
    /**
     * 安装应用
     */
    private void install(String appInstallPath) {
        File file = new File(appInstallPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            String authority = "com.hj.jinkao.cfafrm.fileprovider";
            // The read grant, and NEW_TASK as the activity is started from the application context.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK); // 给目标应用一个临时授权
            // The URI is built from the application context, which also starts the installer
            // below.
            uri = FileProvider.getUriForFile(getApplicationContext(), authority, file);
            intent.setDataAndType(uri,
                    "application/vnd.android.package-archive");
        } else {
            // Below API 24 a plain file URI is still accepted by the installer.
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getApplicationContext().startActivity(intent);
    }

    /**
     * 显示请求安装提示
     */
    private void showRequestInstallTips(){
        // The single-button dialog explains that installing needs the unknown-sources permission.
        // Only its positive action does anything.
        CommonDialogUtils.showSingleButtonDialoag(
                MainNewActivity.this,
                "安装应用需要打开未知来源权限，请去设置中开启权限",
                "系统提示",
                new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                        // Opens the per-app unknown-sources settings screen. The result comes back
                        // to onActivityResult under REQUEST_TO_GRANT_INSTALL.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        startActivityForResult(intent,REQUEST_TO_GRANT_INSTALL);
                    }

                    @Override
                    public void onNegtiveClick() {

                    }
                });
    }

    /**
     * Ties the settings round trip started in showRequestInstallTips to the check in
     * onActivityResult.
     */
    private static final int REQUEST_TO_GRANT_INSTALL=1001;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI before the install check, whatever its request
        // code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TO_GRANT_INSTALL){
            boolean isOk=false;
            // Below API 26 isOk stays false, so returning from settings shows the tip again.
            if (Build.VERSION.SDK_INT >= 26) {
                isOk=getApplicationContext().getPackageManager().canRequestPackageInstalls();
            }
            // While the permission is still missing the tip reappears, which repeats the round
            // trip until it is granted.
            if (!isOk){
                showRequestInstallTips();
            }else{
                //执行安装
                install(appInstallPath);
            }
        }

    }


}
