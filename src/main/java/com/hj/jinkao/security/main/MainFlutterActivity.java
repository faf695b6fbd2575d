/*
 * Hosts the Flutter UI inside a native activity. It creates its own FlutterEngine, runs the
 * default Dart entrypoint on route "route1", and puts a FlutterView in fl_content_main. User and
 * device details from shared preferences are sent to Dart as the "personCall" method through
 * MethodChannelPlugin: once after loading, on each new intent, on a test button tap, and on each
 * LoginEventFlutterMessage from EventBus. The activity also starts the MeiQia customer-service
 * SDK, needs two back presses within two seconds to exit, and in onDestroy unregisters from
 * EventBus and destroys the engine.
 */
package com.hj.jinkao.security.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.flutterutils.MethodChannelPlugin;
import com.hj.jinkao.security.login.bean.LoginEventFlutterMessage;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.PackageUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.SystemUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.umeng.analytics.MobclickAgent;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页，装载flutter页
 */
public class MainFlutterActivity extends BaseActivity {

    @BindView(R.id.btn_test)
    Button btnTest;
    private boolean isToFirst = false;
    /**
     * Time of the last back press; starting at 0 makes the first press always show the toast.
     */
    private long exitTime = 0;
    /**
     * Null until onLoadFlutter runs, and byValueToFlutter calls it without a check, so data can
     * only be sent after loading.
     */
    private MethodChannelPlugin methodChannelPlugin;
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(this,Color.WHITE);
        // The layout must be set before initView, because onLoadFlutter looks up fl_content_main
        // and btnTest is used there.
        setContentView(R.layout.activity_main_flutter);
        initView();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        onLoadFlutter();
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initMeiQia();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Sends the stored user data again when this activity is brought back, for example after a
        // login has updated shared preferences.
        byValueToFlutter();
        if (intent != null){
            isToFirst = intent.getBooleanExtra("isToFirst",false);
            if (isToFirst){

            }
        }
    }

    /**
     * 加载flutter页面
     */
    public void onLoadFlutter() {
        //使用FlutterEngine加载,数据，缓存和显示
        flutterEngine = new FlutterEngine(this);
        //加载main方法，不可缺少
        flutterEngine.getDartExecutor().executeDartEntrypoint (DartExecutor.DartEntrypoint.createDefault());
        //默认加载的路由为 "/",如果想加载其他路由，初始化路由
        flutterEngine.getNavigationChannel().setInitialRoute ("route1");
        //创建FlutterView
        FlutterView flutterView = new FlutterView(this);
        //将FlutterView添加到容器
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout flContainer = (FrameLayout) findViewById(R.id.fl_content_main);
        // The view is attached to the engine that already runs Dart, then it fills the container.
        flutterView.attachToFlutterEngine(flutterEngine);
        flContainer.addView(flutterView, lp);
        //绑定flutter和原生的通信
        methodChannelPlugin = MethodChannelPlugin.registerWith(flutterEngine,this);
        // 传原生参数到Flutter
        byValueToFlutter();
        // The test button resends the same payload on demand.
        btnTest.setOnClickListener(v -> byValueToFlutter());
    }

    private void byValueToFlutter() {
        // A missing user id is sent as "1" and the other missing values as empty strings.
        String userId = (String) SharePreferencesUtil.getData(this, "userID", "1");
        String userName = (String) SharePreferencesUtil.getData(this, "userNikeName", "");
        String userPhone = (String) SharePreferencesUtil.getData(this, "userPhone", "");
        String hoursdesp = (String) SharePreferencesUtil.getData(this, "hoursdesp", "");
        String tidesp = (String) SharePreferencesUtil.getData(this, "tidesp", "");
        Map<String, String> data = new HashMap<>();
        // All values are strings; "studyTotal" comes from the "tidesp" key and "studyTime" from
        // "hoursdesp".
        data.put("device","1");
        data.put("systemVersion", SystemUtils.getSystemVersion());
        data.put("appVersion", PackageUtil.getVersionName(this));
        data.put("Apptype","anroid-security");
        data.put("userid",userId);
        data.put("userName",userName);
        data.put("userPhone",userPhone);
        data.put("studyTotal",tidesp);
        data.put("studyTime",hoursdesp);
        // The data goes out through the channel bound to this activity's own engine.
        methodChannelPlugin.invokeMethod("personCall",data);
    }

    private void initMeiQia() {
        // 初始化美恰
        MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
               LogUtils.e("MeiQia init success");
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtils.e("MeiQia int failure");
            }
        });
        // Turns on the display of the client's avatar in the SDK's chat screens.
        MQConfig.isShowClientAvatar = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截回退按键事件
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: exitTime 0 and a press at 10000 ms show the toast and set exitTime to
            // 10000. A press at 11500 (difference 1500) exits the app, while a press at 12500
            // (difference 2500) shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort(MainFlutterActivity.this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();

            } else {
                MobclickAgent.onKillProcess(MainFlutterActivity.this);
                ActivityManager.getInstance().AppExit(MainFlutterActivity.this);
            }
            // The back key is always consumed, so the default back action never finishes this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userDataToFlutter(LoginEventFlutterMessage event){
        // Any posted LoginEventFlutterMessage triggers a full resend; the event's content is not
        // read.
        if (event != null){
            byValueToFlutter();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // Destroys the engine created in onLoadFlutter and clears the field, so it is not
        // destroyed twice.
        if (flutterEngine != null) {
            flutterEngine.destroy();
            flutterEngine = null;
        }
    }

}
