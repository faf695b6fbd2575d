/*
 * Lets the user send a follow-up to an earlier question, identified by the askQuestionId extra
 * passed to start(). The title bar menu item submits the text through NetworkRequestAPI with this
 * activity as the callback. onBefore shows a loading dialog and onAfter closes it. On a successful
 * reply the screen closes and an UpMyAskQuestionListEvent is posted on EventBus so the question
 * list can refresh. A counter under the editor shows how many of 1000 characters remain.
 */
package com.hj.jinkao.security.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.my.bean.UpMyAskQuestionListEvent;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 追问
 */

public class AskQuestionAgain extends BaseActivity implements MyStringCallback {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.edt_ask_content)
    EditText edtAskContent;
    @BindView(R.id.tv_length)
    TextView tvLength;
    private Dialog loadingDialog;
    /**
     * Set in onDestroy so that a late onBefore does not show the dialog on a destroyed window.
     */
    private boolean mIsDestroyed = false;
    /**
     * Starts empty but is replaced by getStringExtra, which yields null when the extra is absent.
     */
    private String askQuestionId = "";

    public static void start(Context context, String askQuestionId) {
        Intent intent = new Intent(context, AskQuestionAgain.class);
        intent.putExtra("askQuestionId", askQuestionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            askQuestionId = getIntent().getStringExtra("askQuestionId");
        }
        setContentView(R.layout.activity_ask_question_again);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // Created once here and reused for every submit; onDestroy releases it.
        loadingDialog = LoadingDialog.createLoadingDialog(this, "正在提交...");

    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("追问");
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
        mybarTvMenu.setText("提交");
    }

    @Override
    protected void initListener() {
        edtAskContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The remaining count is 1000 minus the current length. For example, 12 characters
                // shows " 剩余988字"; text longer than 1000 characters gives a negative number.
                int t = 1000 - s.length();
                tvLength.setText(" 剩余" + t + "字");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.mybar_tv_menu:
                String content = edtAskContent.getText().toString();
                // Empty text sends no request and gives no feedback; text made only of whitespace
                // is still sent.
                if (content != null && !"".equals(content)) {
                    NetworkRequestAPI.askQuestionAgain(this, askQuestionId, content, this);
                }
                break;
        }
    }


    @Override
    public void onBefore(int requestID) {
        showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String responseStr) {
        boolean isSuccess = JsonUtils.jsonResultSuccess(this, responseStr, "askQuestionAgin");
        // Only a successful result closes the screen; on failure the typed text stays in the
        // editor.
        if (isSuccess) {
            finish();
            //更新列表
            ActivityManager.getInstance().killActivity(this);
            // Posted after the screen is finished so subscribers can reload the question list.
            EventBus.getDefault().post(new UpMyAskQuestionListEvent());
        }
    }

    @Override
    public void onError(int requestID, String errorMessage) {
        showMessage(errorMessage);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoadingDialog();
    }

    public void showLoadingDialog() {
        // Closing first stops a repeated submit from stacking a second visible dialog. The
        // mIsDestroyed and null checks skip showing it once the activity is gone.
        closeLoadingDialog();
        if (!mIsDestroyed && null != loadingDialog) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭缓冲定框
     */
    public void closeLoadingDialog() {
        // Does nothing when the dialog was never created, was released in onDestroy, or is not
        // showing.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 提示信息
     *
     */
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set and the dialog released here, so callbacks that arrive after destruction
        // find both the flag and the null reference.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
