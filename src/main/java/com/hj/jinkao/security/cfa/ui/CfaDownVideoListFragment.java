/*
 * Shows one course stage as a three-level list of modules, readings and downloadable point videos,
 * and runs their downloads through a bound DownloadService. The presenter fills the list through
 * showAllModles, showReadings and showPoints, and the first and last of these merge each video's
 * saved download state from CfaPointDao. EventBus events ask for more levels to load or for a
 * video to start, pause or join the DownLoadListSingle queue. Progress is polled: a one-second
 * TimerTask reads the binder and hands off to a main-thread Handler, while a broadcast receiver
 * applies the service's error and status reports to both rows and database. initView sets up the
 * presenter, adapter, DAO, EventBus, receivers and timer, and onDestroy tears them down.
 */
package com.hj.jinkao.security.cfa.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.adapter.VideoDownloadListAdapter;
import com.hj.jinkao.security.cfa.bean.VideoListItemLevel0;
import com.hj.jinkao.security.cfa.bean.VideoListItemLevel1;
import com.hj.jinkao.security.cfa.bean.VideoListItemLevel2;
import com.hj.jinkao.security.cfa.bean.VideoListModleBean;
import com.hj.jinkao.security.cfa.bean.VideoListReadsBean;
import com.hj.jinkao.security.cfa.bean.VideoListVideosBean;
import com.hj.jinkao.security.cfa.contract.CfaDownVideoListContract;
import com.hj.jinkao.security.cfa.event.DeleteCfaVideoEvent;
import com.hj.jinkao.security.cfa.event.DownloadVideoEvent;
import com.hj.jinkao.security.cfa.event.GetPointByModleIdRequestEventWithDown;
import com.hj.jinkao.security.cfa.event.GetReadingByModleIdRequestEventWithDown;
import com.hj.jinkao.security.cfa.event.StartDownWaitEvent;
import com.hj.jinkao.security.cfa.event.UpdeateVideoPathEvent;
import com.hj.jinkao.security.cfa.presenter.VideoListPresenter;
import com.hj.jinkao.security.db.dao.CfaPointDao;
import com.hj.jinkao.security.my.bean.DownLoadInfo;
import com.hj.jinkao.security.my.bean.NetworkConnectStateMessageEvent;
import com.hj.jinkao.security.my.ui.DownLoadListSingle;
import com.hj.jinkao.security.receiver.NetworkConnectChangedReceiver;
import com.hj.jinkao.security.service.DownloadService;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教学视频列表界面
 */
public class CfaDownVideoListFragment extends BaseFragment implements CfaDownVideoListContract.View {

    /**
     * Argument key under which newInstance stores the course id, read back in onCreate.
     */
    private static final String ARG_PARAM1 = "courseId";

    /**
     * Argument key for the stage id, read back in onCreate the same way.
     */
    private static final String ARG_PARAM2 = "stageId";

    /**
     * Course id for the presenter's first module query; stays null when the fragment has no
     * arguments.
     */
    private String mCourseId;

    /**
     * Stage id given to the adapter and compared against every stage-scoped EventBus event, so
     * only events for this fragment's stage are handled.
     */
    private String mStageId;

    /**
     * Bound by ButterKnife in onCreateView, so it is null before that call.
     */
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;

    /**
     * Created in initView; it calls back into the show methods of this view with loaded data.
     */
    private VideoListPresenter mVideoListPresenter;

    /**
     * Flat list shared with the adapter. Modules are type 0, readings type 1 and videos type 2.
     * Children are inserted after their parent when the adapter expands a row, so the indexes
     * carried by events and clicks are positions in this list.
     */
    private List<MultiItemEntity> videoList = new ArrayList<>();

    /**
     * Built in initView over videoList itself, so changes to the list show after a
     * notifyDataSetChanged call.
     */
    private VideoDownloadListAdapter videoListAdapter;

    /**
     * Intent passed to bindService; bindServer replaces it on each call.
     */
    private Intent service;

    /**
     * DownloadService binder; it is null until onServiceConnected runs. Each use outside the
     * handler checks for null, and the handler only gets messages that the timer sent after seeing
     * a non-null binder.
     */
    private DownloadService.DownloadBinder binder;

    /**
     * Stores the binder once the service connects. bindServer assigns a new connection of the same
     * form before it binds, and onDestroy unbinds whichever connection this field holds.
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
     * DAO that saves each video's download state and file path, keyed by its cc video id.
     */
    private CfaPointDao cfaPointDao;

    /**
     * Videos this fragment counts as downloading or queued. Entries are added when a download
     * starts or is queued, or when a loaded video's saved state is 1 or 3. They are removed on
     * pause, on unqueueing, and on completion. The network handler walks this list, and the
     * completion branch reads the point name from it.
     */
    private List<VideoListVideosBean> videosBeans = new ArrayList<>();

    /**
     * Registered in initView for the Wi-Fi and connectivity actions, and unregistered in
     * onDestroy.
     */
    private NetworkConnectChangedReceiver networkConnectChangedReceiver;

    /**
     * Runs timerTask once a second from initView until onDestroy cancels it. The task runs on the
     * Timer's own thread, not the main thread, which is why it goes through the handler.
     */
    private Timer timter = new Timer();

    /**
     * Receives the service's "demo.service.downloading" broadcasts. It is registered on the
     * activity, so it must be unregistered there too.
     */
    private DownloadedReceiver receiver;

    /**
     * Cc id of the video the service is working on. It is set when this fragment starts a
     * download, when a broadcast reports status 200, or by the timer from the binder while it is
     * still null. A click on the row with this id goes to pause or resume instead of the queue.
     */
    private String mCurrentDowningCCId;
    private int mCurrentDowningIndex;

    /**
     * Puts both ids in the argument bundle so they survive the fragment being re-created; onCreate
     * reads them back from there.
     */
    public static CfaDownVideoListFragment newInstance(String courseId, String stageId) {
        CfaDownVideoListFragment fragment = new CfaDownVideoListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, courseId);
        args.putString(ARG_PARAM2, stageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null, and the later stage comparisons would then throw.
        if (getArguments() != null) {
            mCourseId = getArguments().getString(ARG_PARAM1);
            mStageId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_cfa_down_video_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Prepares the loading dialog that the presenter shows and hides through showLoadingDialog
        // and closeLoadingDialog.
        initLoadingDialog("数据加载中...");
        mVideoListPresenter = new VideoListPresenter(mActivity, this);
        // Asks for the stage's modules; the reply arrives through showAllModles.
        mVideoListPresenter.getAllModleWithOneModleVideos(mCourseId, mStageId);
        rvVideoList.setHasFixedSize(true);
        rvVideoList.setLayoutManager(new LinearLayoutManager(mActivity));
        // Passing videoList itself lets the adapter's expand calls insert child rows straight into
        // this fragment's list.
        videoListAdapter = new VideoDownloadListAdapter(videoList, mStageId);
        rvVideoList.setAdapter(videoListAdapter);
        // From here on the @Subscribe handlers receive events; onDestroy unregisters this
        // fragment.
        EventBus.getDefault().register(this);
        cfaPointDao = new CfaPointDao(mActivity);
        // Starts binding to DownloadService; binder stays null until the connection callback runs.
        bindServer();
        /**
         * 任务，延迟0s，间隔1s来执行
         */
        timter.schedule(timerTask, 0, 1000);
        // 注册Service发送的Broadcast
        receiver = new DownloadedReceiver();
        // Only broadcasts with this exact action reach DownloadedReceiver.
        mActivity.registerReceiver(receiver, new IntentFilter("demo.service.downloading"));

        // Listens for Wi-Fi state changes, network state changes and connectivity changes.
        networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mActivity.registerReceiver(networkConnectChangedReceiver, filter);

        // Asks for storage read and write permissions under request code 100. A grant does nothing
        // more, and a denial closes the host activity.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCode(100)
                .callback(new PermissionListener() {

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // The cast assumes the host activity is a CfaDownloadActivity; any other
                        // host throws ClassCastException when permission is denied.
                        CfaDownloadActivity c = (CfaDownloadActivity) mActivity;
                        c.finish();
                    }
                })
                .start();
    }

    @Override
    protected void initListener() {
        /**
         * 子View点击事件（删除知识点）（recyclerView）
         */
        rvVideoList.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only video rows are expected to have clickable children, so the row at this
                // position is cast to Level2 without checking its type.
                VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(position);
                // The saved record gives the local file path. With no record there is no file to
                // delete, but the state is still reset below.
                VideoListVideosBean videoListVideosBean = cfaPointDao.isHasPiontByCCid(level2.getVideoListVideosBean().getCcvid());
                //删除本地视频 更新状态，发送删除的Eventbus
                if (videoListVideosBean != null) {
                    File file = new File(videoListVideosBean.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // Resets the row to state 0 with zero progress, saves state 0, and posts
                // DeleteCfaVideoEvent with the cc id for any other subscriber.
                upDateDownLoadState(level2.getVideoListVideosBean().getCcvid(), "0");
                cfaPointDao.updateStateByCcId(level2.getVideoListVideosBean().getCcvid(), "0");
                EventBus.getDefault().post(new DeleteCfaVideoEvent(level2.getVideoListVideosBean().getCcvid()));
            }
        });
    }

    /**
     * Left empty; the presenter is created directly in initView.
     */
    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    /**
     * Errors and notices from the presenter are shown as toasts.
     */
    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Builds the whole tree. Each module becomes a Level0 item, its readings become Level1
     * children, and each reading's type-1 videos become Level2 children. Only module items go
     * straight into videoList; the expansion pass below inserts the rest. The list is redrawn even
     * when no modules arrive.
     */
    @Override
    public void showAllModles(List<VideoListModleBean> listModleBeanList, String danmu) {
        //模块集合不为空
        if (listModleBeanList != null && listModleBeanList.size() > 0) {
            for (int i = 0; i < listModleBeanList.size(); i++) {
                VideoListModleBean videoListModleBean = listModleBeanList.get(i);
                VideoListItemLevel0 level0 = new VideoListItemLevel0(videoListModleBean);
                //遍历阅读的集合
                if (videoListModleBean.getReads() != null && videoListModleBean.getReads().size() > 0) {
                    for (VideoListReadsBean videoListReadsBean : videoListModleBean.getReads()) {
                        VideoListItemLevel1 level1 = new VideoListItemLevel1(videoListReadsBean);
                        level0.addSubItem(level1);
                        //查询是否有已下载的知识点
                        List<VideoListVideosBean> downLoadlist = cfaPointDao.getPiontsByReading(videoListReadsBean.getReadingid());
                        if (videoListReadsBean.getVideos() != null && videoListReadsBean.getVideos().size() > 0) {
                            for (VideoListVideosBean videoListVideosBean : videoListReadsBean.getVideos()) {
                                //更新视频的下载状态
                                if (downLoadlist != null && downLoadlist.size() > 0) {
                                    for (int j = 0; j < downLoadlist.size(); j++) {
                                        // Matches by cc id. For example, a saved record for video
                                        // X with state 3 copies 3 onto X's bean and adds X to
                                        // videosBeans.
                                        if (videoListVideosBean.getCcvid() != null && videoListVideosBean.getCcvid().equals(downLoadlist.get(j).getCcvid())) {
                                            videoListVideosBean.setDownLoadState(downLoadlist.get(j).getDownLoadState());
                                            // State 1 is written when a download starts and 3 when
                                            // it is queued. Videos saved in either state rejoin
                                            // videosBeans, so network handling and completion
                                            // tracking see them again.
                                            if ("1".equals(videoListVideosBean.getDownLoadState()) || "3".equals(videoListVideosBean.getDownLoadState())) {
                                                videosBeans.add(videoListVideosBean);
                                            }
                                        }
                                    }
                                } else {
                                    videoListVideosBean.setDownLoadState("0");
                                }
                                VideoListItemLevel2 level2 = new VideoListItemLevel2(videoListVideosBean);
                                // Only type-1 videos become rows; other types still get their
                                // state merged but are never listed.
                                if (level2.getVideoListVideosBean().getType() == 1) {
                                    level1.addSubItem(level2);
                                }
                            }
                        }
                    }
                }
                videoList.add(level0);
            }
            //遍历videoList
            //展开相应的阅读项
            for (int i = 0; i < videoList.size(); i++) {
                //模块
                if (videoList.get(i).getItemType() == 0) {
                    // Walking by index while expand inserts children lets the loop also reach the
                    // reading rows it just inserted. Example: module M with readings R1 and R2
                    // gives [M]; expand(0) gives [M,R1,R2]; at i=1 R1 expands to [M,R1,V1,V2,R2];
                    // at i=4 R2 expands.
                    VideoListItemLevel0 level0 = (VideoListItemLevel0) videoList.get(i);
                    if (level0.getSubItems() != null && level0.getSubItems().size() > 0) {
                        videoListAdapter.expand(i);
                    }
                    //阅读
                } else if (videoList.get(i).getItemType() == 1) {
                    VideoListItemLevel1 videoListItemLevel1 = (VideoListItemLevel1) videoList.get(i);
                    // Readings with no type-1 videos are left collapsed.
                    if (videoListItemLevel1.getSubItems() != null && videoListItemLevel1.getSubItems().size() > 0) {
                        videoListAdapter.expand(i);
                    }
                }
            }
        }
        videoListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showReadings(List<VideoListReadsBean> listReadsBeans) {
        // Assumes every reading in one reply belongs to the module of the first reading. The
        // readings are added under that module, which is then expanded so the new rows follow it.
        if (listReadsBeans != null && listReadsBeans.size() > 0) {
            String modleId = listReadsBeans.get(0).getMid();
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 0) {
                    VideoListItemLevel0 videoListItemLevel0 = (VideoListItemLevel0) videoList.get(i);
                    if (modleId.equals(videoListItemLevel0.getVideoListModleBean().getMid())) {
                        for (VideoListReadsBean videoListReadsBean : listReadsBeans) {
                            videoListItemLevel0.addSubItem(new VideoListItemLevel1(videoListReadsBean));
                        }
                        // Expanding inside the loop grows videoList, and the loop condition reads
                        // the new size, so the inserted rows are scanned too.
                        videoListAdapter.expand(i);
                    }
                }
            }
            videoListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPoints(List<VideoListVideosBean> listVideosBeans) {
        // Puts the videos under the reading row whose id matches the first video's reading id.
        // Saved states are merged the same way as in showAllModles, type-1 videos are added, and
        // the reading is expanded.
        if (listVideosBeans != null && listVideosBeans.size() > 0) {
            String readingId = listVideosBeans.get(0).getReadingid();
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 1) {
                    VideoListItemLevel1 videoListItemLevel1 = (VideoListItemLevel1) videoList.get(i);
                    if (readingId.equals(videoListItemLevel1.getVideoListReadsBean().getReadingid())) {
                        //查询是否有已下载的知识点
                        List<VideoListVideosBean> downLoadlist = cfaPointDao.getPiontsByReading(readingId);
                        for (VideoListVideosBean videoListVideosBean : listVideosBeans) {
                            if (downLoadlist != null && downLoadlist.size() > 0) {
                                for (int j = 0; j < downLoadlist.size(); j++) {
                                    if (videoListVideosBean.getCcvid() != null && videoListVideosBean.getCcvid().equals(downLoadlist.get(j).getCcvid())) {
                                        videoListVideosBean.setDownLoadState(downLoadlist.get(j).getDownLoadState());
                                        if ("1".equals(videoListVideosBean.getDownLoadState()) || "3".equals(videoListVideosBean.getDownLoadState())) {
                                            videosBeans.add(videoListVideosBean);
                                        }
                                    }
                                }
                            } else {
                                videoListVideosBean.setDownLoadState("0");
                            }
                            if (videoListVideosBean.getType() == 1) {
                                videoListItemLevel1.addSubItem(new VideoListItemLevel2(videoListVideosBean));
                            }
                        }
                        // Inserts the new video rows right after their reading row.
                        videoListAdapter.expand(i);
                    }
                }
            }
            videoListAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetReadingByModleIdRequestEventWithDown event) {
        // Events for other stages are dropped. The module's readings come back through
        // showReadings.
        if (event != null && mVideoListPresenter != null && mStageId.equals(event.getStageId())) {
            mVideoListPresenter.getAllReadingsByModleId(event.getModleId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetPointByModleIdRequestEventWithDown event) {
        // The reading's videos come back through showPoints.
        if (event != null && mVideoListPresenter != null && mStageId.equals(event.getStageId())) {
            mVideoListPresenter.getAllPointsByReadingId(event.getReadingId());
        }
    }

    int[] definitionMapKeys;
    HashMap<Integer, String> hm;

    /**
     * 下载状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadVideoEvent event) {
        // Handles a click on the video row at the event's index. With no active download it starts
        // this video. On the active video it pauses or resumes according to the binder status. On
        // any other video it adds the video to the DownLoadListSingle queue or takes it out.
        if (event != null && mStageId.equals(event.getStageId())) {
            // The index must point at a video row; module and reading rows are ignored, and an
            // index past the end of the list throws.
            if (videoList.get(event.getIndex()).getItemType() == 2) {
                final VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(event.getIndex());
                String state = level2.getVideoListVideosBean().getDownLoadState();
                // State 2 is what the completion broadcast writes, so finished videos are not
                // downloaded again. Without a binder nothing can be started or checked.
                if ("2".equals(state) || binder == null) {
                } else {
                    //无下载任务 开始下载
                    if (binder.isStop()) {
                        // Start path: records the id as current, starts DownloadService with the
                        // video id, title and isCfaDown flag, then marks the row and the database
                        // as state 1. A database record is inserted if the DAO has none.
                        mCurrentDowningCCId = level2.getVideoListVideosBean().getCcvid();
                        mCurrentDowningIndex = event.getIndex();
                        videosBeans.add(level2.getVideoListVideosBean());
                        Intent service = new Intent(mActivity, DownloadService.class);
                        service.putExtra("videoId", mCurrentDowningCCId);
                        service.putExtra("title", level2.getVideoListVideosBean().getPname());
                        service.putExtra("isCfaDown", true);
                        mActivity.startService(service);
                        level2.getVideoListVideosBean().setDownLoadState("1");
                        // An existing record is updated in place so the same cc id is not stored
                        // twice.
                        if (cfaPointDao.isHasPiontByCCid(level2.getVideoListVideosBean().getCcvid()) != null) {
                            cfaPointDao.updateStateByCcId(level2.getVideoListVideosBean().getCcvid(), "1");
                        } else {
                            cfaPointDao.addPiont(level2.getVideoListVideosBean());
                        }
                        videoListAdapter.notifyDataSetChanged();
                    } else {
                        //正在下载当前项 点击暂停
                        if (level2.getVideoListVideosBean().getCcvid().equals(mCurrentDowningCCId)) {
                            // On status 200, which the receiver also treats as downloading, the
                            // task is paused and cancelled, the video leaves the queue and
                            // videosBeans, and its state becomes 4. On status 300 download() is
                            // called and the database goes back to state 1, but the row keeps its
                            // bean state. Any other status does nothing.
                            switch (binder.getDownloadStatus()) {
                                case 200:
                                    binder.pause();
                                    binder.cancel();
                                    showMessage("暂停");
                                    DownLoadListSingle.getInstance().removeVideo(mCurrentDowningCCId);
                                    Iterator<VideoListVideosBean> pausedIterator = videosBeans.iterator();
                                    while (pausedIterator.hasNext()) {
                                        // Removes every entry with this id, in case the video was
                                        // added more than once.
                                        if (pausedIterator.next().getCcvid().equals(mCurrentDowningCCId)) {
                                            pausedIterator.remove();
                                        }
                                    }
                                    level2.getVideoListVideosBean().setDownLoadState("4");
                                    cfaPointDao.updateStateByCcId(mCurrentDowningCCId, "4");
                                    videoListAdapter.notifyDataSetChanged();
                                    break;
                                case 300:
                                    binder.download();
                                    showMessage("开始");
                                    cfaPointDao.updateStateByCcId(mCurrentDowningCCId, "1");
                                    videosBeans.add(level2.getVideoListVideosBean());
                                    break;

                            }
                        } else {
                            /**
                             * 判断点击的列表项目是否在下载队列中
                             */
                            boolean ishas = DownLoadListSingle.getInstance().hasVideo(level2.getVideoListVideosBean().getCcvid());
                            // A queued video is taken out of the queue and videosBeans and marked
                            // 4. A video not in the queue is added to both and marked 3, and its
                            // record is created if it is missing. Two taps on an idle video while
                            // another downloads therefore give 3, then 4.
                            if (ishas) {
                                level2.getVideoListVideosBean().setDownLoadState("4");
                                cfaPointDao.updateStateByCcId(level2.getVideoListVideosBean().getCcvid(), "4");
                                DownLoadListSingle.getInstance().removeVideo(level2.getVideoListVideosBean().getCcvid());
                                Iterator<VideoListVideosBean> queuedIterator = videosBeans.iterator();
                                while (queuedIterator.hasNext()) {
                                    if (queuedIterator.next().getCcvid().equals(level2.getVideoListVideosBean().getCcvid())) {
                                        queuedIterator.remove();
                                    }
                                }
                                videoListAdapter.notifyDataSetChanged();
                            } else {
                                // The queue entry holds the name and cc id.
                                DownLoadInfo downLoadInfo = new DownLoadInfo(level2.getVideoListVideosBean().getPname(), level2.getVideoListVideosBean().getCcvid());
                                DownLoadListSingle.getInstance().addVideo(level2.getVideoListVideosBean().getCcvid(), downLoadInfo);
                                videosBeans.add(level2.getVideoListVideosBean());
                                level2.getVideoListVideosBean().setDownLoadState("3");
                                if (cfaPointDao.isHasPiontByCCid(level2.getVideoListVideosBean().getCcvid()) != null) {
                                    cfaPointDao.updateStateByCcId(level2.getVideoListVideosBean().getCcvid(), "3");
                                } else {
                                    cfaPointDao.addPiont(level2.getVideoListVideosBean());
                                }
                                videoListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新视频的路径
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainTread(UpdeateVideoPathEvent event) {
        // Saves the file path reported for a cc id; the item-click delete reads it back through
        // isHasPiontByCCid.
        if (event != null && cfaPointDao != null) {
            cfaPointDao.updatePathByCCid(event.getCcid(), event.getPath());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainTread(StartDownWaitEvent event) {
        if (event != null) {
            // Sets state 1 for the event's cc id in the database and on every matching row.
            cfaPointDao.updateStateByCcId(event.getCcid(), "1");
            upDateDownLoadState(event.getCcid(), "1");
        }
    }

    /**
     * Binds with BIND_AUTO_CREATE, which creates the service if it is not running. The binder
     * arrives later in onServiceConnected, so code that runs right after this still sees the old
     * value.
     */
    private void bindServer() {
        service = new Intent(mActivity, DownloadService.class);
        serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (DownloadService.DownloadBinder) service;
            }
        };
        mActivity.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Applies the service's broadcasts. Each of the three listed SDK error codes shows a toast and
     * sets state 4 for the video. Otherwise status 200 records the current video, and status 400
     * marks it finished as state 2 and sends a tracking event for each matching videosBeans entry.
     */
    private class DownloadedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Rebinds only while isBind is true, and onDestroy sets it to false.
            if (isBind) {
                bindServer();
            }
            // A missing extra leaves the value null. A null ccid matches no row in
            // upDateDownLoadState, so no row changes.
            String ccid = null;
            if (intent.getStringExtra("videoId") != null) {
                ccid = intent.getStringExtra("videoId");
            }

            String msg = null;
            if (intent.getStringExtra("title") != null) {
                msg = intent.getStringExtra("title");
            }

            // With no errorCode extra the value is -1, and unless one of the codes equals it, the
            // status branch runs.
            int errorCode = intent.getIntExtra("errorCode", -1);
            if (errorCode == ErrorCode.NETWORK_ERROR.Value()) {
                Toast.makeText(context, "网络异常，请检查", Toast.LENGTH_SHORT).show();
                cfaPointDao.updateStateByCcId(ccid, "4");
                upDateDownLoadState(ccid, "4");
            } else if (errorCode == ErrorCode.PROCESS_FAIL.Value()) {
                Toast.makeText(context, "下载失败，请重试", Toast.LENGTH_SHORT).show();
                cfaPointDao.updateStateByCcId(ccid, "4");
                upDateDownLoadState(ccid, "4");
                // Of the three error cases, only process failure also cancels the service task.
                if (binder != null) {
                    binder.cancel();
                }
            } else if (errorCode == ErrorCode.INVALID_REQUEST.Value()) {
                Toast.makeText(context, "下载失败，请检查帐户信息", Toast.LENGTH_SHORT).show();
                cfaPointDao.updateStateByCcId(ccid, "4");
                upDateDownLoadState(ccid, "4");
            } else {
                // Defaults to -1, which neither check below matches, so a broadcast without a
                // status changes nothing here.
                int downloadStatus = intent.getIntExtra("status", -1);
                // 200：下载中
                if (downloadStatus == 200) {
                    // Lets a download started elsewhere become the current one, so the next click
                    // on its row pauses it.
                    mCurrentDowningCCId = ccid;
                    cfaPointDao.updateStateByCcId(ccid, "1");
                }
                // 400：下载完成
                if (downloadStatus == 400) {
                    // State 2 is the finished state that the click handler refuses to download
                    // again.
                    upDateDownLoadState(ccid, "2");
                    cfaPointDao.updateStateByCcId(ccid, "2");
                    if (videosBeans != null) {
                        // The i-- after a removal keeps the index on the element that moved into
                        // the freed slot. Example: [A,B,A] with ccid A: i=0 removes A, back at 0
                        // it sees B, at i=1 it removes the second A; each match sends one tracking
                        // event.
                        for (int i = 0; i < videosBeans.size(); i++) {
                            if (videosBeans.get(i).getCcvid().equals(ccid)) {
                                // The tracking event carries the point name, under a Chinese key,
                                // with the event name "CFA下载".
                                JSONObject eventObject = new JSONObject();
                                try {
                                    eventObject.put("知识点名", videosBeans.get(i).getPname());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ZhugeSDK.getInstance().track(mActivity,
                                        "CFA下载", eventObject);
                                videosBeans.remove(i--);
                            }
                        }
                    }
                }


            }
        }

    }

    /**
     * 更新知识点的下载状态
     *
     * @param ccid
     * @param state
     */
    private void upDateDownLoadState(String ccid, String state) {
        //不管当前项是否在可视范围内
        for (int i = 0; i < videoList.size(); i++) {
            // Sets the state on every video row with this cc id. State 0 also zeroes the progress,
            // so a deleted video shows no leftover bar.
            if (videoList.get(i).getItemType() == 2) {
                VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(i);
                // The row's id is dereferenced, so every video row needs a non-null cc id here.
                if (level2.getVideoListVideosBean().getCcvid().equals(ccid)) {
                    level2.getVideoListVideosBean().setDownLoadState(state);
                    if (state.equals("0")) {
                        level2.getVideoListVideosBean().setDownPress(0);
                    }
                }
            }
        }
        // Redraws even when no row matched.
        videoListAdapter.notifyDataSetChanged();
    }

    /**
     * Runs once a second on the Timer thread. When the service has an active download, it sends
     * message 2 with the current id to the main-thread handler. If no click or broadcast has set
     * the id yet, it takes it from the binder first.
     */
    private TimerTask timerTask = new TimerTask() {

        @Override
        public void run() {
            if (binder != null) {
                if (!binder.isStop()) {
                    if (mCurrentDowningCCId == null) {
                        mCurrentDowningCCId = binder.getVideoId();
                    }
                    // Adapter updates have to happen on the main thread, so the work is passed to
                    // the handler instead of done here.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = mCurrentDowningCCId;
                    handler.sendMessage(msg);
                }

            }
        }
    };

    /**
     * Main-thread side of the polling. For message 2 it copies the binder's progress and progress
     * text onto the rows with that id. It skips the work when progress is zero or unchanged since
     * the last tick, so the list is redrawn only when the number moves.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        private int currentPosition = -1;
        // Last progress value applied; each new reading is compared against it.
        private int currentProgress = 0;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 2:
                    String videoId = (String) msg.obj;
                    if (videoId != null) {
                        // A progress of zero or less leaves the rows unchanged.
                        int progress = binder.getProgress();
                        if (progress > 0) {
                            // Example: readings 10, 10, 12 redraw on the first and third ticks
                            // only.
                            if (currentProgress == progress) {
                                return;
                            }
                            currentProgress = progress;
                            //更新进度和百分比
                            for (int i = 0; i < videoList.size(); i++) {
                                if (videoList.get(i).getItemType() == 2) {
                                    VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(i);
                                    if (level2.getVideoListVideosBean().getCcvid().equals(videoId)) {
                                        level2.getVideoListVideosBean().setDownPress(binder.getProgress());
                                        level2.getVideoListVideosBean().setDownPressText(binder.getProgressText());
                                    }
                                }
                            }
                            videoListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Without an id there is nothing to update, so it returns before the
                        // default handling.
                        return;
                    }
                    break;
            }
            // Passes the message to the default Handler handling, including message 2 after the
            // update.
            super.handleMessage(msg);
        }
    };

    //监听网络变化
    boolean iswifi = true;

    /**
     * Reacts to the reported network state. When the network drops after mobile data has been
     * seen, the tracked videos are re-marked and resumed through the binder. On mobile data,
     * iswifi is cleared and a dialog asks whether to continue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkConnectStateMessageEvent event) {
        // "0"：无网络
        if (event.getNetWorkState().equals("0")) {
            ToastUtils.showShort(mActivity, "网络连接已断开");
            // iswifi only turns false on a mobile-data event, and nothing in this class sets it
            // back to true, so the resume loop runs only after mobile data has been reported once.
            if (!iswifi) {
                // The first tracked video is marked as downloading and the rest as queued.
                // Example: [A,B,C] gives A state 1, B and C state 3, and download() is called once
                // for each entry.
                for (int i = 0; i < videosBeans.size(); i++) {
                    if (i == 0) {
                        upDateDownLoadState(videosBeans.get(i).getCcvid(), "1");
                        cfaPointDao.updateStateByCcId(videosBeans.get(i).getCcvid(), "1");
                    } else {
                        upDateDownLoadState(videosBeans.get(i).getCcvid(), "3");
                        cfaPointDao.updateStateByCcId(videosBeans.get(i).getCcvid(), "3");
                    }
                    if (binder != null) {
                        binder.download();
                    }
                }

            }
        } else if (event.getNetWorkState().equals("1")) {
            // "1"：WiFi
        } else if (event.getNetWorkState().equals("2")) {
            // "2"：移动网络
            iswifi = false;
            // Confirming does nothing, so downloads go on. Declining pauses and cancels the
            // service for each tracked video, marks it 4, and empties the queue.
            CommonDialogUtils.showSingleButtonDialoag(mActivity, "当前正在使用移动网络，确定继续下载视频？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                @Override
                public void onPositiveClick() {

                }

                @Override
                public void onNegtiveClick() {
                    // Every tracked video is marked 4 both on screen and in the database.
                    for (int i = 0; i < videosBeans.size(); i++) {
                        upDateDownLoadState(videosBeans.get(i).getCcvid(), "4");
                        cfaPointDao.updateStateByCcId(videosBeans.get(i).getCcvid(), "4");
                        if (binder != null) {
                            binder.pause();
                            binder.cancel();
                        }
                    }
                    // Clears the shared queue so no waiting video starts afterwards.
                    DownLoadListSingle.getInstance().removeAll();
                }
            });

            // Reads the is_only_wifi preference, which defaults to true when unset, and shows the
            // long toast only when it is true.
            boolean isWifi = (boolean) SharePreferencesUtil.getData(mActivity, "is_only_wifi", true);
            if (isWifi) {
                ToastUtils.showLong(mActivity, "您已经切换到移动下在视频了");
            }
        }
    }

    /**
     * Controls whether the broadcast receiver rebinds the service.
     */
    private boolean isBind;

    /**
     * Undoes initView. It stops EventBus delivery, unbinds the service, and unregisters both
     * receivers. It also cancels the timer task and the Timer thread so no more progress messages
     * reach the handler. unregisterReceiver throws IllegalArgumentException for a receiver that
     * was never registered, so initView must have run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (serviceConnection != null) {
            mActivity.unbindService(serviceConnection);
        }

        mActivity.unregisterReceiver(receiver);
        // Cancelling the task and then the Timer stops the background thread from polling the
        // binder after the view is gone.
        timerTask.cancel();
        timter.cancel();
        isBind = false;
        mActivity.unregisterReceiver(networkConnectChangedReceiver);
    }
}
