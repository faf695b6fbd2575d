/*
 * Shows one asked question as a scrolling thread and lets the user open attached images, jump to
 * the linked exam question, or ask a follow-up. The id arrives as the "questionId" extra. Every
 * onResume asks the presenter to load the thread for that id, so the list reloads whenever the
 * user comes back to this screen. The presenter answers through the contract's View methods:
 * showAskQuestionDetail flattens the replies into one multi-type item list that backs the
 * RecyclerView adapter, and showQuestionDetail adds a single header describing the exam question.
 * showLoadingDialog and closeLoadingDialog manage one loading dialog, which stops appearing once
 * the activity is destroyed.
 */
package com.hj.jinkao.security.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.my.adapter.AskQuestionDetailAdapter;
import com.hj.jinkao.security.my.adapter.AskQuestionDetailMultipleItemAdapter;
import com.hj.jinkao.security.my.bean.AskQuestionDetailResultBean;
import com.hj.jinkao.security.my.bean.AskQuestionMultipleItem;
import com.hj.jinkao.security.my.contract.AskQuestionDeatilContract;
import com.hj.jinkao.security.my.presenter.AskQuestionDetailPresenter;
import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.security.widgets.SinglePotoViewActivity;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 问题详情
 */

public class AskQuestionDetailActivity extends BaseActivity implements AskQuestionDeatilContract.View {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_ask_quesiton)
    RecyclerView rvAskQuesiton;
    @BindView(R.id.btn_ask_agin)
    Button btnAskAgin;

    /**
     * Holds "" only until onCreate reads the extra. getStringExtra yields null when the extra is
     * absent, and that value is then passed on to the presenter and the follow-up screen.
     */
    private String askQuestionId = "";
    private AskQuestionDetailPresenter askQuestionDetailPresenter;
    private List<AskQuestionDetailResultBean> askQuestionDetailResultBeanList = new ArrayList<>();
    private AskQuestionDetailAdapter askQuestionDetailAdapter;

    /**
     * This backing list is shared with the multi-item adapter. It is rebuilt in place rather than
     * replaced, so the adapter keeps seeing the same list object and only needs
     * notifyDataSetChanged.
     */
    private List<AskQuestionMultipleItem> askQuestionMultipleItemList = new ArrayList<>();
    private AskQuestionDetailMultipleItemAdapter askQuestionDetailMultipleItemAdapter;
    private Dialog loadingDialog;
    /**
     * Inflated at most once. A non-null value means the header is already attached to the adapter.
     */
    private View headView;

    private ModuleExamQuestionsBean questionsBean;

    /**
     * The caller's id is carried under the "questionId" key, which onCreate reads back.
     */
    public static void start(Context context, String askQuestionId) {
        Intent intent = new Intent(context, AskQuestionDetailActivity.class);
        intent.putExtra("questionId", askQuestionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            askQuestionId = getIntent().getStringExtra("questionId");
        }
        setContentView(R.layout.activity_ask_question_detail);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        // The adapter is given this list instance itself, which is why later updates mutate
        // askQuestionMultipleItemList instead of assigning a new list.
        askQuestionDetailMultipleItemAdapter = new AskQuestionDetailMultipleItemAdapter(askQuestionMultipleItemList);
        rvAskQuesiton.setLayoutManager(new LinearLayoutManager(this));
        rvAskQuesiton.setAdapter(askQuestionDetailMultipleItemAdapter);

        // This must exist before onResume runs, because onResume calls it without a null check.
        askQuestionDetailPresenter = new AskQuestionDetailPresenter(this, this);
    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("问题详情");
    }

    @Override
    protected void initListener() {
        // A touch listener on the RecyclerView delivers child-view clicks together with the item
        // position. Only the image view inside an item reacts.
        rvAskQuesiton.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The position indexes askQuestionMultipleItemList. Items built with type 1 or
                    // 2 carry the image bean whose URL is opened, while type 0 items are built
                    // with null there.
                    case R.id.iv_ask_img: {
                        //点击查看问题附图
                        SinglePotoViewActivity.start(AskQuestionDetailActivity.this, askQuestionMultipleItemList.get(position).getImgsBean().getUrl());
                        break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.mybar_iv_back, R.id.btn_ask_agin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back: {
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            }
            case R.id.btn_ask_agin: {
                //点击继续追问
                AskQuestionAgain.start(this, askQuestionId);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the thread is fetched again after
        // returning from any screen, such as the follow-up page.
        askQuestionDetailPresenter.getAskQuestionDetailByQuestionId(askQuestionId);
    }

    /**
     * Set in onDestroy and checked by showLoadingDialog, so a late callback cannot show the dialog
     * on a finished activity.
     */
    private boolean mIsDestroyed = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        // The dialog is dismissed before its reference is dropped, since a dialog left showing
        // when its activity goes away leaks its window. Nulling it afterwards turns any later
        // showLoadingDialog call into a no-op.
        closeLoadingDialog();
        loadingDialog = null;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {
        // Closing first resets a dialog that is already showing before it is shown again.
        closeLoadingDialog();
        if (!mIsDestroyed && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showAskQuestionDetail(List<AskQuestionDetailResultBean> askQuestionDetailResultBeanList) {
        // Cleared before the size check. For null or empty input the list ends up empty.
        askQuestionMultipleItemList.clear();
        if (askQuestionDetailResultBeanList != null && askQuestionDetailResultBeanList.size() > 0) {
            // The last reply is flagged as the end of the thread. This sets the flag on the
            // caller's own bean object.
            askQuestionDetailResultBeanList.get(askQuestionDetailResultBeanList.size() - 1).setEnd(true);
            // Each reply becomes one type-0 item followed by its images: type 1 for every image
            // but the last, and type 2 for the last. For example, two replies where the first has
            // three images and the second has none give types 0,1,1,2,0, five items in all. A
            // reply with a single image gives 0 then 2.
            for (int i = 0; i < askQuestionDetailResultBeanList.size(); i++) {
                //添加ITEM问题详情
                askQuestionMultipleItemList.add(new AskQuestionMultipleItem(0, askQuestionDetailResultBeanList.get(i), null));

                //添加ITEM问题附图
                if (askQuestionDetailResultBeanList.get(i).getImgs() != null && askQuestionDetailResultBeanList.get(i).getImgs().size() > 0) {
                    for (int y = 0; y < askQuestionDetailResultBeanList.get(i).getImgs().size(); y++) {
                        if (y == askQuestionDetailResultBeanList.get(i).getImgs().size() - 1) {
                            //最后一张
                            askQuestionMultipleItemList.add(new AskQuestionMultipleItem(2, askQuestionDetailResultBeanList.get(i), askQuestionDetailResultBeanList.get(i).getImgs().get(y)));
                        } else {
                            askQuestionMultipleItemList.add(new AskQuestionMultipleItem(1, askQuestionDetailResultBeanList.get(i), askQuestionDetailResultBeanList.get(i).getImgs().get(y)));
                        }
                    }
                }
            }
        }
        // Notified even when nothing was added, so a null or empty result also clears the list on
        // screen.
        askQuestionDetailMultipleItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void showQuestionDetail(ModuleExamQuestionsBean questionsBean, String name) {
        // A null bean is ignored entirely, and any existing header is left as it is.
        if (questionsBean != null) {
            this.questionsBean = questionsBean;
            // The header is built only on the first call. Later calls replace questionsBean but
            // leave the header's name and text as first shown.
            if (headView == null) {
                headView = LayoutInflater.from(this).inflate(R.layout.head_ask_question_detail, null);
                TextView tvName = (TextView) headView.findViewById(R.id.tv_name);
                TextView tvContent = (TextView) headView.findViewById(R.id.tv_content);
                RelativeLayout rlQuestion = (RelativeLayout) headView.findViewById(R.id.rl_question_detail);

                tvName.setText(name);

                // Maps the numeric question type to its label: 0 single choice, 1 true/false, 2
                // fill-in, 4 multiple choice, 5 case. Any other value, such as 3, keeps the
                // single-choice default.
                String type = "单选题";
                if (this.questionsBean.getQuestiontype() == 0) {
                    type = "单选题";
                } else if (this.questionsBean.getQuestiontype() == 1) {
                    type = "判断题";
                } else if (this.questionsBean.getQuestiontype() == 2) {
                    type = "填空题";
                } else if (this.questionsBean.getQuestiontype() == 4) {
                    type = "多选题";
                } else if (this.questionsBean.getQuestiontype() == 5) {
                    type = "案例题";
                }
                // For example, type 4 with content X shows "多选题 | X".
                String content = type + " | " + this.questionsBean.getContent();
                tvContent.setText(content);

                rlQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The field is read at click time, so this opens whichever bean the latest
                        // showQuestionDetail call stored.
                        SingleQuestionDetailActivity.start(AskQuestionDetailActivity.this, name, AskQuestionDetailActivity.this.questionsBean);
                    }
                });

                // The headView null check above makes this run at most once per activity.
                askQuestionDetailMultipleItemAdapter.addHeaderView(headView);
            }

        }
    }
}
