/*
 * Runs a course-video screen around an AliVodPlayerView, with a chapter-list fragment below it
 * that picks which exampoint video plays. A video is chosen through a ChoPlayVideoEvent, or by
 * next() moving to the following item in the current chapter. Either path first copies the
 * outgoing video's position, watched time and completion flag into the last* fields, then starts
 * the new video, then uploads that copy. One Timer runs a network check every 600 ms and, once the
 * player is prepared, a one-second tick. The tick posts to playerHandler on the main thread, which
 * moves the seek bar, adds speed-scaled seconds to maxseetime and sets isFull once more than 80%
 * of the duration has been watched. Leaving the screen uploads the current video's record, and
 * onDestroy cancels the timer tasks, clears both handlers and unregisters from EventBus.
 */
package com.hj.jinkao.security.my.ui;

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
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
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
import com.hj.jinkao.security.my.bean.ChoPlayVideoEvent;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterVideosBean;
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
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoicenessCoursePlayerAliActivity extends BaseWithNoSystemBarColorActivity {


    @BindView(R.id.rl_below_info)
    RelativeLayout rlBelowInfo;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    @BindView(R.id.tv_speed_play)
    TextView tvSpeedPlay;
    @BindView(R.id.iv_download_play)
    ImageView ivDownloadPlay;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFullscreen;
    @BindView(R.id.skbProgress)
    SeekBar skbProgress;
    // 音频
    @BindView(R.id.iv_top_audio)
    ImageView ivTopAudio;
    @BindView(R.id.iv_top_menu)
    ImageView ivTopMenu;
    @BindView(R.id.iv_center_play)
    ImageView ivCenterPlay;
    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;
    @BindView(R.id.playerSurfaceView)
    SurfaceView playerSurfaceView;
    @BindView(R.id.subtitleText)
    TextView subtitleText;
    @BindView(R.id.volumeSeekBar)
    VerticalSeekBar volumeSeekBar;
    @BindView(R.id.volumeLayout)
    LinearLayout volumeLayout;
    @BindView(R.id.videoIdText)
    TextView videoIdText;
    @BindView(R.id.playerTopLayout)
    LinearLayout playerTopLayout;
    @BindView(R.id.iv_audio_bg)
    ImageView ivAudioBg;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.activity_course_player)
    LinearLayout activityCoursePlayer;
    @BindView(R.id.videoDuration)
    TextView videoDuration;
    @BindView(R.id.playDuration)
    TextView playDuration;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.playerBottomLayout)
    LinearLayout playerBottomLayout;


    /**
     * True until the first "started" state (3) after a video change; that state seeks to
     * lastPlayPosition once and clears it, and onAliVodPlayerVideoChangeListener sets it back to
     * true for the next video.
     */
    private boolean isFirst = true;//第一次进入播放器
    /**
     * Set from player states 3 and 7, cleared by 4 and 5; the one-second tick adds to maxseetime
     * only while this is true, so paused time is not counted.
     */
    private boolean isVideoPlaying = false;//视频播放器播放器播放状态
    private boolean isFreeze = false;
    private boolean isSurfaceDestroy = false;
    private SurfaceHolder surfaceHolder;   //SurfaceHolder是SurfaceView的控制接口
    private boolean isAudio = false;
    private boolean isDisplay = false;
    private int defaultDefinition = DWMediaPlayer.NORMAL_DEFINITION;  // 默认清晰度为标清
    private int screenWidth;//屏幕宽度
    private int screenHeight;//屏幕高度
    private int currentScreenSizeFlag = 1;
    private final String[] screenSizeArray = {"满屏", "100%", "75%", "50%"};
    /**
     * Labels shown by the speed button, index-aligned with speedArray; currentSpeedIndex starts at
     * 1, so the button begins at "1.0X".
     */
    private final String[] speedArrayStr = {"0.8X", "1.0X", "1.2X"};
    private final float[] speedArray = {0.8f, 1.0f, 1.2f};
    private float currentSpeed = 1.0f;
    private int currentSpeedIndex = 1;
    private int currentDefinitionIndex = 1;
    private GestureDetector detector;
    /**
     * Latest playback position in milliseconds from the player's CurrentPosition info; read by the
     * tick, by next() and by the record upload, and reset to 0 whenever a video is switched.
     */
    private int currentPlayPosition;//当前播放位置(ms)
    private Map<String, Integer> definitionMap;
    private String definitionArray[];
    private int currentVolume, maxVolume;//当前、最大声音
    private AudioManager audioManager;
    int currentPosition;//播放器当前进度
    private String videoAliId;//阿里云视频ID
    private String localExampointId;//传给阿里的考点ID
    private static Handler handler = new Handler();

    private VideoAnswerDialog videoAnswerDialog;
    private CourseInfoBean courseInfoBean;
    private VideoProgressBean videoProgressBean;
    private Boolean isPlaying;
    private float scrollTotalDistance;

    /**
     * One Timer carries both the network-check task and the progress tick; onDestroy cancels it,
     * after which nothing more can be scheduled on it.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask;
    /**
     * Holds "1" or "0" and is sent to the server as is; the tick sets it to "1" while maxseetime
     * is above 80% of the duration in seconds.
     */
    private String isFull;  //是否看完80%视频

    @BindView(R.id.backPlayList)
    ImageView backPlayList;
    /**
     * Static reference to the live screen, set in onCreate and cleared in onDestroy only if it
     * still points at this activity, so a newer instance is not cleared by an older one finishing.
     */
    public static ChoicenessCoursePlayerAliActivity instance = null;


    @BindView(R.id.alivod_player)
    AliVodPlayerView aliVodPlayerView;

    /**
     * Gates the progress tick and touch handling; changeVideo sets it to false and player state 2
     * sets it back to true.
     */
    private boolean isPrepared;

    private boolean networkConnected = true;//当前网络是否连接
    private TimerTask networkInfoTimerTask;//检查网络的定时器
    private ConnectivityManager cm;//网络管理器

    /**
     * Created in onCreate on the main thread, so messages sent from the Timer thread are handled
     * on the main thread, where the views can be touched.
     */
    private Handler playerHandler;//计时handler
    private SensorManager sensorManager;

    private ChoicenessCourseChapterListFragment choicenessCourseChapterListFragment;
    private FragmentManager fragmentManager;

    private String mSubjectId;//科目ID
    private String mSubjectName;//科目名称
    private String mSubjectHtml;//科目Html地址
    private String mCourseId;//课程ID
    private String mSubjectCode;//科目code

    private String s1SubjectId;//一阶段科目ID
    private String s1SubjectName;//一阶段科目名称
    private String s1CourseId;//一阶段课程ID
    private String s1SubjectCode;//一阶段科目code

    private WindowManager wm;
    private boolean isLocalPlay = false;

    private boolean isInitNetworkTimerTask = false;


    /**
     * Index into mCurrentChapter's sub-items of the video now playing; next() advances it and a
     * ChoPlayVideoEvent recomputes it by exampoint ID.
     */
    private int mCurrentVideoIndex;//当前播放视频的位置

    private ChapterItem mCurrentChapter;//当前播放章节

    public static void start(Context context, String videoId) {
        Intent starter = new Intent(context, ChoicenessCoursePlayerAliActivity.class);
        starter.putExtra("videoId", videoId);
        context.startActivity(starter);
    }


    /**
     * Puts each argument under the extra key that onCreate reads back, so key names here and there
     * must stay identical.
     */
    public static void start(Context context, String subjectID, String subjectName, String subjecthtml, String courseId, String subjectCode, String s1CourseId, String s1SubjectCode, String s1SubjectId, String s1SubjectName) {
        Intent intent = new Intent(context, ChoicenessCoursePlayerAliActivity.class);
        intent.putExtra("subjectID", subjectID);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("subjecthtml", subjecthtml);
        intent.putExtra("courseId", courseId);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("s1CourseId", s1CourseId);
        intent.putExtra("s1SubjectCode", s1SubjectCode);
        intent.putExtra("s1SubjectId", s1SubjectId);
        intent.putExtra("s1SubjectName", s1SubjectName);
        context.startActivity(intent);
    }

    private String path;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are copied into fields before super.onCreate runs, so they are already set
        // before any base-class setup; addCourseSubjectChapterList passes them on to the chapter
        // fragment.
        if (getIntent() != null) {
            mSubjectId = getIntent().getStringExtra("subjectID");
            mSubjectName = getIntent().getStringExtra("subjectName");
            mSubjectHtml = getIntent().getStringExtra("subjecthtml");
            mCourseId = getIntent().getStringExtra("courseId");
            mSubjectCode = getIntent().getStringExtra("subjectCode");
            s1CourseId = getIntent().getStringExtra("s1CourseId");
            s1SubjectCode = getIntent().getStringExtra("s1SubjectCode");
            s1SubjectId = getIntent().getStringExtra("s1SubjectId");
            s1SubjectName = getIntent().getStringExtra("s1SubjectName");
        }
        super.onCreate(savedInstanceState);

        instance = this;
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        myapplication = (Myapplication) getApplication();
        myapplication.getDRMServer().reset();
        setContentView(R.layout.activity_course_ali_player);
        initPlayHander();

        initPlayInfo();
        initNetworkTimerTask();
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);

        int width = screenWidth;
        // The player gets the full screen width and 0.562 of it as height, roughly 16:9; a 1080 px
        // wide screen gives 1080 * 0.562 = 606.96, cast down to 606 px.
        int height = (int) (screenWidth * 0.562);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        aliVodPlayerView.setLayoutParams(layoutParams);

        AliVodPlayerConfig config = new AliVodPlayerConfig();
        aliVodPlayerView.setPlayerConfig(config);
    }

    /**
     * Schedules parseNetworkInfo at once and then every 600 ms on the shared Timer thread, so the
     * network state is known before the first video starts.
     */
    private void initNetworkTimerTask() {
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

    private void setSurfaceViewLayout() {

    }

    /**
     * 初始化timetask
     */
    private synchronized void initTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isPrepared) {
                    playerHandler.sendEmptyMessage(0);
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 切换视频。
     */
    private void next() {

        if (mCurrentChapter == null) {
            return;
        }
        if (mCurrentChapter.getSubItems() == null || mCurrentChapter.getSubItems().size() <= 0) {
            return;
        }
        if (mCurrentVideoIndex < mCurrentChapter.getSubItems().size() - 1) {
            ToastUtils.showShort(this, "切换中，请稍候……");
            // Tells listeners the watched time of the video being left, keyed by its index, before
            // mCurrentVideoIndex is advanced.
            EventBus.getDefault().post(new UpSeeTimeEvent(mCurrentVideoIndex, maxseetime));
            CourseSubjectChapterVideosBean bean = (CourseSubjectChapterVideosBean) mCurrentChapter.getSubItems().get(mCurrentVideoIndex);
            bean.setSeetime(String.valueOf(currentPlayPosition / 1000));
            lastSeetime = currentPlayPosition / 1000;
            currentPlayPosition = 0;
            currentPosition = 0;

            mCurrentVideoIndex += 1;
            lastExampointID = mCurrentExampointId;
            lastVideoID = videoAliId;
            lastMaxSeeTime = maxseetime;
            lastIsFull = isFull;
            isLocalPlay = false;
            bean = mCurrentChapter.getSubItem(mCurrentVideoIndex);
            videoAliId = bean.getAlivid();
            mCurrentExampointId = bean.getExampointId();
            mCurrentVideoName = bean.getExampointName();
            localExampointId = bean.getExampointId();

            // Titles longer than 15 characters are cut to the first 15 plus "...", so a
            // 20-character name is shown as 18 characters.
            if (mCurrentVideoName.length() > 15) {
                mCurrentVideoName = mCurrentVideoName.substring(0, 15) + "...";
            }
            videoIdText.setText(mCurrentVideoName);


            // maxseetime is a float count of watched seconds kept as a string on the bean; a
            // missing value restarts it at 0, while a non-numeric string makes Float.parseFloat
            // throw.
            if (bean.getMaxseetime() != null) {
                maxseetime = Float.parseFloat(bean.getMaxseetime());
            } else {
                maxseetime = 0f;
            }

            if (bean.getSeetime() != null) {
                // Stored seetime is in seconds and is turned into milliseconds for the first-start
                // seek; for example "90" gives lastPlayPosition 90000.
                lastPlayPosition = Integer.parseInt(bean.getSeetime()) * 1000;
            } else {
                lastPlayPosition = 0;
            }

            ChapterTestCenterDao dao = new ChapterTestCenterDao(this);
            // When the DAO reports state "2" for this exampoint ID, the video counts as local: the
            // definition button is hidden and path is read from the DAO; any other state is
            // treated as online.
            if ("2".equals(dao.getStateByTestId(bean.getExampointId()))) {
                isLocalPlay = true;
                tvDefinition.setVisibility(View.GONE);
                path = dao.getTestPathByTestId(bean.getExampointId());
            } else {
                isLocalPlay = false;
                tvDefinition.setVisibility(View.VISIBLE);
            }

            changeToNextVideo(true);
            saveCurrentVideoRecord(false);
            EventBus.getDefault().post(new AutoChangeVideoUpUIEvent(mCurrentVideoIndex));
        } else {
            ToastUtils.showShort(this, "请切换章节");
        }


    }


    /**
     * 切换到下一个视频
     */
    private void changeToNextVideo(boolean isCompleted) {
        changeVideo(0, isCompleted);
    }

    /**
     * Clears prepared state and positions and cancels the tick, so progress stops until the player
     * reports state 2 again and initTimerTask restarts it. The video is then handed to the player
     * view before any network prompt is shown. An online video on a non-wifi connection asks the
     * user to confirm, and choosing the negative button finishes the activity while the positive
     * one lets playback go on. A local video without any connection only shows a notice.
     */
    private void changeVideo(int position, boolean isCompleted) {

        isPrepared = false;
        bufferProgressBar.setVisibility(View.VISIBLE);
        ivCenterPlay.setVisibility(View.GONE);
        currentPosition = 0;
        currentPlayPosition = 0;
        if (timerTask != null) {
            timerTask.cancel();
        }

        AliVideoBean videoBean = new AliVideoBean();
        videoBean.setTitle(mCurrentVideoName);
        videoBean.setVideoId(videoAliId);
        videoBean.setCoverThumbUrl("");
        videoBean.setLocalExampointId(localExampointId);
        videoBean.setCfa(false);
        aliVodPlayerView.play(videoBean, true);

        myapplication.getDRMServer().reset();

        if (!isLocalPlay) {
            if (!NetworkStateUtils.isWifi(this)) {
                CommonDialogUtils.showDoubleButtonDialoag(ChoicenessCoursePlayerAliActivity.this, "当前为移动网络，是否继续播放？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {


                    }

                    @Override
                    public void onNegtiveClick() {
                        finish();
                    }
                });
            }
        } else {
            if (!NetworkStateUtils.connectAble(this)) {
                CommonDialogUtils.showSingleButtonDialoag(ChoicenessCoursePlayerAliActivity.this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量", "系统提示",
                        new CommonDialogUtils.ButtonOnClick() {
                            @Override
                            public void onPositiveClick() {
                            }

                            @Override
                            public void onNegtiveClick() {

                            }
                        });
            }
        }


    }

    /**
     * Last network state seen by parseNetworkInfo; reporting happens only on a change between
     * these values.
     */
    enum NetworkStatus {
        WIFI, MOBILEWEB, NETLESS
    }

    private NetworkStatus currentNetworkStatus;

    /**
     * Runs on the Timer thread every 600 ms and acts only when the state differs from
     * currentNetworkStatus. That field starts as null, so the first run always acts. A new wifi or
     * mobile state restarts the one-second tick and marks the network as connected, and losing the
     * network shows the no-network dialog once and cancels the tick.
     */
    private void parseNetworkInfo() {
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.WIFI) {//当前网络状态为wifi，直接返回
                    return;
                }
                currentNetworkStatus = NetworkStatus.WIFI;
                showWifiToast();
            } else {
                if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.MOBILEWEB) {//当前网络状态为移动网络，直接返回
                    return;
                }

                currentNetworkStatus = NetworkStatus.MOBILEWEB;
                showMobileDialog();
            }
            startPlayerTimerTask();
            networkConnected = true;
        } else {
            if (currentNetworkStatus == null || currentNetworkStatus != NetworkStatus.NETLESS) {

                currentNetworkStatus = NetworkStatus.NETLESS;
                showNetlessToast();
                if (timerTask != null) {
                    timerTask.cancel();
                }
                networkConnected = false;
            }
        }
    }

    /**
     * Counts wifi detections so the first one, made when the screen opens, shows no toast; only a
     * later switch back to wifi, with the count above 0, shows "switched to wifi".
     */
    private int isFirstIntoActivity = 0;

    private void showWifiToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFirstIntoActivity > 0) {
                    Toast.makeText(getApplicationContext(), "已切换至wifi", Toast.LENGTH_SHORT).show();
                }
                isFirstIntoActivity++;
                if (isLocalPlay) {

                } else {

                }
            }
        });
    }

    private void showMobileDialog() {
    }

    /* 显示无网toast */
    private void showNetlessToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String mess = "当前无网络信号，无法播放";
                if (!isLocalPlay) {
                    mess = "当前无网络信号，无法播放";
                } else {
                    mess = "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量";
                }
                CommonDialogUtils.showSingleButtonDialoag(ChoicenessCoursePlayerAliActivity.this, mess, "系统提示", new CommonDialogUtils.ButtonOnClick() {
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
     * 开启播放计时器
     */
    private synchronized void startPlayerTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isPrepared) {
                    playerHandler.sendEmptyMessage(0);
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    private void initPlayInfo() {

    }

    @Override
    protected void findView() {

    }

    /**
     * Adds the chapter fragment, routes touches on the play area, resets both time labels and
     * sizes the volume bar to the music stream's range. It registers this activity with EventBus
     * so ChoPlayVideoEvent reaches onEventMainThread, and onDestroy unregisters it.
     */
    @Override
    protected void initView() {

        addCourseSubjectChapterList();
        // Every touch on the play area is consumed. No detector is built here, so gestures are
        // not handled on this screen.
        rlPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isPrepared && detector != null) {
                    detector.onTouchEvent(event);
                }
                return true;
            }
        });
        rlPlay.setClickable(true);
        rlPlay.setLongClickable(true);
        rlPlay.setFocusable(true);
        playDuration.setText(ParamsUtil.millsecondsToStr(0));
        videoDuration.setText(ParamsUtil.millsecondsToStr(0));

        audioManager = (AudioManager) this.getSystemService(this.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  //取得最大音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); //取得当前音量
        // The volume bar runs from 0 to the stream's maximum, and its starting value is the volume
        // read at this moment.
        volumeSeekBar.setThumbOffset(2);
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        EventBus.getDefault().register(this);

    }


    /**
     * The fragment is created with the same nine extras the activity received and is placed in
     * fl_content; it is added only here, in initView.
     */
    private void addCourseSubjectChapterList() {
        fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        choicenessCourseChapterListFragment = ChoicenessCourseChapterListFragment.newInstance(mSubjectId, mSubjectName, mSubjectHtml, mCourseId, mSubjectCode, s1CourseId, s1SubjectCode, s1SubjectId, s1SubjectName);
        transaction.add(R.id.fl_content, choicenessCourseChapterListFragment);
        transaction.commit();
    }

    @Override
    protected void initListener() {

        // Connects player callbacks to this screen's state: preparation starts the tick, play and
        // pause switch time counting, the end of a video saves and moves to the next one, and
        // position updates feed currentPlayPosition.
        aliVodPlayerView.addAliVodPlayerViewListener(new AliVodDefaultPlayerViewListener() {
            @Override
            public void onAliVodPlayerStateChangedListener(int newState) {
                super.onAliVodPlayerStateChangedListener(newState);
                // 2：准备完成
                if (newState == 2) {
                    isPrepared = true;
                    // Preparation starts the one-second tick; changeVideo cancels it, so this is
                    // where progress updates resume after a switch.
                    initTimerTask();

                }
                if (newState == 3 || newState == 7) {
                    isVideoPlaying = true;
                }

                // 3：开始播放，首次播放时跳转到上次观看位置
                if (newState == 3 && isFirst) {
                    isVideoPlaying = true;

                    isFirst = false;
                    // Only a saved position above 0 causes a seek, so a video never watched starts
                    // from the beginning.
                    if (lastPlayPosition > 0) {
                        LogUtils.e(lastPlayPosition + "");
                        aliVodPlayerView.onControlSeekTo(lastPlayPosition);
                    }
                }

                // 4、5：暂停或停止
                if (newState == 4 || newState == 5) {
                    isVideoPlaying = false;
                }
            }

            @Override
            public void onControlFullScreen() {
                super.onControlFullScreen();

                if (aliVodPlayerView.getIsFullScreen()) {

                } else {
                }
            }

            // The record upload uses the current video's values (isExit true) and is sent before
            // the activity finishes.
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

            // Moving to the next video by hand goes through the same next() as the end of a video,
            // then logs an analytics event for the quick switch.
            @Override
            public void onControlPlayNext() {
                super.onControlPlayNext();
                next();
                ZhugeSDK.getInstance().track(ChoicenessCoursePlayerAliActivity.this, "考点快捷切换");
            }

            @Override
            public void onControlDownload(View v) {
                super.onControlDownload(v);

            }

            // The finished video's current values are uploaded first; next() then copies them into
            // the last* fields and uploads that copy for the previous video as well.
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

            // A new video resets isFirst so its first start seeks to lastPlayPosition. The
            // duration is stored in milliseconds, the same unit as currentPlayPosition, which the
            // tick's ratio and 80% threshold need.
            @Override
            public void onAliVodPlayerVideoChangeListener(long duration, MediaInfo mediaInfo) {
                super.onAliVodPlayerVideoChangeListener(duration, mediaInfo);
                isFirst = true;

                mDuration = duration;


            }

            @Override
            public void onAliVodPlayerSpeedChange(EAliVodSpeed aliVodSpeed) {
                super.onAliVodPlayerSpeedChange(aliVodSpeed);
                // The tick multiplies each counted second by this speed, so watched time follows
                // the content played rather than wall-clock time.
                mCurrentSpeed = aliVodSpeed.getSpeed();

            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onFullScreenControlShareWechatSpace() {
                super.onFullScreenControlShareWechatSpace();
                aliVodPlayerView.fullScreen();
                aliVodPlayerView.pause();
            }

            @Override
            public void onAliVodPlayerInfoListener(InfoBean infoBean) {
                super.onAliVodPlayerInfoListener(infoBean);
                switch (infoBean.getCode()) {
                    // Position updates carry milliseconds; currentPlayPosition keeps them as is
                    // and videoCurrentTime keeps whole seconds, e.g. 65432 ms gives 65.
                    case CurrentPosition:
                        // 获取当前进度时间，单位ms
                        currentPlayPosition = (int) infoBean.getExtraValue();
                        long videoCurrentPosition = infoBean.getExtraValue();
                        videoCurrentTime = (int) (videoCurrentPosition / 1000);

                        VideoProgressBean videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();
                        List<Integer> jumpArrayTime = videoProgressBean.getJumpArrayTime();
                        Myapplication myAppliaction = new Myapplication();
                        if (myAppliaction.isLogin) {
                            if (jumpArrayTime != null && jumpArrayTime.size() != 0) {
                                LogUtils.e("jumpArrayTime" + jumpArrayTime.size());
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
     * 当前播放的视频时间
     */
    private int videoCurrentTime = 0;

    /**
     * 恢复播放被打断的视频
     */
    public void onResumeVideo() {
        if (aliVodPlayerView != null) {
            aliVodPlayerView.start();
        }
    }

    /**
     * A single handler for all bound buttons, switching on the view ID.
     */
    @OnClick({R.id.iv_top_menu, R.id.iv_center_play, R.id.iv_download_play, R.id.iv_fullscreen, R.id.backPlayList, R.id.tv_definition, R.id.iv_play, R.id.tv_speed_play, R.id.iv_top_audio})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
            case R.id.iv_center_play:
                changePlayStatus();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.backPlayList: //横屏时退出全屏，否则关闭页面
                // In landscape with an online video, the back-to-list button returns to portrait
                // at the 0.562 height; otherwise it uploads the current record, finishes and
                // removes this activity from ActivityManager.
                if (!isPortrait() && !isLocalPlay) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    int width = screenWidth;
                    int height = (int) (screenWidth * 0.562);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    rlPlay.setLayoutParams(layoutParams);
                } else {
                    saveCurrentVideoRecord(true);
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                    return;
                }
                break;
            case R.id.tv_speed_play:
                // Cycles the speed index 1 → 2 → 0 → 1, i.e. 1.0X → 1.2X → 0.8X → 1.0X, updates
                // the label and reports the choice to analytics.
                if (currentSpeedIndex < speedArray.length - 1) {
                    currentSpeedIndex++;
                } else {
                    currentSpeedIndex = 0;
                }
                tvSpeedPlay.setText(speedArrayStr[currentSpeedIndex]);

                Map<String, String> map = new HashMap<>();
                map.put("coursePalySpeed", speedArrayStr[currentSpeedIndex]);
                MobclickAgent.onEvent(this, "myCourse_wach", map);
                break;
            case R.id.iv_top_audio:
                // Toggles audio mode by flipping isAudio and showing or hiding the audio
                // background image over the player.
                if (isAudio) {
                    isAudio = false;
                    ivAudioBg.setVisibility(View.GONE);
                } else {
                    isAudio = true;
                    ivAudioBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_fullscreen:
                // Portrait switches to landscape with a height equal to the width measured in
                // onCreate, which in landscape spans the short side; the other branch goes back to
                // portrait at the 0.562 height.
                if (isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    int height = screenWidth;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                    rlPlay.setLayoutParams(layoutParams);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    int width = screenWidth;
                    int height = (int) (screenWidth * 0.562);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    rlPlay.setLayoutParams(layoutParams);
                }
                break;
        }
    }

    private Myapplication myapplication;

    private void startBackupPlay() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pausing the player here stops playback when the screen leaves the foreground; onResume
        // does not restart it.
        super.onPause();
        aliVodPlayerView.pause();
    }


    /* 非本地播放时按当前旋转方向锁定横屏 */
    @Override
    protected void onStop() {
        if (!isLocalPlay) {
            setLandScapeRequestOrientation();
        }

        super.onStop();
    }


    @Override
    public void onBackPressed() {
        if (!isPortrait() && !isLocalPlay) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            int width = screenWidth;
            int height = (int) (screenWidth * 0.562);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            rlPlay.setLayoutParams(layoutParams);
        } else {
            super.onBackPressed();
        }
        saveCurrentVideoRecord(true);

    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
        }

        if (playerHandler != null) {
            playerHandler.removeCallbacksAndMessages(null);
            playerHandler = null;
        }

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
     * Only ROTATION_90 and ROTATION_270 change the requested orientation; a device at 0 or 180
     * degrees keeps the current request.
     */
    private void setLandScapeRequestOrientation() {
        int rotation = wm.getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_90) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (rotation == Surface.ROTATION_270) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPrepared) {

        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
            //设置当前Activity是非全屏显示
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlBelowInfo.setVisibility(View.VISIBLE);
            ivFullscreen.setImageResource(R.mipmap.ic_enlarge_cfa);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            //设置当前Activity是全屏显示
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlBelowInfo.setVisibility(View.GONE);
            ivFullscreen.setImageResource(R.mipmap.ic_narrow_cfa);
        }
        setSurfaceViewLayout();
    }

    /**
     * 本地播放且无网络时提示连接网络
     */
    private void changePlayStatus() {

        if (isLocalPlay) {
            if (!NetworkStateUtils.connectAble(this)) {
                CommonDialogUtils.showSingleButtonDialoag(ChoicenessCoursePlayerAliActivity.this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量", "系统提示",
                        new CommonDialogUtils.ButtonOnClick() {
                            @Override
                            public void onPositiveClick() {
                            }

                            @Override
                            public void onNegtiveClick() {

                            }
                        });
            }
        }
    }

    /**
     * Handles the one-second tick on the main thread. It moves the seek bar by the ratio of
     * position to duration, adds counted seconds to maxseetime and recomputes isFull. All of this
     * reads fields written by player callbacks on the same thread.
     */
    private void initPlayHander() {
        //每隔1秒收到一次消息
        playerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                //视频长度大于0
                if (mDuration > 0) {
                    //长度比例= 视频当前进度 * 进度条最大值 / 视频总长度
                    long pos = (long) skbProgress.getMax() * currentPlayPosition / mDuration;
                    playDuration.setText(ParamsUtil.millsecondsToStr(currentPlayPosition));
                    //设置当前进度
                    skbProgress.setProgress((int) pos);
                }

                if (isVideoPlaying) {
                    // Each tick while playing adds the current speed in seconds; for example, 10
                    // ticks at 1.2x add 12.0 to maxseetime.
                    maxseetime = maxseetime + 1.0f * mCurrentSpeed;
                }

                // The 80% threshold is in whole seconds after integer division; a duration of
                // 600500 ms gives 600 * 0.8 = 480, so isFull becomes "1" once maxseetime exceeds
                // 480.
                int tip = (int) (mDuration / 1000 * 0.8);
                if (maxseetime > tip) {
                    isFull = "1";
                } else {
                    isFull = "0";
                }
            }

        };
    }

    /**
     * Any orientation other than landscape, including an undefined one, counts as portrait.
     */
    private boolean isPortrait() {
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    private String mCurrentVideoName = "";
    private String mCurrentExampointId = "";
    private long mDuration;
    private float maxseetime;
    private float mCurrentSpeed = 1.0f;


    /**
     * Copy of the outgoing video's ID, position in seconds, watched time and completion flag,
     * filled just before a switch and uploaded by saveCurrentVideoRecord(false).
     */
    private String lastVideoID = "";
    private String lastExampointID = "";
    /**
     * Counts ChoPlayVideoEvents handled; the first one has no previous video, so its upload of the
     * last* fields is skipped.
     */
    private int isfirstPlay = 0;
    private int lastSeetime = 0;
    private float lastMaxSeeTime = 0;
    private String lastIsFull = "0";
    private int lastPlayPosition;


    /**
     * The outgoing video's values are copied before the null check, then the new video's ID, name,
     * times and local flag are read from the event. Its index is found by matching the exampoint
     * ID in the chapter's sub-items: with duplicate IDs the last match wins, and with no match the
     * old index stays. After the new video is started, the previous one is uploaded and its
     * watched time posted under the old index, except on the first event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChoPlayVideoEvent event) {
        int lastIndex = mCurrentVideoIndex;
        lastExampointID = mCurrentExampointId;
        lastVideoID = videoAliId;
        lastSeetime = currentPlayPosition / 1000;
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
            // maxseetime resumes from the server's watched seconds for this video, so the 80%
            // check counts earlier sessions; a null value starts it from 0.
            if (event.getMaxSeetime() != null) {
                maxseetime = Float.parseFloat(event.getMaxSeetime());
                LogUtils.e(maxseetime + "--------------------------------------------");
            } else {
                maxseetime = 0f;
            }

            if (event.getSeetime() != null) {
                lastPlayPosition = Integer.parseInt(event.getSeetime()) * 1000;
            } else {
                lastPlayPosition = 0;
            }
            // A local video also takes its file path from the event; an online one leaves path as
            // it was.
            if (event.isLocalPlay()) {
                isLocalPlay = true;
                path = event.getPath();
            } else {
                isLocalPlay = false;
            }

            if (mCurrentChapter != null && mCurrentChapter.getSubItems() != null && mCurrentChapter.getSubItems().size() > 0) {
                for (int i = 0; i < mCurrentChapter.getSubItems().size(); i++) {
                    if (mCurrentExampointId.equals(mCurrentChapter.getSubItem(i).getExampointId())) {
                        mCurrentVideoIndex = i;
                    }
                }
            }
            changeToNextVideo(true);
            if (isfirstPlay > 0) {
                saveCurrentVideoRecord(false);
                EventBus.getDefault().post(new UpSeeTimeEvent(lastIndex, lastMaxSeeTime, lastSeetime));
            }
            isfirstPlay += 1;
        }
    }


    /**
     * 视频异常提示handler
     */
    private Handler alertHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ToastUtils.showShort(ChoicenessCoursePlayerAliActivity.this, "视频异常，无法播放。");
            super.handleMessage(msg);
        }
    };

    private Runnable backupPlayRunnable = new Runnable() {
        @Override
        public void run() {
            startBackupPlay();
        }
    };

    boolean isBackupPlay = false;

    /**
     * The isExit flag picks which values are uploaded: true sends the video now playing, false
     * sends the last* copy taken at a switch. Position goes in whole seconds and maxseetime is cut
     * to an int, e.g. 47.6 is sent as "47". In both branches a reply whose state code maps to
     * something other than "success", and to "9", shows the logout dialog, and a missing key
     * raises JSONException, which is printed.
     */
    private void saveCurrentVideoRecord(boolean isExit) {
        if (isExit) {
            NetworkRequestAPI.saveCourseVideoStudentRecord(this, mCurrentExampointId, String.valueOf(currentPlayPosition / 1000), String.valueOf((int) maxseetime), isFull, new MyStringCallback() {
                @Override
                public void onBefore(int requestID) {

                }

                @Override
                public void onSuccess(int requestID, String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject != null) {
                            String stateCode = jsonObject.getString("stateCode");
                            String message = jsonObject.getString("message");
                            String quessCode = StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, ChoicenessCoursePlayerAliActivity.this);
                            if (!"success".equals(quessCode)) {
                                if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, ChoicenessCoursePlayerAliActivity.this))) {
                                    CommonDialogUtils.CreateLoginOutDialog(ChoicenessCoursePlayerAliActivity.this, message);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int requestID, String message) {
                    // On exit a failed upload is only logged, because the screen is closing; the
                    // switch branch below shows the error as a toast instead.
                    LogUtils.e(message);
                }

                @Override
                public void onAfter(int requestID) {

                }
            });
        } else {
            NetworkRequestAPI.saveCourseVideoStudentRecord(this, lastExampointID, String.valueOf(lastSeetime), String.valueOf((int) lastMaxSeeTime), lastIsFull, new MyStringCallback() {
                @Override
                public void onBefore(int requestID) {

                }

                @Override
                public void onSuccess(int requestID, String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject != null) {
                            String stateCode = jsonObject.getString("stateCode");
                            String message = jsonObject.getString("message");
                            String quessCode = StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, ChoicenessCoursePlayerAliActivity.this);
                            if (!"success".equals(quessCode)) {
                                if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, ChoicenessCoursePlayerAliActivity.this))) {
                                    CommonDialogUtils.CreateLoginOutDialog(ChoicenessCoursePlayerAliActivity.this, message);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int requestID, String message) {
                    ToastUtils.showShort(ChoicenessCoursePlayerAliActivity.this, message);
                }

                @Override
                public void onAfter(int requestID) {

                }
            });
        }

    }


}
