/*
 * Shows a subject's chapters and videos as an expandable list and lets the user start, pause,
 * queue and delete offline video downloads. Chapter and video lists arrive from
 * CourseChapterListPresenter through the View callbacks. They are mirrored into
 * ChapterTestCenterDao, and each video's stored download state and saved progress are merged back
 * before display. DownloadService does the downloading: the activity binds to it for a
 * DownloadBinder, starts it with a video id and title, polls its progress every second through a
 * Timer that posts to a main-thread Handler, and hears about status and errors through a broadcast
 * receiver. Clicks and network changes arrive as EventBus events, and user actions write each
 * state change both to the visible bean and to the database.
 */
package com.hj.jinkao.security.my.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.download.OnProcessDefinitionListener;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.security.my.adapter.DownLoadAdapter;
import com.hj.jinkao.security.my.bean.ChapterItem;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterBean;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.security.my.bean.DownLoadInfo;
import com.hj.jinkao.security.my.bean.DownloadVideoItemOnclickEvent;
import com.hj.jinkao.security.my.bean.NetworkConnectStateMessageEvent;
import com.hj.jinkao.security.my.bean.RequestChapterVideoWithDownEvent;
import com.hj.jinkao.security.my.contract.CourserChapterListContract;
import com.hj.jinkao.security.my.presenter.CourseChapterListPresenter;
import com.hj.jinkao.security.receiver.NetworkConnectChangedReceiver;
import com.hj.jinkao.security.service.DownloadService;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MediaUtil;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.SDUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程下载列表页面
 */
public class DownloadActivity extends BaseActivity implements CourserChapterListContract.View, MyStringCallback {
    /**
     * Static, so one map is shared by every instance of this activity for as long as the class
     * stays loaded.
     */
    public static HashMap<String, Downloader> downloaderHashMap = new HashMap<>();

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;

    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_course_subject_chapter)
    RecyclerView rvCourseSubjectChapter;
    @BindView(R.id.tv_usable)
    TextView tvUsable;
    @BindView(R.id.ll_stop_all)
    LinearLayout llStopAll;
    /**
     * Backing list handed to DownLoadAdapter: chapter headers plus video rows of item type 2. Its
     * indexes are the adapter positions that the click and chapter events refer to.
     */
    private List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
    private DownLoadAdapter downLoadAdapter;
    private Dialog loadingDialog;
    /**
     * Holds the single polling task, scheduled in initView and cancelled in onDestroy.
     */
    private Timer timter = new Timer();
    /**
     * Stays null until onServiceConnected runs. Every click and stop path checks it first; the
     * progress handler runs only after timerTask has seen it non-null.
     */
    private DownloadService.DownloadBinder binder;
    /**
     * Id of the video the service is working on. A click sets it when it starts an idle service,
     * the receiver sets it from the "videoId" extra, and timerTask sets it from
     * binder.getVideoId() when it is still null. The click handler compares it with the clicked id
     * to choose between pause/resume and queueing.
     */
    private String currentDownloadVideoId;

    private Intent service;
    /**
     * bindServer replaces this field with a fresh connection before binding, and onDestroy unbinds
     * whatever instance the field then holds.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (DownloadService.DownloadBinder) service;
        }
    };

    /**
     * DownloadedReceiver rebinds only while this is true, and onDestroy resets it to false.
     */
    private boolean isBind;
    private DownloadedReceiver receiver;
    private ChapterTestCenterDao chapterTestCenterDao;
    private CourseChapterListPresenter courseChapterListPresenter;
    /**
     * The empty string means no resume video was found; showCourseChapterList tests for "" and
     * then falls back to the first video of the chapter.
     */
    private String mCurrentVideoId = "";
    private String mCurrentVideoName = "";
    private String mCurrentExampointId;
    private int mCurrentPostion;
    private int mCurrentVideoPostion;
    private ChapterItem mCurrentChapter;
    private String mSubjectId;
    /**
     * Videos that are downloading or queued. add and remove keep it in step with clicks, and its
     * size alone decides whether the stop-all bar is visible.
     */
    private List<CourseSubjectChapterVideosBean> subjectChapterVideosBeen = new ArrayList<>();
    /**
     * Set in onDestroy so that showLoadingDialog never shows a dialog on a finished activity.
     */
    private boolean mIsDestroyed = false;
    private String mSubjectName;
    private NetworkConnectChangedReceiver networkConnectChangedReceiver;


    /**
     * 启动Activity意图
     *
     * @param context     上下文
     * @param strSubjetId 课程id
     */
    public static void start(Context context, String strSubjetId, String subjectName) {
        // The id and name travel as the "subjectId" and "subjectName" extras that onCreate reads
        // back.
        Intent intent = new Intent(context, DownloadActivity.class);
        intent.putExtra("subjectId", strSubjetId);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before the layout is set. If an extra is absent its field stays
        // null, and mSubjectId is passed as is to the presenter and the DAO.
        if (getIntent() != null) {
            mSubjectId = getIntent().getStringExtra("subjectId");
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_download);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // The adapter is attached before the presenter request, so showCourseChapterList only has
        // to fill multiItemEntityList and notify.
        downLoadAdapter = new DownLoadAdapter(multiItemEntityList);
        rvCourseSubjectChapter.setLayoutManager(new LinearLayoutManager(this));
        rvCourseSubjectChapter.setAdapter(downLoadAdapter);
        chapterTestCenterDao = new ChapterTestCenterDao(this);
        //请求网络并展示后续滚动到当前播放视频
        courseChapterListPresenter = new CourseChapterListPresenter(this, this);
        courseChapterListPresenter.getCourseSubjectChapterList(mSubjectId);
        receiver = new DownloadedReceiver();
        // The receiver listens for the "demo.service.downloading" action. The handler sends that
        // same action, so those broadcasts reach this receiver as well.
        registerReceiver(receiver, new IntentFilter("demo.service.downloading"));
        bindServer();
        // Starts at once with a 1000 ms period; timerTask posts a message only while the binder is
        // bound and not stopped.
        timter.schedule(timerTask, 0, 1000);
        // MathExtendUtils divides the free space reported by SDUtils by 1024.0 and rounds it to
        // two decimals before it is labelled GB.
        String useable = "可用" + MathExtendUtils.divide(SDUtils.getSDAvailableSize(this), 1024.0, 2) + "GB";
        tvUsable.setText(useable);
        // Storage read and write permissions are requested with request code 100. Denial closes
        // the page; a grant needs no further action.
        AndPermission.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .requestCode(100)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        finish();


                    }

                })
                .start();

        // Shown until the chapter list arrives, when showCourseChapterList closes it.
        loadingDialog = LoadingDialog.createLoadingDialog(DownloadActivity.this, "数据请求中...");
        showLoadingDialog();
        // Wi-Fi state, network state and connectivity broadcasts go to
        // NetworkConnectChangedReceiver. This page reacts through the
        // NetworkConnectStateMessageEvent subscriber.
        networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkConnectChangedReceiver, filter);

        // Enables the three @Subscribe handlers; onDestroy unregisters them.
        EventBus.getDefault().register(this);
    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("课程下载");
    }

    @Override
    protected void initListener() {
        // A child-view click in a row acts as delete: the file stored for the row's exam point is
        // removed, and the video is reset to state "0" on screen and in the database.
        rvCourseSubjectChapter.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                showMessage("删除");
                // position is an adapter position and indexes multiItemEntityList directly; the
                // cast expects a video row.
                CourseSubjectChapterVideosBean bean = (CourseSubjectChapterVideosBean) multiItemEntityList.get(position);
                String path = chapterTestCenterDao.getTestPathByTestId(bean.getExampointId());
                File file = new File(path);
                if (file.exists()) {
                    file.delete();

                }
                // The in-memory row is updated first so it redraws with "0", then the stored state
                // is updated to match.
                upDateDownLoadState(bean.getCcvid(), "0");
                chapterTestCenterDao.updateStateByCcID(bean.getCcvid(), "0");
            }
        });

    }

    @OnClick({R.id.mybar_iv_back, R.id.ll_stop_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;

            case R.id.ll_stop_all:
                // Each active video is set to "4" on screen and in the database and taken out of
                // DownLoadListSingle. The binder is paused and cancelled on every pass, which
                // stops whatever the service is running.
                for (int i = 0; i < subjectChapterVideosBeen.size(); i++) {
                    upDateDownLoadState(subjectChapterVideosBeen.get(i).getCcvid(), "4");
                    DownLoadListSingle.getInstance().removeVideo(subjectChapterVideosBeen.get(i).getCcvid());
                    chapterTestCenterDao.updateStateByCcID(subjectChapterVideosBeen.get(i).getCcvid(), "4");
                    if (binder != null) {
                        binder.pause();
                        binder.cancel();
                    }
                }
                // Since the list is emptied here, the bar is hidden directly instead of through
                // isShowStopAll.
                subjectChapterVideosBeen.clear();
                llStopAll.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    public void showLoadingDialog() {
        // Closing first keeps repeated calls from stacking dialogs.
        closeLoadingDialog();
        if (!mIsDestroyed && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    /**
     * Builds one ChapterItem per chapter and attaches each chapter's videos with their stored
     * download state. Chapters and videos are written to the DAO when its counts differ. Then the
     * list is expanded and scrolled to the resume video, and the subject's stored videos seed the
     * stop-all list. A null or empty list only closes the dialog.
     */
    @Override
    public void showCourseChapterList(List<CourseSubjectChapterBean> courseSubjectChapterBeanList) {

        closeLoadingDialog();
        int scrollPostion = 0;
        int expandPosition = 0;
        if (courseSubjectChapterBeanList != null && courseSubjectChapterBeanList.size() > 0) {
            for (int j = 0; j < courseSubjectChapterBeanList.size(); j++) {
                CourseSubjectChapterBean courseSubjectChapterBean = courseSubjectChapterBeanList.get(j);
                ChapterItem chapterItem = new ChapterItem(courseSubjectChapterBean.getChapterName(), courseSubjectChapterBean.getChapterId());
                // Chapters without videos are still added as headers, just with no sub items.
                // mCurrentChapter ends up as the last chapter that has videos.
                if (courseSubjectChapterBean.getVideos() != null && courseSubjectChapterBean.getVideos().size() > 0) {
                    mCurrentChapter = chapterItem;
                    //插入播放进度及播放信息
                    int count = chapterTestCenterDao.getTestCenterCountByChapterId(mCurrentChapter.getmChapterId());
                    // Videos are inserted only when the database count for this chapter differs
                    // from the server list. Insert errors are swallowed, so display goes on either
                    // way.
                    if (courseSubjectChapterBean.getVideos().size() != count) {
                        try {
                            chapterTestCenterDao.addTestCenterList(courseSubjectChapterBean.getVideos());
                        } catch (Exception e) {

                        }

                    }

                    // The stored states for the chapter are fetched once, then matched to each
                    // video by exam point id.
                    List<CourseSubjectChapterVideosBean> stateList = chapterTestCenterDao.getDownLoadStateByChapterID(mCurrentChapter.getmChapterId());
                    for (int i = 0; i < courseSubjectChapterBean.getVideos().size(); i++) {
                        CourseSubjectChapterVideosBean courseSubjectChapterVideosBean = courseSubjectChapterBean.getVideos().get(i);
                        // A video flagged "1" is the resume point, and later flagged videos
                        // overwrite earlier ones. scrollPostion is the video's adapter position
                        // once this chapter is expanded.
                        if ("1".equals(courseSubjectChapterVideosBean.getIslastvideo())) {
                            mCurrentVideoId = courseSubjectChapterVideosBean.getCcvid();
                            mCurrentVideoName = courseSubjectChapterVideosBean.getExampointName();
                            mCurrentExampointId = courseSubjectChapterVideosBean.getExampointId();
                            // Example: the third chapter (j = 2) and its fourth video (i = 3) give
                            // 2 + 1 + 3 = 6. Headers sit at 0, 1 and 2, and videos i = 0 to 2 sit
                            // at 3 to 5, as long as the earlier chapters are collapsed.
                            scrollPostion = j + 1 + i;
                        }
                        // break makes the first matching stored row win. State "4" also restores
                        // saved progress, parsing the stored load size as an int.
                        for (int t = 0; t < stateList.size(); t++) {
                            if (courseSubjectChapterVideosBean.getExampointId().equals(stateList.get(t).getExampointId())) {
                                courseSubjectChapterVideosBean.setDownLoadState(stateList.get(t).getDownLoadState());
                                if (stateList.get(t).getDownLoadState().equals("4")) {
                                    int press = Integer.parseInt(chapterTestCenterDao.getLoadSizeByTestId(courseSubjectChapterVideosBean.getExampointId()));
                                    courseSubjectChapterVideosBean.setDownPress(press);
                                }

                                break;
                            }
                        }
                        chapterItem.addSubItem(courseSubjectChapterVideosBean);
                        // Overwritten for every video, so it ends as the index of the last chapter
                        // with videos. That index equals the chapter's place in
                        // multiItemEntityList because each chapter adds exactly one item.
                        expandPosition = j;
                    }

                }
                multiItemEntityList.add(chapterItem);
            }

            // Chapters are stored only when the database count for the subject differs; insert
            // failures are ignored.
            int count = chapterTestCenterDao.getChapterCountBySubjectId(mSubjectId);
            //插入目录
            if (courseSubjectChapterBeanList.size() != count) {
                try {
                    chapterTestCenterDao.addChapterList(courseSubjectChapterBeanList);
                } catch (Exception e) {

                }

            }
            //检查当前视频 ID 是否为空
            if ("".equals(mCurrentVideoId)) {
                // No video was flagged, so the first video of mCurrentChapter becomes current, and
                // the list expands position 0 and scrolls to the top. This relies on at least one
                // chapter having videos.
                mCurrentVideoId = mCurrentChapter.getSubItem(0).getCcvid();
                mCurrentVideoName = mCurrentChapter.getSubItem(0).getExampointName();
                mCurrentExampointId = mCurrentChapter.getSubItem(0).getExampointId();
                expandPosition = 0;
                scrollPostion = 0;
            }

            // Notifying first lets the adapter see the new headers; expand then inserts the chosen
            // chapter's video rows after its header.
            downLoadAdapter.notifyDataSetChanged();
            downLoadAdapter.loadMoreComplete();

            downLoadAdapter.expand(expandPosition);
            if (rvCourseSubjectChapter != null) {
                rvCourseSubjectChapter.scrollToPosition(scrollPostion);
            }
            // The DAO's stored videos for this subject seed subjectChapterVideosBeen, which
            // isShowStopAll then uses to decide the bar's visibility.
            List<CourseSubjectChapterVideosBean> list = chapterTestCenterDao.getTestBySubjectId(mSubjectId);
            if (list != null && list.size() > 0) {
                subjectChapterVideosBeen.addAll(list);
            }
            isShowStopAll();


        }
    }

    @Override
    public void showCourseChapterList(List<CourseSubjectChapterBean> courseSubjectChapterBeanList, String subjectName, String subjectHtml, String pmd) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestChapterVideoWithDownEvent event) {
        // Loads one chapter's videos on demand. The chapter's adapter position is kept so
        // showCourseChapterVideoList can attach the result. The dialog is shown before the
        // connectivity check, and when offline no request is sent.
        if (event != null) {
            showLoadingDialog();
            if (NetworkStateUtils.connectAble(this)) {
                mCurrentPostion = event.getmPostion();
                // The event's position must point at a ChapterItem header for this cast to hold.
                mCurrentChapter = (ChapterItem) multiItemEntityList.get(mCurrentPostion);
                courseChapterListPresenter. getChapterListByChapterId(event.getmChapterID());


            }

        }
    }

    /**
     * Toggles a video's download based on the service's state. An idle service starts the video;
     * the service's current video is paused or resumed; any other video is queued as "3" or
     * unqueued as "4" depending on DownLoadListSingle. Each branch updates the row, the database,
     * DownLoadListSingle and subjectChapterVideosBeen together, then refreshes the stop-all bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadVideoItemOnclickEvent event) {
        if (event != null) {

            mCurrentVideoId = event.getVideoID();
            mCurrentVideoName = event.getVideoName();
            mCurrentVideoPostion = event.getPostion();

            // A video in state "2" was finished by an earlier download (see the 400 status in
            // DownloadedReceiver), so clicking it does nothing; so does a click before the binder
            // has connected.
            if(chapterTestCenterDao.getStateByTestId(event.getExampointId()).equals("2") || binder == null){

            }else{
                // An idle service starts this video straight away as state "1".
                if (binder.isStop()) {
                    // The clicked id becomes the service's current id here, so a later click on
                    // the same row reaches the pause/resume switch.
                    currentDownloadVideoId = mCurrentVideoId;
                    DownLoadInfo downLoadInfo = new DownLoadInfo(mCurrentVideoName, mCurrentVideoId);
                    DownLoadListSingle.getInstance().addVideo(mCurrentVideoId, downLoadInfo);
                    add(mCurrentVideoId);
                    Intent service = new Intent(DownloadActivity.this, DownloadService.class);
                    service.putExtra("videoId", mCurrentVideoId);
                    service.putExtra("title", mCurrentVideoName);
                    startService(service);
                    upDateDownLoadState(currentDownloadVideoId, "1");
                    chapterTestCenterDao.updateStateByCcID(currentDownloadVideoId, "1");
                } else {
                    // For the same video as the service's, getDownloadStatus chooses the action:
                    // 200 pauses and 300 resumes. Any other code changes nothing.
                    if (currentDownloadVideoId.equals(mCurrentVideoId)) {
                        switch (binder.getDownloadStatus()) {
                            case 200:
                                // 下载中，则暂停下载
                                binder.pause();
                                binder.cancel();
                                showMessage("暂停");
                                // Pausing takes the video out of both lists, so stop-all and the
                                // queue check treat it as inactive; resuming below puts it back
                                // into both.
                                DownLoadListSingle.getInstance().removeVideo(mCurrentVideoId);
                                remove(mCurrentVideoId);
                                upDateDownLoadState(currentDownloadVideoId, "4");
                                chapterTestCenterDao.updateStateByCcID(currentDownloadVideoId, "4");

                                break;
                            case 300:
                                // 暂停中，且现在是当前要处理的视频，则开始下载
                                binder.download();
                                showMessage("开始");
                                upDateDownLoadState(currentDownloadVideoId, "1");
                                chapterTestCenterDao.updateStateByCcID(currentDownloadVideoId, "1");
                                DownLoadInfo downLoadInfo = new DownLoadInfo(mCurrentVideoName, mCurrentVideoId);
                                DownLoadListSingle.getInstance().addVideo(mCurrentVideoId, downLoadInfo);
                                add(mCurrentVideoId);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // For a different video while the service is busy, membership in
                        // DownLoadListSingle flips it between queued "3" and paused "4".
                        boolean ishas = DownLoadListSingle.getInstance().hasVideo(mCurrentVideoId);
                        if (ishas) {
                            upDateDownLoadState(mCurrentVideoId, "4");
                            chapterTestCenterDao.updateStateByCcID(mCurrentVideoId, "4");
                            DownLoadListSingle.getInstance().removeVideo(mCurrentVideoId);
                            remove(mCurrentVideoId);


                        } else {
                            DownLoadInfo downLoadInfo = new DownLoadInfo(mCurrentVideoName, mCurrentVideoId);
                            DownLoadListSingle.getInstance().addVideo(mCurrentVideoId, downLoadInfo);
                            add(mCurrentVideoId);
                            upDateDownLoadState(mCurrentVideoId, "3");
                            chapterTestCenterDao.updateStateByCcID(mCurrentVideoId, "3");
                        }
                    }
                }
            }

            isShowStopAll();
        }

    }

    private void remove(String videoId) {

        // The i-- after a removal re-checks the index that now holds the next element. Example:
        // for [a, a, b] and videoId a, i = 0 removes the first a, i goes to -1 and then 0, removes
        // the second a, and then checks b.
        for (int i = 0; i < subjectChapterVideosBeen.size(); i++) {
            CourseSubjectChapterVideosBean bean = subjectChapterVideosBeen.get(i);
            if (videoId.equals(bean.getCcvid())) {
                subjectChapterVideosBeen.remove(bean);
                i--;
            }
        }

    }
    private void add(String videoId) {

        // Only type-2 items are video rows. Every row whose non-null ccvid matches is appended, so
        // a video that is not in multiItemEntityList adds nothing.
        for (int i = 0; i < multiItemEntityList.size(); i++) {
            if (multiItemEntityList.get(i).getItemType()==2) {
                CourseSubjectChapterVideosBean bean = (CourseSubjectChapterVideosBean) multiItemEntityList.get(i);
                if (bean.getCcvid() != null && bean.getCcvid().equals(videoId)) {
                    subjectChapterVideosBeen.add(bean);
                }
            }
        }

    }


    private void isShowStopAll() {
        // The bar is visible exactly when subjectChapterVideosBeen is non-empty.
        if (subjectChapterVideosBeen.size() > 0) {
            llStopAll.setVisibility(View.VISIBLE);
        } else {
            llStopAll.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches a requested chapter's videos to the ChapterItem at mCurrentPostion, using the same
     * database sync and state merge as the full list, then expands that chapter. It depends on
     * mCurrentChapter and mCurrentPostion set by the RequestChapterVideoWithDownEvent handler.
     */
    @Override
    public void showCourseChapterVideoList(List<CourseSubjectChapterVideosBean> courseSubjectChapterVideosBeanList) {
        closeLoadingDialog();

        if (courseSubjectChapterVideosBeanList != null && courseSubjectChapterVideosBeanList.size() > 0) {

            //插入播放进度及播放信息
            int count = chapterTestCenterDao.getTestCenterCountByChapterId(mCurrentChapter.getmChapterId());
            // Videos are inserted only on a count mismatch for mCurrentChapter; insert errors are
            // swallowed.
            if (courseSubjectChapterVideosBeanList.size() != count) {
                try {
                    chapterTestCenterDao.addTestCenterList(courseSubjectChapterVideosBeanList);
                } catch (Exception e) {

                }

            }

            List<CourseSubjectChapterVideosBean> stateList = chapterTestCenterDao.getDownLoadStateByChapterID(mCurrentChapter.getmChapterId());

            // Read from the adapter at mCurrentPostion, the same index the event used to pick
            // mCurrentChapter.
            ChapterItem chapterItem = (ChapterItem) downLoadAdapter.getItem(mCurrentPostion);
            for (CourseSubjectChapterVideosBean courseSubjectChapterVideosBean : courseSubjectChapterVideosBeanList) {
                for (int t = 0; t < stateList.size(); t++) {
                    if (courseSubjectChapterVideosBean.getExampointId().equals(stateList.get(t).getExampointId())) {
                        courseSubjectChapterVideosBean.setDownLoadState(stateList.get(t).getDownLoadState());

                        if (stateList.get(t).getDownLoadState().equals("4")) {
                            int press = Integer.parseInt(chapterTestCenterDao.getLoadSizeByTestId(courseSubjectChapterVideosBean.getExampointId()));
                            courseSubjectChapterVideosBean.setDownPress(press);
                        }
                        break;
                    }
                }
                chapterItem.addSubItem(courseSubjectChapterVideosBean);
            }
            downLoadAdapter.notifyDataSetChanged();
            // Expanding after notify inserts the new sub items as rows right after the chapter
            // header.
            downLoadAdapter.expand(mCurrentPostion);
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onBefore(int requestID) {
        showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        // When "stateCode" is "success", the "result" value is saved under "isccup" in shared
        // preferences; any other code saves "0". A missing key or malformed JSON throws
        // JSONException, which is only printed and leaves the stored value as it was.
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject != null) {
                String stateCode = jsonObject.getString("stateCode");
                String result = jsonObject.getString("result");
                if ("success".equals(stateCode)) {
                    SharePreferencesUtil.saveData(this, "isccup", result);
                } else {
                    SharePreferencesUtil.saveData(this, "isccup", "0");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int requestID, String message) {
        showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoadingDialog();
    }

    /**
     * Handles two message kinds on the main thread, where it was created. Kind 1 carries an
     * outcome string from the definition listener; kind 2 carries the video id that timerTask
     * posts to refresh progress. Running here lets it touch the adapter and show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        private int currentPosition = -1;
        private int currentProgress = 0;

        @Override
        public void handleMessage(Message msg) {
            String[] definitionMapValues = null;// 不同分辨率对应的名称，如高清，标清等
            switch (msg.what) {
                case 1: {
                    String message = (String) msg.obj;
                    if (message.equals(POPUP_DIALOG_MESSAGE)) {
                        // Keys and names are copied in the map's iteration order, so index 0 is
                        // whichever entry the HashMap yields first.
                        definitionMapValues = new String[hm.size()];
                        definitionMapKeys = new int[hm.size()];
                        Set<Map.Entry<Integer, String>> set = hm.entrySet();
                        Iterator<Map.Entry<Integer, String>> iterator = set.iterator();
                        int i = 0;
                        // 遍历
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, String> entry = iterator.next();
                            definitionMapKeys[i] = entry.getKey();
                            definitionMapValues[i] = entry.getValue();
                            i++;
                        }
                        // An empty map produces only an error toast and stops there.
                        if(definitionMapKeys.length==0){
                            showMessage("加载失败请重试");
                            return;
                        }
                        // The first key becomes the download definition, and the file is named
                        // video id, "-", definition; for example "abc" with 20 gives "abc-20".
                        int definition = definitionMapKeys[0];
                        videoId = mCurrentVideoId;
                        title = mCurrentVideoName;
                        File file = MediaUtil.createFile(videoId + "-" + definition, DownloadActivity.this);
                        if (file == null) {
                            Toast.makeText(DownloadActivity.this, "创建文件失败",
                                    Toast.LENGTH_LONG).show();
                            return;
                        }
                        downloader.setDownloadDefinition(definition);

                        // A busy service only receives the broadcast, which this activity's own
                        // DownloadedReceiver also gets. An idle service is started with the
                        // videoId and title extras.
                        if (binder != null && !binder.isStop()) {
                            // 正在下载，发送广播通知当前任务
                            Intent intent = new Intent("demo.service.downloading");
                            sendBroadcast(intent);
                        } else {
                            // 未在下载，启动下载服务
                            Intent service = new Intent(DownloadActivity.this, DownloadService.class);
                            service.putExtra("videoId", videoId);
                            service.putExtra("title", title);
                            startService(service);
                        }
                    }
                    if (message.equals(GET_DEFINITION_ERROR)) {
                        showMessage("网络异常，请重试");
                    }
                    break;
                }
                case 2: {
                    String videoIDS = (String) msg.obj;
                    if (videoIDS != null) {
                        // Only a positive progress that differs from the last value seen triggers
                        // an update, so an unchanged value costs no redraw and no database write.
                        int progress = binder.getProgress();
                        if (progress > 0) {
                            if (currentProgress != progress) {
                                currentProgress = progress;
                                for (int i = 0; i < multiItemEntityList.size(); i++) {
                                    if (multiItemEntityList.get(i).getItemType()==2) {
                                        CourseSubjectChapterVideosBean bean = (CourseSubjectChapterVideosBean) multiItemEntityList.get(i);
                                        if (videoIDS.equals(bean.getCcvid())) {
                                            bean.setDownPress(binder.getProgress());
                                            bean.setDownPressText(binder.getProgressText());
                                            // Progress is stored per exam point so that a later
                                            // load can restore it for videos in state "4".
                                            chapterTestCenterDao.updateLoadSizeByTestID(bean.getExampointId(), binder.getProgress() + "");
                                        }

                                    }

                                }

                                downLoadAdapter.notifyDataSetChanged();

                            }
                        }

                    }
                    break;
                }

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    final String POPUP_DIALOG_MESSAGE = "dialogMessage";
    final String GET_DEFINITION_ERROR = "getDefinitionError";
    /**
     * The definition map last delivered to onProcessDefinition; handler case 1 reads it on the
     * main thread.
     */
    HashMap<Integer, String> hm;
    /**
     * Definition keys in map order, rebuilt on each kind-1 message.
     */
    int[] definitionMapKeys;
    /**
     * 回调接口。<br/>
     * 方法内，返回视频的分辨率和名称。
     */
    private OnProcessDefinitionListener onProcessDefinitionListener = new OnProcessDefinitionListener() {

        @Override
        public void onProcessDefinition(HashMap<Integer, String> definitionMap) {
            // The map is stored, and kind 1 is posted only when it is non-null; a null map leaves
            // hm null and posts nothing.
            hm = definitionMap;
            if (hm != null) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = POPUP_DIALOG_MESSAGE;
                handler.sendMessage(msg);

            }
        }

        @Override
        public void onProcessException(DreamwinException e) {
            Message msg = new Message();
            msg.obj = GET_DEFINITION_ERROR;
            handler.sendMessage(msg);
        }
    };


    private String videoId;
    private String title;

    private Downloader downloader;
    /**
     * Runs on the Timer's background thread, so it only posts a message and leaves UI work to the
     * handler. When no click or broadcast has set currentDownloadVideoId yet, it takes the id from
     * the binder.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if ((binder != null) && (!binder.isStop())) {
                // 当前下载任务不为空，并且正在下载时。

                if (currentDownloadVideoId == null) {
                    currentDownloadVideoId = binder.getVideoId();
                }

                Message msg = new Message();
                msg.what = 2;
                msg.obj = currentDownloadVideoId;

                handler.sendMessage(msg);

            }
        }

    };

    /**
     * Sets the state on every video row in multiItemEntityList with this ccvid and redraws the
     * whole adapter. It does not touch the database, so callers that need the state kept also call
     * updateStateByCcID.
     */
    private void upDateDownLoadState(String videoid, String state) {
        for (int i = 0; i < multiItemEntityList.size(); i++) {
            if (multiItemEntityList.get(i).getItemType()==2) {
                CourseSubjectChapterVideosBean bean = (CourseSubjectChapterVideosBean) multiItemEntityList.get(i);
                if (videoid.equals(bean.getCcvid())) {
                    bean.setDownLoadState(state);
                }
            }


        }
        downLoadAdapter.notifyDataSetChanged();


    }

    /**
     * 当前是否属于wifi状态
     */

    boolean iswifi = true;

    /**
     * Reacts to broadcasts from the service. It takes the current video id and title from the
     * extras when present, and maps the three SDK error codes to a toast plus state "4". Otherwise
     * status 200 maps to "1" and status 400 to "2". Only on-screen rows change here; nothing is
     * written to the database.
     */
    private class DownloadedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isBind) {
                bindServer();
            }
            if (intent.getStringExtra("videoId") != null) {
                currentDownloadVideoId = intent.getStringExtra("videoId");
            }
            String videoTitle = "";
            if (intent.getStringExtra("title") != null) {
               videoTitle = intent.getStringExtra("title");
            }

            // A missing "status" extra defaults to -1, which matches neither 200 nor 400, so such
            // a broadcast changes nothing.
            int errorCode = intent.getIntExtra("errorCode", -1);
            if (errorCode == ErrorCode.NETWORK_ERROR.Value()) {
                Toast.makeText(context, "网络异常，请检查", Toast.LENGTH_SHORT).show();
                upDateDownLoadState(currentDownloadVideoId, "4");
            } else if (errorCode == ErrorCode.PROCESS_FAIL.Value()) {
                Toast.makeText(context, "下载失败，请重试", Toast.LENGTH_SHORT).show();
                if (binder != null) {
                    binder.cancel();
                }
                upDateDownLoadState(currentDownloadVideoId, "4");
            } else if (errorCode == ErrorCode.INVALID_REQUEST.Value()) {
                Toast.makeText(context, "下载失败，请检查帐户信息", Toast.LENGTH_SHORT).show();
                upDateDownLoadState(currentDownloadVideoId, "4");
            } else {
                int downloadStatus = intent.getIntExtra("status", -1);

                // 200：下载中
                if (downloadStatus == 200) {
                    upDateDownLoadState(currentDownloadVideoId, "1");
                }
                // 400：下载完成
                if (downloadStatus == 400) {
                    showMessage(videoTitle+"下载完成");
                    upDateDownLoadState(currentDownloadVideoId, "2");
                    // A finished video leaves the active list, and the stop-all bar is refreshed
                    // to match.
                    remove(currentDownloadVideoId);
                    isShowStopAll();
                    // One analytics event is recorded for each completed download.
                    ZhugeSDK.getInstance().track(DownloadActivity.this, "下载考点");
                }

            }

        }
    }

    /**
     * Binds with BIND_AUTO_CREATE, so the service is created if it is not running. The binder
     * becomes usable only once onServiceConnected runs, which happens later and asynchronously.
     * Each call replaces service and serviceConnection.
     */
    private void bindServer() {
        service = new Intent(DownloadActivity.this, DownloadService.class);
        serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (DownloadService.DownloadBinder) service;
            }
        };
        bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /***************************************************
     * 网络监听事件
     ****************************************************/
    /**
     * 主线程获取网络连接状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkConnectStateMessageEvent event) {
        //无网络连接
        if (event.getNetWorkState().equals("0")) {
            // With no connection the user only gets a toast; downloads are left as they are.
            ToastUtils.showShort(this, "网络连接已断开");
        } else if (event.getNetWorkState().equals("1")) {
            // WIFI 网络无需处理

        } else if (event.getNetWorkState().equals("2")) {
            // On mobile data, iswifi is cleared and the user is asked whether to go on. The
            // positive button keeps downloading. The negative one sets every active video to "4"
            // on screen and in the database, pauses and cancels the service, and empties
            // DownLoadListSingle.
            iswifi = false;
            CommonDialogUtils.showSingleButtonDialoag(this, "当前正在使用移动网络，确定继续下载视频？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                @Override
                public void onPositiveClick() {

                }

                @Override
                public void onNegtiveClick() {
                    for (int i = 0; i < subjectChapterVideosBeen.size(); i++) {
                        upDateDownLoadState(subjectChapterVideosBeen.get(i).getCcvid(), "4");
                        chapterTestCenterDao.updateStateByCcID(subjectChapterVideosBeen.get(i).getCcvid(), "4");
                        if (binder != null) {
                            binder.pause();
                            binder.cancel();
                        }
                    }
                    DownLoadListSingle.getInstance().removeAll();
                    llStopAll.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the last connection made by bindServer, unregisters both receivers, stops the
        // timer and ends EventBus delivery, so nothing reaches the activity after it is destroyed.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        unregisterReceiver(receiver);
        timerTask.cancel();
        timter.cancel();
        isBind = false;
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        unregisterReceiver(networkConnectChangedReceiver);
        EventBus.getDefault().unregister(this);
    }
}
