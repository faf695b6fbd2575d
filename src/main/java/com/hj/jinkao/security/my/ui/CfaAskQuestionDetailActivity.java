/*
 * Shows one question thread about an exam question. The launch extras identify the thread, and
 * every onResume asks the server for its detail through NetworkRequestAPI, with this activity as
 * the callback. onSuccess then splits the reply into a header describing the question and a flat
 * list of text and image rows for the RecyclerView adapter. The adapter keeps
 * askQuestionMultipleItemList, so that list is cleared and refilled in place and then notified,
 * never replaced. The ask-again button passes the same five ids on to CfaAskQuestionAgainActivity.
 */
package com.hj.jinkao.security.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.security.cfa.ui.CfaSingleQuestionDetailActivity;
import com.hj.jinkao.security.my.adapter.CfaAskQuestionDetailMultipleItemAdapter;
import com.hj.jinkao.security.my.bean.CfaAskQuestionDetailRequestBean;
import com.hj.jinkao.security.my.bean.CfaAskQuestionMultipleItem;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;

import java.util.ArrayList;
import java.util.List;

public class CfaAskQuestionDetailActivity extends BaseActivity implements MyStringCallback {


    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.rv_ask_quesiton)
    RecyclerView rvAskQuesiton;
    @BindView(R.id.btn_ask_agin)
    Button btnAskAgin;
    /**
     * Ids read from the launch intent. mAskId selects the thread to load, and all five are passed
     * unchanged, in this order, to the ask-again screen.
     */
    private String mAskId;
    private String mCourseId;
    private String mStageId;
    private String mExamId;
    private String mQuuid;
    /**
     * Header inflated on the first load that returns a question, then kept, so later reloads never
     * add a second header.
     */
    private View headView;
    /**
     * The extra keys written here must match the ones read in onCreate; stageid, examid and quuid
     * are lowercase in both places.
     */
    public static void start(Context context, String askId, String courseId,String stageid,String examid,String quuid) {
        Intent starter = new Intent(context, CfaAskQuestionDetailActivity.class);
        starter.putExtra("askId", askId);
        starter.putExtra("courseId", courseId);
        starter.putExtra("stageid", stageid);
        starter.putExtra("examid", examid);
        starter.putExtra("quuid", quuid);
        context.startActivity(starter);
    }

    /**
     * Backing list handed to the adapter in initView. It must be changed in place, because the
     * adapter holds this same instance.
     */
    private List<CfaAskQuestionMultipleItem> askQuestionMultipleItemList = new ArrayList<>();
    private CfaAskQuestionDetailMultipleItemAdapter askQuestionDetailMultipleItemAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mAskId = getIntent().getStringExtra("askId");
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageid");
            mExamId = getIntent().getStringExtra("examid");
            mQuuid = getIntent().getStringExtra("quuid");
        }
        setContentView(R.layout.activity_cfa_ask_question_detail);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation, so the thread is reloaded after returning
        // from the ask-again screen. onBefore and onAfter wrap the request with the loading
        // dialog.
        NetworkRequestAPI.cfaGetDetailUserAsk(this, mAskId,this);
    }

    @Override
    protected void findView() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow closes the screen and also removes it from the shared
                // ActivityManager registry.
                finish();
                ActivityManager.getInstance().killActivity(CfaAskQuestionDetailActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        askQuestionDetailMultipleItemAdapter = new CfaAskQuestionDetailMultipleItemAdapter(askQuestionMultipleItemList);
        rvAskQuesiton.setLayoutManager(new LinearLayoutManager(this));
        rvAskQuesiton.setAdapter(askQuestionDetailMultipleItemAdapter);
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.btn_ask_agin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ask_agin:
                CfaAskQuestionAgainActivity.start(this,mAskId,mCourseId,mStageId,mExamId,mQuuid);
                break;
        }
    }

    @Override
    public void onBefore(int requestID) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        CfaAskQuestionDetailRequestBean askQuestionDetailRequestResultBean = JsonUtils.GsonToBean(s, CfaAskQuestionDetailRequestBean.class);
        if (askQuestionDetailRequestResultBean != null) {
            String stateCode = askQuestionDetailRequestResultBean.getStateCode();
            String message = askQuestionDetailRequestResultBean.getMessage();
            // The state code is mapped per request. "success" fills both the thread rows and the
            // header, "9" opens the login-out dialog with the server message, and any other result
            // shows that message as a toast.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                showAskQuestionDetail(askQuestionDetailRequestResultBean.getResult());
                showQuestionDetail(askQuestionDetailRequestResultBean.getQuestion());
            }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                CommonDialogUtils.CreateLoginOutDialog(this, message);
            } else {
                showMessage(message);
            }
        } else {
            // A null bean means the body could not be parsed into CfaAskQuestionDetailRequestBean,
            // so a fixed parse-error text is shown instead.
            showMessage("解析错误");
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // Request errors only show a toast; rows from an earlier load stay on screen.
        showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoading();
    }

    private void showMessage(String message) {
        showToast(message);
    }


    /**
     * Flattens entries into adapter rows. Each entry gives one type 0 row, then one row per image:
     * type 1 for each image except the entry's last, which is type 2. Example: entry A with three
     * images and entry B with none give rows A/0, A/1, A/1, A/2, B/0. A null or empty list returns
     * before clearing, so the rows from a previous load remain.
     */
    public void showAskQuestionDetail(List<CfaAskQuestionDetailRequestBean.ResultBean> resultBeanList) {
        if (resultBeanList != null && resultBeanList.size() > 0) {
            askQuestionMultipleItemList.clear();
            if (resultBeanList != null && resultBeanList.size() > 0) {
                // Only the final entry is marked as the end of the thread. The flag is set on the
                // bean itself, which every row built from that entry references.
                resultBeanList.get(resultBeanList.size()-1).setEnd(true);
                for (int i = 0; i < resultBeanList.size(); i++) {
                    // item types: 0 = text entry, 1 = image in the middle, 2 = last image
                    askQuestionMultipleItemList.add(new CfaAskQuestionMultipleItem(0, resultBeanList.get(i), null));
                    if (resultBeanList.get(i).getImgs() != null && resultBeanList.get(i).getImgs().size() > 0) {
                        for (int j = 0; j < resultBeanList.get(i).getImgs().size(); j++) {
                            if (j == resultBeanList.get(i).getImgs().size() -1) {
                                askQuestionMultipleItemList.add(new CfaAskQuestionMultipleItem(2, resultBeanList.get(i), resultBeanList.get(i).getImgs().get(j)));
                            } else {
                                askQuestionMultipleItemList.add(new CfaAskQuestionMultipleItem(1, resultBeanList.get(i), resultBeanList.get(i).getImgs().get(j)));
                            }
                        }
                    }
                }
                askQuestionDetailMultipleItemAdapter.notifyDataSetChanged();
            }
        }
    }

    private ExamQuestionBean questionsBean;
    /**
     * Builds the header only once per activity instance. Each call with a non-null question
     * replaces questionsBean, but the texts are set only when the header is first created. So a
     * later reload changes where a click leads, not what the header shows.
     */
    public void showQuestionDetail(ExamQuestionBean questionsBean) {
        if (questionsBean != null) {
            this.questionsBean = questionsBean;
            if (headView == null) {
                headView = LayoutInflater.from(this).inflate(R.layout.head_ask_question_detail, null);
                TextView tvName = (TextView) headView.findViewById(R.id.tv_name);
                TextView tvContent = (TextView) headView.findViewById(R.id.tv_content);
                RelativeLayout rlQuestion = (RelativeLayout) headView.findViewById(R.id.rl_question_detail);
                tvName.setText(questionsBean.getPname());
                // Question-type codes 0, 1, 2, 4 and 5 each select a label. Code 3 or any other
                // code keeps the default, which is the same label as code 0.
                String questiontypeS = "单选题";
                if (this.questionsBean.getQuestiontype() == 0) {
                    questiontypeS = "单选题";
                } else if (this.questionsBean.getQuestiontype() == 1) {
                    questiontypeS = "判断题";
                } else if (this.questionsBean.getQuestiontype() == 2) {
                    questiontypeS = "填空题";
                } else if (this.questionsBean.getQuestiontype() == 4) {
                    questiontypeS = "多选题";
                } else if (this.questionsBean.getQuestiontype() == 5) {
                    questiontypeS = "案例题";
                }
                tvContent.setText(questiontypeS + " | " + this.questionsBean.getContent());
                rlQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field at click time rather than the argument captured when the
                        // header was built, so the most recently loaded question opens.
                        CfaSingleQuestionDetailActivity.start(CfaAskQuestionDetailActivity.this,CfaAskQuestionDetailActivity.this.questionsBean);
                    }
                });
                askQuestionDetailMultipleItemAdapter.addHeaderView(headView);
            }
        }
    }

}
