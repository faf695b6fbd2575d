/*
 * Lets the user switch the current course: it fetches all course classes, shows them as a flat
 * list of course header rows each followed by its class rows, and reports the chosen course code
 * back through EventBus before closing. The starting code arrives through the intent from start
 * and is read in onCreate; initView wires the adapter to the shared courseClassSections list and
 * sends the request. onSuccess fills that list, marking the row whose code matches mCourseCode. A
 * row tap or the menu button posts a QuestionsIndexMessageEvent with mCourseCode, and the back
 * button closes without posting. onBefore and onAfter show and hide the loading dialog around the
 * request.
 */
package com.hj.jinkao.security.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.adapter.QuestionExamAdapter;
import com.hj.jinkao.security.questions.bean.CourseClassRequestResultBean;
import com.hj.jinkao.security.questions.bean.CourseClassResultBean;
import com.hj.jinkao.security.questions.bean.CourseClassSection;
import com.hj.jinkao.security.questions.bean.QuestionsIndexMessageEvent;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MyRecylerViewDecoration;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCourseClassActivity extends BaseActivity implements MyStringCallback {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.rv_exam_list)
    RecyclerView rvExamList;
    private QuestionExamAdapter questionExamAdapter;

    private Dialog loadingDialog;

    /**
     * Set in onDestroy so that a network callback arriving after destruction does not show the
     * dialog on a dead window.
     */
    private boolean mIsDestroyed = false;

    /**
     * The code is stored under "courseCode", the key onCreate reads back.
     */
    public static void start(Context context, String couserCode) {
        Intent intent = new Intent(context, SelectCourseClassActivity.class);
        intent.putExtra("courseCode", couserCode);
        context.startActivity(intent);
    }

    /**
     * Holds the selected course code: seeded from the intent, replaced by row taps, and sent in
     * the event on close. If the extra is absent, getStringExtra yields null, so no row is
     * pre-selected in onSuccess.
     */
    private String mCourseCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_course_class);
        if (getIntent() != null) {
            mCourseCode = getIntent().getStringExtra("courseCode");
        }
    }

    @Override
    protected void findView() {
        initBar();
    }


    private void initBar() {
        mybarTvTitle.setText("切换课程");
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("完成");
        mybarTvMenu.setTextColor(getResources().getColor(R.color.font_normal));
    }

    @Override
    protected void initView() {
        // The adapter keeps courseClassSections itself, so onSuccess must append to that same list
        // and notify rather than replace it.
        questionExamAdapter = new QuestionExamAdapter(R.layout.item_course_class, R.layout.item_course_class_head, courseClassSections);
        rvExamList.setLayoutManager(new LinearLayoutManager(this));
        rvExamList.addItemDecoration(new MyRecylerViewDecoration(this, LinearLayoutManager.VERTICAL));
        rvExamList.setAdapter(questionExamAdapter);
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        // The response is delivered to this activity's MyStringCallback methods, in order
        // onBefore, then onSuccess or onError, then onAfter.
        NetworkRequestAPI.getAllCourseClass(this, this);
    }

    @Override
    protected void initListener() {
        rvExamList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the flat list directly, so header rows take up positions
                // too.
                CourseClassSection courseClassSection = courseClassSections.get(position);
                // A header tap leaves the selection unchanged but still falls through to the
                // delayed post and close, sending the previous code.
                if (!courseClassSection.isHeader) {
                    // Clearing every class row first keeps at most one row selected.
                    for (CourseClassSection item : courseClassSections) {
                        if (!item.isHeader) {
                            item.t.setSelect(false);
                        }
                    }
                    courseClassSection.t.setSelect(true);
                    mCourseCode = courseClassSection.t.getCourseCode();
                }
                questionExamAdapter.notifyDataSetChanged();
                // Let the new selection show briefly before closing
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Runs 200 ms after the tap, so any tap in that window schedules a second
                        // post and close.
                        EventBus.getDefault().post(new QuestionsIndexMessageEvent(mCourseCode));
                        SelectCourseClassActivity.this.finish();
                        ActivityManager.getInstance().killActivity(SelectCourseClassActivity.this);
                    }
                }, 200);

            }
        });
    }

    /**
     * The back icon closes without posting; the menu text posts the current code first, so the
     * listener receives it even if nothing was tapped.
     */
    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                SelectCourseClassActivity.this.finish();
                ActivityManager.getInstance().killActivity(SelectCourseClassActivity.this);
                break;
            case R.id.mybar_tv_menu:
                EventBus.getDefault().post(new QuestionsIndexMessageEvent(mCourseCode));
                SelectCourseClassActivity.this.finish();
                ActivityManager.getInstance().killActivity(SelectCourseClassActivity.this);
                break;
        }
    }

    /**
     * Dismissing first avoids stacking a second show on an already visible dialog.
     */
    public void showLoadingDialog() {
        closeLoadingDialog();
        if (!mIsDestroyed && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(activityName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(activityName);
    }

    /**
     * The flag is set before dismissing and dropping the dialog, so a later onBefore cannot
     * re-show it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }

    @Override
    public void onBefore(int requestID) {
        showLoadingDialog();
    }

    /**
     * Each course adds one header followed by its classes in order; courses with 2 and 1 classes
     * give five rows: header, class, class, header, class.
     */
    private List<CourseClassSection> courseClassSections = new ArrayList();

    @Override
    public void onSuccess(int requestID, String response) {
        switch (requestID) {
            // course class list request
            case 1029:
                // A null parse result falls through to the parse-error toast below.
                CourseClassRequestResultBean courseClassRequestResultBean = JsonUtils.GsonToBean(response, CourseClassRequestResultBean.class);
                if (courseClassRequestResultBean != null) {
                    String message = courseClassRequestResultBean.getMessage();
                    String stateCode = courseClassRequestResultBean.getStateCode();
                    // The state code is mapped to an outcome: "success" fills the list, "9" opens
                    // the logged-out dialog with the server message, and anything else shows the
                    // message as a toast.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        if (courseClassRequestResultBean.getResult() != null) {
                            for (int i = 0; i < courseClassRequestResultBean.getResult().size(); i++) {
                                CourseClassResultBean courseClassResultBean = courseClassRequestResultBean.getResult().get(i);
                                if (courseClassResultBean != null) {
                                    // The header row carries only the course name and image; its
                                    // class rows follow it directly.
                                    CourseClassSection headCourseClassSection = new CourseClassSection(true, courseClassResultBean.getCourseName(), courseClassResultBean.getCourseImg());
                                    courseClassSections.add(headCourseClassSection);
                                    if (courseClassResultBean.getClassChildren() != null) {
                                        for (int j = 0; j < courseClassResultBean.getClassChildren().size(); j++) {
                                            CourseClassResultBean.ClassChildrenBean classChildrenBean = courseClassResultBean.getClassChildren().get(j);
                                            // Marks the class matching the code passed in, so the
                                            // current course appears selected when the list opens.
                                            if (classChildrenBean.getCourseCode().equals(mCourseCode)) {
                                                classChildrenBean.setSelect(true);
                                            }
                                            CourseClassSection courseClassSection = new CourseClassSection(classChildrenBean);
                                            courseClassSections.add(courseClassSection);
                                        }
                                    }
                                }
                            }
                        }
                        // Called once after all rows are appended, even if the result list was
                        // null and nothing was added.
                        questionExamAdapter.notifyDataSetChanged();
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        CommonDialogUtils.CreateLoginOutDialog(this, message);
                    } else {
                        ToastUtils.showShort(this, message);
                    }
                } else {
                    ToastUtils.showShort(this, "解析错误，请重试");
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String error) {
        // onAfter still runs for the request, so the loading dialog is dismissed on errors too.
        ToastUtils.showShort(this, error);
    }

    @Override
    public void onAfter(int requestID) {
        // Called at the end of the request whether it succeeded or failed.
        closeLoadingDialog();
    }
}
