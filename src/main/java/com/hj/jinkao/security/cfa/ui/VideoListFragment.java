/*
 * Shows one course stage as a flat, expandable list of module, reading and point rows, and drives
 * which point is playing. The presenter loads the modules and then calls back into the show*
 * methods, which wrap beans in level 0/1/2 items, merge local download state from CfaPointDao and
 * expand rows so that children follow their parent in videoList. Playback never happens here:
 * playVideo posts events for other subscribers, while EventBus events coming in (click, next,
 * previous, progress save, download finish or delete, exam count) update the two shared beans
 * mCurrentPlayVideoBean and mLastPlayVideoBean. Children that are not loaded yet are fetched
 * through the *WithNext and *WithPre presenter chains, whose final callback picks and plays a
 * point.
 */
package com.hj.jinkao.security.cfa.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.adapter.VideoListAdapter;
import com.hj.jinkao.security.cfa.bean.VideoListItemLevel0;
import com.hj.jinkao.security.cfa.bean.VideoListItemLevel1;
import com.hj.jinkao.security.cfa.bean.VideoListItemLevel2;
import com.hj.jinkao.security.cfa.bean.VideoListModleBean;
import com.hj.jinkao.security.cfa.bean.VideoListReadsBean;
import com.hj.jinkao.security.cfa.bean.VideoListVideosBean;
import com.hj.jinkao.security.cfa.contract.VideoListContract;
import com.hj.jinkao.security.cfa.event.CfaDownFinishEvent;
import com.hj.jinkao.security.cfa.event.ChangeExamEvent;
import com.hj.jinkao.security.cfa.event.ChangeStateEvent;
import com.hj.jinkao.security.cfa.event.DeleteCfaVideoEvent;
import com.hj.jinkao.security.cfa.event.GetPointByModleIdRequestEvent;
import com.hj.jinkao.security.cfa.event.GetReadingByModleIdRequestEvent;
import com.hj.jinkao.security.cfa.event.PlayNextVideoEvent;
import com.hj.jinkao.security.cfa.event.PlayPreVideoEvent;
import com.hj.jinkao.security.cfa.event.PlayVideoEventMessage;
import com.hj.jinkao.security.cfa.event.PlayVideoOnclickEvent;
import com.hj.jinkao.security.cfa.event.SaveLearnVideoRecourdEvent;
import com.hj.jinkao.security.cfa.event.UpExamNumEvent;
import com.hj.jinkao.security.cfa.presenter.VideoListPresenter;
import com.hj.jinkao.security.db.dao.CfaPointDao;
import com.hj.jinkao.security.my.bean.DanMuEvent;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频列表Fragment
 */

public class VideoListFragment extends BaseFragment implements VideoListContract.View {
    /**
     * Read from the arguments in onCreate and passed to every presenter request and exam launch
     * that needs course and stage.
     */
    private String mCourseId;
    private String mStageId;
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    /**
     * Flat row list given to the adapter: only module rows are added directly, and reading and
     * point rows appear after their parent when the adapter expands it. Row indices used by the
     * event handlers are positions in this list.
     */
    private List<MultiItemEntity> videoList = new ArrayList<>();
    private VideoListAdapter videoListAdapter;
    private VideoListPresenter videoListPresenter;
    /**
     * The point marked as playing. The navigation and progress-save handlers dereference it, so
     * they assume the initial load has already chosen one.
     */
    private VideoListVideosBean mCurrentPlayVideoBean;
    /**
     * The point that was playing before the last switch. Non-exit progress saves are written to
     * this point, because the progress reported at a switch belongs to the video being left.
     */
    private VideoListVideosBean mLastPlayVideoBean;
    /**
     * Row index of the current point in videoList, refreshed by getCurrentPlayVedioIndex. It stays
     * -1 until a match is found and keeps its old value if no row matches.
     */
    private int mCurrentPlayIndex = -1;
    private CfaPointDao cfaPointDao;

    /**
     * The key strings here must match the ones read back in onCreate.
     */
    public static VideoListFragment newInstance(String courseId, String stageId) {

        Bundle args = new Bundle();
        args.putString("courseid", courseId);
        args.putString("stageId", stageId);
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCourseId = getArguments().getString("courseid");
            mStageId = getArguments().getString("stageId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        return view;
    }


    @Override
    protected void findView() {

    }

    /**
     * Starts the first load before the adapter exists, so the show* callbacks rely on the adapter
     * and DAO being built before results arrive. EventBus registration comes last and is undone in
     * onDestroy.
     */
    @Override
    protected void initView() {

        videoListPresenter = new VideoListPresenter(mActivity, this);
        videoListPresenter.getAllModleWithOneModleVideos(mCourseId, mStageId);
        initLoadingDialog("数据加载中...");
        rvVideoList.setHasFixedSize(true);
        rvVideoList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter gets the same videoList that the show* methods add to and scan.
        videoListAdapter = new VideoListAdapter(videoList);
        rvVideoList.setAdapter(videoListAdapter);
        cfaPointDao = new CfaPointDao(mActivity);
        EventBus.getDefault().register(this);
    }

    /**
     * Uses videoListAdapter, so it relies on initView having run first.
     */
    @Override
    protected void initListener() {

        videoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both buttons act only on point rows (type 2). They differ only in the mode
                // argument passed to CfaExamActivity ("0" or "1") and the mode name they track.
                switch (view.getId()) {
                    case R.id.tv_exam_type_1:
                        if (videoList.get(position).getItemType() == 2) {
                            VideoListItemLevel2 item = (VideoListItemLevel2) videoList.get(position);
                            // For a null count the first test is already true, so Integer.valueOf
                            // throws inside the try below. The empty catch swallows that, so a
                            // missing or non-numeric count opens nothing and shows no toast.
                            if (!"".equals(item.getVideoListVideosBean().getTotalQues()) || item.getVideoListVideosBean().getTotalQues() != null) {
                                try {
                                    int tCount = Integer.valueOf(item.getVideoListVideosBean().getTotalQues());
                                    // A count of "5" opens the exam for this point's pointid and
                                    // examid. A count of "0" only shows a toast.
                                    if (tCount > 0) {
                                        CfaExamActivity.start(mActivity, mCourseId, mStageId, item.getVideoListVideosBean().getPointid(), item.getVideoListVideosBean().getExamid(), item.getVideoListVideosBean().getPname(), 0, "0");
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("试卷类型", "CFA");
                                            jsonObject.put("试卷名", item.getVideoListVideosBean().getPname());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        ZhugeSDK.getInstance().track(mActivity, "CFA做题模式选择", jsonObject);
                                    } else {
                                        ToastUtils.showShort(mActivity, "暂无题目");
                                    }
                                } catch (Exception e) {
                                }

                            }
                        }
                        // This mode-selection event is tracked after the switch check for every
                        // click on this button, even when no exam was opened or the row is not a
                        // point.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("模式名", "自学模式");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(mActivity, "CFA做题模式选择", jsonObject);
                        break;
                    case R.id.tv_exam_type_2:
                        if (videoList.get(position).getItemType() == 2) {
                            VideoListItemLevel2 item = (VideoListItemLevel2) videoList.get(position);
                            if (!"".equals(item.getVideoListVideosBean().getTotalQues()) || item.getVideoListVideosBean().getTotalQues() != null) {
                                try {
                                    int Tcount = Integer.valueOf(item.getVideoListVideosBean().getTotalQues());
                                    if (Tcount > 0) {
                                        CfaExamActivity.start(mActivity, mCourseId, mStageId, item.getVideoListVideosBean().getPointid(), item.getVideoListVideosBean().getExamid(), item.getVideoListVideosBean().getPname(), 0, "1");
                                        JSONObject jsonObject1 = new JSONObject();
                                        try {
                                            jsonObject1.put("试卷类型", "CFA");
                                            jsonObject1.put("试卷名", item.getVideoListVideosBean().getPname());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        ZhugeSDK.getInstance().track(mActivity, "CFA做题模式选择", jsonObject1);
                                    } else {
                                        ToastUtils.showShort(mActivity, "暂无题目");
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                        // As in the first case, the mode name is tracked even if nothing was
                        // opened.
                        JSONObject jsonobject2 = new JSONObject();
                        try {
                            jsonobject2.put("模式名", "考试模式");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(mActivity, "CFA做题模式选择", jsonobject2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Builds the whole tree in one pass: each module gets its readings, and each reading gets its
     * points with download state merged in. Then it walks videoList and expands rows, and picks
     * the point to start with. A null or empty list skips all of this, but the barrage text is
     * still posted and the list refreshed.
     */
    @Override
    public void showAllModles(List<VideoListModleBean> listModleBeanList, String danmu) {
        if (listModleBeanList != null && listModleBeanList.size() > 0) {
            for (int i = 0; i < listModleBeanList.size(); i++) {
                VideoListModleBean modleBean = listModleBeanList.get(i);
                VideoListItemLevel0 item0 = new VideoListItemLevel0(modleBean);
                if (modleBean.getReads() != null && modleBean.getReads().size() > 0) {
                    for (VideoListReadsBean bean : modleBean.getReads()) {
                        VideoListItemLevel1 item1 = new VideoListItemLevel1(bean);
                        item0.addSubItem(item1);
                        // Local download records for this reading, used to mark which of the
                        // server's points are already on the device.
                        List<VideoListVideosBean> downLoadlist = cfaPointDao.getPiontsByReading(bean.getReadingid());
                        if (bean.getVideos() != null && bean.getVideos().size() > 0) {
                            for (VideoListVideosBean videosBean : bean.getVideos()) {
                                // With records present, each point takes the state of the record
                                // whose ccvid equals its own. A point with no match keeps the
                                // state it came with. The path is copied only for state "2", the
                                // state CfaDownFinishEvent sets when a download finishes.
                                if (downLoadlist != null && downLoadlist.size() > 0) {
                                    for (int a = 0; a < downLoadlist.size(); a++) {
                                        if (videosBean.getCcvid() != null && videosBean.getCcvid().equals(downLoadlist.get(a).getCcvid())) {
                                            videosBean.setDownLoadState(downLoadlist.get(a).getDownLoadState());
                                            if ("2".equals(downLoadlist.get(a).getDownLoadState())) {
                                                videosBean.setPath(downLoadlist.get(a).getPath());
                                            }
                                        }
                                    }
                                } else {
                                    // With no local records for the reading at all, every point is
                                    // marked "0", the state DeleteCfaVideoEvent also uses.
                                    videosBean.setDownLoadState("0");
                                }
                                VideoListItemLevel2 item2 = new VideoListItemLevel2(videosBean);
                                item1.addSubItem(item2);
                            }
                        }
                    }
                }
                videoList.add(item0);
            }
            // Set when some point carries the islastvideo flag "1". Without it, playback falls
            // back to the first point seen.
            boolean isLastvideo = false;
            // The size is read again on every pass, and expand inserts a row's children right
            // after index a, so later passes reach the rows just inserted. Example: one module
            // with one reading of two points ends as module, reading, point, point at indices 0 to
            // 3.
            for (int a = 0; a < videoList.size(); a++) {
                if (videoList.get(a).getItemType() == 0) {
                    VideoListItemLevel0 level0 = (VideoListItemLevel0) videoList.get(a);
                    if (level0.getSubItems() != null && level0.getSubItems().size() > 0) {
                        videoListAdapter.expand(a);
                    }
                } else if (videoList.get(a).getItemType() == 1) {
                    VideoListItemLevel1 level1 = (VideoListItemLevel1) videoList.get(a);
                    if (level1.getSubItems() != null && level1.getSubItems().size() > 0) {
                        videoListAdapter.expand(a);
                    }
                } else if (videoList.get(a).getItemType() == 2) {
                    VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(a);
                    // Remembers the first point seen as a fallback. A bean chosen by an earlier
                    // load is kept.
                    if (mCurrentPlayVideoBean == null) {
                        mCurrentPlayVideoBean = level2.getVideoListVideosBean();
                    }
                    // A flagged point is marked playing, scrolled to and played at once. If no
                    // point is flagged, the check after the loop plays the fallback.
                    if ("1".equals(level2.getVideoListVideosBean().getIslastvideo())) {
                        level2.getVideoListVideosBean().setPlaying(true);
                        isLastvideo = true;
                        mCurrentPlayVideoBean = level2.getVideoListVideosBean();
                        if (rvVideoList != null) {
                            rvVideoList.scrollToPosition(a);
                        }
                        playVideo(level2.getVideoListVideosBean());
                    }
                }
            }
            if (!isLastvideo && mCurrentPlayVideoBean != null) {
                mCurrentPlayVideoBean.setPlaying(true);
                playVideo(mCurrentPlayVideoBean);
            }
        }
        // The barrage text is posted for other subscribers only when it is non-empty.
        if (danmu != null && !danmu.equals("")) {
            EventBus.getDefault().post(new DanMuEvent(danmu));
        }
        videoListAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches readings that were loaded on demand to their module. The module is found through
     * the first reading's mid, so all readings in one call are assumed to share it.
     */
    @Override
    public void showReadings(List<VideoListReadsBean> listReadsBeans) {
        if (listReadsBeans != null && listReadsBeans.size() > 0) {
            String modleId = listReadsBeans.get(0).getMid();
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 0) {
                    VideoListItemLevel0 item0 = (VideoListItemLevel0) videoList.get(i);
                    if (modleId.equals(item0.getVideoListModleBean().getMid())) {
                        for (VideoListReadsBean bean : listReadsBeans) {
                            VideoListItemLevel1 item1 = new VideoListItemLevel1(bean);
                            item0.addSubItem(item1);
                        }
                        // expand puts the new reading rows after module row i. The loop keeps
                        // scanning the grown list, but only module rows are compared.
                        videoListAdapter.expand(i);
                    }
                }
            }

            videoListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Attaches points that were loaded on demand to the reading whose id matches the first point's
     * readingid. It does the same download-state merge as showAllModles, but does not change which
     * point is playing.
     */
    @Override
    public void showPoints(List<VideoListVideosBean> listVideosBeans) {
        if (listVideosBeans != null && listVideosBeans.size() > 0) {
            String readingId = listVideosBeans.get(0).getReadingid();
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 1) {
                    VideoListItemLevel1 item1 = (VideoListItemLevel1) videoList.get(i);
                    if (readingId.equals(item1.getVideoListReadsBean().getReadingid())) {
                        List<VideoListVideosBean> downLoadlist = cfaPointDao.getPiontsByReading(item1.getVideoListReadsBean().getReadingid());
                        for (VideoListVideosBean bean : listVideosBeans) {
                            if (downLoadlist != null && downLoadlist.size() > 0) {
                                for (int a = 0; a < downLoadlist.size(); a++) {
                                    if (bean.getCcvid() != null && bean.getCcvid().equals(downLoadlist.get(a).getCcvid())) {
                                        bean.setDownLoadState(downLoadlist.get(a).getDownLoadState());
                                        if ("2".equals(downLoadlist.get(a).getDownLoadState())) {
                                            bean.setPath(downLoadlist.get(a).getPath());
                                        }
                                    }
                                }
                            } else {
                                bean.setDownLoadState("0");
                            }
                            VideoListItemLevel2 item2 = new VideoListItemLevel2(bean);
                            item1.addSubItem(item2);
                        }
                        videoListAdapter.expand(i);
                    }
                }
            }
            videoListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * First step of the "next" chain when the next module had no readings. After attaching them it
     * requests the points of the first reading, which finish in showPointsWithNext.
     */
    @Override
    public void showReadingsWithNext(List<VideoListReadsBean> listReadsBeans) {
        if (listReadsBeans != null && listReadsBeans.size() > 0) {
            String modleId = listReadsBeans.get(0).getMid();
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 0) {
                    VideoListItemLevel0 item0 = (VideoListItemLevel0) videoList.get(i);
                    if (modleId.equals(item0.getVideoListModleBean().getMid())) {
                        for (VideoListReadsBean bean : listReadsBeans) {
                            VideoListItemLevel1 item1 = new VideoListItemLevel1(bean);
                            item0.addSubItem(item1);
                        }
                        videoListAdapter.expand(i);
                        videoListPresenter.getAllPointsByReadingIdWithNext(listReadsBeans.get(0).getReadingid());

                    }
                }
            }

            videoListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Last step of the "next" chain. After the download merge and expand, it hands the playing
     * flag from the current point to the first loaded point and plays that point. Like the other
     * navigation handlers it assumes a current point exists.
     */
    @Override
    public void showPointsWithNext(List<VideoListVideosBean> listVideosBeans) {
        if (listVideosBeans != null && listVideosBeans.size() > 0) {
            String readingId = listVideosBeans.get(0).getReadingid();
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 1) {
                    VideoListItemLevel1 item1 = (VideoListItemLevel1) videoList.get(i);
                    if (readingId.equals(item1.getVideoListReadsBean().getReadingid())) {
                        List<VideoListVideosBean> downLoadlist = cfaPointDao.getPiontsByReading(item1.getVideoListReadsBean().getReadingid());
                        for (VideoListVideosBean bean : listVideosBeans) {
                            if (downLoadlist != null && downLoadlist.size() > 0) {
                                for (int a = 0; a < downLoadlist.size(); a++) {
                                    if (bean.getCcvid() != null && bean.getCcvid().equals(downLoadlist.get(a).getCcvid())) {
                                        bean.setDownLoadState(downLoadlist.get(a).getDownLoadState());
                                        if ("2".equals(downLoadlist.get(a).getDownLoadState())) {
                                            bean.setPath(downLoadlist.get(a).getPath());
                                        }
                                    }
                                }
                            } else {
                                bean.setDownLoadState("0");
                            }
                            VideoListItemLevel2 item2 = new VideoListItemLevel2(bean);
                            item1.addSubItem(item2);
                        }
                        videoListAdapter.expand(i);
                        mLastPlayVideoBean = mCurrentPlayVideoBean;
                        mLastPlayVideoBean.setPlaying(false);
                        mCurrentPlayVideoBean = listVideosBeans.get(0);
                        mCurrentPlayVideoBean.setPlaying(true);
                        playVideo(mCurrentPlayVideoBean);
                    }
                }
            }
            videoListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * First step of the "previous" chain. It attaches the readings and then requests the points of
     * the last reading, because stepping backward lands at the end of the earlier module.
     */
    @Override
    public void showReadingsWithPre(List<VideoListReadsBean> listReadsBeans) {
        if (listReadsBeans != null && listReadsBeans.size() > 0) {
            String modleId = listReadsBeans.get(0).getMid();
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 0) {
                    VideoListItemLevel0 item0 = (VideoListItemLevel0) videoList.get(i);
                    if (modleId.equals(item0.getVideoListModleBean().getMid())) {
                        for (VideoListReadsBean bean : listReadsBeans) {
                            VideoListItemLevel1 item1 = new VideoListItemLevel1(bean);
                            item0.addSubItem(item1);
                        }
                        videoListAdapter.expand(i);
                        videoListPresenter.getAllPointsByReadingIdWithPre(listReadsBeans.get(listReadsBeans.size() - 1).getReadingid());

                    }
                }
            }

            videoListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Last step of the "previous" chain. It is the same as showPointsWithNext, except that it
     * plays the last loaded point, the one just before where playback was.
     */
    @Override
    public void showPointsWithPre(List<VideoListVideosBean> listVideosBeans) {
        if (listVideosBeans != null && listVideosBeans.size() > 0) {
            String readingId = listVideosBeans.get(0).getReadingid();
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 1) {
                    VideoListItemLevel1 item1 = (VideoListItemLevel1) videoList.get(i);
                    if (readingId.equals(item1.getVideoListReadsBean().getReadingid())) {
                        List<VideoListVideosBean> downLoadlist = cfaPointDao.getPiontsByReading(item1.getVideoListReadsBean().getReadingid());
                        for (VideoListVideosBean bean : listVideosBeans) {
                            if (downLoadlist != null && downLoadlist.size() > 0) {
                                for (int a = 0; a < downLoadlist.size(); a++) {
                                    if (bean.getCcvid() != null && bean.getCcvid().equals(downLoadlist.get(a).getCcvid())) {
                                        bean.setDownLoadState(downLoadlist.get(a).getDownLoadState());
                                        if ("2".equals(downLoadlist.get(a).getDownLoadState())) {
                                            bean.setPath(downLoadlist.get(a).getPath());
                                        }
                                    }
                                }
                            } else {
                                bean.setDownLoadState("0");
                            }
                            VideoListItemLevel2 item2 = new VideoListItemLevel2(bean);
                            item1.addSubItem(item2);
                        }
                        videoListAdapter.expand(i);
                        mLastPlayVideoBean = mCurrentPlayVideoBean;
                        mLastPlayVideoBean.setPlaying(false);
                        mCurrentPlayVideoBean = listVideosBeans.get(listVideosBeans.size() - 1);
                        mCurrentPlayVideoBean.setPlaying(true);
                        playVideo(mCurrentPlayVideoBean);
                    }
                }
            }
            videoListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Unregisters in the same fragment object that registered in initView, so events stop reaching
     * it once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Arrives when a module row needs its readings. The presenter is null until initView runs,
     * hence the guard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetReadingByModleIdRequestEvent event) {
        if (event != null && videoListPresenter != null) {
            videoListPresenter.getAllReadingsByModleId(event.getModleId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetPointByModleIdRequestEvent event) {
        if (event != null && videoListPresenter != null) {
            videoListPresenter.getAllPointsByReadingId(event.getReadingId());
        }
    }

    /**
     * The event carries a videoList row index that must be a point row, because it is cast to
     * level 2 without checking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayVideoOnclickEvent event) {
        if (event != null) {
            mLastPlayVideoBean = mCurrentPlayVideoBean;
            VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(event.getVideoIndex());
            mCurrentPlayVideoBean = level2.getVideoListVideosBean();
            if (mLastPlayVideoBean != null) {
                mLastPlayVideoBean.setPlaying(false);
            }
            level2.getVideoListVideosBean().setPlaying(true);
            // The list is refreshed before playVideo so that the old and new playing marks show at
            // once.
            videoListAdapter.notifyDataSetChanged();
            playVideo(mCurrentPlayVideoBean);
        }
    }

    /**
     * Saves watch progress to the presenter and copies it into the bean, so the list shows it and
     * playVideo resumes from it later. On exit the progress belongs to the current point.
     * Otherwise it belongs to the point just left, which is skipped if there is none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaveLearnVideoRecourdEvent event) {
        if (event != null) {
            if (event.isExit()) {
                videoListPresenter.saveUserSeeCfaCourseRecord(mCurrentPlayVideoBean.getPointid(), event.getCurrentPlayPosition(), event.getMaxseetime(), event.isFull());
                mCurrentPlayVideoBean.setSeetime(event.getCurrentPlayPosition());
                mCurrentPlayVideoBean.setMaxseetime(event.getMaxseetime());
                videoListAdapter.notifyDataSetChanged();
            } else {
                if (mLastPlayVideoBean != null) {
                    videoListPresenter.saveUserSeeCfaCourseRecord(mLastPlayVideoBean.getPointid(), event.getCurrentPlayPosition(), event.getMaxseetime(), event.isFull());
                    mLastPlayVideoBean.setSeetime(event.getCurrentPlayPosition());
                    mLastPlayVideoBean.setMaxseetime(event.getMaxseetime());
                    videoListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Steps back over header rows to find the point before the current one. Example with rows M1,
     * R1, P1, P2, M2, R2, P3 and P3 at index 6: the index goes 5 (reading), 4 (module), 3, and P2
     * is played.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayPreVideoEvent event) {
        if (event != null) {
            getCurrentPlayVedioIndex();
            // Index 0 and any index past the end do nothing.
            if (mCurrentPlayIndex > 0 && mCurrentPlayIndex < videoList.size()) {
                mCurrentPlayIndex--;
                if (videoList.get(mCurrentPlayIndex).getItemType() == 1) {
                    mCurrentPlayIndex--;
                    if (videoList.get(mCurrentPlayIndex).getItemType() == 0) {
                        mCurrentPlayIndex--;
                    }
                }

                // Landing on a module row means the earlier module sits collapsed above. Its last
                // reading is used if readings are loaded. Otherwise the readings are requested
                // through the "previous" chain.
                if (videoList.get(mCurrentPlayIndex).getItemType() == 0) {
                    VideoListItemLevel0 level0 = (VideoListItemLevel0) videoList.get(mCurrentPlayIndex);
                    if (level0.getSubItems() != null && level0.getSubItems().size() > 0) {
                        int len = level0.getSubItems().size() - 1;
                        VideoListItemLevel1 level1 = (VideoListItemLevel1) level0.getSubItem(len);
                        // A reading holding at least one point is played from memory. With none,
                        // its points are requested.
                        if (level1.getSubItems() != null && level1.getSubItems().size() > 0) {
                            mLastPlayVideoBean = mCurrentPlayVideoBean;
                            mLastPlayVideoBean.setPlaying(false);
                            int plen = level1.getSubItems().size() - 1;
                            mCurrentPlayVideoBean = level1.getSubItem(plen).getVideoListVideosBean();
                            mCurrentPlayVideoBean.setPlaying(true);
                            playVideo(mCurrentPlayVideoBean);
                            videoListAdapter.notifyDataSetChanged();
                        } else {
                            videoListPresenter.getAllPointsByReadingIdWithPre(level1.getVideoListReadsBean().getReadingid());
                        }
                    } else {
                        String moudleId = level0.getVideoListModleBean().getMid();
                        videoListPresenter.getAllReadingsByModleIdWithPre(moudleId);
                    }
                } else if (videoList.get(mCurrentPlayIndex).getItemType() == 1) {
                    VideoListItemLevel1 level1 = (VideoListItemLevel1) videoList.get(mCurrentPlayIndex);
                    if (level1.getSubItems() != null && level1.getSubItems().size() > 0) {
                        mLastPlayVideoBean = mCurrentPlayVideoBean;
                        mLastPlayVideoBean.setPlaying(false);
                        int plen = level1.getSubItems().size() - 1;
                        mCurrentPlayVideoBean = level1.getSubItem(plen).getVideoListVideosBean();
                        mCurrentPlayVideoBean.setPlaying(true);
                        videoListAdapter.notifyDataSetChanged();
                        playVideo(mCurrentPlayVideoBean);
                    } else {
                        videoListPresenter.getAllPointsByReadingIdWithPre(level1.getVideoListReadsBean().getReadingid());
                    }
                } else if (videoList.get(mCurrentPlayIndex).getItemType() == 2) {
                    VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(mCurrentPlayIndex);
                    mLastPlayVideoBean = mCurrentPlayVideoBean;
                    mLastPlayVideoBean.setPlaying(false);
                    mCurrentPlayVideoBean = level2.getVideoListVideosBean();
                    mCurrentPlayVideoBean.setPlaying(true);
                    videoListAdapter.notifyDataSetChanged();
                    playVideo(mCurrentPlayVideoBean);
                }

            }
        }
    }

    /**
     * Moves one row down from the current point. When the current point is the final row, the
     * index passes the end and nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayNextVideoEvent event) {
        if (event != null) {
            getCurrentPlayVedioIndex();
            mCurrentPlayIndex++;
            if (mCurrentPlayIndex > 0 && mCurrentPlayIndex <= videoList.size() - 1) {
                // The next row may be a module or reading header. Its first point is played if the
                // reading already holds at least one point; otherwise the *WithNext requests load
                // the points and play the first.
                if (videoList.get(mCurrentPlayIndex).getItemType() == 0) {
                    VideoListItemLevel0 level0 = (VideoListItemLevel0) videoList.get(mCurrentPlayIndex);
                    if (level0.getSubItems() != null && level0.getSubItems().size() > 0) {
                        // Forward movement into a module starts at its first reading and that
                        // reading's first point.
                        VideoListItemLevel1 level1 = (VideoListItemLevel1) level0.getSubItem(0);
                        if (level1.getSubItems() != null && level1.getSubItems().size() > 0) {
                            mLastPlayVideoBean = mCurrentPlayVideoBean;
                            mLastPlayVideoBean.setPlaying(false);
                            mCurrentPlayVideoBean = level1.getSubItem(0).getVideoListVideosBean();
                            mCurrentPlayVideoBean.setPlaying(true);
                            videoListAdapter.notifyDataSetChanged();
                            playVideo(mCurrentPlayVideoBean);
                        } else {
                            videoListPresenter.getAllPointsByReadingIdWithNext(level1.getVideoListReadsBean().getReadingid());
                        }
                    } else {
                        // A module with no readings loaded starts the full "next" chain: readings,
                        // then points, then play.
                        String moudleId = level0.getVideoListModleBean().getMid();
                        videoListPresenter.getAllReadingsByModleIdWithNext(moudleId);
                    }
                } else if (videoList.get(mCurrentPlayIndex).getItemType() == 1) {
                    VideoListItemLevel1 level1 = (VideoListItemLevel1) videoList.get(mCurrentPlayIndex);
                    if (level1.getSubItems() != null && level1.getSubItems().size() > 0) {
                        mLastPlayVideoBean = mCurrentPlayVideoBean;
                        mLastPlayVideoBean.setPlaying(false);
                        mCurrentPlayVideoBean = level1.getSubItem(0).getVideoListVideosBean();
                        mCurrentPlayVideoBean.setPlaying(true);
                        videoListAdapter.notifyDataSetChanged();
                        playVideo(mCurrentPlayVideoBean);
                    } else {
                        videoListPresenter.getAllPointsByReadingIdWithNext(level1.getVideoListReadsBean().getReadingid());

                    }

                } else if (videoList.get(mCurrentPlayIndex).getItemType() == 2) {
                    VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(mCurrentPlayIndex);
                    mLastPlayVideoBean = mCurrentPlayVideoBean;
                    mLastPlayVideoBean.setPlaying(false);
                    mCurrentPlayVideoBean = level2.getVideoListVideosBean();
                    mCurrentPlayVideoBean.setPlaying(true);
                    videoListAdapter.notifyDataSetChanged();
                    playVideo(mCurrentPlayVideoBean);
                }

            }
        }
    }

    /**
     * Marks every point row with this ccid as downloaded ("2") and reads its local path from the
     * DAO, so that playVideo plays the local file.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CfaDownFinishEvent event) {
        if (event != null) {
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 2) {
                    VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(i);
                    if (event.getCcid().equals(level2.getVideoListVideosBean().getCcvid())) {
                        level2.getVideoListVideosBean().setDownLoadState("2");
                        // This assumes the DAO has a record for the ccid once the download has
                        // finished.
                        VideoListVideosBean videosBean = cfaPointDao.isHasPiontByCCid(event.getCcid());
                        level2.getVideoListVideosBean().setPath(videosBean.getPath());
                    }
                }
            }
            videoListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only resets the state to "0". Any path stored before is left on the bean, but playVideo
     * ignores it unless the state is "2".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteCfaVideoEvent event) {
        if (event != null) {
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 2) {
                    VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(i);
                    if (event.getCcid().equals(level2.getVideoListVideosBean().getCcvid())) {
                        level2.getVideoListVideosBean().setDownLoadState("0");
                    }
                }
            }
            videoListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts what to play and then refreshes the boundary states. Type 1 is a video and type 2 an
     * exam point. Any other type only updates the boundary states.
     */
    private void playVideo(VideoListVideosBean videoListVideosBean) {
        if (videoListVideosBean.getType() == 1) {
            int playPrass = 0;
            // A null or literal "null" seetime or maxseetime counts as 0, and any other value is
            // trimmed and parsed as an integer.
            if (videoListVideosBean.getSeetime() != null && !"null".equals(videoListVideosBean.getSeetime())) {
                playPrass = Integer.parseInt(videoListVideosBean.getSeetime().trim());
            }
            float maxtime = 0;
            if (videoListVideosBean.getMaxseetime() != null && !"null".equals(videoListVideosBean.getMaxseetime())) {
                maxtime = Integer.parseInt(videoListVideosBean.getMaxseetime().trim());
            }
            // State "2" sends the local path with the flag true. Every other state sends the ccvid
            // with an empty path and the flag false.
            if ("2".equals(videoListVideosBean.getDownLoadState())) {
                EventBus.getDefault().post(new PlayVideoEventMessage(true, videoListVideosBean.getCcvid(), videoListVideosBean.getPath(), playPrass, maxtime, videoListVideosBean.getPname()));
            } else {
                EventBus.getDefault().post(new PlayVideoEventMessage(false, videoListVideosBean.getCcvid(), "", playPrass, maxtime, videoListVideosBean.getPname()));
            }
        } else if (videoListVideosBean.getType() == 2) {
            EventBus.getDefault().post(new ChangeExamEvent());
        }
        // The index is recomputed here because navigation may have changed the current bean
        // without updating mCurrentPlayIndex.
        getCurrentPlayVedioIndex();
        // State "1" is turned off only when the current point is the final row of videoList, the
        // same boundary at which PlayNextVideoEvent stops.
        if (mCurrentPlayIndex == videoList.size() - 1) {
            EventBus.getDefault().post(new ChangeStateEvent("1", false));
        } else {
            EventBus.getDefault().post(new ChangeStateEvent("1", true));
        }
        // index 2 is the first video (after the module and reading headers)
        if (mCurrentPlayIndex == 2) {
            EventBus.getDefault().post(new ChangeStateEvent("0", false));
        } else {
            EventBus.getDefault().post(new ChangeStateEvent("0", true));
        }
    }

    /**
     * Linear scan comparing pointid. If several rows match, the last one wins. It requires
     * mCurrentPlayVideoBean to be non-null.
     */
    private void getCurrentPlayVedioIndex() {
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getItemType() == 2) {
                VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(i);
                if (level2.getVideoListVideosBean().getPointid().equals(mCurrentPlayVideoBean.getPointid())) {
                    mCurrentPlayIndex = i;
                }
            }
        }
    }

    /**
     * Writes the new count onto every point row whose examid matches, stored as a string, for
     * example 3 becomes "3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpExamNumEvent event) {
        if (event != null) {
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getItemType() == 2) {
                    VideoListItemLevel2 level2 = (VideoListItemLevel2) videoList.get(i);
                    if (event.getExamId().equals(level2.getVideoListVideosBean().getExamid())) {
                        level2.getVideoListVideosBean().setWhichOne(event.getNum() + "");
                    }
                }
            }
            videoListAdapter.notifyDataSetChanged();
        }
    }
}
