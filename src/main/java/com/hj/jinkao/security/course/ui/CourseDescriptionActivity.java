/*
 * Shows one course's name, description and detail page, found by the course id passed in the start
 * intent. onCreate reads the id, and initView sends the request with this activity as the
 * callback. The callback methods drive the rest: onBefore opens the loading dialog, onSuccess
 * parses the reply and branches on its state code, and onAfter closes the dialog. A successful
 * reply reaches the screen through showCourse.
 */
package com.hj.jinkao.security.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.course.bean.CourseClassChildren;
import com.hj.jinkao.security.course.bean.CourseInfoRequestBean;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;

/**
 * 课程介绍：按课程Id查询课程（getCourseInfoByCourseId），显示课程名称、介绍和详情网页
 */
public class CourseDescriptionActivity extends BaseActivity implements MyStringCallback {
    private MytitleBar mytitlebar;
    private TextView tvCourseName;
    private TextView tvCourseDescription;
    private WebView wvCourseInfo;
    private String mCourseId;

    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CourseDescriptionActivity.class);
        // The key "courseId" must match the one read in onCreate.
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves mCourseId null, and the request is still sent with it.
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
        }
        setContentView(R.layout.activity_course_description);
    }

    @Override
    protected void findView() {
        mytitlebar = (MytitleBar) findViewById(R.id.mytitlebar);
        tvCourseName = (TextView) findViewById(R.id.tv_course_name);
        tvCourseDescription = (TextView) findViewById(R.id.tv_course_description);
        wvCourseInfo = (WebView) findViewById(R.id.wv_course_info);
    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        // A plain WebViewClient keeps pages, and links tapped in them, loading inside this WebView
        // rather than in a browser.
        wvCourseInfo.setWebViewClient(new WebViewClient());
        // Needs mCourseId from onCreate and the WebView from findView, so it must run after both.
        NetworkRequestAPI.getCourseInfoByCourseId(this, mCourseId, this);
    }

    @Override
    protected void initListener() {
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                finish();
                ActivityManager.getInstance().killActivity(CourseDescriptionActivity.this);
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onClose(View view) {

            }
        });
    }

    /**
     * A null result leaves the views as laid out; the web page is loaded only for a non-empty URL.
     */
    private void showCourse(CourseClassChildren course) {
        if (course == null) {
            return;
        }
        tvCourseName.setText(course.getCourseName());
        tvCourseDescription.setText(course.getCourseDescription());
        if (course.getCoursehtml() != null && !"".equals(course.getCoursehtml())) {
            wvCourseInfo.loadUrl(course.getCoursehtml());
        }
    }

    @Override
    public void onBefore(int id) {
        showLoading();
    }

    @Override
    public void onSuccess(int id, String response) {
        CourseInfoRequestBean courseInfoRequestBean = JsonUtils.GsonToBean(response, CourseInfoRequestBean.class);
        if (courseInfoRequestBean != null) {
            String stateCode = courseInfoRequestBean.getStateCode();
            String message = courseInfoRequestBean.getMessage();
            // A state code mapped to "success" shows the course. One mapped to "9" opens the
            // logged-out dialog with the server message. Any other shows the message as a toast.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, this))) {
                showCourse(courseInfoRequestBean.getResult());
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, stateCode, this))) {
                CommonDialogUtils.CreateLoginOutDialog(this, message);
            } else {
                showToast(message);
            }
        } else {
            // A reply that does not parse to a bean gives a generic error toast.
            showToast("未知错误");
        }
    }

    @Override
    public void onError(int id, String message) {
        showToast(message);
    }

    @Override
    public void onAfter(int id) {
        // Closes the dialog opened in onBefore, whichever of onSuccess or onError ran in between.
        closeLoading();
    }
}
