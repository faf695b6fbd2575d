/*
 * Shows an intro screen for a dry-run exam and, when the enter button is tapped, signs the user up
 * and then opens the exam. The ids and names arrive as intent extras written by start and are read
 * once in onCreate. The button sends a sign-up request with the subject, course and exam ids, and
 * this activity is its own callback for that request. onBefore and onAfter show and hide a loading
 * dialog around the request. onSuccess reads the state code and then opens the exam in dry-run
 * mode, shows a login-out dialog or toasts the server message.
 */
package com.hj.jinkao.security.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class DryRunInfoActivity extends BaseActivity implements MyStringCallback{

    @BindView(R.id.btn_into)
    Button btnInto;
    @BindView(R.id.mybar)
    MytitleBar mybar;
    /**
     * The empty-string defaults only last until onCreate: getStringExtra returns null for a
     * missing extra, so an absent key leaves these fields null, not empty.
     */
    private String subjectId="";
    private String courseId ="";
    private String examId ="";
    private String exampaperId="";
    private String mSubjectName;
    private String exampaperName ="";
    /**
     * Created in initView and set back to null in onDestroy; both dialog helpers check it for null
     * before use.
     */
    private Dialog loadingDialog;
    /**
     * Set in onDestroy so that a request starting after destruction does not show the dialog on a
     * dead window.
     */
    private boolean mIsDestroyed=false;

    /**
     * Writes the six values under the same keys that onCreate reads back.
     */
    public static void start(Context context,String subjectId,String courseId,String examId, String exampaperId, String exampaperName,String subjectName) {
        Intent starter = new Intent(context, DryRunInfoActivity.class);
        starter.putExtra("subjectId",subjectId);
        starter.putExtra("courseId",courseId);
        starter.putExtra("examId",examId);
        starter.putExtra("exampaperId", exampaperId);
        starter.putExtra("exampaperName", exampaperName);
        starter.putExtra("subjectName", subjectName);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent()!=null){
            subjectId=getIntent().getStringExtra("subjectId");
            courseId=getIntent().getStringExtra("courseId");
            examId=getIntent().getStringExtra("examId");
            exampaperId = getIntent().getStringExtra("exampaperId");
            exampaperName = getIntent().getStringExtra("exampaperName");
            mSubjectName=getIntent().getStringExtra("subjectName");
        }

        setContentView(R.layout.activity_dry_run_info);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                finish();
                ActivityManager.getInstance().killActivity(DryRunInfoActivity.this);
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onClose(View view) {

            }
        });
    }
    @OnClick({R.id.btn_into})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_into:
                // Sends the sign-up with the three ids and a fixed type value; the reply reaches
                // onSuccess or onError, bracketed by onBefore and onAfter.
                NetworkRequestAPI.signUpExam(this,subjectId,courseId,examId,"2",this);
                break;
            default:
                break;
        }
    }
    @Override
    public void onBefore(int requestID) {
        showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        try {
            // getString throws JSONException when stateCode or message is missing; the catch then
            // shows a parse-failure toast instead of navigating.
            JSONObject object = new JSONObject(s);
            if (object == null) {
                ToastUtils.showShort(this, "未知错误");
                return;
            }
            String stateCode = object.getString("stateCode");
            String msg = object.getString("message");
            // The state code is translated with request id 0. Only a translated value of success
            // opens the exam, passing this screen's paper id and name and subject id and name, and
            // then closes this screen so that back does not return to it.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode, this))) {
                ModuleExamActivity.start(this,"",0L,"",false,"dryRunExam",exampaperId,exampaperName,"",false,subjectId,mSubjectName);
                finish();
                ActivityManager.getInstance().killActivity(DryRunInfoActivity.this);
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode, this))) {
                CommonDialogUtils.CreateLoginOutDialog(this,msg);
            } else{
                ToastUtils.showShort(this, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort(this, "数据解析失败");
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
    public void showLoadingDialog() {
        // Closing first means a repeated onBefore leaves a single dialog showing.
        closeLoadingDialog();
        if (!mIsDestroyed&&loadingDialog!=null)
            loadingDialog.show();
    }
    public void closeLoadingDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    public void showMessage(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before its reference is dropped, and mIsDestroyed is raised so
        // that any later onBefore skips showing it.
        closeLoadingDialog();
        mIsDestroyed=true;
        loadingDialog=null;
    }
}
