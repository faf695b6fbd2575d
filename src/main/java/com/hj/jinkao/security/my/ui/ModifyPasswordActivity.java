/*
 * Runs the change-password screen: the user enters the current password, a new password and a
 * confirmation, and local checks run before any request is made. If all checks pass,
 * NetworkRequestAPI.modifyUserPass is called with this activity as its MyStringCallback. The
 * callbacks then drive the rest: onBefore shows the loading dialog, onSuccess or onError reports
 * the result, and onAfter closes the dialog. On success the new password is written to shared
 * preferences, so the stored copy matches the one just sent.
 */
package com.hj.jinkao.security.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class ModifyPasswordActivity extends BaseActivity implements MyStringCallback {
    @BindView(R.id.activity_modify_password)
    LinearLayout activityModifyPassword;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.edt_pass)
    EditText edtPass;
    @BindView(R.id.edt_old_pass)
    EditText edtOldPass;
    @BindView(R.id.edt_new_pass_again)
    EditText edtNewPassAgain;
    @BindView(R.id.mytitlebar)
    MytitleBar mytitlebar;
    /**
     * Created in initView and set to null in onDestroy, so the show and close helpers check for
     * null before using it.
     */
    private Dialog loadingDialog;
    /**
     * Set in onDestroy so that a request callback arriving late cannot show the dialog on a window
     * that is gone.
     */
    private boolean mIsDestroyed = false;
    /**
     * Keeps the new password from the last submit, because onSuccess gets only the response text
     * and still has to save that value.
     */
    private String mNewPass;

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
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
        // The left title-bar button closes the screen; the right and close callbacks are left
        // without action.
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                finish();
                // Also tells the shared ActivityManager to drop this activity after finish().
                ActivityManager.getInstance().killActivity(ModifyPasswordActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
    }

    @OnClick({R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                modifyPasswrod();
                break;
        }
    }

    /**
     * The checks run in order: current password empty, new password empty, confirmation different
     * from the new password. The first check that fails shows a toast and sends nothing. Values
     * are trimmed, so input of only spaces counts as empty. For example, a new password of " 123 "
     * and a confirmation of "123" both trim to "123" and pass.
     */
    private void modifyPasswrod() {
        String oldPassword = edtOldPass.getText().toString().trim();
        String newPassword = edtPass.getText().toString().trim();
        String newPasswordAgain = edtNewPassAgain.getText().toString().trim();
        mNewPass = newPassword;
        if (oldPassword == null || "".equals(oldPassword)) {
            ToastUtils.showShort(this, "当前密码不能为空");
        } else if (newPassword == null || "".equals(newPassword)) {
            ToastUtils.showShort(this, "新密码不能为空");
        } else if (oldPassword == null || "".equals(oldPassword)) {
            ToastUtils.showShort(this, "当前密码不能为空");
        } else if (!newPasswordAgain.equals(newPassword)) {
            ToastUtils.showShort(this, "两次密码不一致");
        } else {
            // The user ID comes from the "userID" preference, defaulting to ""; String.valueOf
            // turns the stored object into text.
            String userId = String.valueOf(SharePreferencesUtil.getData(this, "userID", ""));
            // The activity is passed both as the Context and as the callback that receives
            // onBefore, onSuccess, onError and onAfter.
            NetworkRequestAPI.modifyUserPass(this, userId, oldPassword, newPassword, newPasswordAgain, this);
        }
    }

    /**
     * Any open dialog is closed first, so repeated onBefore calls never stack dialogs.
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
    public void onBefore(int requestID) {
        showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        // JsonUtils decides from the response whether the server accepted the change; the password
        // is saved and the success toast shown only in that case.
        boolean isSuccess = JsonUtils.jsonResultSuccess(this, response, "modify password ");
        if (isSuccess) {
            SharePreferencesUtil.saveData(this, "password", mNewPass);
            ToastUtils.showShort(this, "密码修改成功");
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // The failure message is shown exactly as the network layer delivered it.
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Page start here is paired with page end in onPause, so the analytics timing covers only
        // the time the screen is in the foreground.
        MobclickAgent.onPageStart(activityName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(activityName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before the dialog is closed and dropped, so no later callback can reopen
        // it.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
