/*
 * Lets the user pick a course, starting from the course code passed in the Intent. It requests the
 * course list and flattens each group into a header row followed by its child rows, all in one
 * list that backs the adapter. While flattening, it marks the child whose code matches the current
 * one as selected and scrolls to it. Tapping a child clears every other selection, selects that
 * child and posts a QuestionsIndexMessageEvent with the current code. Only the OK button closes
 * the screen, because the back key is swallowed. The request callbacks show and close a loading
 * indicator and report errors as toasts.
 */
package com.hj.jinkao.security.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.adapter.NewSelectCourseClassAdapter;
import com.hj.jinkao.security.questions.bean.CourseClassRequestResultBean;
import com.hj.jinkao.security.questions.bean.CourseClassResultBean;
import com.hj.jinkao.security.questions.bean.CourseClassSection;
import com.hj.jinkao.security.questions.bean.QuestionsIndexMessageEvent;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MyRecylerViewDecoration;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新的选择考试列表界面
 */

public class NewSelectCourseClassActivity extends BaseActivity implements MyStringCallback {


    @BindView(R.id.rv_exam_list)
    RecyclerView rvExamList;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Current course code, first from the Intent and later from the tapped child. It is compared
     * to each loaded child's code to find the preselected row.
     */
    private String mCourseCode = "";
    private NewSelectCourseClassAdapter newSelectCourseClassAdapter;
    /**
     * One list holds header and child rows in display order. Row clicks index it by adapter
     * position, so the two must stay in step.
     */
    private List<CourseClassSection> courseClassSections = new ArrayList<>();

    public static void start(Context context, String couserCode) {
        Intent intent = new Intent(context, NewSelectCourseClassActivity.class);
        intent.putExtra("courseCode", couserCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is missing, which replaces the empty default;
        // a null code then matches no child.
        if (getIntent() != null) {
            mCourseCode = getIntent().getStringExtra("courseCode");
        }
        setContentView(R.layout.activity_new_select_course_class);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The row list is given to the adapter here and filled later in onSuccess, which then
        // calls notifyDataSetChanged.
        newSelectCourseClassAdapter = new NewSelectCourseClassAdapter(R.layout.item_course_class_new, R.layout.item_course_class_head, courseClassSections);
        rvExamList.setLayoutManager(new LinearLayoutManager(this));
        rvExamList.addItemDecoration(new MyRecylerViewDecoration(this, 1));
        rvExamList.setAdapter(newSelectCourseClassAdapter);
        //请求数据
        initLoadingDialog("数据加载中...");
        //获取课程科目
        NetworkRequestAPI.getMyCourseClass(this, this);

    }

    @Override
    protected void initListener() {
        //点击列表事件
        rvExamList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseClassSection classBean = courseClassSections.get(position);
                // Tapping a header changes no selection but still refreshes the list and posts the
                // event with the unchanged code.
                if (!classBean.isHeader) {
                    // Headers are skipped because only child rows carry a course bean in t.
                    for (CourseClassSection section : courseClassSections) {
                        if (section.isHeader) {
                            continue;
                        }
                        section.t.setSelect(false);
                    }
                    classBean.t.setSelect(true);
                    mCourseCode = classBean.t.getCourseCode();
                }
                newSelectCourseClassAdapter.notifyDataSetChanged();
                // Posted on every tap, so listeners get the code at once, before OK is pressed.
                EventBus.getDefault().post(new QuestionsIndexMessageEvent(mCourseCode));
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is also removed from the shared ActivityManager after finishing.
                finish();
                ActivityManager.getInstance().killActivity(NewSelectCourseClassActivity.this);
            }
        });
    }


    @Override
    public void onBefore(int requestID) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        switch (requestID) {
            case 1145:
                CourseClassRequestResultBean courseClassRequestResultBean = JsonUtils.GsonToBean(s, CourseClassRequestResultBean.class);
                if (courseClassRequestResultBean != null) {
                    String message = courseClassRequestResultBean.getMessage();
                    String stateCode = courseClassRequestResultBean.getStateCode();
                    // The state code is turned into a keyword, and the list is built only when
                    // that keyword is "success".
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        // bannerSize counts rows added so far, so before each increment it equals
                        // the index of the row just added. For example, with group A having two
                        // children and group B one, the rows are A at 0, its children at 1 and 2,
                        // B at 3 and B's child at 4. Selecting B's child sets currentPosition to
                        // 4.
                        int bannerSize = 0;
                        int currentPosition = 0;
                        //数据在这里
                        if (courseClassRequestResultBean.getBigClass() != null) {
                            for (int i = 0; i < courseClassRequestResultBean.getBigClass().size(); i++) {
                                CourseClassResultBean courseClassResultBean = courseClassRequestResultBean.getBigClass().get(i);
                                // A null group adds no header and no children, so it does not
                                // advance the row count.
                                if (courseClassResultBean == null) {
                                    continue;
                                }
                                CourseClassSection courseClassSection = new CourseClassSection(true, courseClassResultBean.getCourseName(), courseClassResultBean.getCourseImg());
                                courseClassSections.add(courseClassSection);
                                bannerSize++;
                                if (courseClassResultBean.getClassChildren() != null) {
                                    for (int j = 0; j < courseClassResultBean.getClassChildren().size(); j++) {
                                        CourseClassResultBean.ClassChildrenBean classChildrenBean = courseClassResultBean.getClassChildren().get(j);
                                        // Each child copies its group's color and name, so its row
                                        // can show the group without looking up its header.
                                        classChildrenBean.setColor(courseClassResultBean.getColor());
                                        classChildrenBean.setBigClass(courseClassResultBean.getCourseName());
                                        // If more than one child matches, each is marked selected
                                        // and the scroll goes to the last one.
                                        if (classChildrenBean.getCourseCode().equals(mCourseCode)) {
                                            classChildrenBean.setSelect(true);
                                            currentPosition = bannerSize;
                                        }
                                        CourseClassSection courseClassSection1 = new CourseClassSection(classChildrenBean);
                                        courseClassSections.add(courseClassSection1);
                                        bannerSize++;
                                    }
                                }
                            }
                        }
                        newSelectCourseClassAdapter.notifyDataSetChanged();
                        // With no matching child, currentPosition stays 0 and the list shows its
                        // top.
                        rvExamList.scrollToPosition(currentPosition);
                    } else {
                        // Keyword "9" opens a logout dialog with the server message; any other
                        // failure only shows the message as a toast.
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                            CommonDialogUtils.CreateLoginOutDialog(this, message);
                        } else {
                            ToastUtils.showShort(this, message);
                        }
                    }
                } else {
                    // A null parse result means the body could not be read as the expected bean.
                    ToastUtils.showShort(this, "解析错误，请重试");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onError(int requestID, String error) {
        showToast(error);
    }


    @Override
    public void onAfter(int requestID) {
        closeLoading();
    }

    /**
     * Returning true for back consumes it, so the screen closes only through OK. Other keys return
     * false without calling super, so the Activity's own key handling is not run here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键，其他按键不处理
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
