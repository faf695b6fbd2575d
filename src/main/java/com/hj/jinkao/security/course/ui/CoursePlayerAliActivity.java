/*
 * Plays course exampoint videos in an embedded player with a chapter list fragment underneath, and
 * reports watch progress to the server. onCreate builds the message handler before it starts a
 * shared Timer. On that Timer, a 600 ms task polls connectivity and a 1 s tick task posts to
 * playerHandler, which moves the progress bar and adds to maxseetime. A video change comes from
 * next() or from a PlayVideoEvent. Either way the outgoing video's id, position, maxseetime and
 * isFull are copied into the last* fields before the new values load, and
 * saveCurrentVideoRecord(false) sends that copy. saveCurrentVideoRecord(true) sends the live
 * values when the user leaves.
 */
package com.hj.jinkao.security.course.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.aliyunplayer.bean.AliVideoBean;
import com.hj.jinkao.security.aliyunplayer.bean.CourseInfoBean;
import com.hj.jinkao.security.aliyunplayer.bean.UpSeeTimeEvent;
import com.hj.jinkao.security.aliyunplayer.bean.VideoProgressBean;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.security.aliyunplayer.listener.AliVodDefaultPlayerViewListener;
import com.hj.jinkao.security.aliyunplayer.model.AliVodPlayerConfig;
import com.hj.jinkao.security.aliyunplayer.utils.VideoPlayerUtils;
import com.hj.jinkao.security.aliyunplayer.view.AliVodPlayerView;
import com.hj.jinkao.security.aliyunplayer.view.VideoAnswerDialog;
import com.hj.jinkao.security.base.BaseWithNoSystemBarColorActivity;
import com.hj.jinkao.security.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.security.my.bean.AutoChangeVideoUpUIEvent;
import com.hj.jinkao.security.my.bean.ChapterItem;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.security.my.bean.PlayVideoEvent;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.ParamsUtil;
import com.hj.jinkao.security.widgets.VerticalSeekBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose views are bound through ButterKnife annotations; player callbacks, EventBus
 * events and Timer ticks all write the same progress fields declared below.
 */
public class CoursePlayerAliActivity extends BaseWithNoSystemBarColorActivity {

    @BindView(R.id.iv_audio_bg)
    ImageView ivAudioBg;
    @BindView(R.id.subtitleText)
    TextView subtitleText;
    @BindView(R.id.backPlayList)
    ImageView backPlayList;
    @BindView(R.id.playDuration)
    TextView playDuration;
    @BindView(R.id.videoDuration)
    TextView videoDuration;
    @BindView(R.id.videoIdText)
    TextView videoIdText;
    @BindView(R.id.volumeSeekBar)
    VerticalSeekBar volumeSeekBar;
    @BindView(R.id.volumeLayout)
    LinearLayout volumeLayout;
    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;
    @BindView(R.id.playerSurfaceView)
    SurfaceView playerSurfaceView;
    @BindView(R.id.skbProgress)
    SeekBar skbProgress;
    @BindView(R.id.iv_center_play)
    ImageView ivCenterPlay;
    @BindView(R.id.activity_course_player)
    LinearLayout activityCoursePlayer;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_speed_play)
    TextView tvSpeedPlay;
    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFullscreen;
    @BindView(R.id.iv_download_play)
    ImageView ivDownloadPlay;
    @BindView(R.id.playerBottomLayout)
    LinearLayout playerBottomLayout;
    @BindView(R.id.playerTopLayout)
    LinearLayout playerTopLayout;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    private int currentVolume;

    // 显示
    private boolean isDisplay = false;
    @BindView(R.id.rl_below_info)
    RelativeLayout rlBelowInfo;
    @BindView(R.id.iv_top_menu)
    ImageView ivTopMenu;
    @BindView(R.id.iv_top_audio)
    ImageView ivTopAudio;
    @BindView(R.id.alivod_player)
    AliVodPlayerView aliVodPlayerView;
    private FragmentManager fragmentManager;
    /**
     * True when the current exampoint plays from a stored file, either because the DAO reports
     * state "2" or because the event says so; it changes network prompts, the definition button
     * and back handling.
     */
    private boolean isLocalPlay = false;
    /**
     * One Timer carries both the network poll and the progress tick; onDestroy cancels it, after
     * which nothing more can be scheduled on it.
     */
    private Timer timer = new Timer();
    private boolean networkConnected = true;
    private int defaultDefinition = DWIjkMediaPlayer.NORMAL_DEFINITION;
    private int screenWidth;
    private int screenHeight;
    private int currentScreenSizeFlag = 1;
    /**
     * Index-aligned option tables: speedArrayStr[i] labels speedArray[i], so the default
     * currentSpeedIndex 1 pairs "1.0X" with 1.0f.
     */
    private final String[] screenSizeArray = {"满屏", "100%", "75%", "50%"};
    private final String[] speedArrayStr = {"0.8X", "1.0X", "1.2X"};
    private final float[] speedArray = {0.8f, 1.0f, 1.2f};
    private float currentSpeed = 1.0f;/** 最大音量 */
    private int maxVolume;
    private int currentSpeedIndex = 1;
    private int currentDefinitionIndex = 1;
    private PopupWindow speedPopWindow;
    private PopupWindow definitionPopWindow;
    private String[] definitionArray;
    private Map<String, Integer> definitionMap;
    /** 系统音频管理器 */
    private AudioManager audioManager;
    private TimerTask timerTask;
    private boolean isPrepared;
    private Boolean isPlaying;
    private WindowManager wm;
    /**
     * Set from player state callbacks; only while true does each tick add to maxseetime.
     */
    private boolean isVideoPlaying = false;
    private boolean isFreeze = false;
    private boolean isSurfaceDestroy = false;
    private boolean isAudio = false;
    private int currentPlayPosition;
    int currentPosition;
    /**
     * Stays true until the first state 3 after a video change, so the resume seek to
     * lastPlayPosition happens once per video.
     */
    private boolean isFirst = true;
    private int videoCurrentTime = 0;
    /**
     * Playback speed reported by the player; each 1 s tick adds this value to maxseetime, so at
     * 1.2 speed ten ticks add 12.
     */
    private float mCurrentSpeed = 1.0f;
    private Myapplication myapplication;
    /**
     * Duration in milliseconds from the video change callback; while it is 0 the tick leaves the
     * progress bar untouched.
     */
    private long mDuration = 0;
    private TimerTask networkInfoTimerTask;
    private boolean isInitNetworkTimerTask = false;
    private CourseChapterListFragment courseChapterListFragment;
    private ChapterItem mCurrentChapter;
    private int mCurrentVideoIndex;//当前存在标题列表中的活动Index
    private static Handler handler = new Handler();
    private String mSubjectName;
    private String mSubjectId;
    private String mSubjectHtml;
    private String localExampointId;
    private CourseInfoBean courseInfoBean;
    /**
     * Counts Wi-Fi detections so that the first one, made by the poll right after start, shows no
     * toast.
     */
    private int isFirstIntoActivity = 0;
    private SensorManager sensorManager;
    private ConnectivityManager cm;
    private float scrollTotalDistance;
    private String videoAliId;
    private VideoAnswerDialog videoAnswerDialog;
    private VideoProgressBean videoProgressBean;

    /**
     * Coarse connection class; parseNetworkInfo compares against the last value and reacts only
     * when it changes.
     */
    enum NetworkStatus {WIFI, MOBILEWEB, NETLESS}

    /**
     * Starts null, so the first poll always counts as a change and sets up the tick task or the
     * no-network prompt.
     */
    private NetworkStatus currentNetworkStatus;
    /**
     * Any message delivered here shows the playback error toast; onDestroy clears and nulls it.
     */
    private Handler alertHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ToastUtils.showShort(CoursePlayerAliActivity.this, "视频异常，无法播放。");
            super.handleMessage(msg);
        }
    };

    boolean isBackupPlay = false;

    /**
     * @param context
     * @param videoId 视频id
     */
    public static void start(Context context, String videoId) {
        Intent intent = new Intent(context, CoursePlayerAliActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    /**
     * Starts the player with the subject extras that onCreate reads and hands to the chapter list
     * fragment.
     */
    public static void start(Context context, String subjectID, String subjectName, String subjecthtml) {
        Intent intent = new Intent(context, CoursePlayerAliActivity.class);
        intent.putExtra("subjectID", subjectID);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("subjecthtml", subjecthtml);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are copied before super.onCreate; when one is absent its field stays null and is
        // passed on to the fragment as null.
        if (getIntent() != null) {
            mSubjectId = getIntent().getStringExtra("subjectID");
            mSubjectName = getIntent().getStringExtra("subjectName");
            mSubjectHtml = getIntent().getStringExtra("subjecthtml");
        }
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        myapplication = (Myapplication) getApplication();
        // The application's DRM server is reset before any playback, reset again on every video
        // change and disconnected in onDestroy.
        myapplication.getDRMServer().reset();
        setContentView(R.layout.activity_course_ali_player);
        // playerHandler must exist before the network poll starts, because the poll's first run
        // happens at once and its tick task and no-network path both go through playerHandler.
        initPlayHander();
        initPlayInfo();
        initNetworkTimerTask();
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        double v = (double) screenWidth;
        // Sets the player height to 0.562 of the screen width, close to 16:9; a 1080 px wide
        // screen gives 606.96, cast down to 606 px.
        double i = v * 0.562;
        int width = screenWidth;
        int height = (int) i;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        aliVodPlayerView.setLayoutParams(layoutParams);
        AliVodPlayerConfig aliVodPlayerConfig = new AliVodPlayerConfig();
        aliVodPlayerView.setPlayerConfig(aliVodPlayerConfig);
    }

    private void setSurfaceViewLayout() {
    }

    /**
     * 定时检测网络状态的改变，并按网络类型给出提示
     */
    private void initNetworkTimerTask() {
        // Schedules parseNetworkInfo with no delay and then every 600 ms on the Timer's background
        // thread, which is why its UI work goes through runOnUiThread.
        if (!isInitNetworkTimerTask) {
            networkInfoTimerTask = new TimerTask() {
                @Override
                public void run() {
                    parseNetworkInfo();
                }
            };
            timer.schedule(networkInfoTimerTask, 0, 600);
        }
    }

    /**
     * Replaces any running tick task so only one fires. Every 1000 ms it messages playerHandler,
     * but only while isPrepared is true. It is synchronized with startPlayerTimerTask, which the
     * poll thread calls, so the cancel-and-replace steps do not interleave.
     */
    private synchronized void initTimerTask() {
        if (timerTask != null)
            timerTask.cancel();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isPrepared)
                    playerHandler.sendEmptyMessage(0);
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Watch seconds for the current video, seeded from the saved value and increased each tick
     * while playing; above 80% of the duration it sets isFull to "1".
     */
    private float maxseetime = 0;

    /**
     * Resume point in milliseconds, sought to once when the new video first reports state 3.
     */
    private int lastPlayPosition;

    /**
     * Moves to the next item of the current chapter. It reports the outgoing index and maxseetime
     * by event, stores the position on the outgoing item and snapshots it into the last* fields.
     * It then loads the next item's id, name, saved times and local state, starts playback, and
     * saves the snapshot to the server. On the last item it only shows a toast; with no chapter or
     * no items it does nothing.
     */
    private void next() {
        if (mCurrentChapter != null && mCurrentChapter.getSubItems() != null) {
            if (mCurrentChapter.getSubItems().size() > 0){
                // With five items (indices 0 to 4), index 3 advances to 4, while at index 4 the
                // user is told to switch chapter.
                if (mCurrentVideoIndex < mCurrentChapter.getSubItems().size() - 1){
                    ToastUtils.showShort(this,"切换中，请稍候……");
                    EventBus.getDefault().post(new UpSeeTimeEvent(mCurrentVideoIndex,maxseetime));
                    //设置上一个item的时间节点
                    mCurrentChapter.getSubItems().get(mCurrentVideoIndex).setSeetime(String.valueOf(currentPlayPosition/1000));
                    // currentPlayPosition is in milliseconds and seetime is in seconds, so 65400
                    // ms becomes 65.
                    lastSeetime = currentPlayPosition/1000;
                    currentPlayPosition = 0;
                    currentPosition = 0;
                    mCurrentVideoIndex++;
                    // The snapshot must be taken before the fields are overwritten, because
                    // saveCurrentVideoRecord(false) below reads only these last* values.
                    lastExampointID = mCurrentExampointId;
                    lastVideoID = videoAliId;
                    lastMaxSeeTime = maxseetime;
                    lastIsFull = isFull;
                    isLocalPlay = false;
                    CourseSubjectChapterVideosBean item = mCurrentChapter.getSubItem(mCurrentVideoIndex);
                    videoAliId = item.getAlivid();
                    mCurrentExampointId = item.getExampointId();
                    mCurrentVideoName = item.getExampointName();
                    localExampointId = item.getExampointId();
                    // Names longer than 15 characters are cut to 15 plus "...", so a 20-character
                    // name shows as 18 characters.
                    if (mCurrentVideoName.length() > 15) {
                        mCurrentVideoName = mCurrentVideoName.substring(0, 15) + "...";
                    }
                    videoIdText.setText(mCurrentVideoName);
                    if (item.getMaxseetime() != null) {
                        maxseetime = Float.parseFloat(item.getMaxseetime());
                    } else {
                        maxseetime = 0;
                    }
                    if (item.getSeetime() != null) {
                        // Saved seetime is in seconds; "90" becomes a 90000 ms resume point.
                        lastPlayPosition = Integer.parseInt(item.getSeetime()) * 1000;
                    } else {
                        lastPlayPosition = 0;
                    }
                    ChapterTestCenterDao dao = new ChapterTestCenterDao(this);
                    // For DAO state "2" the stored file path is used and the definition selector
                    // is hidden; any other state streams with the selector shown.
                    if ("2".equals(dao.getStateByTestId(item.getExampointId()))) {
                        isLocalPlay = true;
                        tvDefinition.setVisibility(View.GONE);
                        path = dao.getTestPathByTestId(item.getExampointId());
                    } else {
                        isLocalPlay = false;
                        tvDefinition.setVisibility(View.VISIBLE);
                    }
                    // The new video starts first; the save that follows sends the previous video's
                    // snapshot, not the new one.
                    changeToNextVideo(true);
                    saveCurrentVideoRecord(false);
                    EventBus.getDefault().post(new AutoChangeVideoUpUIEvent(mCurrentVideoIndex));
                }else{
                    ToastUtils.showShort(this,"请切换章节");
                }
            }
        }
    }

    private void changeToNextVideo(boolean isCompleted) {
        changeVideo(0, isCompleted);
    }

    /**
     * Clears isPrepared and cancels the tick task, so progress and watch time stop until the
     * player reports state 2 again, and shows the buffering spinner. It then hands a bean to the
     * player and resets DRM. Streaming off Wi-Fi asks whether to continue, and the negative button
     * closes the activity. Local playback with no connection only shows a reminder.
     */
    private void changeVideo(int position, boolean isCompleted) {
        isPrepared = false;
        bufferProgressBar.setVisibility(View.VISIBLE);
        ivCenterPlay.setVisibility(View.GONE);
        currentPosition = 0;
        currentPlayPosition = 0;
        if (timerTask != null)
            timerTask.cancel();
        AliVideoBean aliVideoBean = new AliVideoBean();
        aliVideoBean.setTitle(mCurrentVideoName);
        aliVideoBean.setVideoId(videoAliId);
        aliVideoBean.setCoverThumbUrl("");
        aliVideoBean.setLocalExampointId(localExampointId);
        aliVideoBean.setCfa(false);
        aliVodPlayerView.play(aliVideoBean, true);
        myapplication.getDRMServer().reset();
        if (!isLocalPlay) {
            if (!NetworkStateUtils.isWifi(CoursePlayerAliActivity.this)) {
                CommonDialogUtils.showDoubleButtonDialoag(CoursePlayerAliActivity.this, "当前为移动网络，是否继续播放？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                    }

                    @Override
                    public void onNegtiveClick() {
                        finish();
                    }
                });
            }
            return;
        } else {
            if (!NetworkStateUtils.connectAble(CoursePlayerAliActivity.this)) {
                CommonDialogUtils.showSingleButtonDialoag(CoursePlayerAliActivity.this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                    }

                    @Override
                    public void onNegtiveClick() {
                    }
                });
            }
            return;
        }
    }

    /**
     * Stored file location for the current exampoint, set from the DAO in next() or from the
     * event.
     */
    private String path;

    /**
     * Runs on the Timer thread and acts only on transitions. Any available non-Wi-Fi type counts
     * as mobile. For example, Wi-Fi then Wi-Fi returns early, Wi-Fi then none shows the prompt
     * once, and none then Wi-Fi restarts ticking.
     */
    private void parseNetworkInfo() {
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.WIFI) {
                    return;
                }
                currentNetworkStatus = NetworkStatus.WIFI;
                showWifiToast();
            } else {
                if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.MOBILEWEB) {
                    return;
                }
                currentNetworkStatus = NetworkStatus.MOBILEWEB;
                showMobileDialog();
            }
            // Ticking is restarted on every move into a connected state because the no-network
            // branch cancels it.
            startPlayerTimerTask();
            networkConnected = true;
        } else {
            if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.NETLESS)
                return;
            currentNetworkStatus = NetworkStatus.NETLESS;
            showNetlessToast();
            if (timerTask != null)
                timerTask.cancel();
            networkConnected = false;
        }
    }

    /**
     * Runs on the UI thread; the first call only raises the counter, and each later Wi-Fi change
     * shows the toast.
     */
    private void showWifiToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isFirstIntoActivity > 0){
                    Toast.makeText(CoursePlayerAliActivity.this.getApplicationContext(), "已切换至wifi", Toast.LENGTH_SHORT).show();
                }
                isFirstIntoActivity ++;
                if (isLocalPlay) {
                }
            }
        });
    }

    private void showMobileDialog() {
    }

    /**
     * Queues hidePlayRunnable after 2 s and shows a dialog whose text depends on whether the
     * current video is stored locally or streamed.
     */
    private void showNetlessToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (playerHandler != null)
                    playerHandler.postDelayed(hidePlayRunnable, 2000);
                String mess = "";
                if (!isLocalPlay) {
                    mess = "当前无网络信号，无法播放";
                } else {
                    mess = "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量";
                }
                CommonDialogUtils.showSingleButtonDialoag(CoursePlayerAliActivity.this, mess, "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                    }

                    @Override
                    public void onNegtiveClick() {
                    }
                });
            }
        });
    }

    /**
     * Same cancel-and-replace as initTimerTask, reached from parseNetworkInfo on the Timer thread;
     * both are synchronized on the activity.
     */
    private synchronized void startPlayerTimerTask() {
        if (timerTask != null)
            timerTask.cancel();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isPrepared)
                    playerHandler.sendEmptyMessage(0);
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    private Handler playerHandler;
    /**
     * Posted with a 2 s delay after touches, clicks and loss of network; resetHideDelayed removes
     * any pending copy first, so at most one is queued from there.
     */
    private Runnable hidePlayRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };


    private void initPlayInfo() {
    }

    @Override
    protected void findView() {

    }

    /**
     * Display name after truncation; also sent as the bean title.
     */
    private String mCurrentVideoName = "";

    /**
     * Exampoint id that saveCurrentVideoRecord(true) reports for the current video.
     */
    private String mCurrentExampointId = "";

    /**
     * Adds the chapter list and makes touches on the player area restart the hide delay once the
     * player is prepared. It zeroes both time labels, sizes the volume bar to the music stream's
     * range with the current level, and registers for EventBus events, which onDestroy
     * unregisters.
     */
    @Override
    protected void initView() {
        addCourseSubjectChapterList();
        rlPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isPrepared)
                    resetHideDelayed();
                // Returning true consumes every touch, so rlPlay's own click handling never runs.
                return true;
            }
        });
        rlPlay.setClickable(true);
        rlPlay.setLongClickable(true);
        rlPlay.setFocusable(true);
        playDuration.setText(ParamsUtil.millsecondsToStr(0));
        videoDuration.setText(ParamsUtil.millsecondsToStr(0));

// 调节音乐的声音大小
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        //获取最大音量
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //获取当前音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setThumbOffset(2);
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        EventBus.getDefault().register(this);
    }

    /**
     * 添加课程目录
     */
    private void addCourseSubjectChapterList() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        courseChapterListFragment = CourseChapterListFragment.newInstance(mSubjectId, mSubjectName, mSubjectHtml);
        transaction.add(R.id.fl_content, courseChapterListFragment);
        transaction.commit();
    }

    /**
     * Wires the player's callbacks to this activity's progress state. State 2 marks the player
     * prepared and restarts ticking. States 3 and 7 set the playing flag, and states 4 and 5 clear
     * it. The first state 3 after a video change seeks to the saved position when it is above
     * zero.
     */
    @Override
    protected void initListener() {
        aliVodPlayerView.addAliVodPlayerViewListener(new AliVodDefaultPlayerViewListener() {
            @Override
            public void onAliVodPlayerStateChangedListener(int playerState) {
                super.onAliVodPlayerStateChangedListener(playerState);
                if(playerState ==2){
                    isPrepared = true;
                    initTimerTask();
                }
                if (playerState == 3 || playerState == 7) {
                    isVideoPlaying = true;
                }
                // isFirst is set back to true by the video change callback, so this seek runs once
                // per video and not after every pause and resume.
                if (playerState == 3&& isFirst) {
                    isVideoPlaying = true;
                    isFirst = false;
                    if (lastPlayPosition > 0) {
                        LogUtils.e("" + lastPlayPosition);
                        aliVodPlayerView.onControlSeekTo(lastPlayPosition);
                    }

                }
                if (playerState == 4 || playerState == 5) {
                    isVideoPlaying = false;
                }
            }

            @Override
            public void onControlFullScreen() {
                super.onControlFullScreen();
                if (!aliVodPlayerView.getIsFullScreen()) {
                }
            }

            // The mini back control saves the live position and watch time before closing.
            @Override
            public void onMiniControlBack() {
                super.onMiniControlBack();
                saveCurrentVideoRecord(true);
                finishActivity();
            }

            @Override
            public void onClickBuyCourse() {
                super.onClickBuyCourse();
            }

            // Switches to the next item and then sends an analytics event for the quick switch.
            @Override
            public void onControlPlayNext() {
                super.onControlPlayNext();
                next();
                ZhugeSDK.getInstance().track(CoursePlayerAliActivity.this, "考点快捷切换");
            }

            @Override
            public void onControlDownload(View view) {
                super.onControlDownload(view);
            }

            // On playback end the live values are saved first; next() then snapshots those same
            // values into last* before it loads the next item.
            @Override
            public void onAliVodPlayerPlayEnd() {
                super.onAliVodPlayerPlayEnd();
                saveCurrentVideoRecord(true);
                next();
            }

            @Override
            public void onMiniControlShare() {
                super.onMiniControlShare();
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onFullScreenControlShareWechatFriend() {
                super.onFullScreenControlShareWechatFriend();
                aliVodPlayerView.fullScreen();
            }

            // Duration arrives in milliseconds and feeds both the progress bar ratio and the 80%
            // threshold.
            @Override
            public void onAliVodPlayerVideoChangeListener(long duration, MediaInfo mediaInfo) {
                super.onAliVodPlayerVideoChangeListener(duration, mediaInfo);
                isFirst = true;
                mDuration = duration;
            }

            @Override
            public void onAliVodPlayerSpeedChange(EAliVodSpeed type) {
                super.onAliVodPlayerSpeedChange(type);
                mCurrentSpeed = type.getSpeed();
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onFullScreenControlShareWechatSpace() {
                super.onFullScreenControlShareWechatSpace();
                aliVodPlayerView.fullScreen();
                aliVodPlayerView.pause();
            }

            // For CurrentPosition the extra value is the position in milliseconds; 125300 ms gives
            // videoCurrentTime 125. Jump times from the shared progress bean are only logged, and
            // only when logged in.
            @Override
            public void onAliVodPlayerInfoListener(InfoBean infoBean) {
                super.onAliVodPlayerInfoListener(infoBean);
                switch (infoBean.getCode()) {
                    case CurrentPosition:

                        currentPlayPosition = (int) infoBean.getExtraValue();

                        long extraValue = infoBean.getExtraValue();
                        videoCurrentTime = (int) (extraValue / 1000);
                        VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
                        List<Integer> jumpArrayTime=videoProgressBean.getJumpArrayTime();
                        Myapplication myapplication=new Myapplication();
                        if (myapplication.isLogin) {
                            if (jumpArrayTime != null) {
                                if (jumpArrayTime.size() != 0) {
                                    LogUtils.e("jumpArrayTime"+jumpArrayTime.size());
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }

            }


        });
    }

    private void finishActivity() {
        finish();
    }

    /**
     * Resumes playback if the player view exists.
     */
    public void onResumeVideo() {
        if (aliVodPlayerView != null) {
            aliVodPlayerView.start();
        }
    }

    /**
     * Every handled click first restarts the hide delay. Fullscreen flips between portrait and
     * landscape. Back in landscape returns to portrait when streaming, but closes and saves when
     * playing locally. Back in portrait closes and saves. The audio button toggles the cover
     * image.
     */
    @OnClick({R.id.iv_play, R.id.iv_center_play, R.id.tv_speed_play, R.id.tv_definition, R.id.iv_fullscreen, R.id.iv_download_play, R.id.backPlayList, R.id.iv_top_audio, R.id.iv_center_play1})
    public void OnClick(View view) {
        resetHideDelayed();
        switch (view.getId()) {
            case R.id.iv_play:
                changePlayStatus();
                break;
            case R.id.iv_center_play:
                changePlayStatus();
                break;
            case R.id.iv_fullscreen:
                if (isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }else{
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.backPlayList:
                if(!isPortrait()){
                    if(isLocalPlay){
                        // finish() does not destroy the activity at once, so the save that follows
                        // can still use it as context.
                        finish();
                        ActivityManager.getInstance().killActivity(this);
                        saveCurrentVideoRecord(true);
                        return;
                    }
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    return;
                }
                finish();
                ActivityManager.getInstance().killActivity(this);
                saveCurrentVideoRecord(true);
                break;
            case R.id.iv_top_audio:
                if (isAudio) {
                    isAudio = false;
                    ivAudioBg.setVisibility(View.GONE);
                } else {
                    isAudio = true;
                    ivAudioBg.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    private void startBackupPlay() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Pausing here means the player never keeps running while the activity is not in the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        aliVodPlayerView.pause();
    }

    /**
     * When streaming, the requested orientation is fixed to the current landscape rotation; a
     * portrait rotation leaves it unchanged.
     */
    @Override
    protected void onStop() {
        if (!isLocalPlay) {
            setLandScapeRequestOrientation();
        }
        super.onStop();
    }

    /**
     * In landscape while streaming, back returns to portrait and stays on the screen; otherwise it
     * goes back normally. In every case the live record is saved.
     */
    @Override
    public void onBackPressed() {
        if (!isPortrait()) {
            if (!isLocalPlay) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                super.onBackPressed();
            }
        } else
            super.onBackPressed();
        saveCurrentVideoRecord(true);
    }


    /**
     * Cancels the tick task and clears both handlers before the Timer is cancelled, so no queued
     * tick or message reaches a destroyed activity. networkInfoTimerTask is created in onCreate
     * because its guard flag starts false.
     */
    @Override
    protected void onDestroy() {
        //取消定时任务
        if (timerTask != null) {
            timerTask.cancel();
        }
        //移除 handler 关联的 message
        if (playerHandler != null) {
            playerHandler.removeCallbacksAndMessages(null);
            playerHandler = null;
        }
        //移除 handler 关联的 message
        if (alertHandler != null) {
            alertHandler.removeCallbacksAndMessages(null);
            alertHandler = null;
        }
        VideoPlayerUtils.getInstance().onDestroyVideo();
        myapplication.getDRMServer().disconnectCurrentStream();
        networkInfoTimerTask.cancel();
        timer.cancel();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ROTATION_90 maps to LANDSCAPE and ROTATION_270 to REVERSE_LANDSCAPE; 0 and 180 change
     * nothing.
     */
    private void setLandScapeRequestOrientation() {
        int orientation = wm.getDefaultDisplay().getRotation();
        if (orientation == Surface.ROTATION_90) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == Surface.ROTATION_270) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    /**
     * 屏幕切换的监听方法
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPrepared) {
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlBelowInfo.setVisibility(View.VISIBLE);
            ivFullscreen.setImageResource(R.mipmap.ic_enlarge_cfa);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlBelowInfo.setVisibility(View.GONE);
            ivFullscreen.setImageResource(R.mipmap.ic_narrow_cfa);
        }
        setSurfaceViewLayout();
    }

    /**
     * For stored playback with no connection it shows the reminder dialog and returns early.
     */
    private void changePlayStatus() {
        if (isLocalPlay) {
            if (!NetworkStateUtils.connectAble(CoursePlayerAliActivity.this)) {
                CommonDialogUtils.showSingleButtonDialoag(CoursePlayerAliActivity.this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                    }

                    @Override
                    public void onNegtiveClick() {
                    }
                });
                return;
            }
        }
    }

    /**
     * Each tick sets the bar to max times position over duration; max 100, 30000 ms and 120000 ms
     * give 25. The long cast keeps the product from overflowing int. It adds the speed to
     * maxseetime while playing. The threshold is 80% of the duration in seconds, so 120000 ms
     * gives 96, and 96.6 sets isFull to "1". With zero duration the threshold is 0.
     */
    private void initPlayHander() {
        playerHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (mDuration > 0) {
                    long pos = (long) skbProgress.getMax() * currentPlayPosition / mDuration;
                    playDuration.setText(ParamsUtil.millsecondsToStr(currentPlayPosition));
                    skbProgress.setProgress((int) pos);
                }
                if (isVideoPlaying) {
                    maxseetime = (float) (maxseetime + 1 * mCurrentSpeed);
                }
                // 累计观看时长超过总时长的 80% 视为看完
                int tip = (int) ((mDuration / 1000) * 0.8);
                if (maxseetime > tip) {
                    isFull = "1";
                } else {
                    isFull = "0";
                }
            }
        };
    }

    /**
     * 检测是否竖屏
     */
    private boolean isPortrait() {
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 检测UI是否可以隐藏
     */
    private void resetHideDelayed() {
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, 2000);
    }

    /**
     * Snapshot of the outgoing video, filled just before a switch, which
     * saveCurrentVideoRecord(false) sends.
     */
    private String lastVideoID = "";
    private String lastExampointID = "";
    /**
     * Counts PlayVideoEvents so that the first selection, which has no previous video, triggers no
     * save.
     */
    private int isfirstPlay = 0;
    private int lastSeetime = 0;
    private float lastMaxSeeTime = 0;
    private String lastIsFull = "0";

    /**
     * 选择考点视频
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayVideoEvent event) {
        int mCurrentVideoIndex2 = mCurrentVideoIndex;
        lastExampointID = mCurrentExampointId;
        lastVideoID = videoAliId;
        lastSeetime = currentPlayPosition/1000;
        lastMaxSeeTime = maxseetime;
        lastIsFull = isFull;
        if (event != null) {
            videoAliId = event.getAliVideoID();
            mCurrentExampointId = event.getExampointId();
            localExampointId = event.getExampointId();
            mCurrentVideoName = event.getVideoName();
            if (mCurrentVideoName.length() > 15) {
                mCurrentVideoName = mCurrentVideoName.substring(0, 15) + "...";
            }
            videoIdText.setText(mCurrentVideoName);
            mCurrentChapter = event.getChapterItem();

            if (event.getMaxSeetime() != null) {
                maxseetime = Float.parseFloat(event.getMaxSeetime());
                LogUtils.e(maxseetime+"--------------------------------------------");
            } else {
                maxseetime = 0;
            }

            if (event.getSeetime() != null) {
                lastPlayPosition = Integer.parseInt(event.getSeetime()) * 1000;
            } else {
                lastPlayPosition = 0;
            }
            if (event.isLocalPlay()) {
                isLocalPlay = true;
                path = event.getPath();
            } else {
                isLocalPlay = false;
            }
            if (mCurrentChapter != null && mCurrentChapter.getSubItems() != null) {
                if (mCurrentChapter.getSubItems().size() > 0){
                    // Matches by exampoint id; if several match, the last one wins, and with no
                    // match the index keeps its previous value.
                    for (int i = 0; i < mCurrentChapter.getSubItems().size(); i++) {
                        if (mCurrentExampointId.equals(mCurrentChapter.getSubItem(i).getExampointId())){
                            mCurrentVideoIndex = i;

                        }
                    }
                }
            }
            changeToNextVideo(true);
            if (isfirstPlay > 0){
                saveCurrentVideoRecord(false);
                EventBus.getDefault().post(new UpSeeTimeEvent(mCurrentVideoIndex2, lastMaxSeeTime, lastSeetime));
            }
            isfirstPlay++;
        }

    }

    /**
     * Completion flag sent as "1" or "0", recomputed every tick; it stays null until the first
     * tick runs.
     */
    private String isFull;

    /**
     * true sends the live exampoint id, position in seconds, maxseetime cut to an int (96.6
     * becomes "96") and isFull; false sends the last* snapshot. Both callbacks parse stateCode,
     * and when StateCodeUitls maps it to "9" they show the logged-out dialog; JSON and network
     * errors are only printed or logged.
     */
    private void saveCurrentVideoRecord(boolean isExit) {
        if (isExit) {
            NetworkRequestAPI.saveCourseVideoStudentRecord(this, mCurrentExampointId,String.valueOf(currentPlayPosition / 1000), String.valueOf((int) maxseetime) ,isFull,  new MyStringCallback() {
                @Override
                public void onBefore(int id) {

                }

                @Override
                public void onSuccess(int id, String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject != null) {
                            String stateCode = jsonObject.getString("stateCode");
                            String message = jsonObject.getString("message");
                            if (!"success".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, CoursePlayerAliActivity.this))) {
                                if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, CoursePlayerAliActivity.this))) {
                                    CommonDialogUtils.CreateLoginOutDialog(CoursePlayerAliActivity.this, message);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int id, String errorMsg) {
                    LogUtils.e(errorMsg);
                }

                @Override
                public void onAfter(int id) {
                }
            });
        } else {
            NetworkRequestAPI.saveCourseVideoStudentRecord(this, lastExampointID, String.valueOf(lastSeetime), String.valueOf((int) lastMaxSeeTime), lastIsFull, new MyStringCallback() {
                @Override
                public void onBefore(int id) {
                }

                @Override
                public void onSuccess(int id, String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject != null) {
                            String stateCode = jsonObject.getString("stateCode");
                            String message = jsonObject.getString("message");
                            if (!"success".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, CoursePlayerAliActivity.this))) {
                                if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, CoursePlayerAliActivity.this))) {
                                    CommonDialogUtils.CreateLoginOutDialog(CoursePlayerAliActivity.this, message);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int id, String errorMsg) {
                    LogUtils.e(errorMsg);
                }

                @Override
                public void onAfter(int id) {
                }
            });
        }
    }
}
