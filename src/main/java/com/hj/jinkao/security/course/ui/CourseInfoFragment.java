/*
 * Builds the course tab of the course detail screen from the course and optional subject code
 * passed as arguments. initView fills the header, teachers and web page from the course, then asks
 * CourseInfoPresenter for the course's subjects by course id. The presenter answers through
 * showChapterList, which refills mSubjectList, the list shared with the subject adapter. Tapping a
 * subject toggles its selected flag in that list, and the cart button sends the selected subjects
 * through the presenter. Scroll changes of the page are posted on EventBus as ScrollYMessageEvent.
 */
package com.hj.jinkao.security.course.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.adapter.SubjectAdapter;
import com.hj.jinkao.security.course.adapter.TeacherAdapter;
import com.hj.jinkao.security.course.bean.CourseClassChildren;
import com.hj.jinkao.security.course.bean.CourseClassTeacher;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.security.course.bean.ScrollYMessageEvent;
import com.hj.jinkao.security.course.contract.CourseInfoContract;
import com.hj.jinkao.security.course.persenter.CourseInfoPresenter;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.MyScrollview;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程详情页的"课程"页：课程名称、价格、可选科目、授课老师、课程介绍和详情网页。
 * 选中的科目通过 ll_to_sublist 加入购物车；滚动时通知 CourseDetailActivity 收起或展开头图。
 */
public class CourseInfoFragment extends BaseFragment implements CourseInfoContract.View {

    @BindView(R.id.rv_teacher_list)
    RecyclerView rvTeacherList;
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.tv_odernum)
    TextView tvOdernum;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_course_detail)
    TextView tvCourseDetail;
    @BindView(R.id.wv_info)
    WebView wvInfo;
    @BindView(R.id.ll_to_sublist)
    LinearLayout llToSublist;
    @BindView(R.id.myscroll)
    MyScrollview myscroll;

    private CourseClassChildren mCourseClassChildren;
    private String mSubjectCode;
    private CourseInfoPresenter mCourseInfoPresenter;
    private SubjectAdapter subjectAdapter;
    /**
     * The adapters hold these lists by reference, so the lists are changed in place with clear and
     * addAll and never reassigned.
     */
    private List<CourseDetailChapterRusultBean> mSubjectList = new ArrayList<>();
    private List<CourseClassTeacher> mTeacherList = new ArrayList<>();

    /**
     * Values go through the arguments bundle so they are still there when the system recreates the
     * fragment.
     */
    public static CourseInfoFragment newInstance(CourseClassChildren courseClassChildren, String subjectCode) {
        CourseInfoFragment fragment = new CourseInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("courseClassChildren", courseClassChildren);
        args.putString("subjectCode", subjectCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the course stays null, and initView then fills nothing and requests no
        // subjects.
        if (getArguments() != null) {
            mCourseClassChildren = (CourseClassChildren) getArguments().getSerializable("courseClassChildren");
            mSubjectCode = getArguments().getString("subjectCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_info, container, false);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        mCourseInfoPresenter = new CourseInfoPresenter(mActivity, this);

        // Each adapter gets the list it will display, so later changes to that list show after a
        // notify.
        subjectAdapter = new SubjectAdapter(R.layout.item_subject, mSubjectList);
        rvSubjectList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvSubjectList.setAdapter(subjectAdapter);

        rvTeacherList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvTeacherList.setAdapter(new TeacherAdapter(R.layout.item_teacher, mTeacherList));

        if (mCourseClassChildren != null) {
            tvCourseName.setText(mCourseClassChildren.getCourseName());
            tvCourseDetail.setText(mCourseClassChildren.getCourseDescription());
            if (mCourseClassChildren.getTeachers() != null) {
                mTeacherList.addAll(mCourseClassChildren.getTeachers());
            }
            if (mCourseClassChildren.getCoursehtml() != null && !"".equals(mCourseClassChildren.getCoursehtml())) {
                // JavaScript is enabled only when there is a page to load.
                wvInfo.getSettings().setJavaScriptEnabled(true);
                wvInfo.loadUrl(mCourseClassChildren.getCoursehtml());
            }
            // The subjects arrive later in showChapterList.
            mCourseInfoPresenter.getCourseDetalChapter(mCourseClassChildren.getCourseId());
        }
    }

    @Override
    protected void initListener() {
        rvSubjectList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mSubjectList directly, which holds because the adapter
                // shows that same list.
                CourseDetailChapterRusultBean subject = mSubjectList.get(position);
                subject.setSelected(!subject.isSelected());
                // A full refresh redraws the toggled item with its new state.
                subjectAdapter.notifyDataSetChanged();
            }
        });
        // 向下滚动收起头图，回到顶部时展开
        myscroll.setOnScrollListener(new MyScrollview.OnScrollListener() {
            @Override
            public void onScroll(float scrollY) {

            }

            @Override
            public void onScrollChanged(float scrollY) {
                EventBus.getDefault().post(new ScrollYMessageEvent(scrollY));
            }

            @Override
            public void onScrolledToBottom() {

            }

            @Override
            public void onScrolledToTop() {
                // At the top, -1 is posted instead of an offset.
                EventBus.getDefault().post(new ScrollYMessageEvent(-1));
            }
        });
    }

    @OnClick({R.id.ll_to_sublist})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_to_sublist: //加入购物车
                // When the presenter reports no login, the tap does nothing here.
                if (mCourseInfoPresenter.isLogin()) {
                    String subjectIds = mCourseInfoPresenter.getSubjectIds(mSubjectList);
                    String subjectCodes = mCourseInfoPresenter.getSubjectCodes(mSubjectList);
                    // An empty id string means no subject is selected, so a prompt is shown
                    // instead of a request.
                    if (subjectIds.length() <= 0) {
                        showMessage("请选择商品");
                    } else {
                        mCourseInfoPresenter.addShoppingCar(subjectIds, subjectCodes);
                    }
                }
                break;
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showShort(mActivity, s);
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
    public void showChapterList(List<CourseDetailChapterRusultBean> chapterRusultBeans) {
        // Clearing first makes each call replace the previous subjects. A null or empty reply
        // leaves the list empty and the price text unchanged.
        mSubjectList.clear();
        if (chapterRusultBeans != null && chapterRusultBeans.size() > 0) {
            // 从某个科目进入时默认选中该科目
            for (CourseDetailChapterRusultBean subject : chapterRusultBeans) {
                // Only the subject whose code equals the one passed in starts selected; with no
                // code, none do. Example: code "B" with subjects A, B and C selects only B.
                subject.setSelected(mSubjectCode != null && mSubjectCode.equals(subject.getSubjectCode()));
            }
            mSubjectList.addAll(chapterRusultBeans);
            if (mSubjectList.size() == 1) {
                // A single subject shows its own price, or the free label when the price is 0; a
                // price of 99 gives "￥99".
                tvCoursePrice.setText(mSubjectList.get(0).getSubjectPrice() == 0 ? "免费" : "￥" + mSubjectList.get(0).getSubjectPrice());
            } else {
                // With several subjects, the text is the presenter's minimum and total values
                // joined by " - ".
                tvCoursePrice.setText(mCourseInfoPresenter.getMinPrice(mSubjectList) + " - " + mCourseInfoPresenter.getTotalPrice(mSubjectList));
            }
        }
        // Runs even when the list was emptied, so stale rows go away.
        subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void addShopCarSuccess() {
        showMessage("加入购物车成功");
    }

    @Override
    public void starQQ(String qq) {
        //跳转到qq聊天
        String url = "http://wpa.qq.com/msgrd?v=3&uin=" + qq + "&site=qq&menu=yes";
        // The QQ number is appended to a web chat address and opened with a view intent; if no app
        // can open it, startActivity throws.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
