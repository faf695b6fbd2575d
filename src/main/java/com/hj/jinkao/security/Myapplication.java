package com.hj.jinkao.security;

import android.app.Application;

import com.bokecc.sdk.mobile.drm.DRMServer;

import java.util.Map;

/**
 * The application. It holds the login state and the exam-date settings the screens share, and
 * runs the DRM server that the course players stream their videos through.
 */
public class Myapplication extends Application {

    /**
     * 是否已登录。静态的，所以 new Myapplication() 读到的也是当前的登录状态
     */
    public static boolean isLogin = false;

    /**
     * 为true时，异地登录的弹窗可以弹出一次（见CommonDialogUtils）
     */
    public boolean loginState = false;

    /**
     * TimeButton保存倒计时的剩余时间和保存时刻
     */
    public static Map<String, Long> map;

    //考试日期设置
    public String bigCourseId = "";
    public String courseName = "";
    public String day = "";
    public String examPm = "";
    public String hasExam = "";
    public String hasdata = "";
    public String studyPm = "";
    public String ExamCaldate = "";

    private DRMServer drmServer;
    private int drmServerPort;

    @Override
    public void onCreate() {
        super.onCreate();
        // A new process starts logged out; the splash screen's auto-login sets it.
        isLogin = false;
        startDRMServer();
    }

    /**
     * 启动DRMServer，播放器通过它的端口播放加密视频
     */
    private void startDRMServer() {
        if (drmServer == null) {
            drmServer = new DRMServer();
        }
        try {
            drmServer.start();
            drmServerPort = drmServer.getPort();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DRMServer getDRMServer() {
        return drmServer;
    }

    public int getDrmServerPort() {
        return drmServerPort;
    }

    /**
     * 清除登录状态和考试日期设置（当前设备被解绑时）
     */
    public void clear() {
        isLogin = false;
        loginState = false;
        bigCourseId = "";
        courseName = "";
        day = "";
        examPm = "";
        hasExam = "";
        hasdata = "";
        studyPm = "";
        ExamCaldate = "";
    }
}
