/*
 * Shows one subject's chapter videos in two lists that share a single flat video list: a
 * two-column grid and a horizontal strip, switched by the expand button. On setup it reads
 * chapters from ChapterTestCenterDao. When online, it asks the presenter for the chapter list,
 * which comes back through showCourseChapterList; when offline, it builds the lists from the local
 * rows. Both build paths pick a current video and fill videosBeanList, and only the online path
 * then posts a ChoPlayVideoEvent, either for a local file or for online playback. EventBus events
 * keep the playing flags, download state and watch times up to date, and a phone-number form
 * submits through NetworkRequestAPI with this fragment as the callback.
 */
package com.hj.jinkao.security.my.ui;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.aliyunplayer.bean.UpSeeTimeEvent;
import com.hj.jinkao.security.course.ui.CourseDescriptionActivity;
import com.hj.jinkao.security.course.ui.CoursePlayerAliActivity;
import com.hj.jinkao.security.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.security.main.bean.SubmitPhoneNumberBean;
import com.hj.jinkao.security.my.adapter.CourseSubjectChapterChoNewAdapter;
import com.hj.jinkao.security.my.adapter.CourseSubjectChapterChoNewHAdapter;
import com.hj.jinkao.security.my.bean.AutoChangeVideoUpUIEvent;
import com.hj.jinkao.security.my.bean.ChapterItem;
import com.hj.jinkao.security.my.bean.ChoPlayVideoEvent;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterBean;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.security.my.bean.DownLoadFinishEvent;
import com.hj.jinkao.security.my.bean.RequestChapterVideoEvent;
import com.hj.jinkao.security.my.bean.VideoItemChoOnClickEvent;
import com.hj.jinkao.security.my.contract.CourserChapterListContract;
import com.hj.jinkao.security.my.presenter.CourseChapterListPresenter;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.AppUtils;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.hj.jinkao.security.widgets.RecyclerViewSpacesItemDecoration;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程介绍，课程内容视频列表
 */
public class ChoicenessCourseChapterListFragment extends BaseFragment implements CourserChapterListContract.View, MyStringCallback {
    /**
     * Bundle keys that newInstance writes and onCreate reads; each constant is used on both sides,
     * so the two stay in step.
     */
    private static final String ARG_SUBJECT_ID = "subjectId";
    private static final String ARG_SUBJECT_NAME = "subjectName";
    private static final String ARG_SUBJECT_HTML = "subjecthtml";
    private static final String ARG_COURSE_ID = "courseId";
    private static final String ARG_SUBJECT_CODE = "subjectCode";
    private static final String ARG_S1_COURSE_ID = "s1CourseId";
    private static final String ARG_S1_SUBJECT_CODE = "s1SubjectCode";
    private static final String ARG_S1_SUBJECT_ID = "s1SubjectId";
    private static final String ARG_S1_SUBJECT_NAME = "s1SubjectName";


    /**
     * Filled from the arguments in onCreate. mSubjectId keys the local chapter lookup, the
     * presenter request and the download screen, and mCourseId is passed to the description
     * screen.
     */
    private String mSubjectId;
    private String mSubjectName;
    private String mSubjectHtml;
    private String mCourseId;
    private String mSubjectCode;
    //一个科目的信息
    private String s1CourseId;
    private String s1SubjectCode;
    /**
     * Of these s1 values, only s1SubjectId and s1SubjectName are read, by the other-section click
     * handler, which opens the player for that subject with an empty third argument.
     */
    private String s1SubjectId;
    private String s1SubjectName;

    /**
     * Root view kept from onCreateView; initView and initListener look up the views that are not
     * bound by annotation from it.
     */
    private View view;
    @BindView(R.id.rv_course_subject_chapter)
    RecyclerView rvCourseSubjectChapter;
    @BindView(R.id.rv_course_subject_chapter_horizontal)
    RecyclerView rvCourseSubjectChapterHorizontal;
    @BindView(R.id.rl_down)
    RelativeLayout rlDown;
    @BindView(R.id.tv_course_expand)
    TextView tvCourseExpand;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_course_subject_name)
    TextView tvCourseSubjectName;
    /**
     * Found by hand in initView rather than bound; initListener sets listeners on them, so it
     * depends on initView having run first.
     */
    private TextView tvCourseDetail;
    private TextView tvOtherSection;
    private LinearLayout llGetAllCourse;
    /**
     * Both adapters are built on the same videosBeanList instance, so an add or a flag change on
     * that list shows in both views after notifyDataSetChanged.
     */
    private CourseSubjectChapterChoNewAdapter courseChoNewAdapter;
    private CourseSubjectChapterChoNewHAdapter courseChoNewHAdapter;
    // 视频列表均添加至该list
    private List<CourseSubjectChapterVideosBean> videosBeanList = new ArrayList<>();
    private CourseChapterListPresenter courseChapterListPresenter;
    /**
     * Chapters read from the local store in initView; only the offline build path consumes this
     * list.
     */
    private List<CourseSubjectChapterBean> mCourseSubjectChapterBeanList = new ArrayList<>();

    //记录播放视频的所需要的数据
    private String mCurrentAliVideoId = "";
    /**
     * With mCurrentAliVideoId, these fields describe the chosen video. Every ChoPlayVideoEvent
     * posted here is built from them plus mCurrentChapter.
     */
    private String mCurrentVideoName = "";
    private String mCurrentExampointId;
    private String mCurrentVideoSeetime;
    private String mCurrentMaxSeetime;
    /**
     * Index into videosBeanList taken from the last click event.
     */
    private int mCurrentVideoPostion;
    /**
     * Chapter whose sub-items are indexed by the auto-change and see-time handlers; positions in
     * those events are relative to this chapter, not to videosBeanList.
     */
    private ChapterItem mCurrentChapter;
    //onclick正在播放的point position
    private int mCurrentPostion;
    private ChapterTestCenterDao chapterTestCenterDao;
    /**
     * Flipped on every expand click. While it is true, the next click hides the grid and shows the
     * strip.
     */
    private boolean EXPAND_FLG = false;
    private EditText etPhoneNum;
    private TextView tvCommit;

    /**
     * 新建fragment对象
     */
    public static ChoicenessCourseChapterListFragment newInstance(String subjectId, String subjectName, String subjectHtml, String courseId,
                                                                  String subjectCode, String s1CourseId, String s1SubjectCode, String s1SubjectId, String s1SubjectName) {
        // All nine values go into the fragment arguments rather than fields, so onCreate can read
        // them back after the system recreates the fragment.
        ChoicenessCourseChapterListFragment fragment = new ChoicenessCourseChapterListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SUBJECT_ID, subjectId);
        args.putString(ARG_SUBJECT_NAME, subjectName);
        args.putString(ARG_SUBJECT_HTML, subjectHtml);
        args.putString(ARG_COURSE_ID, courseId);
        args.putString(ARG_SUBJECT_CODE, subjectCode);
        args.putString(ARG_S1_COURSE_ID, s1CourseId);
        args.putString(ARG_S1_SUBJECT_CODE, s1SubjectCode);
        args.putString(ARG_S1_SUBJECT_ID, s1SubjectId);
        args.putString(ARG_S1_SUBJECT_NAME, s1SubjectName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field here stays null, and the later DAO lookups and screen
        // launches receive null.
        if (getArguments() != null) {
            mSubjectId = getArguments().getString(ARG_SUBJECT_ID);
            mSubjectName = getArguments().getString(ARG_SUBJECT_NAME);
            mSubjectHtml = getArguments().getString(ARG_SUBJECT_HTML);
            mCourseId = getArguments().getString(ARG_COURSE_ID);
            mSubjectCode = getArguments().getString(ARG_SUBJECT_CODE);
            s1CourseId = getArguments().getString(ARG_S1_COURSE_ID);
            s1SubjectCode = getArguments().getString(ARG_S1_SUBJECT_CODE);
            s1SubjectId = getArguments().getString(ARG_S1_SUBJECT_ID);
            s1SubjectName = getArguments().getString(ARG_S1_SUBJECT_NAME);

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_course_chapter_list_cho, container, false);
        return view;
    }

    /**
     * Nothing is needed here: bound views come from the annotations, and the rest are looked up in
     * initView.
     */
    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Html.fromHtml turns the font tag into styled text, so the second half of the label is
        // drawn in grey.
        String protocol = "咨询客服<font color='#666666'>获取全部课程</font>";
        tvProtocol.setText(Html.fromHtml(protocol));
        tvCourseSubjectName.setText(mSubjectName);

        // The DAO must exist before the local chapter lookup below and before any build method
        // runs, since both build paths and every event handler use it.
        chapterTestCenterDao = new ChapterTestCenterDao(mActivity);
        courseChoNewAdapter = new CourseSubjectChapterChoNewAdapter(R.layout.item_course_subject_chapter_video_cho, videosBeanList);
        courseChoNewHAdapter = new CourseSubjectChapterChoNewHAdapter(R.layout.item_course_subject_chapter_video_cho_h, videosBeanList);
        // The same spacing map, 15 on each side, is given to both lists;
        // RecyclerViewSpacesItemDecoration reads these four keys.
        HashMap<String, Integer> spaces = new HashMap<>();
        spaces.put("top_decoration", 15);
        spaces.put("bottom_decoration", 15);
        spaces.put("left_decoration", 15);
        spaces.put("right_decoration", 15);
        rvCourseSubjectChapter.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaces));
        // Vertical list laid out as a grid with 2 columns.
        rvCourseSubjectChapter.setLayoutManager(new GridLayoutManager(mActivity, 2));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCourseSubjectChapterHorizontal.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaces));
        rvCourseSubjectChapterHorizontal.setLayoutManager(linearLayoutManager);
        tvCourseDetail = (TextView) view.findViewById(R.id.tv_course_detail);
        tvOtherSection = (TextView) view.findViewById(R.id.tv_other_section);
        llGetAllCourse = (LinearLayout) view.findViewById(R.id.ll_get_all_course);
        etPhoneNum = (EditText) view.findViewById(R.id.et_phone_num);
        tvCommit = (TextView) view.findViewById(R.id.tv_commit);
        rvCourseSubjectChapter.setAdapter(courseChoNewAdapter);
        rvCourseSubjectChapterHorizontal.setAdapter(courseChoNewHAdapter);
        mCourseSubjectChapterBeanList.addAll(chapterTestCenterDao.findAllChapterBySubjectId(mSubjectId));
        // Only the first chapter whose stored video count is above zero gets its stored videos
        // attached, and its first video is marked as last watched with "1". For chapters A (0
        // stored), B (3) and C (5), only B is filled, and B's first video becomes the default
        // choice for the offline build.
        if (mCourseSubjectChapterBeanList != null && mCourseSubjectChapterBeanList.size() > 0) {
            // 仅为第一个本地存有视频的章节加载视频
            for (CourseSubjectChapterBean bean :
                    mCourseSubjectChapterBeanList) {

                int count = chapterTestCenterDao.getTestCenterCountByChapterId(bean.getChapterId());
                if (count > 0) {
                    List<CourseSubjectChapterVideosBean> beanList = new ArrayList<CourseSubjectChapterVideosBean>();
                    beanList.addAll(chapterTestCenterDao.getTestCenterByChapterId(bean.getChapterId()));

                    //获取当前视频默认选中的item
                    beanList.get(0).setIslastvideo("1");
                    bean.setVideos(beanList);
                    break;
                }


            }
        }
        // The locally loaded chapters are used only when offline. When online, the presenter
        // fetches the list, and the result arrives in showCourseChapterList.
        if (NetworkStateUtils.connectAble(mActivity)) {
            courseChapterListPresenter = new CourseChapterListPresenter(mActivity, this);
            courseChapterListPresenter.getCourseSubjectChapterList(mSubjectId);
        } else {
            showCourseChapterListBySQL(mCourseSubjectChapterBeanList);
        }
        // Opens or creates the database file at this fixed path and closes it at once; a failure
        // is only logged and does not stop setup.
        try {
            SQLiteDatabase.openOrCreateDatabase("/data/data/com.hj.jinkao.cfafrm/databases/jinkaoDB", null).close();
        } catch (Exception e) {
            LogUtils.e("创建数据库失败");
        }
        // Registration is the last step of setup; onDestroy removes it, so the Subscribe handlers
        // below run only between these two points.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        tvCourseDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseDescriptionActivity.start(mActivity, mCourseId);
            }
        });
        tvOtherSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoursePlayerAliActivity.start(mActivity, s1SubjectId, s1SubjectName, "");
            }
        });
        llGetAllCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is recorded before the chat screen opens; the label passed
                // to MeiQiaUtils differs from the one used by tv_protocol.
                MobclickAgent.onEvent(mActivity, "startQQ");
                // 打开美洽的会话界面
                MeiQiaUtils.startMeiQia(mActivity, "课程详情页面");
            }
        });
        etPhoneNum = (EditText) view.findViewById(R.id.et_phone_num);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitPhoneNumber();
            }
        });

    }

    /**
     * ButterKnife routes clicks on these three bound views here.
     */
    @OnClick({R.id.tv_protocol, R.id.rl_down, R.id.tv_course_expand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_protocol:
                // 打开美洽的会话界面
                MobclickAgent.onEvent(mActivity, "startQQ");
                MeiQiaUtils.startMeiQia(mActivity, "课程播放页");
                break;
            case R.id.rl_down:
                DownloadActivity.start(mActivity, mSubjectId, mSubjectName);
                break;
            // Example: with EXPAND_FLG false, a click shows the grid, hides the strip, sets the
            // label to "收起课程" and sets the flag to true; the next click reverses all three.
            case R.id.tv_course_expand:
                if (EXPAND_FLG) {
                    rvCourseSubjectChapter.setVisibility(View.GONE);
                    rvCourseSubjectChapterHorizontal.setVisibility(View.VISIBLE);
                    tvCourseExpand.setText("展开课程");
                } else {
                    rvCourseSubjectChapter.setVisibility(View.VISIBLE);
                    rvCourseSubjectChapterHorizontal.setVisibility(View.GONE);
                    tvCourseExpand.setText("收起课程");
                }
                EXPAND_FLG = !EXPAND_FLG;
                break;
        }
    }

    /**
     * The input is trimmed, then checked for emptiness and for a length of exactly 11 characters.
     * Only input that passes both checks is sent, and the reply is handled in onSuccess.
     */
    private void SubmitPhoneNumber() {
        String phoneNum = etPhoneNum.getText().toString().trim();
        if (phoneNum == null || "".equals(phoneNum)) {
            showToast("手机号码不能为空");
        } else {
            if (phoneNum.length() != 11) {
                showToast("手机号码格式不正确");
            } else {
                // 提交手机号
                NetworkRequestAPI.submitPhoneNumber(mActivity, phoneNum, this);
            }
        }
    }

    /**
     * The loading-dialog hooks from the contract do nothing, so presenter requests show no
     * progress here.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    /**
     * Messages from the presenter, and the play-mode notices below, appear as short toasts.
     */
    @Override
    public void showMessage(String str) {
        ToastUtils.showShort(mActivity, str);
    }

    /**
     * Builds the lists from the server chapters, saves them locally when the counts differ, picks
     * the current video and posts the first play event. An empty or null list does nothing at all:
     * it does no refresh and posts no event.
     */
    @Override
    public void showCourseChapterList(List<CourseSubjectChapterBean> courseSubjectChapterBeanList) {
        if (courseSubjectChapterBeanList != null && courseSubjectChapterBeanList.size() > 0) {

            // Stays 0 when no video is chosen in the loop below.
            int scrollPostion = 0;
            for (int j = 0; j < courseSubjectChapterBeanList.size(); j++) {
                CourseSubjectChapterBean c = courseSubjectChapterBeanList.get(j);
                // A new ChapterItem is made for every chapter, but only chapters with videos get
                // sub-items and can become mCurrentChapter.
                ChapterItem chapterItem = new ChapterItem(c.getChapterName(), c.getChapterId());
                if (c.getVideos() != null && c.getVideos().size() > 0) {

                    // mCurrentChapter ends as the last chapter in the list that has videos.
                    // scrollPostion is an index inside videosBeanList. If several videos carry
                    // islastvideo "1", the last one wins.
                    mCurrentChapter = chapterItem;

                    // The videos are written locally only when the stored count for this chapter
                    // differs from the server count, and a write error is swallowed so the build
                    // goes on. Equal counts skip the write.
                    int count = chapterTestCenterDao.getTestCenterCountByChapterId(mCurrentChapter.getmChapterId());
                    if (c.getVideos().size() != count) {
                        try {
                            chapterTestCenterDao.addTestCenterList(c.getVideos());
                        } catch (Exception e) {

                        }

                    }

                    // Local rows for the chapter are read once, and each server video copies the
                    // download state of the first local row with the same exampointId. For
                    // example, a local row for that id in state "2" marks the server bean as
                    // downloaded.
                    List<CourseSubjectChapterVideosBean> list = chapterTestCenterDao.getDownLoadStateByChapterID(mCurrentChapter.getmChapterId());
                    for (int i = 0; i < c.getVideos().size(); i++) {
                        CourseSubjectChapterVideosBean b = c.getVideos().get(i);
                        // 如果islastvideo = 1 则是上次观看的视频
                        if ("1".equals(b.getIslastvideo())) {
                            //正在播放,获取该视频所需求的资料
                            mCurrentAliVideoId = b.getAlivid();
                            mCurrentVideoName = b.getExampointName();
                            mCurrentExampointId = b.getExampointId();
                            mCurrentVideoSeetime = b.getSeetime();
                            mCurrentMaxSeetime = b.getMaxseetime();
                            //记录最后观看位置，记录播放的位置
                            b.setPalying(true);
                            // Taken before the add below, so the value is the index this bean gets
                            // in videosBeanList. For example, with 4 videos already listed, this
                            // bean becomes index 4.
                            scrollPostion = videosBeanList.size();
                        }


                        for (int t = 0; t < list.size(); t++) {

                            if (b.getExampointId().equals(list.get(t).getExampointId())) {
                                b.setDownLoadState(list.get(t).getDownLoadState());
                                break;
                            }
                        }
                        // The same bean object goes into both the chapter item and the flat list,
                        // so a playing flag set through either one shows in both.
                        chapterItem.addSubItem(b);


                        videosBeanList.add(b);
                    }
                }

            }
            // The chapter list gets the same count-compare-and-save treatment as the videos, with
            // errors likewise swallowed.
            int count = chapterTestCenterDao.getChapterCountBySubjectId(mSubjectId);
            if (courseSubjectChapterBeanList.size() != count) {
                try {
                    chapterTestCenterDao.addChapterList(courseSubjectChapterBeanList);
                } catch (Exception e) {

                }

            }
            // mCurrentAliVideoId starts as "", so still being "" here means no video in any
            // chapter had islastvideo "1". The first video of mCurrentChapter is then played. When
            // no chapter had videos, mCurrentChapter is unset and nothing is played.
            if (mCurrentChapter == null) {
                return;
            }
            if ("".equals(mCurrentAliVideoId)) {
                //如果last video id为空
                mCurrentChapter.getSubItem(0).setPalying(true);
                // The fallback fields all come from the same first sub-item, which is also flagged
                // as playing.
                mCurrentAliVideoId = mCurrentChapter.getSubItem(0).getAlivid();
                mCurrentVideoName = mCurrentChapter.getSubItem(0).getExampointName();
                mCurrentExampointId = mCurrentChapter.getSubItem(0).getExampointId();
                mCurrentVideoSeetime = mCurrentChapter.getSubItem(0).getSeetime();
                mCurrentMaxSeetime = mCurrentChapter.getSubItem(0).getMaxseetime();
                // indexOf finds that first sub-item in videosBeanList, so the grid scrolls to it.
                scrollPostion = videosBeanList.indexOf(mCurrentChapter.getSubItem(0));
            }
            // Nested scrolling is turned off before the refresh so that the grid can sit inside an
            // outer scrolling parent.
            rvCourseSubjectChapter.setNestedScrollingEnabled(false);
            rvCourseSubjectChapter.setHasFixedSize(true);
            courseChoNewAdapter.notifyDataSetChanged();
            courseChoNewAdapter.loadMoreComplete();

            courseChoNewHAdapter.notifyDataSetChanged();
            courseChoNewHAdapter.loadMoreComplete();
            if (rvCourseSubjectChapter != null) {
                // The scroll target is the position inside videosBeanList, computed above.
                rvCourseSubjectChapter.scrollToPosition(scrollPostion);

            }
            // 获取本地视频下载状态及路径
            String tag = chapterTestCenterDao.getStateByTestId(mCurrentExampointId);
            // A stored state of "2" makes the event carry the local file path with the local flag
            // set to true. Any other value, including null, posts the online form with an empty
            // path.
            if ("2".equals(tag)) {
                showMessage("播放本地视频");
                //state 为2 下载结束状态
                String PlayUrl = chapterTestCenterDao.getTestPathByTestId(mCurrentExampointId);


                EventBus.getDefault().post(new ChoPlayVideoEvent(mCurrentExampointId, "", mCurrentVideoName, mCurrentVideoSeetime
                        , mCurrentMaxSeetime, mCurrentChapter, true, PlayUrl, mCurrentAliVideoId));
            } else {
                //播放在线视频
                EventBus.getDefault().post(new ChoPlayVideoEvent(mCurrentExampointId, "", mCurrentVideoName, mCurrentVideoSeetime
                        , mCurrentMaxSeetime, mCurrentChapter, false, "", mCurrentAliVideoId));
                showMessage("播放网络视频");
            }

        }
    }


    /**
     * This overload of the contract is not used by this screen and does nothing.
     */
    @Override
    public void showCourseChapterList(List<CourseSubjectChapterBean> courseSubjectChapterBeanList, String subjectName, String subjectHtml, String danmu) {

    }

    /**
     * Offline counterpart of showCourseChapterList. It fills the same lists and picks the current
     * video the same way, but it does no local writes, merges no download states and posts no play
     * event; it only refreshes the adapters and scrolls.
     */
    private void showCourseChapterListBySQL(List<CourseSubjectChapterBean> courseSubjectChapterBeanList) {
        if (courseSubjectChapterBeanList != null && courseSubjectChapterBeanList.size() > 0) {

            int scrollPostion = 0;
            for (int j = 0; j < courseSubjectChapterBeanList.size(); j++) {
                CourseSubjectChapterBean c = courseSubjectChapterBeanList.get(j);
                ChapterItem chapterItem = new ChapterItem(c.getChapterName(), c.getChapterId());
                if (c.getVideos() != null && c.getVideos().size() > 0) {

                    mCurrentChapter = chapterItem;

                    for (int i = 0; i < c.getVideos().size(); i++) {
                        CourseSubjectChapterVideosBean b = c.getVideos().get(i);
                        // 如果islastvideo = 1 则是上次观看的视频
                        if ("1".equals(b.getIslastvideo())) {
                            //正在播放,获取该视频所需求的资料
                            mCurrentAliVideoId = b.getAlivid();
                            mCurrentVideoName = b.getExampointName();
                            mCurrentExampointId = b.getExampointId();
                            mCurrentVideoSeetime = b.getSeetime();
                            mCurrentMaxSeetime = b.getMaxseetime();
                            //记录最后观看位置，记录播放的位置
                            b.setPalying(true);
                            // Here the scroll target is i, the video's index within its own
                            // chapter.
                            scrollPostion = i;
                        }


                        chapterItem.addSubItem(b);


                        videosBeanList.add(b);
                    }
                }

            }

            // mCurrentChapter is null when no chapter had videos, and the check here skips the
            // fallback in that case.
            if ("".equals(mCurrentAliVideoId) && mCurrentChapter != null) {
                //如果last video id为空
                mCurrentChapter.getSubItem(0).setPalying(true);
                mCurrentAliVideoId = mCurrentChapter.getSubItem(0).getAlivid();
                mCurrentVideoName = mCurrentChapter.getSubItem(0).getExampointName();
                mCurrentExampointId = mCurrentChapter.getSubItem(0).getExampointId();
                mCurrentVideoSeetime = mCurrentChapter.getSubItem(0).getSeetime();
                mCurrentMaxSeetime = mCurrentChapter.getSubItem(0).getMaxseetime();
                // The fallback always scrolls to the top of the list.
                scrollPostion = 0;
            }
            courseChoNewAdapter.notifyDataSetChanged();
            courseChoNewAdapter.loadMoreComplete();

            courseChoNewHAdapter.notifyDataSetChanged();
            courseChoNewHAdapter.loadMoreComplete();

            if (rvCourseSubjectChapter != null) {
                rvCourseSubjectChapter.scrollToPosition(scrollPostion);

            }

        }
    }

    @Override
    public void showCourseChapterVideoList(List<CourseSubjectChapterVideosBean> courseSubjectChapterVideosBeanList) {
        if (courseSubjectChapterVideosBeanList != null && courseSubjectChapterVideosBeanList.size() > 0) {
            int count = chapterTestCenterDao.getTestCenterCountByChapterId(mCurrentChapter.getmChapterId());
            if (courseSubjectChapterVideosBeanList.size() != count) {
                try {
                    chapterTestCenterDao.addTestCenterList(courseSubjectChapterVideosBeanList);
                } catch (Exception e) {

                }

            }

            chapterTestCenterDao.getDownLoadStateByChapterID(mCurrentChapter.getmChapterId());
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration at the end of initView, so no event reaches this fragment
        // after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    // 刷新视频列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RequestChapterVideoEvent event) {
        if (event != null) {
            if (NetworkStateUtils.connectAble(mActivity)) {
                mCurrentPostion = event.getmPostion();
                if (courseChapterListPresenter == null) {
                    courseChapterListPresenter = new CourseChapterListPresenter(mActivity, this);
                }
                courseChapterListPresenter.getChapterListByChapterId(event.getmChapterID());
            }
        }
    }

    // 选中视频的item中的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoItemChoOnClickEvent event) {
        if (event != null) {

            // A video id that is null, the literal text "null" or empty means the video cannot be
            // played. Instead of playing, a dialog offers to open the support chat.
            if (event.getVideoID() == null || "null".equals(event.getVideoID()) || "".equals(event.getVideoID())) {
                CommonDialogUtils.showDoubleButtonDialoag(mActivity, "学习所有课程，咨询客服获取", "", "去咨询", new CommonDialogUtils.ButtonOnClick() {
                    @Override
                    public void onPositiveClick() {
                        // 打开美洽的会话界面
                        MeiQiaUtils.startMeiQia(mActivity, "课程播放页");

                    }

                    @Override
                    public void onNegtiveClick() {

                    }
                });
            } else {

                //阿里视频ID
                mCurrentAliVideoId = event.getAliVideoID();
                mCurrentVideoName = event.getVideoName();
                mCurrentVideoPostion = event.getPostion();
                // Only the bean at the clicked position is flagged as playing, and all others are
                // cleared; its see times and exampoint id become current. If the position is
                // outside the list, every flag is cleared and those three fields keep their
                // previous values.
                for (int i = 0; i < videosBeanList.size(); i++) {
                    CourseSubjectChapterVideosBean b = videosBeanList.get(i);

                    if (i == mCurrentVideoPostion) {

                        b.setPalying(true);
                        mCurrentVideoSeetime = b.getSeetime();
                        mCurrentExampointId = b.getExampointId();
                        mCurrentMaxSeetime = b.getMaxseetime();
                    } else {
                        b.setPalying(false);
                    }
                }
                courseChoNewAdapter.notifyDataSetChanged();
                courseChoNewHAdapter.notifyDataSetChanged();
                // The play decision has three branches: the local file when the stored state is
                // "2", online playback when connected, and otherwise a toast asking the user to
                // connect. The path is read before the state is checked, but only the local branch
                // uses it.
                String tag = chapterTestCenterDao.getStateByTestId(mCurrentExampointId);
                String PlayUrl = chapterTestCenterDao.getTestPathByTestId(mCurrentExampointId);
                if ("2".equals(tag)) {
                    showMessage("播放本地视频");
                    //state 为2 下载结束状态

                    EventBus.getDefault().post(new ChoPlayVideoEvent(mCurrentExampointId, "", mCurrentVideoName, mCurrentVideoSeetime
                            , mCurrentMaxSeetime, mCurrentChapter, true, PlayUrl, mCurrentAliVideoId));
                } else if (NetworkStateUtils.connectAble(mActivity)) {
                    showMessage("播放网络视频");
                    //播放在线视频
                    EventBus.getDefault().post(new ChoPlayVideoEvent(mCurrentExampointId, "", mCurrentVideoName, mCurrentVideoSeetime
                            , mCurrentMaxSeetime, mCurrentChapter, false, "", mCurrentAliVideoId));
                } else {
                    showMessage("该视频尚未下载，请联网观看");
                }
            }
        }
    }

    //自动切换视频后需更新UI
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AutoChangeVideoUpUIEvent event) {
        if (event != null) {
            for (int i = 0; i < mCurrentChapter.getSubItems().size(); i++) {
                if (i == event.getPostion()) {
                    mCurrentChapter.getSubItem(i).setPalying(true);

                } else {
                    mCurrentChapter.getSubItem(i).setPalying(false);
                }
            }
            courseChoNewAdapter.notifyDataSetChanged();
            courseChoNewHAdapter.notifyDataSetChanged();

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownLoadFinishEvent event) {
        if (event != null) {


            for (int i = 0; i < videosBeanList.size(); i++) {

                if (videosBeanList.get(i).getItemType() == 2) {
                    CourseSubjectChapterVideosBean b = videosBeanList.get(i);
                    if (b.getCcvid().equals(event.getVideoId())) {
                        b.setDownLoadState("2");
                    }
                }

            }

            courseChoNewAdapter.notifyDataSetChanged();
            courseChoNewHAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onBefore(int requestID) {

    }

    /**
     * Only request ID 1164 is handled, and its response is parsed as SubmitPhoneNumberBean; other
     * IDs are ignored. StateCodeUitls maps the state code to "success", "9" or something else.
     * Success clears the input and hides the keyboard, "9" opens the logout dialog with the server
     * message, and anything else shows that message.
     */
    @Override
    public void onSuccess(int requestID, String response) {
        switch (requestID) {
            case 1164:

                SubmitPhoneNumberBean bean = JsonUtils.GsonToBean(response, SubmitPhoneNumberBean.class);
                if (bean == null) {
                    ToastUtils.showShort(mActivity, "未知错误");
                    break;
                }
                String stateCode = bean.getStateCode();
                String message = bean.getMessage();
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                    //保存成功
                    ToastUtils.showShort(mActivity, "提交成功");

                    // 隐藏输入法
                    AppUtils.hideKeyboard(mActivity, etPhoneNum);
                    //清空输入框
                    etPhoneNum.setText("");
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                    CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                } else {
                    //保存失败

                    ToastUtils.showShort(mActivity, message);
                }
                break;

        }
    }

    /**
     * Request errors and the before and after hooks do nothing here, so a failed phone submission
     * shows no message.
     */
    @Override
    public void onError(int requestID, String error) {

    }

    @Override
    public void onAfter(int requestID) {

    }

    // 更改视频最大播放位置
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpSeeTimeEvent event) {
        if (event != null) {
            if (event.getIndex() >= 0 && event.getIndex() < mCurrentChapter.getSubItems().size()) {
                ((CourseSubjectChapterVideosBean) mCurrentChapter.getSubItems().get(event.getIndex())).setMaxseetime(String.valueOf(event.getMaxSeeTime()));
                LogUtils.e("maxTime " + event.getMaxSeeTime());
                // 保存上次播放时间
                if (event.getLastPlay() > -1) {
                    ((CourseSubjectChapterVideosBean) mCurrentChapter.getSubItems().get(event.getIndex())).setSeetime(String.valueOf(event.getLastPlay()));
                }

            }
            courseChoNewAdapter.notifyDataSetChanged();
            courseChoNewHAdapter.notifyDataSetChanged();
        }
    }
}
