/*
 * Lets the user write a follow-up to an existing question and submit it. start packs five ids into
 * the intent, and onCreate copies them into fields. The title bar's right action sends the typed
 * text with those ids through NetworkRequestAPI.saveCfaUserAsk, passing this activity as the
 * MyStringCallback. The callbacks bracket the request with a loading indicator and show any error
 * as a toast. On a successful result they close the screen and post an UpMyAskQuestionListEvent on
 * EventBus so that subscribers can refresh. A text watcher keeps a remaining-character count in
 * step with the input.
 */
package com.hj.jinkao.security.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.my.bean.UpMyAskQuestionListEvent;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Function: 追问
 */

public class CfaAskQuestionAgainActivity extends BaseActivity implements MyStringCallback {
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.edt_ask_content)
    EditText edtAskContent;
    @BindView(R.id.tv_length)
    TextView tvLength;


    private String mAskId;//问题ID
    private String mCourseId;
    private String mStageId;
    private String mExamId;
    private String mQuuid;//问题ID

    /**
     * The parameter order differs from saveCfaUserAsk's. Here askId comes first, while the request
     * takes quuid first and askId last; values are matched up through their extra keys.
     */
    public static void start(Context context, String askId, String courseId, String stageid, String examid, String quuid) {
        Intent intent = new Intent(context, CfaAskQuestionAgainActivity.class);
        intent.putExtra("askId", askId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("stageid", stageid);
        intent.putExtra("examid", examid);
        intent.putExtra("quuid", quuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves the matching field null, and that null is passed straight on to
        // the request.
        if (getIntent() != null) {
            mAskId = getIntent().getStringExtra("askId");
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageid");
            mExamId = getIntent().getStringExtra("examid");
            mQuuid = getIntent().getStringExtra("quuid");
        }
        setContentView(R.layout.activity_cfa_ask_question_again);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
    }

    @Override
    protected void initListener() {
        //追问监听返回显示输入长度
        edtAskContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The remaining count is 1000 minus the current length. For example, 12 characters
                // show " 剩余988字". It is recomputed on every change, including deletions.
                int length = 1000 - charSequence.length();
                tvLength.setText(" 剩余" + length + "字");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onClose(View view) {

            }

            @Override
            public void onLeftClick(View view) {
                finish();
                ActivityManager.getInstance().killActivity(CfaAskQuestionAgainActivity.this);
            }

            @Override
            public void onRightClick(View view) {
                //调用保存摸考问题的接口
                String askContent = edtAskContent.getText().toString();
                // Empty input sends nothing and shows no message. Text made only of spaces is not
                // empty, so it is still sent.
                if (askContent != null && !"".equals(askContent)) {
                    NetworkRequestAPI.saveCfaUserAsk(CfaAskQuestionAgainActivity.this, mQuuid, askContent, mCourseId, mStageId, mExamId, mAskId, CfaAskQuestionAgainActivity.this);
                }
            }
        });
    }

    @Override
    public void onBefore(int requestID) {
        // No callback checks requestID, since saveCfaUserAsk is the only request this screen
        // issues.
        showLoading();
    }

    @Override
    public void onSuccess(int requestID, String jsonString) {
        // The response is handed to JsonUtils with a tag. The screen closes only when that reports
        // success; otherwise it stays open with the typed text intact.
        boolean isSuccess = JsonUtils.jsonResultSuccess(this, jsonString, "askQuestionAgin");
        if (isSuccess) {
            finish();
            ActivityManager.getInstance().killActivity(CfaAskQuestionAgainActivity.this);
            // Posted after finishing, so screens listening for this event can reload their lists
            // with the new follow-up.
            EventBus.getDefault().post(new UpMyAskQuestionListEvent());
        }
    }

    @Override
    public void onError(int requestID, String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void onAfter(int requestID) {
        // Closes the loading indicator that onBefore opened.
        closeLoading();
    }
}
