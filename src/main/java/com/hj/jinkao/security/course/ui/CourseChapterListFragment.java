/*
 * Shows a subject's chapters as an expandable list whose video rows carry playing and download
 * state, and starts playback of the chosen video by posting a PlayVideoEvent on EventBus. initView
 * builds the adapter over multiItemEntityList and seeds a chapter list from the local
 * ChapterTestCenterDao store. It then either asks the presenter for the chapter list when online
 * or renders the stored list when offline. Network results arrive through showCourseChapterList
 * and showCourseChapterVideoList, which rewrite the store when counts differ and merge stored
 * download states by exampoint id. EventBus handlers, registered at the end of initView and
 * removed in onDestroy, keep the current chapter, the current video fields and the playing flags
 * in step with clicks, automatic video changes, finished downloads and watch-time updates.
 */
package com.hj.jinkao.security.course.ui;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.aliyunplayer.bean.UpSeeTimeEvent;
import com.hj.jinkao.security.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.security.my.adapter.CourseSubjectChapterAdapter;
import com.hj.jinkao.security.my.bean.AutoChangeVideoUpUIEvent;
import com.hj.jinkao.security.my.bean.ChapterItem;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterBean;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.security.my.bean.DownLoadFinishEvent;
import com.hj.jinkao.security.my.bean.PlayVideoEvent;
import com.hj.jinkao.security.my.bean.RequestChapterVideoEvent;
import com.hj.jinkao.security.my.bean.VideoItemOnClickEvent;
import com.hj.jinkao.security.my.contract.CourserChapterListContract;
import com.hj.jinkao.security.my.presenter.CourseChapterListPresenter;
import com.hj.jinkao.security.my.ui.DownloadActivity;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseChapterListFragment extends BaseFragment implements CourserChapterListContract.View {

    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use these same
     * constants or the values come back null.
     */
    private static final String ARG_SUBJECT_ID = "subjectId";
    private static final String ARG_SUBJECT_NAME = "subjectName";
    private static final String ARG_SUBJECT_HTML = "subjecthtml";
    @BindView(R.id.tv_course_subject_name)
    TextView tvCourseSubjectName;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.rv_course_subject_chapter)
    RecyclerView rvCourseSubjectChapter;
    @BindView(R.id.rl_down)
    RelativeLayout rlDown;
    /**
     * Stays null until initView finds a connection or the first online RequestChapterVideoEvent
     * creates it, so every use must allow for that order.
     */
    private CourseChapterListPresenter courseChapterListPresenter;
    private String mSubjectId;
    private String mSubjectName;
    private String mSubjectHtml;
    /**
     * Flat item list handed to the adapter: chapter rows are added here in order, and the click
     * and download handlers scan it for video rows (item type 2), so event positions are read as
     * indexes into this list.
     */
    private List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
    private CourseSubjectChapterAdapter courseSubjectChapterAdapter;
    /**
     * Adapter position of the chapter whose videos were last requested; set by the
     * RequestChapterVideoEvent handler and read by both video-list callbacks to find the
     * ChapterItem to fill and expand.
     */
    private int mCurrentPostion;
    /**
     * Chapter that holds the playing or last loaded videos; the automatic-change and watch-time
     * handlers index into its sub-items, and every PlayVideoEvent carries it.
     */
    private ChapterItem mCurrentChapter;
    /**
     * Flat position of the last clicked video in multiItemEntityList, not an index within its
     * chapter.
     */
    private int mCurrentVideoPostion;
    /**
     * Chapters read from the local store in initView; they are rendered only on the offline path.
     */
    private List<CourseSubjectChapterBean> mCourseSubjectChapterBeanList = new ArrayList<>();

    //当前的视频名称
    private String mCurrentVideoName ="";

    //当前Ali视频的Id
    private String mCurrentAliVideoId ="";

    //当前视频的观看时间
    private String mCurrentVideoSeetime;

    /**
     * Furthest watched time of the current video, kept as a string and passed on unchanged in
     * PlayVideoEvent.
     */
    private String mCurrentMaxSeetime;

    /**
     * Local store for chapters, videos, download states and file paths; it is created in initView,
     * so the callbacks and handlers that use it depend on initView having run first.
     */
    private ChapterTestCenterDao chapterTestCenterDao;

    /**
     * Key of the current video when looking up its download state and local file path.
     */
    private String mCurrentExampointId;


    /**
     * Puts the three values into the argument Bundle, which the framework keeps when it recreates
     * the fragment; onCreate reads them back, and the html value is only stored in a field.
     */
    public static CourseChapterListFragment newInstance(String subjectId, String subjectName,
                                                        String subjecthtml) {
        CourseChapterListFragment fragment = new CourseChapterListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SUBJECT_ID, subjectId);
        args.putString(ARG_SUBJECT_NAME, subjectName);
        args.putString(ARG_SUBJECT_HTML,subjecthtml);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, so the title is empty and the store
        // lookups use a null subject id.
        if (getArguments() != null) {
            mSubjectId = getArguments().getString(ARG_SUBJECT_ID);
            mSubjectName = getArguments().getString(ARG_SUBJECT_NAME);
            mSubjectHtml = getArguments().getString(ARG_SUBJECT_HTML);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing the container with attachToRoot false lets the layout use the parent's layout
        // params while the fragment manager attaches the view.
        View view = inflater.inflate(R.layout.fragment_course_chapter_list, container, false);
        return view;
    }


    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The font tag greys only the second half of the support text; Html.fromHtml turns it into
        // styled text.
        String protocolHtml = "咨询客服<font color='#666666'>获取全部课程</font>";
        tvProtocol.setText(Html.fromHtml(protocolHtml));
        tvCourseSubjectName.setText(mSubjectName);
        // The DAO needs the activity context and must exist before the stored-chapter reads below.
        chapterTestCenterDao = new ChapterTestCenterDao(mActivity);

        //设置适配器
        courseSubjectChapterAdapter = new CourseSubjectChapterAdapter(multiItemEntityList);
        rvCourseSubjectChapter.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCourseSubjectChapter.setAdapter(courseSubjectChapterAdapter);

        //读取本地缓存的章节，第一个有缓存视频的章节填入视频列表
        mCourseSubjectChapterBeanList.addAll(chapterTestCenterDao.findAllChapterBySubjectId(mSubjectId));
        if(mCourseSubjectChapterBeanList!=null&& mCourseSubjectChapterBeanList.size()>0){
            for(CourseSubjectChapterBean item:mCourseSubjectChapterBeanList){
                int chapterCount=chapterTestCenterDao.getTestCenterCountByChapterId(item.getChapterId());
                if(chapterCount>0){
                    List<CourseSubjectChapterVideosBean> videoslist=new ArrayList<>();
                    videoslist.addAll(chapterTestCenterDao.getTestCenterByChapterId(item.getChapterId()));
                    videoslist.get(0).setIslastvideo("1");
                    item.setVideos(videoslist);
                    break;
                }
            }
        }

        // Online, the chapter list comes back later through showCourseChapterList; offline, the
        // stored list built above is shown at once.
        if(NetworkStateUtils.connectAble(mActivity)){
            // The presenter is created here when online; otherwise the RequestChapterVideoEvent
            // handler creates it on first use, after its own connectivity check.
            courseChapterListPresenter = new CourseChapterListPresenter(mActivity, this);
            courseChapterListPresenter.getCourseSubjectChapterList(mSubjectId);
        }else {
            showCourseChapterListBySQL(mCourseSubjectChapterBeanList);
        }

        //创建数据库
        try{
            // Opens the database file at this fixed path, creating it if absent, and closes it
            // straight away; any failure is only logged and setup carries on.
            SQLiteDatabase.openOrCreateDatabase("/data/data/com.hj.jinkao.cfafrm/databases/jinkaoDB", null).close();
        }catch(Exception e){
            LogUtils.e("创建数据库失败");
        }

        // Registered last, once the adapter and DAO exist, because the handlers use both; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_protocol, R.id.rl_down})
    public void onClick(View view) {
        // The support link logs an analytics event and then opens the customer-service chat with a
        // page label; the download row opens DownloadActivity for this subject.
        switch (view.getId()) {
            case R.id.tv_protocol:
                MobclickAgent.onEvent(mActivity, "startQQ");
                MeiQiaUtils.startMeiQia(mActivity,"课程播放页");
                break;
            case R.id.rl_down:
                DownloadActivity.start(mActivity,mSubjectId,mSubjectName);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(mActivity, message);
    }

    /**
     * Builds one ChapterItem per received chapter; only chapters that arrive with videos get
     * sub-items. Each such chapter overwrites expandPosition and mCurrentChapter, so the last one
     * wins. Inside it, a video whose islastvideo is "1" sets the current-video fields and its
     * playing flag; if several carry "1", the last of them stays current while all of them keep
     * the flag.
     */
    @Override
    public void showCourseChapterList(List<CourseSubjectChapterBean> courseSubjectChapterBeanList) {
        int expandPosition = 0;
        int remberPosition = 0;
        if (courseSubjectChapterBeanList != null && courseSubjectChapterBeanList.size() > 0) {
            for (int j = 0; j < courseSubjectChapterBeanList.size(); j++) {
                CourseSubjectChapterBean courseSubjectChapterBean = courseSubjectChapterBeanList.get(j);
                ChapterItem chapterItem = new ChapterItem(courseSubjectChapterBean.getChapterName(), courseSubjectChapterBean.getChapterId());
                if (courseSubjectChapterBean.getVideos() != null && courseSubjectChapterBean.getVideos().size() > 0) {
                    expandPosition = j;
                    mCurrentChapter = chapterItem;

                    //与本地缓存的视频数量不一致时更新缓存
                    int videoCount = chapterTestCenterDao.getTestCenterCountByChapterId(mCurrentChapter.getmChapterId());
                    if (courseSubjectChapterBean.getVideos().size() != videoCount) {
                        try {
                            chapterTestCenterDao.addTestCenterList(courseSubjectChapterBean.getVideos());
                        } catch (Exception e) {

                        }
                    }

                    // Stored rows give each received video its download state, matched by
                    // exampoint id; a video with no matching row keeps the state it arrived with.
                    List<CourseSubjectChapterVideosBean> testCenterListChapter = chapterTestCenterDao.getDownLoadStateByChapterID(mCurrentChapter.getmChapterId());
                    for (int i = 0; i < courseSubjectChapterBean.getVideos().size(); i++) {
                        CourseSubjectChapterVideosBean courseSubjectChapterVideosBean = courseSubjectChapterBean.getVideos().get(i);
                        if ("1".equals(courseSubjectChapterVideosBean.getIslastvideo())) {
                            mCurrentAliVideoId = courseSubjectChapterVideosBean.getAlivid();
                            mCurrentVideoName = courseSubjectChapterVideosBean.getExampointName();
                            mCurrentExampointId = courseSubjectChapterVideosBean.getExampointId();
                            mCurrentVideoSeetime = courseSubjectChapterVideosBean.getSeetime();
                            mCurrentMaxSeetime = courseSubjectChapterVideosBean.getMaxseetime();
                            courseSubjectChapterVideosBean.setPalying(true);
                            remberPosition = i;

                        }

                        for (int t = 0; t < testCenterListChapter.size(); t++) {
                            if (courseSubjectChapterVideosBean.getExampointId().equals(testCenterListChapter.get(t).getExampointId())) {
                                courseSubjectChapterVideosBean.setDownLoadState(testCenterListChapter.get(t).getDownLoadState());
                                break;
                            }
                        }
                        chapterItem.addSubItem(courseSubjectChapterVideosBean);
                    }

                }
                // Chapters without videos are still added, collapsed, so a row's position equals
                // its chapter index before anything is expanded.
                multiItemEntityList.add(chapterItem);

            }
            //缓存多张表
            int chapterCount = chapterTestCenterDao.getChapterCountBySubjectId(mSubjectId);
            if (courseSubjectChapterBeanList.size() != chapterCount) {
                try {
                    chapterTestCenterDao.addChapterList(courseSubjectChapterBeanList);
                } catch (Exception e) {

                }
            }
            //没有上次播放的视频时默认选中第一个视频
            if ("".equals(mCurrentAliVideoId) && mCurrentChapter != null) {
                // With no video marked "1", mCurrentChapter is still the last chapter that had
                // videos; its first sub-item becomes current and both positions are reset to 0.
                mCurrentChapter.getSubItem(0).setPalying(true);
                mCurrentAliVideoId = mCurrentChapter.getSubItem(0).getAlivid();
                mCurrentVideoName = mCurrentChapter.getSubItem(0).getExampointName();
                mCurrentExampointId = mCurrentChapter.getSubItem(0).getExampointId();
                mCurrentVideoSeetime = mCurrentChapter.getSubItem(0).getSeetime();
                mCurrentMaxSeetime = mCurrentChapter.getSubItem(0).getMaxseetime();
                expandPosition = 0;
                remberPosition = 0;

            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
            courseSubjectChapterAdapter.loadMoreComplete();
            // Before expanding, the list holds only chapter rows, so expanding chapter j puts its
            // videos right after it, and j + 1 + i is the row of video i. Example: chapter 2 with
            // last video 3 scrolls to 2 + 1 + 3 = 6.
            courseSubjectChapterAdapter.expand(expandPosition);

            if(rvCourseSubjectChapter!=null) {
                rvCourseSubjectChapter.scrollToPosition(expandPosition + 1 + remberPosition);
            }

            // If no chapter came with videos there is nothing to play, so no event is posted.
            if (mCurrentChapter == null) {
                return;
            }
            //上级界面播放视频
            String downLoadState = chapterTestCenterDao.getStateByTestId(mCurrentExampointId);
            if("2".equals(downLoadState)){
                showMessage("播放本地视频");
                String filePath = chapterTestCenterDao.getTestPathByTestId(mCurrentExampointId);
                PlayVideoEvent playVideoEvent = new PlayVideoEvent(mCurrentExampointId,"", mCurrentVideoName, mCurrentVideoSeetime, mCurrentMaxSeetime, mCurrentChapter, true, filePath,mCurrentAliVideoId);
                EventBus.getDefault().post(playVideoEvent);
            }else {
                PlayVideoEvent playVideoEvent = new PlayVideoEvent(mCurrentExampointId,"", mCurrentVideoName, mCurrentVideoSeetime, mCurrentMaxSeetime, mCurrentChapter, false, "",mCurrentAliVideoId);
                EventBus.getDefault().post(playVideoEvent);
                showMessage("播放网络视频");
            }
        }
    }

    /**
     * This overload is left empty; the fragment builds its list from the single-argument version.
     */
    @Override
    public void showCourseChapterList(List<CourseSubjectChapterBean> courseSubjectChapterBeanList, String subjectName, String subjectHtml, String danmu) {

    }

    //本地SQL加载数据
    private void showCourseChapterListBySQL(List<CourseSubjectChapterBean> courseSubjectChapterBeanList) {
        int expandPosition = 0;
        int remberPosition = 0;
        if (courseSubjectChapterBeanList != null && courseSubjectChapterBeanList.size() > 0) {
            for (int j = 0; j < courseSubjectChapterBeanList.size(); j++) {
                CourseSubjectChapterBean courseSubjectChapterBean = courseSubjectChapterBeanList.get(j);
                ChapterItem chapterItem = new ChapterItem(courseSubjectChapterBean.getChapterName(), courseSubjectChapterBean.getChapterId());
                if (courseSubjectChapterBean.getVideos() != null && courseSubjectChapterBean.getVideos().size() > 0) {
                    expandPosition = j;
                    mCurrentChapter = chapterItem;
                    for (int i = 0; i < courseSubjectChapterBean.getVideos().size(); i++) {
                        CourseSubjectChapterVideosBean courseSubjectChapterVideosBean = courseSubjectChapterBean.getVideos().get(i);
                        if ("1".equals(courseSubjectChapterVideosBean.getIslastvideo())) {
                            mCurrentAliVideoId = courseSubjectChapterVideosBean.getAlivid();
                            mCurrentVideoName = courseSubjectChapterVideosBean.getExampointName();
                            mCurrentExampointId = courseSubjectChapterVideosBean.getExampointId();;
                            mCurrentVideoSeetime = courseSubjectChapterVideosBean.getSeetime();
                            mCurrentMaxSeetime = courseSubjectChapterVideosBean.getMaxseetime();
                            courseSubjectChapterVideosBean.setPalying(true);
                            remberPosition = i;

                        }
                        chapterItem.addSubItem(courseSubjectChapterVideosBean);
                    }

                }
                multiItemEntityList.add(chapterItem);

            }


            //没有上次播放的视频时默认选中第一个视频
            if ("".equals(mCurrentAliVideoId) && mCurrentChapter != null) {
                mCurrentChapter.getSubItem(0).setPalying(true);
                mCurrentAliVideoId = mCurrentChapter.getSubItem(0).getAlivid();
                mCurrentVideoName = mCurrentChapter.getSubItem(0).getExampointName();
                mCurrentExampointId = mCurrentChapter.getSubItem(0).getExampointId();;
                mCurrentVideoSeetime = mCurrentChapter.getSubItem(0).getSeetime();
                mCurrentMaxSeetime = mCurrentChapter.getSubItem(0).getMaxseetime();
                expandPosition = 0;
                remberPosition = 0;


            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
            courseSubjectChapterAdapter.loadMoreComplete();
            courseSubjectChapterAdapter.expand(expandPosition);
            if(rvCourseSubjectChapter!=null) {
                rvCourseSubjectChapter.scrollToPosition(expandPosition + 1 + remberPosition);
            }



        }
    }

    /**
     * Receives the videos of the chapter requested through RequestChapterVideoEvent, so it depends
     * on mCurrentChapter and mCurrentPostion set there. The store is rewritten only when the
     * stored count for that chapter differs.
     */
    @Override
    public void showCourseChapterVideoList(List<CourseSubjectChapterVideosBean> courseSubjectChapterVideosBeanList) {
        if(courseSubjectChapterVideosBeanList!=null&&courseSubjectChapterVideosBeanList.size()>0){
            int videoCount = chapterTestCenterDao.getTestCenterCountByChapterId(mCurrentChapter.getmChapterId());
            if(courseSubjectChapterVideosBeanList.size()!=videoCount) {
                try {
                    chapterTestCenterDao.addTestCenterList(courseSubjectChapterVideosBeanList);
                } catch (Exception e) {

                }
            }
            List<CourseSubjectChapterVideosBean> testCenterList = chapterTestCenterDao.getDownLoadStateByChapterID(mCurrentChapter.getmChapterId());
            // Videos are appended to the chapter row at mCurrentPostion after taking their stored
            // download state by exampoint id; the row must be a ChapterItem or the cast fails.
            ChapterItem chapterItem = (ChapterItem) courseSubjectChapterAdapter.getItem(mCurrentPostion);
            for(CourseSubjectChapterVideosBean item : courseSubjectChapterVideosBeanList){
                for(int i=0;i<testCenterList.size();i++){
                    if (item.getExampointId().equals(testCenterList.get(i).getExampointId())) {
                        item.setDownLoadState(testCenterList.get(i).getDownLoadState());
                        break;
                    }
                }
                chapterItem.addSubItem(item);
            }

        }
        // The refresh and expand run even for a null or empty list, which just expands the chapter
        // with whatever it already holds.
        courseSubjectChapterAdapter.notifyDataSetChanged();
        courseSubjectChapterAdapter.expand(mCurrentPostion);
    }
    /**
     * Fills the chapter row at mCurrentPostion from already stored videos without touching the
     * store or download states; a null or empty list changes nothing, not even the expansion.
     */
    public void showCourseChpaterVideoListBySQL(List<CourseSubjectChapterVideosBean> courseSubjectChapterVideosBeanList) {
        if(courseSubjectChapterVideosBeanList!=null&&courseSubjectChapterVideosBeanList.size()>0){

            ChapterItem chapterItem = (ChapterItem) courseSubjectChapterAdapter.getItem(mCurrentPostion);
            for(CourseSubjectChapterVideosBean item : courseSubjectChapterVideosBeanList){
                chapterItem.addSubItem(item);
            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
            courseSubjectChapterAdapter.expand(mCurrentPostion);
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only when online; offline the request is dropped and the chapter stays empty. The
     * position is recorded before the request so the callback fills the right row, and it must
     * point at a chapter row because of the cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestChapterVideoEvent requestChapterVideoEvent) {
        if (requestChapterVideoEvent != null) {
            if(NetworkStateUtils.connectAble(mActivity)) {
                mCurrentPostion = requestChapterVideoEvent.getmPostion();
                mCurrentChapter = (ChapterItem) multiItemEntityList.get(mCurrentPostion);
                if (courseChapterListPresenter == null) {
                    courseChapterListPresenter = new CourseChapterListPresenter(mActivity, this);
                }
                courseChapterListPresenter.getChapterListByChapterId(requestChapterVideoEvent.getmChapterID());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoItemOnClickEvent videoItemOnClickEvent) {
        if (videoItemOnClickEvent != null) {
            // A null, empty or literal "null" id counts as missing; such a click opens a dialog
            // pointing to customer service instead of playing.
            if (videoItemOnClickEvent.getVideoID() != null && !"null".equals(videoItemOnClickEvent.getVideoID()) && !"".equals(videoItemOnClickEvent.getVideoID())) {
                mCurrentAliVideoId = videoItemOnClickEvent.getAliVideoID();
                mCurrentVideoName = videoItemOnClickEvent.getVideoName();
                mCurrentVideoPostion = videoItemOnClickEvent.getPostion();
                // Example: for [chapter0, chapter1, video, video] and a click at position 3, only
                // index 3 is flagged playing and chapter1, the last chapter row before it, becomes
                // mCurrentChapter. Flags are cleared on every video row in the list, not only in
                // that chapter.
                for (int i = 0; i < multiItemEntityList.size(); i++) {
                    // 条目类型：2 为视频，1 为章节
                    if (2 == multiItemEntityList.get(i).getItemType()) {
                        CourseSubjectChapterVideosBean courseSubjectChapterVideosBean = (CourseSubjectChapterVideosBean) multiItemEntityList.get(i);
                        if (i == mCurrentVideoPostion) {
                            courseSubjectChapterVideosBean.setPalying(true);
                            mCurrentVideoSeetime = courseSubjectChapterVideosBean.getSeetime();
                            mCurrentExampointId = courseSubjectChapterVideosBean.getExampointId();
                            mCurrentMaxSeetime = courseSubjectChapterVideosBean.getMaxseetime();
                        } else {
                            courseSubjectChapterVideosBean.setPalying(false);
                        }
                    }
                    if (i < mCurrentVideoPostion && 1 == multiItemEntityList.get(i).getItemType()) {
                        mCurrentChapter = (ChapterItem) multiItemEntityList.get(i);

                    }
                }
                courseSubjectChapterAdapter.notifyDataSetChanged();
                //判断是否已经下载了
                String downLoadState = chapterTestCenterDao.getStateByTestId(mCurrentExampointId);
                String filePath = chapterTestCenterDao.getTestPathByTestId(mCurrentExampointId);

                if("2".equals(downLoadState)){
                    showMessage("播放本地视频");
                    //播放本地视频
                    PlayVideoEvent playVideoEvent = new PlayVideoEvent(mCurrentExampointId,"", mCurrentVideoName, mCurrentVideoSeetime, mCurrentMaxSeetime, mCurrentChapter, true, filePath,mCurrentAliVideoId);
                    EventBus.getDefault().post(playVideoEvent);

                }else {
                    if(NetworkStateUtils.connectAble(mActivity)){
                        showMessage("播放网络视频");
                        PlayVideoEvent playVideoEvent = new PlayVideoEvent(mCurrentExampointId,"", mCurrentVideoName, mCurrentVideoSeetime, mCurrentMaxSeetime, mCurrentChapter, false, "",mCurrentAliVideoId);
                        EventBus.getDefault().post(playVideoEvent);
                    }else {
                        showMessage("该视频尚未下载，请联网观看");
                    }

                }

            } else {
                // The positive button opens the customer-service chat with the same page label as
                // the support link; the negative callback does nothing here.
                CommonDialogUtils.showDoubleButtonDialoag(mActivity, "学习所有课程，咨询客服获取", "", "去咨询", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                        MeiQiaUtils.startMeiQia(mActivity,"课程播放页");
                    }

                    @Override
                    public void onNegtiveClick() {

                    }
                });
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AutoChangeVideoUpUIEvent autoChangeVideoUpUIEvent) {
        // The event position is an index within mCurrentChapter's sub-items, unlike the flat
        // position of a click; exactly that sub-item is flagged playing and every other one in the
        // chapter is cleared.
        if (autoChangeVideoUpUIEvent != null) {
            for (int i = 0; i < mCurrentChapter.getSubItems().size(); i++) {
                if (i == autoChangeVideoUpUIEvent.getPostion()) {
                    mCurrentChapter.getSubItem(i).setPalying(true);
                } else {
                    mCurrentChapter.getSubItem(i).setPalying(false);
                }
            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownLoadFinishEvent downLoadFinishEvent) {
        // Videos are matched on ccvid, not exampoint id; the state changes only on the in-memory
        // items, and the refresh redraws their download badges.
        if (downLoadFinishEvent != null) {
            for(int i=0;i<multiItemEntityList.size();i++){
                if(multiItemEntityList.get(i).getItemType()== 2){
                    CourseSubjectChapterVideosBean courseSubjectChapterVideosBean = (CourseSubjectChapterVideosBean)multiItemEntityList.get(i);
                    if( courseSubjectChapterVideosBean.getCcvid().equals(downLoadFinishEvent.getVideoId())){
                        courseSubjectChapterVideosBean.setDownLoadState("2");
                    }
                }

            }
            courseSubjectChapterAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpSeeTimeEvent upSeeTimeEvent) {
        // The index points into the current chapter's sub-items; out-of-range values are ignored.
        // Max time is always stored, last position only when above -1, so -1 keeps the old value.
        // Example: max 120 and last -1 give maxseetime "120" and an unchanged seetime.
        if (upSeeTimeEvent != null) {
            if(upSeeTimeEvent.getIndex()>=0 && upSeeTimeEvent.getIndex()<mCurrentChapter.getSubItems().size()){
                    CourseSubjectChapterVideosBean subjectChapterVideosBean =  (CourseSubjectChapterVideosBean) mCurrentChapter.getSubItems().get(upSeeTimeEvent.getIndex());
                    subjectChapterVideosBean.setMaxseetime(String.valueOf(upSeeTimeEvent.getMaxSeeTime()));
                    LogUtils.e("maxTime "+upSeeTimeEvent.getMaxSeeTime());
                    if(upSeeTimeEvent.getLastPlay()>-1){
                        subjectChapterVideosBean.setSeetime(String.valueOf(upSeeTimeEvent.getLastPlay()));

                    }
        }
            courseSubjectChapterAdapter.notifyDataSetChanged();
        }
    }
}
