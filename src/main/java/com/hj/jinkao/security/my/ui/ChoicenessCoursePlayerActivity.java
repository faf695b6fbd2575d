/*
 * Plays course videos in a fixed 16:9 area above a chapter-list fragment, streaming online videos
 * by id through a DRM-backed ijk player or playing downloaded files from a local path. A
 * ChoPlayVideoEvent from EventBus, or the end of a video, snapshots the outgoing video's progress,
 * then changeVideo releases the player, builds a new one through initPlayInfo and calls
 * prepareAsync. onPrepared starts playback, seeks to the saved position and starts a one-second
 * timer whose messages to playerHandler refresh the progress bar and count watched seconds. A 600
 * ms network poll reacts to wifi, mobile and offline transitions by resuming, prompting or
 * pausing. Watch records (position, watched seconds, completion flag) go to the server on each
 * switch and on destroy.
 */
package com.hj.jinkao.security.my.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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

import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.WebViewActivity;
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
import com.hj.jinkao.security.widgets.MytitleBar;
import com.hj.jinkao.security.widgets.VerticalSeekBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 课程观看界面
 */
public class ChoicenessCoursePlayerActivity extends BaseWithNoSystemBarColorActivity implements SurfaceHolder.Callback, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnInfoListener {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so
     * destroying an older instance never clears a newer one.
     */
    public static ChoicenessCoursePlayerActivity instance = null;

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_top_menu)
    ImageView ivTopMenu;
    @BindView(R.id.iv_top_audio)
    ImageView ivTopAudio;
    @BindView(R.id.iv_download_play)
    ImageView ivDownloadPlay;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.iv_audio_bg)
    ImageView ivAudioBg;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFullscreen;
    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    @BindView(R.id.tv_speed_play)
    TextView tvSpeedPlay;
    @BindView(R.id.backPlayList)
    ImageView backPlayList;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.activity_course_player)
    LinearLayout activityCoursePlayer;
    @BindView(R.id.iv_center_play)
    ImageView ivCenterPlay;
    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;
    /**
     * Primary progress is scaled to getMax() from the playback position by playerHandler;
     * secondary progress takes the raw buffering percentage from onBufferingUpdate.
     */
    @BindView(R.id.skbProgress)
    SeekBar skbProgress;
    /**
     * Its holder's callbacks (surfaceCreated, surfaceDestroyed) attach, prepare and reset the
     * player, so the player's life follows this surface.
     */
    @BindView(R.id.playerSurfaceView)
    SurfaceView playerSurfaceView;
    /**
     * Range is 0..maxVolume (set in initView), so its progress is used directly as the
     * STREAM_MUSIC volume index.
     */
    @BindView(R.id.volumeSeekBar)
    VerticalSeekBar volumeSeekBar;
    @BindView(R.id.playDuration)
    TextView playDuration;
    @BindView(R.id.videoDuration)
    TextView videoDuration;
    @BindView(R.id.videoIdText)
    TextView videoIdText;
    @BindView(R.id.playerTopLayout)
    LinearLayout playerTopLayout;
    @BindView(R.id.volumeLayout)
    LinearLayout volumeLayout;
    @BindView(R.id.subtitleText)
    TextView subtitleText;
    @BindView(R.id.playerBottomLayout)
    LinearLayout playerBottomLayout;
    /**
     * Shown in portrait and hidden in landscape by onConfigurationChanged, so the player can take
     * the whole screen.
     */
    @BindView(R.id.rl_below_info)
    RelativeLayout rlBelowInfo;

    //是否显示上方布局及底部布局
    private boolean isDisplay = false;
    //是否为本地缓存播放
    private boolean isLocalPlay = false;
    //视频路径
    private String path;
    //定时器
    private  Timer timer = new Timer();
    //网络定时器
    private TimerTask networkInfoTimerTask;
    //视频信息定时器
    private TimerTask timerTask;
    //状态
    private NetworkStatus currentNetworkStatus;
    //网络是否连接
    private boolean networkConnected = true;
    //DMediaPlayer视频播放器
    private DWIjkMediaPlayer player;
    //视频默认清晰度
    private int defaultDefinition = DWMediaPlayer.NORMAL_DEFINITION;
    //当前视频id
    private String videoId;
    //当前课程id
    private String mCourseId;
    //当前视频进度
    private int currentPlayPosition;
    /**
     * Resume point in milliseconds, saved when the surface is destroyed or the definition changes;
     * in onPrepared it takes precedence over lastPlayPosition, and changeVideo sets it to 0 so a
     * new video falls back to the server's saved seetime.
     */
    int currentPosition;
    //上次观看的位置
    private int lastPlayPosition;
    //视频播放界面控件
    private SurfaceHolder surfaceHolder;
    //播放器是否准备完成
    private boolean isPrepared;
    //当前屏幕宽
    private int screenWidth;
    //当前屏幕高
    private int screenHeight;
    //记录定义数组
    private String[] definitionArray;
    //记录定义map
    private Map<String, Integer> definitionMap;
    //切换清晰度popwindow
    private PopupWindow definitionPopWindow;
    //切换速度popwindow
    private PopupWindow speedPopWindow;
    //当前屏幕状态
    private int currentScreenSizeFlag = 1;
    //屏幕尺寸
    private final String[] screenSizeArray = new String[]{"满屏", "100%", "75%", "50%"};
    //当前播放速度索引
    private int currentSpeedIndex = 1;
    //速度播放数组
    private final String[] speedArrayStr = new String[]{"0.8X", "1.0X", "1.2X"};
    //速度播放数组
    private final float[] speedArray = new float[]{0.8f, 1.0f, 1.2f};
    //当前速度
    private float currentSpeed = 1.0f;
    //当前清晰度索引
    private int currentDefinitionIndex = 1;
    //是否正在播放
    private boolean isVideoPlaying = false;
    //管理器
    private Myapplication myapplication;
    //系统音量控制类
    private AudioManager audioManager;
    //手势
    private GestureDetector detector;
    /**
     * Read every 600 ms by parseNetworkInfo on the Timer thread.
     */
    private ConnectivityManager cm;
    //计时器
    private Handler playerHandler;
    //创建一个用来做错误提示的handler,ijkplayer和系统的mediaplayer不同,需要自己做"警告"
    private Handler alertHandler = new Handler() {
        // Every error shows the same toast whatever msg.what holds; onError routes through this
        // handler so the toast is shown on the handler's looper rather than from the player
        // callback.
        @Override
        public void handleMessage(Message msg) {
            ToastUtils.showShort(ChoicenessCoursePlayerActivity.this, "视频异常，无法播放。");
            super.handleMessage(msg);
        }
    };
    //最大音量
    private int maxVolume;
    //当前音量
    private int currentVolume;
    //滑动总距离
    private float scrollTotalDistance;
    /**
     * Set by onPause when the player was not yet prepared; onPrepared then skips auto-start, and
     * onResume clears it and starts playback if preparation has finished meanwhile.
     */
    private boolean isFreeze = false;
    /**
     * Three states: null means no saved state, so onPrepared starts playback; true or false is
     * recorded by onPause or before a definition switch and decides whether playback resumes.
     */
    private Boolean isPlaying;
    /**
     * Supplies the display rotation for setLandScapeRequestOrientation and the display size that
     * scales gesture seeks and volume changes.
     */
    private WindowManager wm;
    private boolean isSurfaceDestroy = false;
    //是否是音频播放
    private boolean isAudio = false;
    private boolean isInitNetworkTimerTask = false;
    private SensorManager sensorManager;
    /**
     * Runs startBackupPlay, which flags the player for backup playback and prepares it again.
     */
    private Runnable backupPlayRunnable = new Runnable() {
        @Override
        public void run() {
            startBackupPlay();
        }
    };


    /**
     * Counts wifi detections: the first one, made right after launch, shows no toast; any later
     * switch back to wifi toasts and restarts the player.
     */
    private int isFirstIntoActivity = 0;
    /**
     * Listener for the playback seek bar: while dragging it only converts the bar position to
     * milliseconds and updates the time label; the seek itself happens on release.
     */
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (networkConnected || isLocalPlay) {
                // Seeks to the value computed in onProgressChanged, then schedules the controls to
                // hide 2 s later; ignored while offline unless the file is local.
                player.seekTo(progress);
                playerHandler.postDelayed(hidePlayRunnable, 2000);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Cancels the pending auto-hide so the controls stay visible during the drag.
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        // Holds the last computed target in milliseconds; it shares its name with the
        // onProgressChanged parameter, hence this.progress there.
        int progress = 0;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (networkConnected || isLocalPlay) {
                // The product is computed in long because getDuration returns a long. Example: max
                // 100, progress 25, duration 200000 ms gives 25 * 200000 / 100 = 50000 ms.
                this.progress = (int) (progress * player.getDuration() / seekBar.getMax());
                playDuration.setText(ParamsUtil.millsecondsToStr(this.progress));
            }
        }
    };
    /**
     * Listener for the volume bar; the gesture handler changes volume by calling
     * volumeSeekBar.setProgress, which lands here, so this is the one place the stream volume is
     * written.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Flag 0 sets the volume without showing the system volume panel.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            currentVolume = progress;
            volumeSeekBar.setProgress(currentVolume);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Keeps the controls visible while the volume is dragged; onStopTrackingTouch
            // reschedules the 2 s hide.
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            playerHandler.postDelayed(hidePlayRunnable, 2000);
        }
    };

    /**
     * 启动播放界面
     */
    public static void start(Context context, String videoId) {
        Intent intent = new Intent(context, ChoicenessCoursePlayerActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }


    /**
     * Subject and course identifiers read from the intent in onCreate and passed unchanged to the
     * chapter list fragment; mSubjectHtml also decides whether the title bar's right text, which
     * opens the agreement page, is shown.
     */
    private String mSubjectId;
    private String s1SubjectId;
    private String mSubjectName;
    private String s1SubjectName;
    private String mSubjectHtml;
    private String mSubjectCode;
    private String s1SubjectCode;
    private String s1CourseId;
    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static void start(Context context, String subjectID, String subjectName, String subjecthtml, String courseId, String subjectCode, String s1CourseId, String s1SubjectCode, String s1SubjectId, String s1SubjectName) {
        Intent intent = new Intent(context, ChoicenessCoursePlayerActivity.class);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The subject extras are copied into fields before any setup, because initView and
        // initListener read them.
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
        // System services are fetched once here and kept for the activity's lifetime.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        //播放区域的手势识别
        detector = new GestureDetector(this, new MyGesture());

        myapplication = (Myapplication) getApplication();
        // Resets the application's DRM server before the first player is created and pointed at
        // its port.
        myapplication.getDRMServer().reset();
        setContentView(R.layout.activity_course_player);
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        int width = screenWidth;
        // 0.562 approximates 9/16, giving a 16:9 player area; a 1080 px wide screen gets 1080 *
        // 0.562 = 606 px.
        int height = (int) (screenWidth * 0.562);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        rlPlay.setLayoutParams(params);

        // playerHandler must exist before any timer task posts to it, and initPlayInfo creates the
        // player so that surfaceCreated, which runs once the view is laid out, finds a non-null
        // player to prepare.
        initPlayHander();
        initPlayInfo();
        initNetworkTimerTask();
    }

    /**
     * Schedules parseNetworkInfo on the shared Timer thread; since that method returns early when
     * the state is unchanged, only transitions trigger prompts.
     */
    private void initNetworkTimerTask() {
        if (!isInitNetworkTimerTask) {
            networkInfoTimerTask = new TimerTask() {
                @Override
                public void run() {
                    parseNetworkInfo();
                }
            };

            // Delay 0 makes the first check immediate, which decides the initial wifi or mobile
            // behaviour at launch.
            timer.schedule(networkInfoTimerTask, 0, 600);
        }
    }

    /**
     * 设置播放的视频界面
     */
    private void setSurfaceViewLayout() {
        // Size comes from getScreenSizeParams with the current flag (initially 1, the "100%"
        // entry), centered in the player area.
        RelativeLayout.LayoutParams params = getScreenSizeParams(currentScreenSizeFlag);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        playerSurfaceView.setLayoutParams(params);
    }

    /**
     * Binds the player to the new surface, attaches the buffering, info and prepared listeners and
     * starts async preparation; onPrepared continues from there. Any exception is logged and
     * playback simply does not start.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            surfaceHolder = holder;
            if (player != null) {
                player.setOnBufferingUpdateListener(this);
                player.setOnInfoListener(this);
                player.setOnPreparedListener(this);
                player.setDisplay(holder);
                player.setScreenOnWhilePlaying(true);
                // A local file needs its path set again here because surfaceDestroyed reset the
                // player.
                if (isLocalPlay)
                    player.setDRMVideoPath(path, this);
                myapplication.getDRMServer().reset();
                player.prepareAsync();
            }
        } catch (Exception e) {
            Log.e("videoPlayer", "error", e);
        }
        //等待prepared()的执行
        Log.i("videoPlayer", "surface created");
    }

    /**
     * Fixes the surface buffer at the size reported by the holder.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        holder.setFixedSize(width, height);
    }

    /**
     * Saves the position only when prepared, since the position is not meaningful before that;
     * clearing isPrepared stops timer ticks and touch handling until onPrepared runs again and
     * seeks back to currentPosition.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            if (isPrepared) {
                currentPosition = (int) player.getCurrentPosition();
            }
            isPrepared = false;
            isSurfaceDestroy = true;
            player.stop();
            player.reset();
        }
    }

    /**
     * Cancels any earlier task so only one one-second tick exists; ticks post message 0 to
     * playerHandler, which updates views on the main thread, and do nothing until the player is
     * prepared.
     */
    private synchronized void initTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (ChoicenessCoursePlayerActivity.this.isPrepared) {
                    ChoicenessCoursePlayerActivity.this.playerHandler.sendEmptyMessage(0);
                }
            }


        };

        // The 1000 ms period matters: each tick while playing adds one to maxseetime, so that
        // counter measures seconds watched.
        timer.schedule(timerTask, 0, 1000);
    }

    //当点击切换视频的时候触发调用改方法
    private void changeToNextVideo(boolean isCompleted) {
        changeVideo(0, isCompleted);
    }

    /**
     * Switches the player to the video now described by videoId, path and isLocalPlay: hides the
     * controls, shows the spinner, zeroes positions, cancels the tick, replaces the player, sets
     * its source, then prepares subject to the network checks. onPrepared picks up from there.
     */
    private void changeVideo(int videoDefinition, boolean isCompleted) {
        isPrepared = false;
        // 隐藏进行条
        setLayoutVisibility(View.GONE, false);
        bufferProgressBar.setVisibility(View.VISIBLE);
        ivCenterPlay.setVisibility(View.GONE);
        //切换
        currentPosition = 0;
        currentPlayPosition = 0;
        // Stops ticks so playerHandler does not read the player while it is being released.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (player != null) {
            //切换视频先停止当前视频
            myapplication.getDRMServer().disconnectCurrentStream();
            player.pause();
            player.stop();
            player.reset();
            player.release();
            player = null;
            // initPlayInfo builds a fresh player with error, completion, size and info listeners;
            // the next lines add the display, buffering and prepared listeners that surfaceCreated
            // would otherwise attach.
            initPlayInfo();
            player.setDisplay(surfaceHolder);
            player.setOnBufferingUpdateListener(this);
            player.setOnInfoListener(this);
            player.setOnPreparedListener(this);
            player.setScreenOnWhilePlaying(true);
        }
        // Online playback uses the remembered definition, which the definition popup may have
        // changed, then the video id and account parameters.
        if (!isLocalPlay){
            player.setDefaultDefinition(defaultDefinition);
            player.setVideoPlayInfo(videoId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", this);
        }else{
            // If the local path cannot be set, the spinner is hidden, a toast is shown and no
            // preparation is attempted.
            try {
                player.setDRMVideoPath(path, this);
            } catch (IOException e) {
                e.printStackTrace();
                bufferProgressBar.setVisibility(View.GONE);
                ToastUtils.showShort(this, "视频异常，无法播放。");
                return;
            }
        }
        myapplication.getDRMServer().reset();
        if (!isLocalPlay){
            // Off wifi, preparation waits for the user's answer; declining closes the player.
            if (!NetworkStateUtils.isWifi(this)) {
                CommonDialogUtils.showDoubleButtonDialoag(ChoicenessCoursePlayerActivity.this, "当前为移动网络，是否继续播放？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                        try {
                            player.prepareAsync();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNegtiveClick() {
                        ChoicenessCoursePlayerActivity.this.finish();
                    }
                });
            } else {
                try {
                    player.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            // With no connection at all, a local video is not prepared; showWifiToast prepares it
            // once the poll reports wifi.
            if (!NetworkStateUtils.connectAble(ChoicenessCoursePlayerActivity.this)){
                CommonDialogUtils.showSingleButtonDialoag(ChoicenessCoursePlayerActivity.this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量",
                        "系统提示", new CommonDialogUtils.ButtonOnClick() {
                            @Override
                            public void onPositiveClick() {

                            }

                            @Override
                            public void onNegtiveClick() {

                            }
                        });
            }else{
                try {
                    player.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*
     * 发生错误时提示
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        //获取到error以后发送给alerthandler的handler进行处理
        Message msg = new Message();
        // The error code is copied but alertHandler ignores it. Returning false reports the error
        // as not handled.
        msg.what = what;
        if (alertHandler != null) {
            alertHandler.sendMessage(msg);
        }
        return false;
    }

    /**
     * 播放完成
     *
     * @param iMediaPlayer
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Auto-advances within the current chapter only; at the last video nothing happens.
        if (isPrepared) {
            // Runs on the UI thread because it updates views and replaces the player.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mCurrentChapter != null && mCurrentChapter.getSubItems() != null && mCurrentChapter.getSubItems().size() > 0) {
                        if (mCurrentVideoIndex < mCurrentChapter.getSubItems().size() - 1){
                            ToastUtils.showShort(ChoicenessCoursePlayerActivity.this,"切换中，请稍候……");
                            //视频位置+1
                            mCurrentVideoIndex++;
                            //保存上一条记录
                            lastExampointID = mCurrentExampointId;
                            // These last* fields are what saveCurrentVideoRecord(false) sends, so
                            // they must be filled before videoId and the other current fields are
                            // overwritten.
                            lastVideoID = videoId;
                            // Milliseconds to seconds: 125400 ms becomes 125.
                            lastSeetime = currentPlayPosition / 1000;
                            lastMaxSeeTime = maxseetime;
                            lastIsFull = isFull;
                            // Zeroed after the snapshot so the new video resumes from its own
                            // saved seetime.
                            currentPlayPosition = 0;
                            currentPosition = 0;
                            saveCurrentVideoRecord(false);
                            isLocalPlay = false;
                            CourseSubjectChapterVideosBean courseSubjectChapterVideosBean = mCurrentChapter.getSubItem(mCurrentVideoIndex);
                            videoId = courseSubjectChapterVideosBean.getCcvid();
                            mCurrentExampointId = courseSubjectChapterVideosBean.getExampointId();
                            mCurrentVideoName = courseSubjectChapterVideosBean.getExampointName();
                            // Names longer than 15 characters keep their first 15 and gain "...",
                            // so a 20-character name shows 18 characters.
                            if (mCurrentVideoName.length() > 15){
                                mCurrentVideoName = mCurrentVideoName.substring(0,15) + "...";
                            }

                            videoIdText.setText(mCurrentVideoName);
                            // The watched-seconds counter continues from the server's value, so
                            // watch time adds up across sessions; a missing value starts it at 0.
                            if (courseSubjectChapterVideosBean.getMaxseetime() != null) {
                                maxseetime = Integer.parseInt(courseSubjectChapterVideosBean.getMaxseetime());
                            } else {
                                maxseetime = 0;
                            }
                            if (courseSubjectChapterVideosBean.getSeetime() != null) {
                                // Saved seetime is in seconds and becomes a millisecond resume
                                // point: "90" gives 90000.
                                lastPlayPosition = Integer.parseInt(courseSubjectChapterVideosBean.getSeetime()) * 1000;
                            } else {
                                lastPlayPosition = 0;
                            }
                            ChapterTestCenterDao dao = new ChapterTestCenterDao(ChoicenessCoursePlayerActivity.this);
                            // A stored status of "2" switches to local playback from the stored
                            // path and hides the definition selector; any other status streams
                            // online.
                            String status = dao.getStateByTestId(courseSubjectChapterVideosBean.getExampointId());
                            if ("2".equals(status)) {//已下载
                                isLocalPlay = true;
                                tvDefinition.setVisibility(View.GONE);
                                path = dao.getTestPathByTestId(courseSubjectChapterVideosBean.getExampointId());
                            } else {
                                isLocalPlay = false;
                                tvDefinition.setVisibility(View.VISIBLE);
                            }
                            // The chapter list is told the new index after the switch so it can
                            // follow the video that is now playing.
                            changeToNextVideo(true);
                            //通知视频切换,更新ui
                            EventBus.getDefault().post(new AutoChangeVideoUpUIEvent(mCurrentVideoIndex));
                        }
                    }
                }
            });
        }
    }

    /**
     * getScreenSizeParams reads the video's width and height, so the layout is recomputed whenever
     * they change.
     */
    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        //重新设置界面大小
        setSurfaceViewLayout();
        surfaceHolder.setFixedSize(width, height);
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // The spinner appears only if buffering starts while playing, and any buffering end hides
        // it.
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (player.isPlaying()) {
                    bufferProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                bufferProgressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        // The percentage is written as is, while playerHandler scales the primary progress by
        // getMax().
        skbProgress.setSecondaryProgress(percent);
    }

    /**
     * Starts the tick, marks prepared, applies the selected speed (index 1 is 1.0X), starts
     * playback unless frozen or previously paused, seeks to the resume point, then loads the
     * definition list, hides the spinner, sizes the surface and shows the duration.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        initTimerTask();
        isPrepared = true;
        player.setSpeed(speedArray[currentSpeedIndex]);
        if (!isFreeze) {
            // On a first load isPlaying is null, so playback starts; after onPause or a definition
            // switch it follows the recorded state.
            if (isPlaying == null || isPlaying) {
                player.start();
                ivPlay.setImageResource(R.mipmap.ic_stop_cfa);
                isVideoPlaying = true;
            }
        }
        // Local and online videos follow the same rule: an in-session position beats the server's
        // seetime. Example: currentPosition 0 and lastPlayPosition 90000 seek to 1:30.
        if (!isLocalPlay){
            if (currentPosition > 0) {
                player.seekTo(currentPosition);
            }else if (lastPlayPosition > 0){
                player.seekTo(lastPlayPosition);
            }
        }else {
            if (currentPosition > 0) {
                player.seekTo(currentPosition);
            }else if (lastPlayPosition > 0){
                player.seekTo(lastPlayPosition);
            }
        }
        // showDefinitionPopWindow reads this map, so the definition popup depends on onPrepared
        // having run.
        definitionMap = player.getDefinitions();
        bufferProgressBar.setVisibility(View.GONE);
        setSurfaceViewLayout();
        videoDuration.setText(ParamsUtil.millsecondsToStr((int) player.getDuration()));
    }

    /**
     * Runs on the Timer thread; each branch compares with currentNetworkStatus and returns when
     * nothing changed, so prompts fire once per transition, and the helpers post their view work
     * with runOnUiThread.
     */
    private void parseNetworkInfo() {
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        //断网状态下为null
        if (networkInfo != null && networkInfo.isAvailable()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // Wifi while already on wifi: nothing to do.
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
            //不管是wifi还是mobile网络都会走
            startPlayerTimerTask();
            // Re-enables seek bar handling, which is ignored while networkConnected is false for
            // online videos.
            networkConnected = true;
        } else {
            if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.NETLESS) {
                return;
            }
            currentNetworkStatus = NetworkStatus.NETLESS;
            showNetlessToast();
            // Going offline stops the tick, so watched seconds stop counting and the progress bar
            // freezes until a connection returns.
            if (timerTask != null)
                timerTask.cancel();
            networkConnected = false;
        }
    }

    /**
     * 切换到wifi时的提示
     */
    private void showWifiToast() {
        // The first call happens at launch and stays silent; later calls mean the device switched
        // back to wifi, so the player is restarted with a toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example: launch on wifi gives 0, so no toast and the counter becomes 1; a later
                // mobile-to-wifi switch finds 1, toasts and starts the player.
                if (isFirstIntoActivity > 0) {
                    Toast.makeText(getApplicationContext(), "已切换至wifi", Toast.LENGTH_SHORT).show();
                    if (player != null) {
                        player.start();
                        isVideoPlaying = true;
                    }

                }
                isFirstIntoActivity++;
                // Prepares a local video that changeVideo did not prepare while there was no
                // connection.
                if (isLocalPlay){
                    if (player != null){
                        try {
                            player.prepareAsync();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 走移动网络弹出框
     */
    private void showMobileDialog() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only interrupts online playback that is actually running; local files use no
                // data, so they keep playing.
                if (player != null && isVideoPlaying && !isLocalPlay) {
                    if (player != null) {
                        player.pause();
                        isVideoPlaying = false;
                    }
                    CommonDialogUtils.showDoubleButtonDialoag(ChoicenessCoursePlayerActivity.this, "当前为移动网络，是否继续播放？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                        @Override
                        public void onPositiveClick() {
                            if (player != null) {
                                player.start();
                                isVideoPlaying = true;
                            }
                        }

                        @Override
                        public void onNegtiveClick() {
                            ChoicenessCoursePlayerActivity.this.finish();
                        }
                    });
                }
            }
        });

    }


    /**
     * 断网时暂停播放并提示
     */
    private void showNetlessToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (playerHandler != null) {
                    // Schedules the controls to hide two seconds later.
                    playerHandler.postDelayed(hidePlayRunnable, 2000);
                }
                if (player != null) {
                    player.pause();
                    isVideoPlaying = false;
                }
                String mess;
                // Online videos cannot play offline; local ones can, but the message asks for a
                // connection so the watch record can be saved.
                if (!isLocalPlay){
                    mess = "当前无网络信号，无法播放";
                }else{
                    mess = "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量";
                }
                CommonDialogUtils.showSingleButtonDialoag(ChoicenessCoursePlayerActivity.this, mess,
                        "系统提示", new CommonDialogUtils.ButtonOnClick() {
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
     * Same task shape as initTimerTask; it runs on every connect transition so ticks resume after
     * going offline. Both methods are synchronized because this one is called from the Timer
     * thread and the other from the main thread, and both replace timerTask.
     */
    private synchronized void startPlayerTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (ChoicenessCoursePlayerActivity.this.isPrepared) {
                    ChoicenessCoursePlayerActivity.this.playerHandler.sendEmptyMessage(0);
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    //设置player的监听事件
    private void initPlayInfo() {
        // Buffering and prepared listeners are not set here; surfaceCreated or changeVideo adds
        // them, so a player built here reports onPrepared only after one of those has run.
        isPrepared = false;
        player = new DWIjkMediaPlayer();
        player.reset();//如果先前在播放别的视频，就需要先reset一下
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnInfoListener(this);
        // Points the player at the port where the application's DRM server listens.
        player.setDRMServerPort(myapplication.getDrmServerPort());
        //设置声音输出路径
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The chapter list is added first, using the subject fields read in onCreate.
        addCourseSubjectChapterList();
        rlPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches are ignored until the player is prepared; otherwise each touch restarts
                // the hide delay and feeds the gesture detector. Returning true consumes the event
                // so the detector sees the full sequence.
                if (ChoicenessCoursePlayerActivity.this.isPrepared) {
                    ChoicenessCoursePlayerActivity.this.resetHideDelayed();
                    ChoicenessCoursePlayerActivity.this.detector.onTouchEvent(event);
                }
                return true;

            }
        });

        rlPlay.setClickable(true);
        rlPlay.setLongClickable(true);
        rlPlay.setFocusable(true);
        playDuration.setText(ParamsUtil.millsecondsToStr(0));
        videoDuration.setText(ParamsUtil.millsecondsToStr(0));
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The stream's maximum index becomes the volume bar's max, so bar progress equals the
        // volume index.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        /**
         * 返回媒体音量流的当前音量
         */
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setThumbOffset(2);
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        volumeSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        skbProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);
        surfaceHolder = playerSurfaceView.getHolder();
        surfaceHolder.setFormat(PixelFormat.RGBA_8888);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registers this activity as the surface callback, which is what triggers the first
        // prepare in surfaceCreated.
        surfaceHolder.addCallback(this);
        // Without an agreement address the title bar's right text is hidden, matching the check in
        // onRightClick.
        if (TextUtils.isEmpty(mSubjectHtml)){
            mybar.isShowRightText(false);
        }
        // Registers for ChoPlayVideoEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private FragmentManager fragmentManager;
    private ChoicenessCourseChapterListFragment choicenessCourseChapterListFragment;
    private void addCourseSubjectChapterList() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // All subject values from the intent are handed to the fragment, which is placed in
        // fl_content below the player.
        choicenessCourseChapterListFragment = ChoicenessCourseChapterListFragment.newInstance(mSubjectId,mSubjectName,mSubjectHtml,mCourseId,mSubjectCode,s1CourseId,s1SubjectCode,s1SubjectId,s1SubjectName);
        transaction.add(R.id.fl_content, choicenessCourseChapterListFragment);
        transaction.commit();
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onClose(View v) {

            }

            @Override
            public void onRightClick(View v) {
                /**
                 * 有课程协议地址时才展示
                 */
                if (!TextUtils.isEmpty(mSubjectHtml)) {
                    // User id and phone come from shared preferences, defaulting to an empty
                    // string when absent.
                    String userId = (String) SharePreferencesUtil.getData(ChoicenessCoursePlayerActivity.this, "userID", "");
                    String phone = (String) SharePreferencesUtil.getData(ChoicenessCoursePlayerActivity.this, "siginId", "");

                    /**
                     * 课程协议页面参数：userid、subjectId、phone
                     */
                    String url;
                    // Appends three query parameters to the agreement address, giving
                    // base?userid=U&subjectId=S&phone=P.
                    url = mSubjectHtml + "?userid=" + userId + "&subjectId=" + mSubjectId + "&phone=" + phone;
                    WebViewActivity.start(ChoicenessCoursePlayerActivity.this, url, "课程协议");
                }
            }

            @Override
            public void onLeftClick(View v) {
                finish();
                // Also removes this activity from the app's ActivityManager stack.
                ActivityManager.getInstance().killActivity(ChoicenessCoursePlayerActivity.this);
            }
        });
    }


    // ButterKnife
    @OnClick({R.id.rl_back, R.id.iv_download_play, R.id.iv_center_play, R.id.tv_speed_play, R.id.tv_definition, R.id.iv_top_audio, R.id.iv_top_menu, R.id.iv_fullscreen, R.id.iv_play, R.id.backPlayList})
    public void OnClick(View view) {
        // Any click on a control restarts the two-second auto-hide.
        resetHideDelayed();
        switch (view.getId()) {
            case R.id.iv_play:
            case R.id.iv_center_play:
                changePlayStatus();
                break;
            case R.id.backPlayList:
                // Back leaves in portrait or for local playback; in landscape it returns to
                // portrait and restores the 0.562 height instead.
                if (isPortrait() || isLocalPlay) {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    int width = screenWidth;
                    int height = (int) (screenWidth * 0.562);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                    rlPlay.setLayoutParams(params);
                }
                break;
            case R.id.tv_speed_play:
                // Cycles 0.8X, 1.0X, 1.2X and wraps: from index 2 it goes back to 0.
                if (currentSpeedIndex < speedArray.length - 1)
                    currentSpeedIndex++;
                else
                    currentSpeedIndex = 0;
                //对当前的视频播放倍数进行设置
                player.setSpeed(speedArray[currentSpeedIndex]);
                tvSpeedPlay.setText(speedArrayStr[currentSpeedIndex]);
                Map<String,String> map = new HashMap<>();
                map.put("coursePalySpeed",speedArrayStr[currentSpeedIndex]);
                // Records the chosen speed label as an analytics event.
                MobclickAgent.onEvent(this, "myCourse_wach", map);
                break;
            case R.id.tv_definition:
                showDefinitionPopWindow();
                break;
            case R.id.iv_top_audio:
                // Audio mode only covers the video with a background image; playback is unchanged.
                if (isAudio) {
                    isAudio = false;
                    ivAudioBg.setVisibility(View.GONE);
                } else {
                    isAudio = true;
                    ivAudioBg.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.iv_top_menu:
                // The top menu button hides the controls.
                setLayoutVisibility(View.GONE, false);
                break;
            case R.id.iv_fullscreen:
                if (isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // screenWidth was measured in portrait, so it becomes the landscape height of
                    // the player: a 1080x1920 screen gives a 1080 px tall area.
                    int height = screenWidth;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                    rlPlay.setLayoutParams(params);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    int width = screenWidth;
                    int height = (int) (screenWidth * 0.562);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                    rlPlay.setLayoutParams(params);
                }
                break;
            case R.id.rl_back:
                // Unlike backPlayList, this closes the player whatever the orientation.
                finish();
                break;
        }
    }


    /**
     * 显示切换倍速视图
     */
    private void showSpeedPopWidow() {
        // Builds a fresh popup with one row per speed, separated by thin white lines, and the
        // current speed in yellow.
        speedPopWindow = null;
        if (speedPopWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_definition, null);
            LinearLayout llSpeed = (LinearLayout) view.findViewById(R.id.ll_definition);
            for (int i = 0; i < speedArray.length; i++) {
                if (i != 0) {
                    View vLine = new View(this);
                    vLine.setBackgroundColor(Color.WHITE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            DisplayUtil.dip2px(this, 30), DisplayUtil.px2dip(this, 1)
                    );
                    params.topMargin = DisplayUtil.dip2px(this, 3);
                    params.bottomMargin = DisplayUtil.dip2px(this, 3);
                    llSpeed.addView(vLine, params);
                }
                TextView textView = new TextView(this);
                textView.setText(speedArrayStr[i]);
                if (currentSpeedIndex == i) {
                    textView.setTextColor(getResources().getColor(R.color.tv_yellow));
                } else {
                    textView.setTextColor(Color.WHITE);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                );
                params.gravity = Gravity.CENTER_HORIZONTAL;
                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A speed is applied and remembered only if the player is prepared; either
                        // way the controls are hidden, which also dismisses this popup.
                        if (isPrepared) {
                            player.setSpeed(speedArray[finalI]);
                            currentSpeedIndex = finalI;
                        }
                        ChoicenessCoursePlayerActivity.this.setLayoutVisibility(View.GONE, false);
                    }
                });
                llSpeed.addView(textView, params);
            }
            // The transparent background and outside-touch setting let a tap outside dismiss the
            // popup.
            speedPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            speedPopWindow.setBackgroundDrawable(dw);
            speedPopWindow.setOutsideTouchable(true);
            speedPopWindow.setFocusable(true);
            speedPopWindow.update();
            speedPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            speedPopWindow.showAsDropDown(tvSpeedPlay, -DisplayUtil.dip2px(this, 15), 0);
        } else {
            if (!speedPopWindow.isShowing()) {
                speedPopWindow.update();
                speedPopWindow.showAsDropDown(tvSpeedPlay, -DisplayUtil.dip2px(this, 15), 0);
            } else {
                speedPopWindow.dismiss();
            }
        }
    }


    /**
     * 显示切换定义视图
     */
    private void showDefinitionPopWindow() {
        // Rebuilds the definition popup from definitionMap, whose keys are labels and values are
        // definition codes; the entry whose code equals defaultDefinition is shown in yellow.
        definitionPopWindow = null;
        if (definitionPopWindow == null) {
            // With more than one definition, the highlight index is the position of
            // defaultDefinition among the map's values, starting from 1 if no value matches; index
            // i of the values array is paired with index i of the key array.
            if (definitionMap.size() > 1) {
                //获取到当前定义的索引
                currentDefinitionIndex = 1;
                Integer[] definitions = new Integer[0];
                Integer[] definitions1 = definitionMap.values().toArray(definitions);
                for (int i = 0; i < definitions1.length; i++) {
                    // The Integer is unboxed, so codes are compared by value.
                    if (definitions1[i] == defaultDefinition) {
                        currentDefinitionIndex = i;
                    }
                }
            }
            definitionArray = new String[0];
            definitionArray = definitionMap.keySet().toArray(definitionArray);
            View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_definition, null);
            LinearLayout llDefinition = (LinearLayout) view.findViewById(R.id.ll_definition);
            for (int i = 0; i < definitionArray.length; i++) {
                if (i != 0) {
                    View vLine = new View(this);
                    vLine.setBackgroundColor(Color.WHITE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            DisplayUtil.dip2px(this, 64), DisplayUtil.px2dip(this, 1)
                    );
                    params.topMargin = DisplayUtil.dip2px(this, 3);
                    params.bottomMargin = DisplayUtil.dip2px(this, 3);
                    llDefinition.addView(vLine, params);
                }
                TextView textView = new TextView(this);
                textView.setText(definitionArray[i]);
                if (i == currentDefinitionIndex) {
                    textView.setTextColor(getResources().getColor(R.color.tv_yellow));
                } else {
                    textView.setTextColor(Color.WHITE);
                }
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                );
                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves the position and play state when prepared so that onPrepared, when
                        // it runs for the new definition, seeks back to the same point and resumes
                        // or stays paused as before.
                        try {
                            //向player设定播放的清晰度
                            currentDefinitionIndex = finalI;
                            // Also used by changeVideo, so the chosen definition carries over to
                            // the following videos.
                            defaultDefinition = definitionMap.get(definitionArray[finalI]);
                            if (isPrepared) {
                                currentPosition = (int) player.getCurrentPosition();
                                if (player.isPlaying()) {
                                    isPlaying = true;
                                } else {
                                    isPlaying = false;
                                }
                            }
                            isPrepared = false;
                            tvDefinition.setText(definitionArray[finalI]);
                            setLayoutVisibility(View.GONE, false);
                            bufferProgressBar.setVisibility(View.VISIBLE);
                            myapplication.getDRMServer().disconnectCurrentStream();
                            //清理
                            player.reset();
                            myapplication.getDRMServer().reset();
                            //切换成新的清晰度
                            player.setDefinition(getApplicationContext(), defaultDefinition);
                        } catch (IOException e) {
                            LogUtils.e(e.getMessage());
                        }
                    }
                });
                llDefinition.addView(textView, params);
            }
            definitionPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            definitionPopWindow.setBackgroundDrawable(dw);
            definitionPopWindow.setOutsideTouchable(true);
            definitionPopWindow.setFocusable(true);
            definitionPopWindow.update();
            definitionPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            definitionPopWindow.showAsDropDown(tvDefinition, -DisplayUtil.dip2px(this, 15), 0);
        } else {
            if (!definitionPopWindow.isShowing()) {
                definitionPopWindow.update();
                definitionPopWindow.showAsDropDown(tvDefinition, -DisplayUtil.dip2px(this, 15), 0);
            } else {
                definitionPopWindow.dismiss();
            }
        }
    }

    /**
     * Sets the backup flag on the player and here, resets it and prepares again; onPrepared then
     * resumes as usual.
     */
    private void startBackupPlay() {
        if (player != null) {
            player.setBackupPlay(true);
            isBackupPlay = true;
            player.reset();
            try {
                player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onResume() {
        // If pause came before preparation finished, playback starts now if preparation has since
        // completed; otherwise it resumes only when it was playing at pause time.
        if (isFreeze) {
            isFreeze = false;
            if (isPrepared) {
                player.start();
                isVideoPlaying = true;
            }
        } else {
            if (isPlaying != null && isPlaying) {
                if (isPrepared) {
                    player.start();
                    isVideoPlaying = true;
                }
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Records whether the video was playing so onResume can restore that state; before
        // preparation it sets isFreeze so onPrepared will not start playback in the background.
        if (isPrepared) {
            if (player.isPlaying()) {
                isPlaying = true;
            } else {
                isPlaying = false;
            }
            player.pause();
        } else {
            isFreeze = true;
        }
        super.onPause();
    }

    /**
     * Set to true by startBackupPlay.
     */
    boolean isBackupPlay = false;


    @Override
    protected void onStop() {
        // For online playback, locks the orientation to the current landscape rotation, if any,
        // before stopping.
        if (!isLocalPlay){
            setLandScapeRequestOrientation();
        }
        super.onStop();
    }

    /**
     * Posted with a 2000 ms delay after interactions to hide the controls.
     */
    private Runnable hidePlayRunnable = new Runnable() {
        @Override
        public void run() {
            setLayoutVisibility(View.GONE, false);
        }
    };

    @Override
    public void onBackPressed() {
        // Same rule as the backPlayList button: leave in portrait or for local playback, otherwise
        // return to portrait.
        if (isPortrait() || isLocalPlay) {
            super.onBackPressed();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            int width = screenWidth;
            int height = (int) (screenWidth * 0.562);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            rlPlay.setLayoutParams(params);
        }
    }

    @Override
    protected void onDestroy() {
        // Sends the live values of the current video, but only if at least one video was started
        // through a ChoPlayVideoEvent.
        if (isfirstPlay > 0) {
            saveCurrentVideoRecord(true);
        }
        if (instance == this) {
            instance = null;
        }
        // Ticks are cancelled and handlers cleared before the player is released, so no pending
        // message reads a released player.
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
        if (player != null) {
            player.reset();
            player.release();
            player = null;

        }
        myapplication.getDRMServer().disconnectCurrentStream();
        networkInfoTimerTask.cancel();
        // Cancelling the Timer ends its thread; no task can be scheduled on it afterwards.
        timer.cancel();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setLandScapeRequestOrientation() {
        // Rotation 90 maps to landscape and 270 to reverse landscape; portrait rotations leave the
        // requested orientation as it was.
        int rotation = wm.getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_90) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (rotation == Surface.ROTATION_270) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //重新设置控制栏,适配横竖屏切换
        if (isPrepared) {
            setLayoutVisibility(View.GONE, false);
            setLayoutVisibility(View.VISIBLE, true);
        }

        // Portrait leaves fullscreen and shows the lower info; landscape goes fullscreen and hides
        // it, and the fullscreen button's icon switches to match.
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

    //判断TopLayout是够显示
    private void setLayoutVisibility(int visibility, boolean isDisplay) {
        if (player != null) {
            if (player.getDuration() > 0) {
                //避免在同一个时间点先后生效
                playerHandler.removeCallbacks(hidePlayRunnable);
                ChoicenessCoursePlayerActivity.this.isDisplay = isDisplay;
                if (isDisplay) {
                    playerHandler.postDelayed(hidePlayRunnable, 2000);
                }
                if (isPortrait()) {
                    ivFullscreen.setVisibility(visibility);
                    volumeLayout.setVisibility(View.GONE);
                    ivTopMenu.setVisibility(View.GONE);
                } else {
                    volumeLayout.setVisibility(visibility);
                    tvDefinition.setVisibility(visibility);
                    ivTopMenu.setVisibility(visibility);
                }
                if (isLocalPlay){
                    ivTopMenu.setVisibility(View.GONE);
                    tvDefinition.setVisibility(View.GONE);
                }
                playerTopLayout.setVisibility(visibility);
                playerBottomLayout.setVisibility(visibility);
                if (definitionPopWindow != null && definitionPopWindow.isShowing()) {
                    definitionPopWindow.dismiss();
                }
                if (speedPopWindow != null && speedPopWindow.isShowing()) {
                    speedPopWindow.dismiss();
                }
            }
        }
    }

    /**
     * 改变播放状态
     */
    private void changePlayStatus() {
        // Local playback with no connection shows a notice and does not toggle; otherwise pause
        // and play swap, along with their icons.
        if (isLocalPlay && !NetworkStateUtils.connectAble(this)){
            CommonDialogUtils.showSingleButtonDialoag(this,"为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量",
                    "系统提示", new CommonDialogUtils.ButtonOnClick() {
                        @Override
                        public void onPositiveClick() {

                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    });
        }else if (player.isPlaying()) {
            player.pause();
            ivCenterPlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.mipmap.ic_start_cfa);
            isVideoPlaying = false;
        } else {
            player.start();
            ivCenterPlay.setVisibility(View.GONE);
            ivPlay.setImageResource(R.mipmap.ic_stop_cfa);
            isVideoPlaying = true;
        }
    }

    /**
     * Handles each one-second tick: reads position and duration, moves the bar and time label,
     * counts a watched second while playing and recomputes isFull.
     */
    private void initPlayHander() {
        playerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (player != null) {
                    currentPlayPosition = (int) player.getCurrentPosition();
                    int duration = (int) player.getDuration();
                    if (duration > 0) {
                        // Computed in long so max * position cannot overflow int. Example: max
                        // 1000, position 30000, duration 120000 gives 250.
                        long pos = (long) skbProgress.getMax() * currentPlayPosition / duration;
                        playDuration.setText(ParamsUtil.millsecondsToStr((int) player.getCurrentPosition()));
                        skbProgress.setProgress((int) pos);
                    }
                    if (isVideoPlaying) {
                        // Only ticks while isVideoPlaying count, so paused time is not credited.
                        maxseetime++;
                    }
                    //观看时长超过视频时长的80%视为看完
                    int tip = (int) (duration / 1000 * 0.8);
                    // Example: a 600000 ms video gives tip 600 * 0.8 = 480; isFull becomes "1"
                    // once maxseetime reaches 481.
                    if (maxseetime > tip) {
                        isFull = "1";
                    } else {
                        isFull = "0";
                    }
                }
            }

        };
    }

    private boolean isPortrait() {
        // Any orientation other than landscape, including an undefined one, counts as portrait.
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 重置隐藏控制栏的延迟事件
     */
    private void resetHideDelayed() {
        // Removing first guarantees only one pending hide.
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, 2000);
    }


    /**
     * 获取屏幕尺寸对应的布局设置属性
     *
     * @param position
     * @return
     */
    private RelativeLayout.LayoutParams getScreenSizeParams(int position) {
        // Also stores the flag, so later layout passes reuse it.
        currentScreenSizeFlag = position;
        int width;
        int height;
        if (isPortrait()) {
            width = screenWidth;
            height = (int) (screenWidth * 0.562);
        } else {
            // screenWidth and screenHeight were measured in onCreate; in landscape they are
            // swapped to describe the landscape area.
            width = screenHeight;
            height = screenWidth;
        }
        String screenSizeStr = screenSizeArray[position];
        // Only percentage entries keep the video's aspect ratio; the "满屏" entry has no "%", so it
        // uses the full area and stretches the video.
        if (screenSizeStr.indexOf("%") > 0) {
            int vWidth = player.getVideoWidth();
            // Unknown video dimensions fall back to 600x400 so the ratios below never divide by
            // zero.
            if (vWidth == 0)
                vWidth = 600;
            int vHeight = player.getVideoHeight();
            if (vHeight == 0)
                vHeight = 400;
            // A video larger than the area shrinks by the larger ratio. Example: area 1000x500,
            // video 1600x900: ratios 1.6 and 1.8, so 1600/1.8 and 900/1.8 give 889x500.
            if (vWidth > width || vHeight > height) {
                float wRatio = (float) vWidth / (float) width;
                float hRatio = (float) vHeight / (float) height;
                float ratio = Math.max(wRatio, hRatio);
                width = (int) Math.ceil((float) vWidth / ratio);
                height = (int) Math.ceil((float) vHeight / ratio);

            } else {
                // A smaller video grows by the smaller ratio. Example: area 1000x500, video
                // 400x300: ratios 2.5 and about 1.67, giving about 667x500.
                float wRatio = (float) width / (float) vWidth;
                float hRatio = (float) height / (float) vHeight;
                float ratio = Math.min(wRatio, hRatio);
                width = (int) Math.ceil((float) vWidth * ratio);
                height = (int) Math.ceil((float) vHeight * ratio);
            }
            int screenSize = ParamsUtil.getInt(screenSizeStr.substring(0, screenSizeStr.indexOf("%")));
            // Applies the percentage with integer math: 889x500 at 75% becomes 666x375.
            width = width * screenSize / 100;
            height = height * screenSize / 100;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        return params;
    }

    /**
     * Last connection type seen by parseNetworkInfo; null until the first poll.
     */
    enum NetworkStatus {
        WIFI, MOBILEWEB, NETLESS;
    }

    /**
     * Each touch sequence picks one mode at its first scroll: horizontal drags seek, vertical
     * drags change volume. A single tap toggles the controls, and a double tap toggles playback.
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {
        private float scrollCurrentPosition;
        private float scrollCurrentVolume;
        /**
         * null means the current gesture has no direction yet; onDown resets it.
         */
        private Boolean isVideo;

        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            //通过横向滚动距离判断是视频播放还是音量调整
            if (isVideo == null) {
                // Example: distanceX -12 and distanceY 3 make this a seek gesture until the finger
                // lifts.
                if (Math.abs(distanceX) > Math.abs(distanceY))
                    isVideo = true;
                else
                    isVideo = false;
            }
            if (isVideo) {
                parseVideoScroll(distanceX);
            } else {
                parseAudioScroll(distanceY);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * distanceX is negative when dragging right, so subtracting the total moves forward; 75%
         * of the display width spans the whole duration. Example: 1920 px wide gives 1440 px, so
         * dragging 144 px right on a 600000 ms video moves 60000 ms ahead of the start position.
         */
        private void parseVideoScroll(float distanceX) {
            if (!isDisplay)
                ChoicenessCoursePlayerActivity.this.setLayoutVisibility(View.VISIBLE, true);
            //向左滚动distanceX为负值
            scrollTotalDistance += distanceX;
            float duration = player.getDuration();
            //滚动全程为屏幕的75%
            float width = wm.getDefaultDisplay().getWidth() * 0.75f;
            float currentPosition = scrollCurrentPosition - scrollTotalDistance * duration / width;
            // Clamped to 0..duration before seeking.
            if (currentPosition < 0) {
                currentPosition = 0;
            } else if (currentPosition > duration) {
                currentPosition = duration;
            }
            // Seeks on every scroll event, not only when the finger lifts.
            player.seekTo((int) currentPosition);
            playDuration.setText(ParamsUtil.millsecondsToStr((int) currentPosition));
            int pos = (int) (skbProgress.getMax() * currentPosition / duration);
            skbProgress.setProgress(pos);
        }

        /**
         * distanceY is positive when dragging up, so dragging up raises the volume. Example: a
         * 1080 px display gives 810 px, so with maxVolume 15 a 270 px upward drag adds 5.
         */
        private void parseAudioScroll(float distanceY) {
            if (!isDisplay)
                ChoicenessCoursePlayerActivity.this.setLayoutVisibility(View.VISIBLE, true);
            //向上滚动distance为负值
            scrollTotalDistance += distanceY;
            float height = wm.getDefaultDisplay().getHeight() * 0.75f;
            currentVolume = (int) (scrollCurrentVolume + maxVolume * scrollTotalDistance / height);
            if (currentVolume < 0) {
                currentVolume = 0;
            } else if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
            }
            // setProgress fires the volume bar's listener, which writes the stream volume.
            volumeSeekBar.setProgress(currentVolume);
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }

        /**
         * Snapshots the starting position and volume and clears the running distance, so each drag
         * is measured from where it began.
         */
        public boolean onDown(MotionEvent e) {
            scrollTotalDistance = 0;
            isVideo = null;
            scrollCurrentPosition = player.getCurrentPosition();
            scrollCurrentVolume = currentVolume;
            return super.onDown(e);
        }

        public boolean onDoubleTap(MotionEvent e) {
            if (!isDisplay)
                ChoicenessCoursePlayerActivity.this.setLayoutVisibility(View.VISIBLE, true);
            // Shows the controls if hidden, then toggles play and pause through the same path as
            // the play button.
            ChoicenessCoursePlayerActivity.this.changePlayStatus();
            return super.onDoubleTap(e);
        }

        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        /**
         * Fires only once a double tap is ruled out, so toggling the controls does not clash with
         * a double tap toggling playback.
         */
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (ChoicenessCoursePlayerActivity.this.isDisplay) {
                ChoicenessCoursePlayerActivity.this.setLayoutVisibility(View.GONE, false);
            } else {
                ChoicenessCoursePlayerActivity.this.setLayoutVisibility(View.VISIBLE, true);
            }
            return super.onSingleTapConfirmed(e);
        }
    }

    //当前章节
    private ChapterItem mCurrentChapter;
    /**
     * Index of the playing video within mCurrentChapter's sub items; onCompletion advances it.
     */
    private int mCurrentVideoIndex;

    /**
     * Handles a video chosen from the chapter list: snapshots the outgoing record, loads the new
     * video's name, chapter, saved progress and source, finds its index, switches, and then sends
     * the previous record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChoPlayVideoEvent choPlayVideoEvent) {
        // The snapshot is taken before any current field is overwritten, since
        // saveCurrentVideoRecord(false) sends these last* values.
        lastExampointID = mCurrentExampointId;
        lastVideoID = videoId;
        lastSeetime = currentPlayPosition / 1000;
        lastMaxSeeTime = maxseetime;
        lastIsFull = isFull;
        if (choPlayVideoEvent != null) {
            videoId = choPlayVideoEvent.getVideoID();
            mCurrentExampointId = choPlayVideoEvent.getExampointId();
            mCurrentVideoName = choPlayVideoEvent.getVideoName();
            if (mCurrentVideoName.length() > 15){
                mCurrentVideoName = mCurrentVideoName.substring(0,15) + "...";
            }

            videoIdText.setText(mCurrentVideoName);
            mCurrentChapter = choPlayVideoEvent.getChapterItem();
            if (choPlayVideoEvent.getMaxSeetime() != null) {
                // The server's watched seconds are carried on, so the counter accumulates across
                // sessions.
                maxseetime = Integer.parseInt(choPlayVideoEvent.getMaxSeetime());
                LogUtils.e(maxseetime + "--------------------------------------------");
            } else {
                maxseetime = 0;
            }
            if (choPlayVideoEvent.getSeetime() != null) {
                lastPlayPosition = Integer.parseInt(choPlayVideoEvent.getSeetime()) * 1000;
            } else {
                lastPlayPosition = 0;
            }

            // Local playback takes the file path from the event; online playback uses videoId.
            if (choPlayVideoEvent.isLocalPlay()){
                isLocalPlay = true;
                path = choPlayVideoEvent.getPath();
            }else{
                isLocalPlay = false;
            }


            // The index is found by matching exampointId; if nothing matches, the old index stays.
            if (mCurrentChapter != null && mCurrentChapter.getSubItems() != null && mCurrentChapter.getSubItems().size() > 0)
                for (int i = 0; i < mCurrentChapter.getSubItems().size(); i++) {
                    CourseSubjectChapterVideosBean courseSubjectChapterVideosBean = mCurrentChapter.getSubItem(i);
                    if (mCurrentExampointId.equals(courseSubjectChapterVideosBean.getExampointId())) {
                        mCurrentVideoIndex = i;
                    }
                }
            changeToNextVideo(true);

            // The first event has no earlier video to report, so saving starts from the second;
            // isfirstPlay also lets onDestroy send a final record.
            if (isfirstPlay > 0) {
                saveCurrentVideoRecord(false);

            }
            isfirstPlay++;
        }
    }

    /**
     * Seconds watched for the current video, increased once per tick while playing.
     */
    private int maxseetime = 0;
    private String mCurrentVideoName = "";
    private String mCurrentExampointId = "";
    private String lastVideoID = "";
    private String lastExampointID = "";
    /**
     * Number of videos started through ChoPlayVideoEvent; gates the record saves.
     */
    private int isfirstPlay = 0;
    private int lastSeetime = 0;
    private int lastMaxSeeTime = 0;
    private String lastIsFull = "0";
    /**
     * "1" once watched seconds exceed 80% of the duration, otherwise "0"; set only by
     * playerHandler ticks.
     */
    private String isFull;
    /**
     * With isExit true, sends the current video's live values (used on destroy); with false, sends
     * the last* snapshot of the video just left. Either way, a state code that maps to "9" shows
     * the login-out dialog, and other codes are ignored.
     */
    private void saveCurrentVideoRecord(final boolean isExit) {
        if (isExit) {
            // currentPlayPosition is in milliseconds and is sent in seconds.
            NetworkRequestAPI.saveCourseVideoStudentRecord(ChoicenessCoursePlayerActivity.this, mCurrentExampointId, String.valueOf(currentPlayPosition / 1000), String.valueOf(maxseetime), isFull, new MyStringCallback() {
                @Override
                public void onBefore(int requestID) {
                }

                @Override
                public void onSuccess(int requestID, String responseString) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        if (jsonObject != null) {
                            String StateCode = jsonObject.getString("stateCode");
                            String message = jsonObject.getString("message");
                            // The state code is mapped through StateCodeUitls; "success" ends
                            // handling, and the mapping is done again to check for "9".
                            if (!"success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, StateCode, ChoicenessCoursePlayerActivity.this))) {
                                if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, StateCode, ChoicenessCoursePlayerActivity.this))) {
                                    CommonDialogUtils.CreateLoginOutDialog(ChoicenessCoursePlayerActivity.this, message);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int requestID, String error_msg) {
                }

                @Override
                public void onAfter(int requestID) {
                }
            });
        } else {
            NetworkRequestAPI.saveCourseVideoStudentRecord(this, lastExampointID, String.valueOf(lastSeetime), String.valueOf(lastMaxSeeTime), lastIsFull, new MyStringCallback() {
                @Override
                public void onBefore(int requestID) {
                }

                @Override
                public void onSuccess(int requestID, String responseString) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        if (jsonObject != null) {
                            String StateCode = jsonObject.getString("stateCode");
                            String message = jsonObject.getString("message");
                            if (!"success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, StateCode, ChoicenessCoursePlayerActivity.this))) {
                                if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, StateCode, ChoicenessCoursePlayerActivity.this))) {
                                    CommonDialogUtils.CreateLoginOutDialog(ChoicenessCoursePlayerActivity.this, message);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int requestID, String error_msg) {
                    // Only the switch path shows request errors; the exit path ignores them, since
                    // the activity is closing.
                    ToastUtils.showShort(ChoicenessCoursePlayerActivity.this,error_msg);
                }

                @Override
                public void onAfter(int requestID) {
                }
            });
        }
    }

}
