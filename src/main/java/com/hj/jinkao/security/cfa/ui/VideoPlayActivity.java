/*
 * Plays the videos of one course stage in a SurfaceView through the CC DWIjkMediaPlayer, while a
 * VideoListFragment added in onCreate drives it over EventBus. On a PlayVideoEventMessage it saves
 * the progress of the point it is leaving, rebuilds the player for the new video (online by id, or
 * from a local DRM path) and resumes at the saved second. A ChangeExamEvent stops playback and
 * shows the exam background. A one-second Runnable on the main Handler moves the seek bar and
 * counts watched seconds. onPrepared, the surface callbacks, onPause/onResume and exit share the
 * isPrepared, isPlaying and position fields to pause, resume and report progress.
 */
package com.hj.jinkao.security.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseWithNoSystemBarColorActivity;
import com.hj.jinkao.security.cfa.event.ChangeExamEvent;
import com.hj.jinkao.security.cfa.event.ChangeStateEvent;
import com.hj.jinkao.security.cfa.event.PlayNextVideoEvent;
import com.hj.jinkao.security.cfa.event.PlayPreVideoEvent;
import com.hj.jinkao.security.cfa.event.PlayVideoEventMessage;
import com.hj.jinkao.security.cfa.event.SaveLearnVideoRecourdEvent;
import com.hj.jinkao.security.my.bean.DanMuEvent;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.ParamsUtil;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.hj.jinkao.security.widgets.VerticalSeekBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.io.IOException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 描述: cfa视频播放界面
 * 下方的 VideoListFragment 给出要播放的考点（PlayVideoEventMessage），这里用CC播放器播放，
 * 切换考点和退出时把观看进度交给列表保存（SaveLearnVideoRecourdEvent）
 */
public class VideoPlayActivity extends BaseWithNoSystemBarColorActivity implements SurfaceHolder.Callback, IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnPreparedListener {

    /**
     * Butter Knife fills the fields from here to ivExamBg from the content view. A required id
     * that is missing from the layout makes binding throw.
     */
    @BindView(R.id.playerSurfaceView)
    SurfaceView playerSurfaceView;
    @BindView(R.id.iv_audio_bg)
    ImageView ivAudioBg;
    @BindView(R.id.tv_pmd)
    TextView tvPmd;
    @BindView(R.id.ll_pmd)
    LinearLayout llPmd;
    @BindView(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;
    @BindView(R.id.iv_center_play)
    ImageView ivCenterPlay;
    @BindView(R.id.backPlayList)
    ImageView backPlayList;
    @BindView(R.id.videoIdText)
    TextView videoIdText;
    @BindView(R.id.iv_download_play)
    ImageView ivDownloadPlay;
    @BindView(R.id.tv_speed_play)
    TextView tvSpeedPlay;
    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    @BindView(R.id.iv_top_audio)
    ImageView ivTopAudio;
    @BindView(R.id.iv_top_menu)
    ImageView ivTopMenu;
    @BindView(R.id.playerTopLayout)
    LinearLayout playerTopLayout;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.playDuration)
    TextView playDuration;
    @BindView(R.id.skbProgress)
    SeekBar skbProgress;
    @BindView(R.id.videoDuration)
    TextView videoDuration;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFullscreen;
    @BindView(R.id.playerBottomLayout)
    LinearLayout playerBottomLayout;
    @BindView(R.id.volumeSeekBar)
    VerticalSeekBar volumeSeekBar;
    @BindView(R.id.volumeLayout)
    LinearLayout volumeLayout;
    @BindView(R.id.subtitleText)
    TextView subtitleText;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.tv_pre_bottom)
    TextView tvPreBottom;
    @BindView(R.id.tv_next_bottom)
    TextView tvNextBottom;
    @BindView(R.id.iv_exam_bg)
    ImageView ivExamBg;

    /**
     * Course and stage ids from the launching intent. They are passed to the list fragment and to
     * the download screen.
     */
    private String mCourseId;
    private String mStageId;
    private Myapplication myapplication;
    /**
     * Replaced by a fresh instance in initPlayInfo each time the video changes, and set to null in
     * onDestroy.
     */
    private DWIjkMediaPlayer player;
    private SurfaceHolder surfaceHolder;
    /**
     * True from onPrepared until the next reset or video change. It guards the calls that need a
     * prepared player, such as seekTo and getCurrentPosition.
     */
    private boolean isPrepared;
    /**
     * Set when the surface goes away while a player exists, so that surfaceCreated knows it has to
     * prepare again.
     */
    private boolean isSurfaceDestroy = false;
    /**
     * onPause前是否在播放
     */
    private boolean isPlaying = true;
    /**
     * Whether playback is running as far as this class knows. The progress task counts watched
     * seconds only while this is true.
     */
    private boolean isVideoPlaying = false;
    /**
     * True when the current video is a downloaded file at path rather than an online video played
     * by videoId.
     */
    private boolean isLocalPlay = false;
    private boolean isLock = false;
    /**
     * In this class it only decides whether the audio background image is shown.
     */
    private boolean isAudio = false;
    /**
     * 当前考点视频，考点为试题时为null
     */
    private String videoId;
    private String path;
    /**
     * Title shown on the player and on the title bar. Names longer than 15 characters are cut to
     * 15 characters plus "...".
     */
    private String mCurrentVideoName = "";
    /**
     * 上次播放到的时间（毫秒），准备好后从这里开始
     */
    private int lastPlayPosition;
    /**
     * 当前播放的时间（毫秒）
     */
    private int currentPlayPosition;
    /**
     * 实际观看的秒数
     */
    private int maxseetime = 0;
    /**
     * "1" once maxseetime passes 80% of the duration in seconds, otherwise "0". It is sent as a
     * string with each save event.
     */
    private String isFull = "0";
    /**
     * Read in initView. It is the play area's width in portrait and its height in landscape.
     */
    private int screenWidth;
    private AudioManager audioManager;
    /**
     * Maps definition names to the player's definition codes. It is read from the player in
     * onPrepared.
     */
    private Map<String, Integer> definitionMap;
    /**
     * Definition code requested for online videos. It is kept across video changes.
     */
    private int defaultDefinition = DWMediaPlayer.NORMAL_DEFINITION;
    /**
     * speedArrayStr and speedArray are parallel arrays: the label at index i describes the rate at
     * index i.
     */
    private final String[] speedArrayStr = {"0.8X", "1.0X", "1.2X"};
    private final float[] speedArray = {0.8f, 1.0f, 1.2f};
    /**
     * Starts at 1, the normal 1.0X rate.
     */
    private int currentSpeedIndex = 1;

    /**
     * Created on the main thread, so progressRunnable runs there and may touch views.
     */
    private Handler playerHandler = new Handler();
    /**
     * 每秒刷新进度，播放中累计观看秒数，超过时长的80%算看完
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (player != null && isPrepared) {
                currentPlayPosition = (int) player.getCurrentPosition();
                int duration = (int) player.getDuration();
                if (duration > 0) {
                    // The long cast keeps max times position from overflowing an int. With max
                    // 100, position 150000 ms and duration 600000 ms, the bar is set to 25.
                    skbProgress.setProgress((int) ((long) skbProgress.getMax() * currentPlayPosition / duration));
                    playDuration.setText(ParamsUtil.millsecondsToStr(currentPlayPosition));
                }
                if (isVideoPlaying) {
                    // One tick is about one second, so maxseetime counts seconds actually played;
                    // a seek does not add to it.
                    maxseetime++;
                }
                // For a 600000 ms video, 600 * 0.8 = 480, so isFull becomes "1" from the 481st
                // counted second.
                isFull = maxseetime > (int) ((duration / 1000) * 0.8) ? "1" : "0";
            }
            // The task reposts itself even while the player is not ready, so it keeps running
            // until removeCallbacks stops it.
            playerHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Launch helper. It writes the two extras that onCreate reads back.
     */
    public static void start(Context context, String courseId, String stageId) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("stageId", stageId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both ids stay null when the extras are absent, and they are still passed on to the
        // fragment.
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageId");
        }
        super.onCreate(savedInstanceState);
        myapplication = (Myapplication) getApplication();
        myapplication.getDRMServer().reset();
        setContentView(R.layout.activity_video_play);
        // The list's first answer starts the first video, so it is added once the player exists.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_video_list, VideoListFragment.newInstance(mCourseId, mStageId))
                .commit();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Read before setPortraitLayout, because that method sizes the play area from it.
        screenWidth = ScreenUtils.getScreenWidth(this);
        setPortraitLayout();
        // Creates the first player so that one exists before any video event reaches changeVideo.
        initPlayInfo();
        surfaceHolder = playerSurfaceView.getHolder();
        // The callbacks attach the display to the player and prepare it again after the surface is
        // rebuilt.
        surfaceHolder.addCallback(this);

        playDuration.setText(ParamsUtil.millsecondsToStr(0));
        videoDuration.setText(ParamsUtil.millsecondsToStr(0));
        bufferProgressBar.setVisibility(View.GONE);
        ivExamBg.setVisibility(View.GONE);
        llPmd.setVisibility(View.GONE);
        subtitleText.setVisibility(View.GONE);
        volumeLayout.setVisibility(View.GONE);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The volume bar uses the music stream's own range, so its progress can be passed straight
        // to setStreamVolume.
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Registered last, after the views and the player that the subscribers use are ready.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // The title bar's back arrow saves progress and closes the screen, like the back
                // key does in portrait.
                exit();
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
        rlPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the picture shows or hides the controls, unless they are locked.
                if (!isLock && isPrepared) {
                    // The bottom bar's visibility decides the new state for both bars, so they
                    // always toggle together.
                    int visibility = playerBottomLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                    playerTopLayout.setVisibility(visibility);
                    playerBottomLayout.setVisibility(visibility);
                }
            }
        });
        skbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The last target position in milliseconds chosen by dragging. onStopTrackingTouch
            // seeks to it.
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    // Converts bar units to milliseconds: with max 100 and a 600000 ms video,
                    // progress 25 gives 150000.
                    this.progress = (int) (progress * player.getDuration() / seekBar.getMax());
                    playDuration.setText(ParamsUtil.millsecondsToStr(this.progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking is skipped while the player is still being prepared.
                if (isPrepared) {
                    player.seekTo(progress);
                }
            }
        });
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With flags 0 the volume changes without showing the system volume panel.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Builds a new player with this activity as its error, completion, buffering and prepared
     * listener, and points it at the app's local DRM server port. isPrepared stays false until
     * onPrepared runs.
     */
    private void initPlayInfo() {
        isPrepared = false;
        player = new DWIjkMediaPlayer();
        player.reset();
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnPreparedListener(this);
        player.setDRMServerPort(myapplication.getDrmServerPort());
        // The volume keys then adjust the music stream, which is the stream the volume bar
        // controls.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * 播放当前考点视频：在线视频按ccid播放，已下载的播放本地文件
     */
    private void changeVideo() {
        // Marks the player unprepared and stops the progress task before the old player is
        // released, so the task never queries a released player.
        isPrepared = false;
        // Until onPrepared runs, a save reports the new video's resume point and not the previous
        // video's position.
        currentPlayPosition = lastPlayPosition;
        playerHandler.removeCallbacks(progressRunnable);
        bufferProgressBar.setVisibility(View.VISIBLE);
        ivCenterPlay.setVisibility(View.GONE);
        // Drops the old video's DRM stream before the old player is torn down and a new one is
        // built.
        myapplication.getDRMServer().disconnectCurrentStream();
        player.pause();
        player.stop();
        player.reset();
        player.release();
        initPlayInfo();
        // The new player has no display yet, so it is given the existing surface.
        player.setDisplay(surfaceHolder);
        player.setScreenOnWhilePlaying(true);
        // Online videos are resolved by id at the chosen definition, so the definition switch is
        // shown. A local file is played from path, and no definitions are offered.
        if (!isLocalPlay) {
            player.setDefaultDefinition(defaultDefinition);
            player.setVideoPlayInfo(videoId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", this);
            tvDefinition.setVisibility(View.VISIBLE);
        } else {
            try {
                player.setDRMVideoPath(path, this);
            } catch (IOException e) {
                // A failure here is only logged, and prepareAsync still runs below.
                LogUtils.e(e.getMessage());
            }
            tvDefinition.setVisibility(View.GONE);
        }
        // The DRM server is reset again after the new source is set and before preparing.
        myapplication.getDRMServer().reset();
        // Online playback away from Wi-Fi waits for the user: the positive button prepares the
        // video, the negative one leaves the screen through exit.
        if (!isLocalPlay && !NetworkStateUtils.isWifi(this)) {
            CommonDialogUtils.showDoubleButtonDialoag(this, "当前为移动网络，是否继续播放？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                @Override
                public void onPositiveClick() {
                    player.prepareAsync();
                }

                @Override
                public void onNegtiveClick() {
                    exit();
                }
            });
        } else {
            player.prepareAsync();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        isPrepared = true;
        // The rate is applied here because each new player starts at its default rate.
        player.setSpeed(speedArray[currentSpeedIndex]);
        // A lastPlayPosition of 0 means start from the beginning, so no seek is made.
        if (lastPlayPosition > 0) {
            player.seekTo(lastPlayPosition);
        }
        // isPlaying records whether playback was running before the last pause. A video prepared
        // while paused therefore stays paused, with the centre button shown.
        if (isPlaying) {
            player.start();
            isVideoPlaying = true;
            ivPlay.setImageResource(R.mipmap.ic_stop_cfa);
        } else {
            ivCenterPlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.mipmap.ic_start_cfa);
        }
        definitionMap = player.getDefinitions();
        bufferProgressBar.setVisibility(View.GONE);
        videoDuration.setText(ParamsUtil.millsecondsToStr((int) player.getDuration()));
        // Removing the task before posting keeps a single progress task even when onPrepared runs
        // again.
        playerHandler.removeCallbacks(progressRunnable);
        playerHandler.postDelayed(progressRunnable, 1000);
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Ignored when the player has already been reset.
        if (isPrepared) {
            // The position is set to the end so that a later save reports the whole video.
            currentPlayPosition = (int) player.getDuration();
            isVideoPlaying = false;
            ivPlay.setImageResource(R.mipmap.ic_start_cfa);
            //自动播放下一个考点
            EventBus.getDefault().post(new PlayNextVideoEvent());
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        ToastUtils.showShort(this, "视频异常，无法播放。");
        return true;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        // percent is used directly as the seek bar's secondary progress.
        skbProgress.setSecondaryProgress(percent);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is stored again because it can be a new one after the surface is recreated.
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
            // A destroyed surface left the player reset, so it is prepared again at the same point.
            if (isSurfaceDestroy && videoId != null) {
                isSurfaceDestroy = false;
                // A local file is set again because the reset in surfaceDestroyed cleared the
                // player's source.
                if (isLocalPlay) {
                    try {
                        player.setDRMVideoPath(path, this);
                    } catch (IOException e) {
                        LogUtils.e(e.getMessage());
                    }
                }
                // onPrepared then seeks to the lastPlayPosition that surfaceDestroyed saved.
                player.prepareAsync();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            if (isPrepared) {
                // The position is read only from a prepared player; otherwise the earlier resume
                // point is kept.
                lastPlayPosition = (int) player.getCurrentPosition();
            }
            isPrepared = false;
            isSurfaceDestroy = true;
            // stop and reset leave the player without a source. surfaceCreated prepares it again
            // because isSurfaceDestroy is set.
            player.stop();
            player.reset();
        }
    }

    /**
     * Butter Knife routes clicks on these ids here, and several ids share a case.
     */
    @OnClick({R.id.iv_center_play, R.id.backPlayList, R.id.iv_download_play, R.id.tv_speed_play, R.id.tv_definition, R.id.iv_top_audio, R.id.iv_top_menu,
            R.id.tv_pre, R.id.tv_next, R.id.iv_play, R.id.iv_fullscreen, R.id.iv_lock, R.id.tv_pre_bottom, R.id.tv_next_bottom})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_center_play:
            case R.id.iv_play:
                changePlayStatus();
                break;
            case R.id.backPlayList:
                // In portrait the back arrow leaves the screen; in landscape it only returns to
                // portrait.
                if (isPortrait()) {
                    exit();
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    setPortraitLayout();
                }
                break;
            case R.id.iv_download_play:
                // Opens the download screen for the same course and stage.
                CfaDownloadActivity.start(this, mCourseId, mStageId);
                break;
            case R.id.tv_speed_play:
                // Cycles the rate 1.0X to 1.2X to 0.8X and back to 1.0X. If the player is not
                // prepared, the new rate is applied in onPrepared.
                currentSpeedIndex = currentSpeedIndex < speedArray.length - 1 ? currentSpeedIndex + 1 : 0;
                tvSpeedPlay.setText(speedArrayStr[currentSpeedIndex]);
                if (isPrepared) {
                    player.setSpeed(speedArray[currentSpeedIndex]);
                }
                break;
            case R.id.tv_definition:
                // Switches to the next definition the video has and goes on from the same point.
                if (isPrepared && definitionMap != null && definitionMap.size() > 1) {
                    String[] names = definitionMap.keySet().toArray(new String[0]);
                    // Example: with names [A, B, C] and the current code matching C at index 2,
                    // next is (2+1)%3 = 0, which is A. If no name matches, next stays 0. The cycle
                    // follows the map's keySet order.
                    int next = 0;
                    for (int i = 0; i < names.length; i++) {
                        if (definitionMap.get(names[i]) == defaultDefinition) {
                            next = (i + 1) % names.length;
                        }
                    }
                    defaultDefinition = definitionMap.get(names[next]);
                    tvDefinition.setText(names[next]);
                    // The current point is kept so that onPrepared seeks back to it after the
                    // definition change.
                    lastPlayPosition = (int) player.getCurrentPosition();
                    isPrepared = false;
                    bufferProgressBar.setVisibility(View.VISIBLE);
                    try {
                        myapplication.getDRMServer().disconnectCurrentStream();
                        player.reset();
                        myapplication.getDRMServer().reset();
                        // The stream is reloaded at the new definition, and isPrepared stays false
                        // until onPrepared runs again.
                        player.setDefinition(getApplicationContext(), defaultDefinition);
                    } catch (IOException e) {
                        LogUtils.e(e.getMessage());
                    }
                }
                break;
            case R.id.iv_top_audio:
                isAudio = !isAudio;
                ivAudioBg.setVisibility(isAudio ? View.VISIBLE : View.GONE);
                break;
            case R.id.iv_top_menu:
                // Hides both bars; a tap on the picture brings them back.
                playerTopLayout.setVisibility(View.GONE);
                playerBottomLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_pre:
            case R.id.tv_pre_bottom:
                // Only posts the request. Choosing the previous point is left to the event's
                // subscribers.
                EventBus.getDefault().post(new PlayPreVideoEvent());
                break;
            case R.id.tv_next:
            case R.id.tv_next_bottom:
                EventBus.getDefault().post(new PlayNextVideoEvent());
                break;
            case R.id.iv_fullscreen:
                if (isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // In landscape the portrait width becomes the height, so the play area fills
                    // the screen. The title bar is hidden and the volume bar is shown.
                    rlPlay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth));
                    mybar.setVisibility(View.GONE);
                    volumeLayout.setVisibility(View.VISIBLE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    setPortraitLayout();
                }
                break;
            case R.id.iv_lock:
                // Locked controls stay hidden and a tap on the picture does nothing.
                isLock = !isLock;
                // Unlocking shows both bars again.
                playerTopLayout.setVisibility(isLock ? View.GONE : View.VISIBLE);
                playerBottomLayout.setVisibility(isLock ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * 竖屏时播放区宽高比16:9
     */
    private void setPortraitLayout() {
        // 0.562 is close to 9/16: a width of 1080 pixels gives a height of 606.
        rlPlay.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.562)));
        mybar.setVisibility(View.VISIBLE);
        volumeLayout.setVisibility(View.GONE);
    }

    private boolean isPortrait() {
        // Any orientation other than landscape, including an undefined one, counts as portrait.
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    private void changePlayStatus() {
        // A tap while the video is still preparing does nothing.
        if (!isPrepared) {
            return;
        }
        // Checks the player itself rather than isVideoPlaying, so the toggle follows the real
        // state.
        if (player.isPlaying()) {
            player.pause();
            isVideoPlaying = false;
            ivCenterPlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.mipmap.ic_start_cfa);
        } else {
            player.start();
            isVideoPlaying = true;
            ivCenterPlay.setVisibility(View.GONE);
            ivPlay.setImageResource(R.mipmap.ic_stop_cfa);
        }
    }

    /**
     * 离开当前考点视频时，把它的进度交给列表保存（列表记着刚离开的考点）
     */
    private void saveLastVideoRecord() {
        // Nothing is saved when the current point is a question, because videoId is then null. The
        // last argument is false here, while exit passes true.
        if (videoId != null) {
            // The position is sent as whole seconds: 125400 ms becomes "125".
            EventBus.getDefault().post(new SaveLearnVideoRecourdEvent(String.valueOf(currentPlayPosition / 1000), String.valueOf(maxseetime), isFull, false));
        }
    }

    /**
     * 退出：保存当前考点视频的进度
     */
    private void exit() {
        if (videoId != null) {
            // If the player is not prepared, the last known position is sent, such as the resume
            // point set in changeVideo.
            if (isPrepared) {
                currentPlayPosition = (int) player.getCurrentPosition();
            }
            EventBus.getDefault().post(new SaveLearnVideoRecourdEvent(String.valueOf(currentPlayPosition / 1000), String.valueOf(maxseetime), isFull, true));
        }
        finish();
        // Besides calling finish, the screen is also removed through the shared ActivityManager.
        ActivityManager.getInstance().killActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayVideoEventMessage event) {
        if (event != null) {
            // The position and the old point's record are saved before any field is overwritten,
            // because saveLastVideoRecord reads videoId, maxseetime and isFull.
            if (isPrepared) {
                currentPlayPosition = (int) player.getCurrentPosition();
            }
            saveLastVideoRecord();
            videoId = event.getVideoId();
            isLocalPlay = event.isLocalPlay();
            path = event.getVideoPath();
            // playpass is the saved resume point in seconds.
            lastPlayPosition = event.getPlaypass() * 1000;
            // Watched seconds carry over from the saved record, so the 80% check also counts
            // earlier viewing.
            maxseetime = (int) event.getMaxseetime();
            // Starts again at "0" and is recomputed on the next tick.
            isFull = "0";
            mCurrentVideoName = event.getVideoName() == null ? "" : event.getVideoName();
            // For example, a 20-character name keeps its first 15 characters plus "...".
            if (mCurrentVideoName.length() > 15) {
                mCurrentVideoName = mCurrentVideoName.substring(0, 15) + "...";
            }
            videoIdText.setText(mCurrentVideoName);
            mybar.setTitleText(mCurrentVideoName);
            ivExamBg.setVisibility(View.GONE);
            rlPlay.setVisibility(View.VISIBLE);
            changeVideo();
        }
    }

    /**
     * 选中的考点是试题：停止播放，显示试题背景
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeExamEvent event) {
        if (isPrepared) {
            currentPlayPosition = (int) player.getCurrentPosition();
            player.pause();
        }
        saveLastVideoRecord();
        // With videoId null, surfaceCreated does not prepare the player, and both exit and
        // saveLastVideoRecord skip saving.
        videoId = null;
        isPrepared = false;
        isVideoPlaying = false;
        // The progress task stops, so no watched seconds are counted while a question is shown.
        playerHandler.removeCallbacks(progressRunnable);
        rlPlay.setVisibility(View.GONE);
        ivExamBg.setVisibility(View.VISIBLE);
    }

    /**
     * "0" 上一个，"1" 下一个是否可用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeStateEvent event) {
        if (event != null) {
            // "1" selects the next buttons; any other value, including null, selects the previous
            // ones.
            if ("1".equals(event.getProOrNext())) {
                tvNext.setEnabled(event.isAvailable());
                tvNextBottom.setEnabled(event.isAvailable());
            } else {
                tvPre.setEnabled(event.isAvailable());
                tvPreBottom.setEnabled(event.isAvailable());
            }
        }
    }

    /**
     * 跑马灯
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DanMuEvent event) {
        if (event != null) {
            llPmd.setVisibility(View.VISIBLE);
            tvPmd.setText(event.getDanmu());
            // The selected state lets a marquee TextView scroll.
            tvPmd.setSelected(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only if playback was running at onPause and the player is still prepared.
        if (isPlaying && isPrepared && !player.isPlaying()) {
            player.start();
            isVideoPlaying = true;
        }
    }

    @Override
    protected void onPause() {
        if (isPrepared) {
            // Stored so that onResume and onPrepared know whether to start playing again.
            isPlaying = player.isPlaying();
            player.pause();
            isVideoPlaying = false;
        }
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape returns to portrait instead of leaving, and the key is consumed in
        // both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isPortrait()) {
                exit();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setPortraitLayout();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removes progressRunnable so that it never runs after the player is released.
        playerHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        myapplication.getDRMServer().disconnectCurrentStream();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
