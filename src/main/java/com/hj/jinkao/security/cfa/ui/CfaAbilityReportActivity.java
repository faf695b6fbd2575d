/*
 * Shows a CFA course ability report. The screen is opened with a course id and requests the report
 * in initView, then fills three summary text fields and a list from the response. The activity is
 * its own MyStringCallback: onBefore and onAfter show and close the loading dialog around the
 * request, and onSuccess parses the JSON and branches on the state code. The adapter wraps
 * pointoutListBeanList directly, so rows appear by adding to that list and notifying the adapter.
 */
package com.hj.jinkao.security.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.cfa.adapter.CfaAbilityReportAdapter;
import com.hj.jinkao.security.cfa.bean.CfaAbilityReportRequestBean;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;

import java.util.ArrayList;
import java.util.List;

public class CfaAbilityReportActivity extends BaseActivity implements MyStringCallback {
    private CfaAbilityReportAdapter cfaAbilityReportAdapter;
    @BindView(R.id.ll_data_report)
    LinearLayout llDataReport;
    private String mCourseId;
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.rv_ability_report)
    RecyclerView rvAbilityReport;
    @BindView(R.id.tv_correct_rate)
    TextView tvCorrectRate;
    @BindView(R.id.tv_exam_num)
    TextView tvExamNum;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    /**
     * Backing list shared with the adapter; it is filled in place rather than replaced, so the
     * adapter keeps seeing the same instance.
     */
    private List<CfaAbilityReportRequestBean.ResultBean.PointoutListBean> pointoutListBeanList = new ArrayList<>();

    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CfaAbilityReportActivity.class);
        // Uses the same "courseId" key that onCreate reads back.
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCourseId stays null if there is no intent, and that null is still sent with the
        // request.
        if (getIntent() != null) {
            this.mCourseId = getIntent().getStringExtra("courseId");
        }
        setContentView(R.layout.activity_cfa_ability_report);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        // Set up before the request is issued, because onBefore calls showLoading when the request
        // begins.
        initLoadingDialog("数据加载中...");
        NetworkRequestAPI.cfaAbilityReport(this, this.mCourseId, this);
        this.cfaAbilityReportAdapter = new CfaAbilityReportAdapter(R.layout.item_cfa_ability_report, this.pointoutListBeanList);
        this.rvAbilityReport.setLayoutManager(new LinearLayoutManager(this));
        this.rvAbilityReport.setAdapter(this.cfaAbilityReportAdapter);
    }

    @Override
    protected void initListener() {
        this.mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onRightClick(View view) {
            }

            @Override
            public void onLeftClick(View view) {
                // The left title button closes the screen and also removes it from the shared
                // ActivityManager.
                CfaAbilityReportActivity.this.finish();
                ActivityManager.getInstance().killActivity(CfaAbilityReportActivity.this);
            }

            @Override
            public void onClose(View close) {
            }
        });
    }

    @Override
    public void onBefore(int requestID) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        CfaAbilityReportRequestBean cfaAbilityReportRequestBean = JsonUtils.GsonToBean(response, CfaAbilityReportRequestBean.class);
        if (cfaAbilityReportRequestBean != null) {
            String message = cfaAbilityReportRequestBean.getMessage();
            String code = cfaAbilityReportRequestBean.getStateCode();
            // StateCodeUitls maps the code. "success" fills the views, "9" opens the logged-out
            // dialog with the server message, and anything else shows that message as a toast.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, code, this))) {
                initViews(cfaAbilityReportRequestBean.getResult());
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, code, this))) {
                CommonDialogUtils.CreateLoginOutDialog(this, message);
            } else {
                showMessges(message);
            }
        } else {
            // A null bean gets a fixed parse-failure toast instead of a server message.
            showMessges("解析失败，请重试");
        }
    }

    @Override
    public void onError(int requestID, String error) {
        // Network errors only show a toast, and no views are updated.
        showToast(error);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoading();
    }

    private void showMessges(String message) {
        showToast(message);
    }

    private void initViews(CfaAbilityReportRequestBean.ResultBean result) {
        if (result != null) {
            // For example, haveLearned 3 and totalLearned 10 give "3/10个", and totalQuestion 50
            // gives "50道".
            String learnNum = result.getHaveLearned() + "/" + result.getTotalLearned() + "个";
            String totalNumNow = result.getTotalQuestion() + "道";
            String rightNum = "0";
            // A null or empty rightpersent leaves "0". Otherwise "0.8567" becomes 85.67. A
            // non-numeric value makes Double.valueOf throw NumberFormatException.
            if (result.getRightpersent() != null && !"".equals(result.getRightpersent())) {
                // Ratio from the server is shown as a percentage rounded to two decimals
                rightNum = MathExtendUtils.round(Double.valueOf(result.getRightpersent()).doubleValue() * 100.0d, 2) + "";
            }
            this.tvTotalNum.setText(learnNum);
            this.tvExamNum.setText(totalNumNow);
            this.tvCorrectRate.setText(rightNum);
            // Items are appended to any already held. A null or empty list leaves the adapter
            // untouched.
            if (result.getPointoutList() != null && result.getPointoutList().size() > 0) {
                this.pointoutListBeanList.addAll(result.getPointoutList());
                this.cfaAbilityReportAdapter.notifyDataSetChanged();
            }
        }
    }
}
