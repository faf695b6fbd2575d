/*
 * Lets the user write a question about one exam question, and lists their own earlier asks plus a
 * second group of other users' asks with like counts. initView asks AskQuestionPresenter for
 * existing asks and then attaches two adapters. The presenter answers through the
 * AskQuestionContract.View callbacks: showMyAskQuestion flattens the results into rows in the
 * lists those adapters wrap, askQuestionSuccess adds the new ask, and doOrCancelSussess updates a
 * like. An unsent draft is kept in TextCacheDao under the question id and type "0": it is loaded
 * in initView, saved in onPause and deleted after a successful send. initListener uses the second
 * adapter, so initView must run before it.
 */
package com.hj.jinkao.security.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.db.dao.TextCacheDao;
import com.hj.jinkao.security.questions.adapter.AskGreatQuestionMultipleItemAdapter;
import com.hj.jinkao.security.questions.adapter.AskQuestionMultipleItemAdapter;
import com.hj.jinkao.security.questions.bean.AskGreatQuestionMultipleItem;
import com.hj.jinkao.security.questions.bean.AskQuestionMultipleItem;
import com.hj.jinkao.security.questions.bean.AskQuestionRequestBean;
import com.hj.jinkao.security.questions.contract.AskQuestionContract;
import com.hj.jinkao.security.questions.presenter.AskQuestionPresenter;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提问
 */
public class AskQuestionActivity extends BaseActivity implements AskQuestionContract.View {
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
    @BindView(R.id.activity_ask_question)
    LinearLayout activityAskQuestion;

    @BindView(R.id.tv_my_askquestion)
    TextView tvMyAskquestion;
    @BindView(R.id.rv_my_ask)
    RecyclerView rvMyAsk;
    @BindView(R.id.rv_great_ask)
    RecyclerView rvGreatAsk;

    @BindView(R.id.tv_my_great_question)
    TextView tvMyGreatQuestion;
    /**
     * Shows askQuestionMultipleItems; rows are appended to that same list, so notifyDataSetChanged
     * is enough to refresh it.
     */
    private AskQuestionMultipleItemAdapter askQuestionMultipleItemAdapter;
    /**
     * The "" defaults last only if there is no intent; getStringExtra returns null for a missing
     * extra and overwrites them.
     */
    private String courseId = "";
    private String subjectId = "";
    private String chapterId = "";
    private String exampaperId = "";
    private String exampointId = "";
    private String questionId = "";
    //个人问答
    private List<AskQuestionMultipleItem> askQuestionMultipleItems = new ArrayList<>();
    //名师
    private List<AskGreatQuestionMultipleItem> askGreatQuestionMultipleItems = new ArrayList<>();

    /**
     * Empty until showMyAskQuestion takes the first earlier ask's id; askQuestion is sent with
     * whatever value this holds at that moment.
     */
    private String mAskid = "";
    /**
     * Index into askGreatQuestionMultipleItems of the row whose like was last tapped;
     * doOrCancelSussess reads it, so only the most recent tap is tracked.
     */
    private int doGreatPosition;

    /**
     * Set in onDestroy so showLoadingDialog stops showing the dialog on a finished screen.
     */
    private boolean mIsDestroyed = false;
    private Dialog loadingDialog;

    /**
     * Draft text loaded at open; when non-empty it means a cache row already exists, so onPause
     * updates that row instead of adding another.
     */
    private String contentCache;
    private TextCacheDao textCacheDao;
    private AskGreatQuestionMultipleItemAdapter askGreatQuestionMultipleItemAdapter;
    private AskQuestionPresenter askQuestionPresenter;
    private String examPaperName;
    private String chapterName;
    private String subjectName;

    /**
     * Packs nine strings as extras under the keys onCreate reads back; the exampaperName extra
     * ends up in the examPaperName field.
     */
    public static void start(Context context, String courseId, String subjectId, String chapterId, String exampaperId, String exampointId, String questionId, String chapterName, String exampaperName, String subjectName) {
        Intent intent = new Intent(context, AskQuestionActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("exampaperId", exampaperId);
        intent.putExtra("exampointId", exampointId);
        intent.putExtra("questionId", questionId);
        intent.putExtra("chapterName", chapterName);
        intent.putExtra("exampaperName", exampaperName);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are copied before setContentView so the ids are ready for any setup that runs
        // from there.
        if (getIntent() != null) {
            courseId = getIntent().getStringExtra("courseId");
            subjectId = getIntent().getStringExtra("subjectId");
            chapterId = getIntent().getStringExtra("chapterId");
            exampointId = getIntent().getStringExtra("exampointId");
            exampaperId = getIntent().getStringExtra("exampaperId");
            questionId = getIntent().getStringExtra("questionId");
            examPaperName = getIntent().getStringExtra("exampaperName");
            chapterName = getIntent().getStringExtra("chapterName");
            subjectName= getIntent().getStringExtra("subjectName");
        }

        setContentView(R.layout.activity_ask_question);
    }

    @Override
    protected void findView() {

    }

    /**
     * 初始化标题栏
     */
    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("新建问题");
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("发送");
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
    }

    @Override
    protected void initView() {
        initBar();
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");

        askQuestionPresenter = new AskQuestionPresenter(this, this);
        // Existing asks are requested for this questionId; the rows arrive later through
        // showMyAskQuestion.
        askQuestionPresenter.getMyAskQuesitonByQuestionId(questionId);

        askQuestionMultipleItemAdapter = new AskQuestionMultipleItemAdapter(askQuestionMultipleItems);
        rvMyAsk.setLayoutManager(new LinearLayoutManager(this));
        rvMyAsk.setAdapter(askQuestionMultipleItemAdapter);

        askGreatQuestionMultipleItemAdapter = new AskGreatQuestionMultipleItemAdapter(askGreatQuestionMultipleItems);
        rvGreatAsk.setLayoutManager(new LinearLayoutManager(this));
        rvGreatAsk.setAdapter(askGreatQuestionMultipleItemAdapter);

        textCacheDao = new TextCacheDao(this);
        // The draft is stored under the question id with type "0", the same key onPause and
        // askQuestionSuccess use.
        contentCache = textCacheDao.findTextCache(questionId, "0");
        if (!"".equals(contentCache)) {
            edtAskContent.setText(contentCache);
            // The limit is 1000 characters: a 300-character draft shows 700 remaining, and 1000 or
            // more shows 0.
            if (contentCache.length() < 1000) {
                tvLength.setText("剩余" + (1000 - contentCache.length()) + "字");
            } else {
                tvLength.setText("剩余0字");
            }
        }
    }

    @Override
    protected void initListener() {
        edtAskContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on each edit from the full text length, e.g. 250 characters shows 750
                // remaining.
                int t = 1000 - s.length();
                tvLength.setText(" 剩余" + t + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        askGreatQuestionMultipleItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Sends "0" to cancel a like when the row's state is "1", and "1" otherwise;
                    // the list itself changes only after the presenter reports success.
                    case R.id.iv_is_great:
                        doGreatPosition = position;
                        if ("1".equals(askGreatQuestionMultipleItems.get(position).getAskQuestionDetailResultBean().getIsDoGreat())) {
                            askQuestionPresenter.doOrCancleGreat(askGreatQuestionMultipleItems.get(position).getAskQuestionDetailResultBean().getQuestionId(), askGreatQuestionMultipleItems.get(position).getAskQuestionDetailResultBean().getAskid(), "0");
                        } else {
                            askQuestionPresenter.doOrCancleGreat(askGreatQuestionMultipleItems.get(position).getAskQuestionDetailResultBean().getQuestionId(), askGreatQuestionMultipleItems.get(position).getAskQuestionDetailResultBean().getAskid(), "1");
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                // The activity is both finished and removed from the shared ActivityManager.
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.mybar_tv_menu:
                // Sends the whole editor text together with mAskid, which is still empty if the
                // user had no earlier asks.
                String content = edtAskContent.getText().toString();
                askQuestionPresenter.askQuestion(mAskid, courseId, subjectId, chapterId, exampaperId, exampointId, questionId, content);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        // Closing first keeps repeated calls from stacking dialogs; nothing is shown after
        // onDestroy has nulled the dialog.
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
    public void showMyAskQuestion(List<AskQuestionRequestBean.ResultBean> list, List<AskQuestionRequestBean.GreatUserAskBean> greatUserAskBeanList) {
        //当前用户提问
        if (list != null && list.size() > 0) {
            tvMyAskquestion.setVisibility(View.VISIBLE);
            // The first returned ask supplies the id used by later sends.
            mAskid = list.get(0).getAskid();
            for (int i = 0; i < list.size(); i++) {
                // Each ask adds one text row of type 0, then one row per image: type 1 for each
                // image except the last, which gets type 2. An ask with three images gives 0, 1,
                // 1, 2. Rows are appended without clearing, so a repeat call would duplicate them.
                askQuestionMultipleItems.add(new AskQuestionMultipleItem(0, list.get(i), null));
                if (list.get(i).getImgs() != null && list.get(i).getImgs().size() > 0) {
                    for (int j = 0; j < list.get(i).getImgs().size(); j++) {
                        if (j == list.get(i).getImgs().size() - 1) {
                            askQuestionMultipleItems.add(new AskQuestionMultipleItem(2, list.get(i), list.get(i).getImgs().get(j)));
                        } else {
                            askQuestionMultipleItems.add(new AskQuestionMultipleItem(1, list.get(i), list.get(i).getImgs().get(j)));
                        }
                    }
                }
            }
            askQuestionMultipleItemAdapter.notifyDataSetChanged();
        }

        //显示名师互动集合
        if (greatUserAskBeanList != null && greatUserAskBeanList.size() > 0) {
            tvMyGreatQuestion.setVisibility(View.VISIBLE);
            for (int i = 0; i < greatUserAskBeanList.size(); i++) {
                AskQuestionRequestBean.GreatUserAskBean greatUserAskBean = greatUserAskBeanList.get(i);
                // Each group's details are flattened in order; the group's avatar and like state
                // go only onto the detail marked main with "1".
                for (int j = 0; j < greatUserAskBean.getUserAskDetail().size(); j++) {
                    AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean userAskDetailBean = greatUserAskBean.getUserAskDetail().get(j);
                    //主提问带上头像和点赞状态
                    if ("1".equals(userAskDetailBean.getIsMain())) {
                        if (greatUserAskBean.getUser() != null) {
                            userAskDetailBean.setHeadImgUrl(greatUserAskBean.getUser().getImage());
                        }
                        userAskDetailBean.setIsDoGreat(greatUserAskBean.getIsDoGreat());
                    }
                    // With no user object the name stays unchanged; otherwise a non-empty nickname
                    // is used, and failing that the last four characters of the phone number.
                    if (greatUserAskBean.getUser() == null) {
                    } else if (!"".equals(greatUserAskBean.getUser().getNickname()) && greatUserAskBean.getUser().getNickname() != null) {
                        userAskDetailBean.setUserName(greatUserAskBean.getUser().getNickname());
                    } else {
                        String name = greatUserAskBean.getUser().getPhone().substring(greatUserAskBean.getUser().getPhone().length() - 4);
                        userAskDetailBean.setUserName(name);
                    }

                    // The fourth argument is "1" on every row of a group except the very last row,
                    // which gets "0". A group whose second detail has two images yields (0,"1"),
                    // (0,"1"), (1,"1"), (1,"0"); a last detail with no images ends with (0,"0").
                    if (j == greatUserAskBean.getUserAskDetail().size() - 1) {
                        if (userAskDetailBean.getImgs() != null && userAskDetailBean.getImgs().size() > 0) {
                            askGreatQuestionMultipleItems.add(new AskGreatQuestionMultipleItem(0, userAskDetailBean, null, "1"));
                            for (int z = 0; z < userAskDetailBean.getImgs().size(); z++) {
                                if (z == userAskDetailBean.getImgs().size() - 1) {
                                    askGreatQuestionMultipleItems.add(new AskGreatQuestionMultipleItem(1, userAskDetailBean, userAskDetailBean.getImgs().get(z), "0"));
                                } else {
                                    askGreatQuestionMultipleItems.add(new AskGreatQuestionMultipleItem(1, userAskDetailBean, userAskDetailBean.getImgs().get(z), "1"));
                                }
                            }
                        } else {
                            askGreatQuestionMultipleItems.add(new AskGreatQuestionMultipleItem(0, userAskDetailBean, null, "0"));
                        }
                    } else {
                        askGreatQuestionMultipleItems.add(new AskGreatQuestionMultipleItem(0, userAskDetailBean, null, "1"));
                        if (userAskDetailBean.getImgs() != null && userAskDetailBean.getImgs().size() > 0) {
                            for (int z = 0; z < userAskDetailBean.getImgs().size(); z++) {
                                askGreatQuestionMultipleItems.add(new AskGreatQuestionMultipleItem(1, userAskDetailBean, userAskDetailBean.getImgs().get(z), "1"));
                            }
                        }
                    }
                }
            }

            askGreatQuestionMultipleItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void askQuestionSuccess(String time) {
        // Makes the header visible even when this is the user's first ask.
        tvMyAskquestion.setVisibility(View.VISIBLE);
        // A local row is built from the editor text and the server time, then placed at the top.
        // The text must be read before the editor is cleared a few lines below.
        AskQuestionRequestBean.ResultBean resultBean = new AskQuestionRequestBean.ResultBean();
        String content = edtAskContent.getText().toString();
        resultBean.setContent(content);
        resultBean.setCreatetime(time);
        if (askQuestionMultipleItems != null) {
            askQuestionMultipleItems.add(0, new AskQuestionMultipleItem(0, resultBean, null));
            askQuestionMultipleItemAdapter.notifyDataSetChanged();
        }
        edtAskContent.setText("");
        // Deleting the draft stops it from coming back on the next open; resetting contentCache
        // makes the next onPause add a new cache row.
        if (contentCache != null && !"".equals(contentCache)) {
            textCacheDao.deleteTextChahe(questionId, "0");
            contentCache = "";
        }


        // The analytics event carries the subject name and the chapter and paper names joined
        // together; a JSON error is only logged and the event is still tracked.
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("科目名", subjectName);
            eventObject.put("试卷名", chapterName + examPaperName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(this, "看题",eventObject); //事件名
    }

    @Override
    public void doOrCancelSussess() {
        // Updates the tapped row to match the server. Unliking lowers the count but never below
        // zero ("3" becomes "2", "0" stays "0"). Liking raises it, and a null or empty count
        // becomes "1".
        if ("1".equals(askGreatQuestionMultipleItems.get(doGreatPosition).getAskQuestionDetailResultBean().getIsDoGreat())) {
            askGreatQuestionMultipleItems.get(doGreatPosition).getAskQuestionDetailResultBean().setIsDoGreat("0");
            String num = askGreatQuestionMultipleItems.get(doGreatPosition).getAskQuestionDetailResultBean().getDogreatNum();
            if (num != null && !"".equals(num)) {
                int nums = Integer.valueOf(num) - 1;
                if (nums >= 0)
                    askGreatQuestionMultipleItems.get(doGreatPosition).getAskQuestionDetailResultBean().setDogreatNum(nums + "");
            }
        } else {
            askGreatQuestionMultipleItems.get(doGreatPosition).getAskQuestionDetailResultBean().setIsDoGreat("1");
            String num = askGreatQuestionMultipleItems.get(doGreatPosition).getAskQuestionDetailResultBean().getDogreatNum();
            if (num != null && !"".equals(num)) {
                askGreatQuestionMultipleItems.get(doGreatPosition).getAskQuestionDetailResultBean().setDogreatNum((Integer.valueOf(num) + 1) + "");
            } else {
                askGreatQuestionMultipleItems.get(doGreatPosition).getAskQuestionDetailResultBean().setDogreatNum("1");
            }
        }
        // Only the changed row is redrawn.
        askGreatQuestionMultipleItemAdapter.notifyItemChanged(doGreatPosition);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so a draft survives leaving the screen or being killed while in the
        // background.
        String content = edtAskContent.getText().toString();
        // Only non-empty text is saved. It updates the draft if one was loaded at open or saved
        // by an earlier pause, and adds one otherwise.
        if (content != null && !"".equals(content)) {

            if (contentCache != null && !"".equals(contentCache)) {
                textCacheDao.upTextChahe(questionId, content, "0");
            } else {
                textCacheDao.addTextCache(questionId, content, "0");
                contentCache = content;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before closing, and nulling the dialog makes later show or close calls
        // do nothing.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
