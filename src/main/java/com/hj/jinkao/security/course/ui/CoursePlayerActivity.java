/*
 * Plays course videos in a player area above a chapter list fragment, and reports viewing progress
 * to the server. A PlayVideoEvent from the list, or the end of the current video, selects the next
 * video; changeVideo then discards the player, builds a new one through initPlayInfo, sets an
 * online video id or a local DRM path, and prepares it asynchronously. onPrepared starts playback
 * and seeks to a resume point. One shared Timer runs a 600 ms network poll and a 1 s progress
 * tick; the tick posts to playerHandler, which moves the seek bar and counts watched seconds
 * toward the 80% completion flag. Before each switch the previous video's numbers are saved, and
 * the current video's numbers are saved on destroy.
 */
package com.hj.jinkao.security.course.ui;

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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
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

import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.WebViewActivity;
import com.hj.jinkao.security.base.BaseWithNoSystemBarColorActivity;
import com.hj.jinkao.security.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.security.my.bean.AutoChangeVideoUpUIEvent;
import com.hj.jinkao.security.my.bean.ChapterItem;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.security.my.bean.PlayVideoEvent;
import com.hj.jinkao.security.my.ui.ChoicenessCoursePlayerAliActivity;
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
 * The activity is itself the surface callback and the listener for player errors, completion, size
 * changes, info, buffering and prepare, so all player events arrive at methods of this class.
 */
public class CoursePlayerActivity extends BaseWithNoSystemBarColorActivity implements SurfaceHolder.Callback, IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnPreparedListener {

    /**
     * The fields marked with BindView are filled from views in the activity_course_player layout.
     */
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.iv_audio_bg)
    ImageView ivAudioBg;
    @BindView(R.id.backPlayList)
    ImageView backPlayList;
    @BindView(R.id.videoIdText)
    TextView videoIdText;
    @BindView(R.id.iv_download_play)
    ImageView ivDownloadPlay;
    @BindView(R.id.playerTopLayout)
    LinearLayout playerTopLayout;
    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;
    @BindView(R.id.subtitleText)
    TextView subtitleText;
    @BindView(R.id.volumeSeekBar)
    VerticalSeekBar volumeSeekBar;
    @BindView(R.id.volumeLayout)
    LinearLayout volumeLayout;
    @BindView(R.id.playerSurfaceView)
    SurfaceView playerSurfaceView;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_speed_play)
    TextView tvSpeedPlay;
    @BindView(R.id.playDuration)
    TextView playDuration;
    @BindView(R.id.skbProgress)
    SeekBar skbProgress;
    @BindView(R.id.videoDuration)
    TextView videoDuration;
    @BindView(R.id.rl_below_info)
    RelativeLayout rlBelowInfo;
    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    @BindView(R.id.iv_top_audio)
    ImageView ivTopAudio;
    @BindView(R.id.playerBottomLayout)
    LinearLayout playerBottomLayout;
    @BindView(R.id.iv_top_menu)
    ImageView ivTopMenu;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFullscreen;
    @BindView(R.id.iv_center_play)
    ImageView ivCenterPlay;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.activity_course_player)
    LinearLayout activityCoursePlayer;
    /**
     * Replaced by a fresh instance in initPlayInfo on every video switch, and released and set to
     * null in changeVideo and onDestroy.
     */
    private DWIjkMediaPlayer player;
    /**
     * Three-state flag: null means no pause has been recorded yet, so onPrepared auto-starts; true
     * or false is the play state captured in onPause or before a definition switch.
     */
    private Boolean isPlaying;
    /**
     * True only from onPrepared until the next stop, reset or switch; it gates seeking, the
     * progress tick, touch gestures and speed changes.
     */
    private boolean isPrepared;
    /**
     * Completion flag sent to the server as the string "1" or "0"; it is recomputed on every
     * progress tick.
     */
    private String isFull;
    private SurfaceHolder surfaceHolder;
    private String path;
    /**
     * Stays null until the first network poll, so the first mobile result always triggers the
     * mobile dialog.
     */
    private NetworkStatus currentNetworkStatus;//当前网络链接状态
    /**
     * Resume point in ms, captured when the surface is destroyed or the definition changes;
     * onPrepared prefers it over lastPlayPosition when it is above zero.
     */
    int currentPosition;

    private SensorManager sensorManager;
    private int screenWidth;
    private int screenHeight;
    private GestureDetector detector;
    /**
     * Tracks whether the control bars are currently shown; single and double taps and scrolls read
     * it to decide whether to show or hide them.
     */
    private boolean isDisplay = false; //标志工具条是否显示
    private int maxVolume;
    private int currentVolume;
    private boolean isLocalPlay = false; //是否为离线播放

    private Map<String, Integer> definitionMap;
    private String videoId;
    /**
     * One Timer thread runs both the network poll and the progress task; onDestroy cancels it,
     * after which nothing more can be scheduled on it.
     */
    private Timer timer = new Timer();
    private WindowManager wm;
    private ConnectivityManager cm;
    /**
     * Cleared when the poll sees no network; the progress seek bar ignores drags while this is
     * false, unless the video is local.
     */
    private boolean networkConnected = true;
    private String[] definitionArray;
    /**
     * Definition code passed to the player before an online video loads; the definition popup
     * replaces it with the chosen entry's value.
     */
    private int defaultDefinition = DWMediaPlayer.NORMAL_DEFINITION;
    /**
     * Index into screenSizeArray; the starting value 1 selects "100%".
     */
    private int currentScreenSizeFlag = 1;// 当前屏幕大小
    /**
     * Entries containing "%" are parsed as a percentage in getScreenSizeParams; the first entry
     * has no "%", so it keeps the full player box.
     */
    private final String[] screenSizeArray = {"满屏", "100%", "75%", "50%"};
    private final String[] speedArrayStr = {"0.8X", "1.0X", "1.2X"};
    /**
     * Parallel to speedArrayStr: the same index gives the rate and its label, so both arrays must
     * keep the same length and order.
     */
    private final float[] speedArray = {0.8f, 1.0f, 1.2f};
    private float currentSpeed = 1.0f;
    private int currentSpeedIndex = 1; //当前控速索引
    private int currentDefinitionIndex = 1;//当前清晰度索引
    private AudioManager audioManager;

    /**
     * Play state as tracked by this class; the progress tick adds to maxseetime only while it is
     * true.
     */
    private boolean isVideoPlaying = false; //当前视频是否为播放状态
    /**
     * Set in onPause when the player was not prepared yet; onPrepared then skips auto-start, and
     * onResume clears it and starts playback once the player is prepared.
     */
    private boolean isFreeze = false;
    private boolean isSurfaceDestroy = false;
    private Myapplication myapplication;
    private boolean isAudio = false;
    private String mSubjectId;
    private String mSubjectName;
    private String mSubjectHtml;
    /**
     * Playback position in ms, refreshed on every tick; it is divided by 1000 when saved as
     * seconds.
     */
    private int currentPlayPosition; //当前播放的时间

    ///////////////////////////////////////
    //popwindow
    private PopupWindow definitionPopWindow, speedPopWindow;
    private boolean isInitNetworkTimerTask = false;
    private TimerTask timerTask;  //播放进度timerTask
    private TimerTask networkInfoTimerTask;
    /**
     * The last* fields below are a snapshot of the outgoing video, taken just before a switch,
     * which saveCurrentVideoRecord(false) sends after the new video has been set.
     */
    private String mCurrentVideoName = "";//当前视频名字
    private String mCurrentExampointId = "";//当前考点id
    private String lastExampointID = "";//上次视频播放完的知识点ID
    private String lastVideoID = "";//上次正在播放的视频ID
    private int lastSeetime = 0;//上次视频播放完之后播放的进度
    private int lastMaxSeeTime = 0;//上次视频播放号的有效进度
    private String lastIsFull = "0";//上次视频完播标签
    /**
     * Created on the main thread in initPlayHander; timer tasks read it into a local and skip
     * posting once onDestroy has set it to null.
     */
    private Handler playerHandler;

    private FragmentManager fragmentManager;//碎片管理器

    private CourseChapterListFragment courseChapterListFragment;//学习进度展示CourseChapterListFragment

    /**
     * Runs startBackupPlay, which re-prepares the same player with backup play turned on.
     */
    private Runnable backupPlayRunnable = new Runnable() {
        @Override
        public void run() {
            startBackupPlay();
        }
    };

    /**
     * Counts calls to showWifiToast; the first call, made when the activity starts on Wi-Fi, shows
     * no toast and does not force playback.
     */
    private int isFirstIntoActivity = 0; //判断防止第一次进入activity时网络提示


    /**
     * Starts the player with a single video id in the extra "videoId".
     */
    public static void start(Context context, String videoId) {
        Intent intent = new Intent(context, CoursePlayerActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    /**
     * Starts the player for a subject; onCreate reads these three extras and hands them to the
     * chapter list fragment.
     */
    public static void start(Context context, String subjectID, String subjectName, String subjecthtml) {
        Intent intent = new Intent(context, CoursePlayerActivity.class);
        intent.putExtra("subjectID", subjectID);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("subjecthtml", subjecthtml);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The subject extras are read before the base class is created; getIntent() normally holds
        // the launching intent here.
        if (getIntent() != null) {
            mSubjectId = getIntent().getStringExtra("subjectID");
            mSubjectName = getIntent().getStringExtra("subjectName");
            mSubjectHtml = getIntent().getStringExtra("subjecthtml");
        }
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        detector = new GestureDetector(this, new MyGesture());

        myapplication = (Myapplication) getApplication();
        // Clears the application's DRM server before this player instance starts using it.
        myapplication.getDRMServer().reset();

        setContentView(R.layout.activity_course_player);
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        //手动框定宽度
        int width = screenWidth;
        // Fixed 16:9 player box: 0.562 is close to 9/16, so a 1080 px wide screen gives a box
        // height of (int)(1080 × 0.562) = 606 px.
        int height = (int) (screenWidth * 0.562);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        rlPlay.setLayoutParams(layoutParams);
        // The handler is created before the player and before the network poll, because the poll
        // schedules the progress task, which posts to this handler.
        initPlayHander();
        // Only creates the player and its listeners; no video source is set until a PlayVideoEvent
        // arrives.
        initPlayInfo();
        initNetworkTimerTask();
    }

    /**
     * Starts the network poll right away and repeats it every 600 ms on the Timer thread, which is
     * why the dialogs and toasts it triggers hop to the UI thread.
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

    /**
     * 根据当前屏幕大小设置SurfaceView大小
     */
    private void setSurfaceViewLayout() {
        // Sizes the SurfaceView for the current size option and orientation, and centres it inside
        // the player box.
        RelativeLayout.LayoutParams params = getScreenSizeParams(currentScreenSizeFlag);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        playerSurfaceView.setLayoutParams(params);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Runs when the surface is first created and again after surfaceDestroyed has stopped and
        // reset the player, for example on return from the background. It reattaches the display
        // and listeners, sets the local DRM path again for offline video, and prepares; onPrepared
        // then seeks to the position saved in surfaceDestroyed.
        try {
            surfaceHolder = holder;
            if (player != null) {
                player.setOnBufferingUpdateListener(this);
                player.setOnInfoListener(this);
                player.setOnPreparedListener(this);
                player.setDisplay(holder);
                player.setScreenOnWhilePlaying(true);

                //播放离线视频
                if (isLocalPlay) {
                    player.setDRMVideoPath(path, this);

                }
                myapplication.getDRMServer().reset();
                player.prepareAsync();
            }
        } catch (Exception e) {
            Log.e("videoPlayer", "error", e);
        }
        Log.i("videoPlayer", "surface created");
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Fixes the surface buffer to the size the surface reports.
        holder.setFixedSize(width, height);
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The position is read only while the player is prepared. The player is then stopped and
        // reset, so playback cannot resume until surfaceCreated prepares it again.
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
     * 初始化playTimerTask
     */
    private synchronized void initTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Handler handler = playerHandler;
                if (isPrepared && handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }
        };
        // Posts message 0 to playerHandler every 1000 ms, starting at once, but only while the
        // player is prepared.
        timer.schedule(timerTask, 0, 1000);
    }

    private int mCurrentVideoIndex;//当前播放视频的下标
    private ChapterItem mCurrentChapter;//当前章节

    /**
     * 切换视频
     */
    private void changeToNextVideo(boolean isCompleted) {
        changeVideo(0, isCompleted);
    }

    /**
     * 真正的切换视频方法
     */
    private void changeVideo(int currentPosition, boolean isCompleted) {
        isPrepared = false;
        setLayoutVisibility(View.GONE, false);
        bufferProgressBar.setVisibility(View.VISIBLE);
        ivCenterPlay.setVisibility(View.GONE);
        this.currentPosition = 0;
        this.currentPlayPosition = 0;

        // Stops the progress tick so no watched time is counted during the switch; onPrepared
        // restarts it through initTimerTask.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (player != null) {
            // The DRM stream is disconnected before the old player is released. The player is
            // non-null from onCreate until onDestroy, so this branch normally runs.
            myapplication.getDRMServer().disconnectCurrentStream();
            player.pause();
            player.stop();
            player.reset();
            player.release();
            player = null;

            // initPlayInfo assigns a new instance to player, so the display and the buffering,
            // info and prepared listeners must be attached again; it sets only the error,
            // completion, size and info listeners itself.
            initPlayInfo();

            player.setDisplay(surfaceHolder);
            player.setOnBufferingUpdateListener(this);
            player.setOnInfoListener(this);
            player.setOnPreparedListener(this);
            player.setScreenOnWhilePlaying(true);
        }
        // 如果是在线视频，需要设置播放信息
        if (!isLocalPlay) {
            player.setDefaultDefinition(defaultDefinition);
            player.setVideoPlayInfo(videoId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", this);
        } else {
            //播放离线视频
            try {
                player.setDRMVideoPath(path, this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        myapplication.getDRMServer().reset();
        if (!isLocalPlay) {
            // Off Wi-Fi, preparation waits for the user's answer in the dialog: continue prepares,
            // cancel closes the activity.
            if (!NetworkStateUtils.isWifi(this)) {
                CommonDialogUtils.showDoubleButtonDialoag(this, "当前为移动网络，是否继续播放？", "系统提示",
                        new CommonDialogUtils.ButtonOnClick() {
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
                                finish();
                            }
                        });
            } else {
                try {
                    player.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A local video with no network only shows the notice and is not prepared here;
            // showWifiToast prepares a local video when Wi-Fi comes back.
            if (!NetworkStateUtils.connectAble(this)) {
                CommonDialogUtils.showSingleButtonDialoag(this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {

                    }

                    @Override
                    public void onNegtiveClick() {

                    }
                });
            } else {
                try {
                    player.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Built during field initialisation on the main thread, so its toast always runs on the UI
     * thread. It shows the same text whatever error code arrives in msg.what.
     */
    private Handler alertHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ToastUtils.showShort(CoursePlayerActivity.this, "视频异常，无法播放。");
            super.handleMessage(msg);
        }
    };

    /**
     * Forwards the error code in a message to alertHandler, so the toast shows on the main thread
     * whichever thread reports the error.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        Message msg = new Message();

        msg.what = i;

        if (alertHandler != null) {
            alertHandler.sendMessage(msg);
        }
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Auto-advance happens only when the finished player was prepared and the chapter has a
        // video after the current index; the last video simply stops.
        if (isPrepared) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mCurrentChapter != null && mCurrentChapter.getSubItems() != null && mCurrentChapter.getSubItems().size() > 0) {
                        if (mCurrentVideoIndex < mCurrentChapter.getSubItems().size() - 1) {
                            ToastUtils.showShort(CoursePlayerActivity.this, "切换中，请稍候……");
                            mCurrentVideoIndex++;
                            lastExampointID = mCurrentExampointId;
                            lastVideoID = videoId;
                            // The outgoing video is saved in seconds, e.g. 125400 ms becomes 125.
                            lastSeetime = currentPlayPosition / 1000;
                            lastMaxSeeTime = maxseetime;
                            lastIsFull = isFull;
                            currentPlayPosition = 0;
                            currentPosition = 0;
                            isLocalPlay = false;
                            CourseSubjectChapterVideosBean bean = (CourseSubjectChapterVideosBean) mCurrentChapter.getSubItem(mCurrentVideoIndex);
                            videoId = bean.getCcvid();
                            mCurrentExampointId = bean.getExampointId();
                            mCurrentVideoName = bean.getExampointName();
                            // Titles longer than 15 characters are cut to their first 15
                            // characters plus "...", so a 20-character name shows as 18
                            // characters.
                            if (mCurrentVideoName.length() > 15) {
                                mCurrentVideoName = mCurrentVideoName.substring(0, 15) + "...";
                            }
                            videoIdText.setText(mCurrentVideoName);
                            // The server sends these values as strings; a non-numeric string makes
                            // Integer.parseInt throw here on the UI thread.
                            if (bean.getMaxseetime() != null) {
                                maxseetime = Integer.parseInt(bean.getMaxseetime());
                            } else {
                                maxseetime = 0;
                            }
                            if (bean.getSeetime() != null) {
                                // seetime is in seconds, so it is turned into the ms that
                                // onPrepared seeks to, e.g. 90 becomes 90000.
                                lastPlayPosition = Integer.parseInt(bean.getSeetime()) * 1000;
                            } else {
                                lastPlayPosition = 0;
                            }
                            ChapterTestCenterDao dao = new ChapterTestCenterDao(CoursePlayerActivity.this);
                            // When the local record for this point has state "2", the video plays
                            // from the stored path and the definition control is hidden; any other
                            // state plays online.
                            if ("2".equals(dao.getStateByTestId(bean.getExampointId()))) {
                                isLocalPlay = true;
                                tvDefinition.setVisibility(View.GONE);
                                path = dao.getTestPathByTestId(bean.getExampointId());
                            } else {

                                isLocalPlay = false;
                                tvDefinition.setVisibility(View.VISIBLE);
                            }
                            // The switch comes first, then the save of the last* snapshot taken
                            // above, then the event that tells the list to highlight
                            // mCurrentVideoIndex.
                            changeToNextVideo(true);
                            saveCurrentVideoRecord(false);
                            EventBus.getDefault().post(new AutoChangeVideoUpUIEvent(mCurrentVideoIndex));
                        }
                    }

                }
            });
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        // A change in video size changes the aspect ratio used by getScreenSizeParams, so the view
        // is resized and the buffer is fixed to the new video size.
        setSurfaceViewLayout();
        surfaceHolder.setFixedSize(width, height);
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                // The spinner appears for buffering only while the player is playing, so a paused
                // player shows no spinner during a seek.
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
        // The buffer percent is written straight into the secondary progress, so it lines up with
        // playback progress only when the bar's max is 100.
        skbProgress.setSecondaryProgress(percent);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Restarts the progress tick for the new player before marking it prepared, so the tick's
        // first check may skip once until isPrepared is true.
        initTimerTask();
        isPrepared = true;
        //设置倍速
        player.setSpeed(speedArray[currentSpeedIndex]);
        // Starts only when not frozen and the user had not paused; isPlaying == null means no
        // pause was recorded yet.
        if (!isFreeze && (isPlaying == null || isPlaying)) {
            player.start();
            ivPlay.setImageResource(R.mipmap.ic_stop_cfa);
            isVideoPlaying = true;
        }

        if (!isLocalPlay) {
            // currentPosition, saved before a surface loss or definition change, wins over
            // lastPlayPosition, the server's last seen time; if both are 0, playback starts at the
            // beginning.
            if (currentPosition > 0) {
                player.seekTo(currentPosition);
            } else if (lastPlayPosition > 0) {
                player.seekTo(lastPlayPosition);
            }
        } else {
            if (currentPosition > 0) {
                player.seekTo(currentPosition);
            } else if (lastPlayPosition > 0) {
                player.seekTo(lastPlayPosition);
            }
        }
        // The definition labels and codes are read here; showDefinitionPopWindow relies on this
        // map being filled.
        definitionMap = player.getDefinitions();
        bufferProgressBar.setVisibility(View.GONE);
        setSurfaceViewLayout();
        videoDuration.setText(ParamsUtil.millsecondsToStr((int) player.getDuration()));
    }

    /**
     * 对Wi-Fi，移动网络，无网络分别进行处理
     */
    private void parseNetworkInfo() {
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                if (currentNetworkStatus == NetworkStatus.WIFI) {
                    return;
                }
                currentNetworkStatus = NetworkStatus.WIFI;
                showWifiToast();
            } else {
                if (currentNetworkStatus == null) {
                    currentNetworkStatus = NetworkStatus.MOBILEWEB;
                    showMobileDialog();
                } else if (currentNetworkStatus == NetworkStatus.MOBILEWEB) {
                    return;
                } else {
                    currentNetworkStatus = NetworkStatus.MOBILEWEB;
                    showMobileDialog();
                }
            }
            // Reached only after a change to Wi-Fi or mobile, because an unchanged state returns
            // earlier; the progress task is restarted after returning from no network.
            startPlayerTimerTask();
            this.networkConnected = true;
        } else {
            // Runs once on entering the no-network state; cancelling the tick stops watched time
            // from growing while nothing plays.
            if (currentNetworkStatus != NetworkStatus.NETLESS) {
                currentNetworkStatus = NetworkStatus.NETLESS;
                showNetlessToast();
                if (timerTask != null) {
                    timerTask.cancel();
                }
                this.networkConnected = false;
            }
        }
    }

    /**
     * 显示是否切换到WIFI Toast
     */
    private void showWifiToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped on the first call, so starting the activity on Wi-Fi neither toasts nor
                // forces playback; later changes back to Wi-Fi resume playback.
                if (isFirstIntoActivity > 0) {
                    Toast.makeText(getApplicationContext(), "已切换至wifi", Toast.LENGTH_SHORT).show();
                    if (player != null) {
                        player.start();
                        isVideoPlaying = true;
                    }
                }
                isFirstIntoActivity++;
                // A local video is prepared again when Wi-Fi returns, because changeVideo and
                // changePlayStatus hold it back while there is no network.
                if (isLocalPlay == true) {

                    if (player != null) {
                        try {
                            player.prepareAsync();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }
        });
    }

    /**
     * 显示移动网络Dialog
     */
    private void showMobileDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog appears only for an online video that is playing; paused or local
                // playback is left alone.
                if (player != null && isVideoPlaying && !isLocalPlay) {
                    if (player != null) {
                        player.pause();
                        isVideoPlaying = false;
                    }
                    CommonDialogUtils.showDoubleButtonDialoag(CoursePlayerActivity.this, "当前为移动网络，是否继续播放？", "系统提示",
                            new CommonDialogUtils.ButtonOnClick() {
                                @Override
                                public void onPositiveClick() {
                                    if (player != null) {
                                        player.start();
                                        isVideoPlaying = true;
                                    }
                                }

                                @Override
                                public void onNegtiveClick() {
                                    finish();
                                }
                            });
                }
            }
        });

    }

    /**
     * 显示当前无网络信号Toast
     */
    private void showNetlessToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Schedules the controls to hide after 2 s, pauses, and shows a message that
                // depends on whether the video is local or online.
                if (playerHandler != null) {
                    playerHandler.postDelayed(hidePlayRunnable, 2000);
                }
                if (player != null) {
                    player.pause();
                    isVideoPlaying = false;
                }
                String mess = "";
                if (!isLocalPlay) {
                    mess = "当前无网络信号，无法播放";
                } else {
                    mess = "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量";
                }
                CommonDialogUtils.showSingleButtonDialoag(CoursePlayerActivity.this, mess, "系统提示", new CommonDialogUtils.ButtonOnClick() {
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
     * 每秒刷新一次播放进度的timertask
     */
    private synchronized void startPlayerTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Handler handler = playerHandler;
                if (isPrepared && handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Counts PlayVideoEvents. The first one has no previous video to save, and onDestroy saves
     * only when at least one video was selected.
     */
    private int isfirstPlay = 0;

    /**
     * Creates a bare player with error, completion, size and info listeners and the DRM server
     * port; callers attach the display and the prepared and buffering listeners, then set a
     * source.
     */
    private void initPlayInfo() {
        isPrepared = false;

        player = new DWIjkMediaPlayer();
        player.reset();
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnInfoListener(this);
        player.setDRMServerPort(myapplication.getDrmServerPort());
        // Hardware volume keys then adjust the music stream, the same stream the volume bar and
        // gestures set.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void findView() {

    }

    /**
     * Adds the chapter list, wires touch, volume, seek and surface callbacks, and registers for
     * EventBus events, which onDestroy unregisters.
     */
    @Override
    protected void initView() {

        addCourseSubjectChapterList();

        // Gestures reach the detector only after preparation. Returning true keeps the following
        // move and up events coming to this listener even when the detector is skipped.
        rlPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isPrepared) {
                    resetHideDelayed();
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

        //初始化音量相关
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The volume bar works in stream volume steps from 0 to maxVolume, not in percent.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 最大音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//当前音量
        volumeSeekBar.setThumbOffset(2);
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        volumeSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);

        skbProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);

        // Registers this activity for surface callbacks; surfaceCreated follows once the view is
        // laid out.
        surfaceHolder = playerSurfaceView.getHolder();
        surfaceHolder.setFormat(PixelFormat.RGBA_8888);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
        // The title bar's right text opens the subject agreement page, so it is hidden when no
        // page address was passed.
        if (TextUtils.isEmpty(mSubjectHtml)) {
            mybar.isShowRightText(false);
        }

        EventBus.getDefault().register(this);

    }

    /**
     * Adds the chapter list fragment into fl_content with the subject extras; the fragment is
     * expected to post the PlayVideoEvents that select videos.
     */
    private void addCourseSubjectChapterList() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        courseChapterListFragment = CourseChapterListFragment.newInstance(mSubjectId, mSubjectName, mSubjectHtml);
        transaction.add(R.id.fl_content, courseChapterListFragment);
        transaction.commit();
    }


    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // Target position in ms; it is computed on each progress change and used when the drag
        // ends.
        int progress = 0;

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (networkConnected || isLocalPlay) {
                // The seek happens only on release, and only when there is a network or the video
                // is local; the controls then hide after 2 s.
                player.seekTo(progress);
                playerHandler.postDelayed(hidePlayRunnable, 2000);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Keeps the controls visible while the user drags.
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (networkConnected || isLocalPlay) {
                // Bar units are turned into ms: with max 1000, progress 250 and a duration of
                // 600000 ms, the target is 150000 ms. getDuration() is a long, so the product does
                // not overflow int. The tick's own setProgress also fires this, so the label
                // follows playback.
                this.progress = (int) (progress * player.getDuration() / seekBar.getMax());
                playDuration.setText(ParamsUtil.millsecondsToStr((int) this.progress));
            }
        }
    };

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // Leaving closes this activity and any live ChoicenessCoursePlayerAliActivity
                // instance, then removes this activity from ActivityManager.
                finish();
                if (ChoicenessCoursePlayerAliActivity.instance != null) {
                    ChoicenessCoursePlayerAliActivity.instance.finish();
                }
                ActivityManager.getInstance().killActivity(CoursePlayerActivity.this);
            }

            @Override
            public void onRightClick(View v) {
                if (!TextUtils.isEmpty(mSubjectHtml)) {
                    String userId = (String) SharePreferencesUtil.getData(CoursePlayerActivity.this, "userID", "");
                    String phone = (String) SharePreferencesUtil.getData(CoursePlayerActivity.this, "siginId", "");
                    // Opens the agreement page with userid, subjectId and phone query parameters;
                    // stored values default to "".
                    String url = mSubjectHtml + "?userid=" + userId + "&subjectId=" + mSubjectId + "&phone=" + phone;
                    WebViewActivity.start(CoursePlayerActivity.this, url, "课程协议");
                }
            }

            @Override
            public void onClose(View v) {

            }
        });
    }

    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The stream volume is set with no flags, so no system volume panel appears. Gesture
            // changes that call volumeSeekBar.setProgress reach the real volume through this
            // listener.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            currentVolume = progress;
            volumeSeekBar.setProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Cancels the pending hide while the volume bar is dragged and schedules it again 2 s
            // after release.
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            playerHandler.postDelayed(hidePlayRunnable, 2000);

        }
    };


    @OnClick({R.id.iv_center_play, R.id.backPlayList, R.id.iv_play, R.id.tv_speed_play, R.id.tv_definition, R.id.iv_audio, R.id.iv_top_audio, R.id.iv_top_menu, R.id.iv_fullscreen, R.id.rl_back})
    public void OnClick(View view) {

        // Any button press restarts the 2 s auto-hide countdown.
        resetHideDelayed();

        switch (view.getId()) {
            // The centre button and the bottom button share the same play/pause toggle.
            case R.id.iv_center_play: //中间播放
            case R.id.iv_play: //播放与暂停
                changePlayStatus();
                break;

            case R.id.backPlayList: //返回按钮

                // Back leaves in portrait or for local video; in landscape it only returns to
                // portrait with the 16:9 box.
                if (isPortrait() || isLocalPlay) {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    int width = screenWidth;
                    int height = (int) (screenWidth * 0.562);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    rlPlay.setLayoutParams(layoutParams);
                }
                break;

            case R.id.tv_speed_play: //倍速播放
                // Cycles the speed index 0 → 1 → 2 → 0, e.g. from 1.2X back to 0.8X, applies the
                // rate and updates the label.
                if (currentSpeedIndex < speedArray.length - 1) {
                    currentSpeedIndex++;
                } else {
                    currentSpeedIndex = 0;
                }
                player.setSpeed(speedArray[currentSpeedIndex]);
                tvSpeedPlay.setText(speedArrayStr[currentSpeedIndex]);

                Map<String, String> map = new HashMap<String, String>();
                map.put("coursePalySpeed", speedArrayStr[currentSpeedIndex]);
                // Records the chosen speed label as an analytics event.
                MobclickAgent.onEvent(this, "myCourse_wach", map);
                break;
            case R.id.tv_definition: //清晰度选择
                showDefinitionPopWindow();
                break;
            case R.id.iv_top_audio: //切换音频背景显示
                // Only shows or hides a background image; playback itself is unchanged.
                if (isAudio) {
                    isAudio = false;
                    ivAudioBg.setVisibility(View.GONE);
                } else {
                    isAudio = true;
                    ivAudioBg.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.iv_top_menu: //顶部菜单放下键
                setLayoutVisibility(View.GONE, false);
                break;

            case R.id.iv_fullscreen: //横竖屏切换
                if (isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    // Uses screenWidth from onCreate as the box height; when that was measured in
                    // portrait, it equals the short side of the screen in landscape.
                    int height = screenWidth;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                    rlPlay.setLayoutParams(layoutParams);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    //手动框定宽度
                    int width = screenWidth;
                    int height = (int) (screenWidth * 0.562);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    rlPlay.setLayoutParams(layoutParams);
                }
                break;

            case R.id.rl_back: //顶部返回
                finish();
                break;
        }
    }

    /**
     * The field is cleared first, so each call builds a new popup listing speedArrayStr with
     * separator lines and shows the current index in yellow.
     */
    private void showSpeedPopWidow() {
        final int LINEMARGINTOPBOTTOM = 3;
        speedPopWindow = null;

        if (speedPopWindow == null) {
            final View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_definition, null);

            final LinearLayout llSpeed = (LinearLayout) view.findViewById(R.id.ll_definition);

            for (int i = 0; i < speedArray.length; i++) {
                if (i != 0) {
                    final View vLine = new View(this);
                    vLine.setBackgroundColor(Color.WHITE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 30), DisplayUtil.px2dip(this, 1));
                    params.topMargin = DisplayUtil.dip2px(this, LINEMARGINTOPBOTTOM);
                    params.bottomMargin = DisplayUtil.dip2px(this, LINEMARGINTOPBOTTOM);
                    llSpeed.addView(vLine, params);
                }

                final TextView textView = new TextView(this);
                textView.setText(speedArrayStr[i]);

                if (currentSpeedIndex == i) {
                    textView.setTextColor(this.getResources().getColor(R.color.tv_yellow));
                } else {
                    textView.setTextColor(Color.WHITE);
                }

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;

                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap changes the rate and the index only when the player is prepared;
                        // in every case the controls are hidden, which also dismisses this popup.
                        if (isPrepared) {
                            player.setSpeed(speedArray[finalI]);
                            currentSpeedIndex = finalI;
                        }
                        setLayoutVisibility(View.GONE, false);
                    }
                });
                llSpeed.addView(textView, params);
            }

            speedPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            ColorDrawable dw = new ColorDrawable(0);
            speedPopWindow.setBackgroundDrawable(dw);
            speedPopWindow.setOutsideTouchable(true);
            speedPopWindow.setFocusable(true);
            speedPopWindow.update();

            speedPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });

            // Shown below the speed label, shifted 15 dp to the left.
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
     * Rebuilds the definition popup each call from definitionMap, filled in onPrepared, whose keys
     * are labels and whose values are definition codes.
     */
    private void showDefinitionPopWindow() {
        final int LINEMARGINTOPBOTTOM = 3;
        definitionPopWindow = null;

        if (definitionPopWindow == null) {
            // values() and keySet() of one unchanged map iterate in the same order, so the index
            // of defaultDefinition among the values also points at its label. With one entry or
            // fewer, the index keeps its previous value.
            if (definitionMap.size() > 1) {
                currentDefinitionIndex = 1;
                Integer[] definitions = new Integer[]{};
                Integer[] definitionValues = definitionMap.values().toArray(definitions);
                for (int i = 0; i < definitionValues.length; i++) {
                    if (definitionValues[i] == defaultDefinition) {
                        currentDefinitionIndex = i;
                    }
                }
            }
            definitionArray = new String[]{};
            definitionArray = definitionMap.keySet().toArray(definitionArray);

            final View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_definition, null);

            final LinearLayout llDefinition = (LinearLayout) view.findViewById(R.id.ll_definition);

            for (int i = 0; i < definitionArray.length; i++) {
                if (i != 0) {
                    final View vLine = new View(this);
                    vLine.setBackgroundColor(Color.WHITE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 64), DisplayUtil.px2dip(this, 1));
                    params.topMargin = DisplayUtil.dip2px(this, LINEMARGINTOPBOTTOM);
                    params.bottomMargin = DisplayUtil.dip2px(this, LINEMARGINTOPBOTTOM);
                    llDefinition.addView(vLine, params);
                }

                final TextView textView = new TextView(this);
                textView.setText(definitionArray[i]);

                if (i == currentDefinitionIndex) {
                    textView.setTextColor(this.getResources().getColor(R.color.tv_yellow));
                } else {
                    textView.setTextColor(Color.WHITE);
                }
                textView.setGravity(Gravity.CENTER_HORIZONTAL);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves the position and play state, resets the player and reloads it at
                        // the chosen definition; onPrepared later seeks back and respects
                        // isPlaying.
                        try {
                            currentDefinitionIndex = finalI;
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
                            // The DRM stream is dropped and the DRM server reset before the
                            // reload.
                            myapplication.getDRMServer().disconnectCurrentStream();
                            player.reset();
                            myapplication.getDRMServer().reset();
                            player.setDefinition(getApplicationContext(), defaultDefinition);
                        } catch (IOException e) {
                            LogUtils.e(e.getMessage());
                            // If the definition switch throws IOException, the player is rebuilt
                            // through changeVideo. That zeroes currentPosition, so the saved value
                            // is written back afterwards and the asynchronous onPrepared still
                            // seeks to it.
                            int resumePosition = currentPosition;
                            changeVideo(resumePosition, false);
                            currentPosition = resumePosition;
                        }
                    }
                });
                llDefinition.addView(textView, params);
            }

            definitionPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            ColorDrawable dw = new ColorDrawable(0);
            definitionPopWindow.setBackgroundDrawable(dw);
            definitionPopWindow.setOutsideTouchable(true);
            definitionPopWindow.setFocusable(true);
            definitionPopWindow.update();

            definitionPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });

            // Shown below the definition label, shifted 15 dp to the left.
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

    boolean isBackupPlay = false;

    /**
     * Turns on the player's backup play mode, then resets and prepares the same instance again.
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
        // A pause that came before preparation sets isFreeze; on return playback starts only if
        // the player is now prepared. Otherwise playback resumes only when it was playing at pause
        // time.
        if (isFreeze) {
            isFreeze = false;
            if (isPrepared) {
                player.start();
                isVideoPlaying = true;
            }
        } else {
            if (isPlaying != null) {
                if (isPlaying && isPrepared) {
                    player.start();
                    isVideoPlaying = true;
                }
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Records whether the video was playing so that onResume and onPrepared restore the same
        // state.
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

    @Override
    protected void onStop() {
        // For online video, locks the orientation to the landscape side the display is turned to;
        // rotations 0 and 180 leave it unchanged.
        if (!isLocalPlay) {
            setLandScapeRequestOrientation();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button: leave in portrait or for local video, otherwise only
        // return to portrait.
        if (isPortrait() || isLocalPlay) {
            super.onBackPressed();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            int width = screenWidth;
            int height = (int) (screenWidth * 0.562);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            rlPlay.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onDestroy() {
        // Sends the current video's progress when at least one video was selected.
        if (isfirstPlay > 0) {
            saveCurrentVideoRecord(true);
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (playerHandler != null) {
            // Clears pending hide callbacks and nulls the handler, so Timer tasks still running
            // skip posting.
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

        // Cancels the network poll, which is scheduled in onCreate, then the Timer thread itself.
        networkInfoTimerTask.cancel();
        timer.cancel();
        super.onDestroy();

        // Unregisters from EventBus, matching the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 根据当前屏幕旋转方向设置横屏方向
     */
    private void setLandScapeRequestOrientation() {
        int rotation = wm.getDefaultDisplay().getRotation();
        // ROTATION_90 maps to normal landscape and ROTATION_270 to reverse landscape.
        if (rotation == Surface.ROTATION_90) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (rotation == Surface.ROTATION_270) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Hiding then showing the controls reapplies the per-orientation visibility rules and
        // restarts the auto-hide.
        if (isPrepared) {
            setLayoutVisibility(View.GONE, false);
            setLayoutVisibility(View.VISIBLE, true);
        }

        // Portrait clears fullscreen and shows the info area below; landscape goes fullscreen and
        // hides it. The surface is then resized for the new box.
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
     * 手势操作
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {

        private float scrollCurrentPosition;
        private float scrollCurrentVolume;
        private Boolean isVideo;

        @Override
        public boolean onDown(MotionEvent e) {
            // Each new touch resets the accumulated distance and the direction lock, and records
            // the start position and volume that all scroll math is measured from.
            scrollTotalDistance = 0;
            isVideo = null;
            scrollCurrentPosition = (float) player.getCurrentPosition();
            scrollCurrentVolume = currentVolume;
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap shows the controls if they are hidden, then toggles play and pause.
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }

            changePlayStatus();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A single tap toggles the controls on and off.
            if (isDisplay) {
                setLayoutVisibility(View.GONE, false);
            } else {
                setLayoutVisibility(View.VISIBLE, true);
            }

            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The direction is fixed by the first scroll event: mostly horizontal seeks, anything
            // else changes the volume, until the next onDown.
            if (isVideo == null) {
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    isVideo = true;
                } else {
                    isVideo = false;
                }
            }
            if (isVideo) {
                parseVideoScroll(distanceX);
            } else {
                parseAudioScroll(distanceY);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * 处理左右滑动
         */
        private void parseVideoScroll(float distanceX) {
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            // distanceX is the old x minus the new x, so a swipe to the right subtracts. Three
            // quarters of the display width covers the whole video: width 1080 gives 810 px, so
            // with a 600000 ms video an 81 px swipe to the right moves 60000 ms ahead. The result
            // is clamped to 0 and the duration.
            scrollTotalDistance += distanceX;
            float duration = player.getDuration();
            float width = wm.getDefaultDisplay().getWidth() * 0.75f;
            float currentPosition = scrollCurrentPosition - scrollTotalDistance * duration / width;
            if (currentPosition < 0) {
                currentPosition = 0;
            } else if (currentPosition > duration) {
                currentPosition = duration;
            }
            // Seeks on every scroll event and mirrors the position on the label and the seek bar.
            player.seekTo((int) currentPosition);
            playDuration.setText(ParamsUtil.millsecondsToStr((int) currentPosition));
            int pos = (int) (skbProgress.getMax() * currentPosition / duration);
            skbProgress.setProgress(pos);
        }

        /**
         * 处理上下滑动
         */
        private void parseAudioScroll(float distanceY) {
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            scrollTotalDistance += distanceY;
            float height = wm.getDefaultDisplay().getHeight() * 0.75f;
            // distanceY is the old y minus the new y, so dragging up raises the volume. Three
            // quarters of the display height covers the full range: with maxVolume 15 and a height
            // of 1920 (1440 px), a 480 px upward drag adds 5 steps, clamped to 0 and maxVolume.
            currentVolume = (int) (scrollCurrentVolume + maxVolume * scrollTotalDistance / height);
            if (currentVolume < 0) {
                currentVolume = 0;
            } else if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
            }
            // Moving the volume bar fires its listener, which applies the new stream volume.
            volumeSeekBar.setProgress(currentVolume);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }
    }

    /**
     * Distance accumulated within one scroll gesture, in pixels; reset in onDown.
     */
    private float scrollTotalDistance;

    /**
     * Does nothing until the player reports a duration above 0. Showing schedules a hide after 2
     * s. Portrait shows only the fullscreen button; landscape shows volume, definition and the top
     * menu. Local video always hides the definition and the top menu, and any open popup is
     * dismissed.
     */
    private void setLayoutVisibility(int visibility, boolean isDisplay) {
        if (player != null && player.getDuration() > 0) {
            playerHandler.removeCallbacks(hidePlayRunnable);
            this.isDisplay = isDisplay;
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

            if (isLocalPlay) {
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

    /**
     * Posted on playerHandler with a 2 s delay to hide the controls; each show or interaction
     * removes and posts it again.
     */
    private Runnable hidePlayRunnable = new Runnable() {
        @Override
        public void run() {
            setLayoutVisibility(View.GONE, false);
        }
    };

    /**
     * 播放暂停
     */
    private void changePlayStatus() {
        // A local video without network is not toggled; only the notice shows. Otherwise the
        // player state decides between pause and start.
        if (isLocalPlay && !NetworkStateUtils.connectAble(this)) {
            CommonDialogUtils.showSingleButtonDialoag(this, "为了记录完整的学习记录请连接网络，观看本地考点视频不会消耗流量", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                @Override
                public void onPositiveClick() {

                }

                @Override
                public void onNegtiveClick() {

                }
            });
        } else {
            if (player.isPlaying()) {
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

    }

    /**
     * 网络状态
     */
    enum NetworkStatus {
        WIFI, MOBILEWEB, NETLESS
    }

    private void initPlayHander() {
        // Handles the tick message from the Timer. It updates position, label and seek bar,
        // computing in long: max 1000, position 150000 and duration 300000 give 500. Each tick
        // while playing adds one to maxseetime, roughly one watched second.
        playerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (player != null) {
                    currentPlayPosition = (int) player.getCurrentPosition();
                    int duration = (int) player.getDuration();
                    if (duration > 0) {
                        long pos = (long) skbProgress.getMax() * currentPlayPosition / duration;
                        playDuration.setText(ParamsUtil.millsecondsToStr((int) player.getCurrentPosition()));
                        skbProgress.setProgress((int) pos);
                    }
                    if (isVideoPlaying) {
                        maxseetime++;
                    }
                    // The completion threshold is 80% of the duration in whole seconds: 300000 ms
                    // gives 300 s and a threshold of 240, so isFull becomes "1" once maxseetime
                    // reaches 241.
                    int tip = (int) ((duration / 1000) * 0.8);
                    if (maxseetime > tip) {
                        isFull = "1";
                    } else {
                        isFull = "0";

                    }
                }
            }
        };

    }

    /**
     * 是否为竖屏
     *
     * @return true：竖屏；false：横屏
     */
    private boolean isPortrait() {
        // Any orientation other than landscape, including undefined, counts as portrait.
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 取消之前的Runnable，并重新启动2000ms的延时隐藏
     */
    private void resetHideDelayed() {
        // Called on every touch and button press, so the controls stay visible while the user
        // interacts.
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, 2000);
    }

    /**
     * Also stores the option as the current one. The base box is the 16:9 strip in portrait or
     * screenHeight by screenWidth in landscape. For "%" options the video is fitted into the box
     * with its aspect ratio kept, then scaled: a 1000×500 box and an 800×800 video give a ratio of
     * 1.6 and 500×500, which "75%" turns into 375×375. Video sizes of 0 fall back to 600×400.
     */
    private RelativeLayout.LayoutParams getScreenSizeParams(int position) {
        currentScreenSizeFlag = position;
        int width = 0;
        int height = 0;

        if (isPortrait()) {
            width = screenWidth;
            height = (int) (screenWidth * 0.562);
        } else {
            width = screenHeight;
            height = screenWidth;
        }

        String screenSizeStr = screenSizeArray[position];
        if (screenSizeStr.indexOf("%") > 0) {
            int vWidth = player.getVideoWidth();
            if (vWidth == 0) {
                vWidth = 600;
            }
            int vHeight = player.getVideoHeight();
            if (vHeight == 0) {
                vHeight = 400;
            }

            // Shrinks by the larger ratio when either side overflows, otherwise enlarges by the
            // smaller ratio, so the whole video always fits inside the box.
            if (vWidth > width || vHeight > height) { //需要缩小
                float wRatio = (float) vWidth / (float) width;
                float hRatio = (float) vHeight / (float) height;
                float ratio = Math.max(wRatio, hRatio);
                width = (int) Math.ceil((float) vWidth / ratio);
                height = (int) Math.ceil((float) vHeight / ratio);
            } else {  //放大
                float wRatio = (float) width / (float) vWidth;
                float hRatio = (float) height / (float) vHeight;
                float ratio = Math.min(wRatio, hRatio);
                width = (int) Math.ceil((float) vWidth * ratio);
                height = (int) Math.ceil((float) vHeight * ratio);
            }
            int screenSize = ParamsUtil.getInt(screenSizeStr.substring(0, screenSizeStr.indexOf("%")));
            width = width * screenSize / 100;
            height = height * screenSize / 100;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        return params;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayVideoEvent event) {
        // The outgoing video is snapshotted before the event's values replace the current ones, so
        // the save below reports the previous video.
        lastExampointID = mCurrentExampointId;
        lastVideoID = videoId;
        lastSeetime = currentPlayPosition / 1000;
        lastMaxSeeTime = maxseetime;
        lastIsFull = isFull;
        if (event != null) {
            videoId = event.getVideoID();
            mCurrentExampointId = event.getExampointId();
            mCurrentVideoName = event.getVideoName();
            if (mCurrentVideoName.length() > 15) {
                mCurrentVideoName = mCurrentVideoName.substring(0, 15) + "...";
            }
            videoIdText.setText(mCurrentVideoName);
            mCurrentChapter = event.getChapterItem();
            if (event.getMaxSeetime() != null) {
                // Server strings are parsed with Integer.parseInt, so a non-numeric value throws
                // here.
                maxseetime = Integer.parseInt(event.getMaxSeetime());
                LogUtils.e(maxseetime + "--------------------------------------------");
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
            if (mCurrentChapter != null && mCurrentChapter.getSubItems() != null && mCurrentChapter.getSubItems().size() > 0) {
                for (int i = 0; i < mCurrentChapter.getSubItems().size(); i++) {
                    // Finds the index of the new point inside its chapter for auto-advance; if ids
                    // repeat, the last match wins. mCurrentExampointId must not be null when the
                    // chapter has items.
                    if (mCurrentExampointId.equals(mCurrentChapter.getSubItem(i).getExampointId())) {
                        mCurrentVideoIndex = i;
                    }
                }
            }

            // The first event has no previous video, so its save is skipped; isfirstPlay then
            // counts up so later events and onDestroy save.
            changeToNextVideo(true);
            if (isfirstPlay > 0) {
                saveCurrentVideoRecord(false);
            }
            isfirstPlay++;
        }
    }

    /**
     * Watched-time counter seeded from the server's maxseetime and increased once per tick while
     * playing; it is sent to the server as a string.
     */
    private int maxseetime = 0;

    /**
     * With isExit true it sends the current video's id, position in seconds, maxseetime and
     * isFull; otherwise it sends the last* snapshot of the previous video.
     */
    private void saveCurrentVideoRecord(boolean isExit) {
        if (isExit) {
            NetworkRequestAPI.saveCourseVideoStudentRecord(this, mCurrentExampointId, String.valueOf(currentPlayPosition / 1000), String.valueOf(maxseetime), isFull, new MyStringCallback() {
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
                            // A response whose mapped state code is "9" opens the dialog from
                            // CreateLoginOutDialog with the server message; other codes are
                            // ignored.
                            if (!("success").equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, CoursePlayerActivity.this)) && ("9").equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, CoursePlayerActivity.this))) {
                                CommonDialogUtils.CreateLoginOutDialog(CoursePlayerActivity.this, message);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int requestID, String message) {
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
                public void onSuccess(int requestID, String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject != null) {
                            String stateCode = jsonObject.getString("stateCode");
                            String message = jsonObject.getString("message");
                            if (!("success").equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, CoursePlayerActivity.this)) && ("9").equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, CoursePlayerActivity.this))) {
                                CommonDialogUtils.CreateLoginOutDialog(CoursePlayerActivity.this, message);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int requestID, String message) {
                    // Only the save of a previous video shows a toast on request failure; the save
                    // on exit fails silently.
                    ToastUtils.showShort(CoursePlayerActivity.this, message);
                }

                @Override
                public void onAfter(int requestID) {

                }
            });
        }
    }

    /**
     * Resume point in ms from the server's seetime, used by onPrepared when currentPosition is 0.
     */
    private int lastPlayPosition; //上次播放到的时间

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // The back key press is consumed here: it closes this activity and any live
        // ChoicenessCoursePlayerAliActivity instance and removes this one from ActivityManager.
        // Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            if (ChoicenessCoursePlayerAliActivity.instance != null) {
                ChoicenessCoursePlayerAliActivity.instance.finish();
            }
            ActivityManager.getInstance().killActivity(CoursePlayerActivity.this);
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
