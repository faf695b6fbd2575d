/*
 * Lets the user write a question about one item, identified by quuid, and shows the user's earlier
 * questions plus others' popular questions, which can be liked or unliked. start passes six string
 * extras, onCreate reads them, and the base activity hooks initView and initListener build the
 * presenter, the two lists and the listeners. The presenter answers through showMyQuestion,
 * doOrCancelSussess and askQuestionSuseess, which edit the adapters' backing lists in place and
 * notify them. The editor text is kept as a draft in TextCacheDao under key "cfa" plus quuid:
 * restored in initView, saved in onPause and deleted after a successful submit. initListener uses
 * the adapters built in initView, so initView must run first.
 */
package com.hj.jinkao.security.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.cfa.adapter.CfaAskGreatQuestionMultipleItemAdapter;
import com.hj.jinkao.security.cfa.adapter.CfaAskQuestionMultipleItemAdapter;
import com.hj.jinkao.security.cfa.bean.CfaAskGreatQuestionMultipleItem;
import com.hj.jinkao.security.cfa.bean.CfaAskQuestionMultipleItem;
import com.hj.jinkao.security.cfa.bean.CfaAskQuestionRequestBean;
import com.hj.jinkao.security.cfa.contract.CfaAskQuestionContract;
import com.hj.jinkao.security.cfa.presenter.CfaAaskQuestionPresenter;
import com.hj.jinkao.security.db.dao.TextCacheDao;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CfaAskQuestionActivity extends BaseActivity implements CfaAskQuestionContract.View {

    @BindView(R.id.edt_ask_content)
    EditText edtAskContent;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.tv_my_askquestion)
    TextView tvMyAskquestion;
    @BindView(R.id.rv_my_ask)
    RecyclerView rvMyAsk;
    @BindView(R.id.tv_my_great_question)
    TextView tvMyGreatQuestion;
    @BindView(R.id.rv_great_ask)
    RecyclerView rvGreatAsk;
    @BindView(R.id.mybar)
    MytitleBar mybar;
    private TextCacheDao textCacheDao;
    /**
     * Mirrors the stored draft for this quuid; null or "" means nothing is stored, and onPause
     * uses this to choose between update and insert.
     */
    private String contentCache;
    private String mQuuid;
    private String mCourseId;
    private String mStageid;
    private String mExamid;
    /**
     * Replaced by the intent value and then by the first returned question's askid; it is passed
     * with every new question.
     */
    private String mAskid = "";
    private String mPname = "";
    private CfaAaskQuestionPresenter cfaAaskQuestionPresenter;
    /**
     * These lists are the adapters' own data, so items are added here and the adapter is then
     * notified.
     */
    private List<CfaAskQuestionMultipleItem> cfaAskQuestionMultipleItemList = new ArrayList<>();
    private List<CfaAskGreatQuestionMultipleItem> cfaAskGreatQuestionMultipleItemList = new ArrayList<>();
    private CfaAskQuestionMultipleItemAdapter cfaAskQuestionMultipleItemAdapter;
    private CfaAskGreatQuestionMultipleItemAdapter cfaAskGreatQuestionMultipleItemAdapter;

    /**
     * The extra keys must match the ones onCreate reads; any missing extra reads back as null.
     */
    public static void start(Context context, String quuid, String courseId, String stageid, String examid, String askid,String pName) {
        Intent intent = new Intent(context, CfaAskQuestionActivity.class);
        intent.putExtra("quuid", quuid);
        intent.putExtra("courseId", courseId);
        intent.putExtra("stageid", stageid);
        intent.putExtra("examid", examid);
        intent.putExtra("askid", askid);
        intent.putExtra("pName", pName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mQuuid = getIntent().getStringExtra("quuid");
            mCourseId = getIntent().getStringExtra("courseId");
            mStageid = getIntent().getStringExtra("stageid");
            mExamid = getIntent().getStringExtra("examid");
            mAskid = getIntent().getStringExtra("askid");
            mPname = getIntent().getStringExtra("pName");
        }
        setContentView(R.layout.activity_cfa_ask_question);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        cfaAaskQuestionPresenter = new CfaAaskQuestionPresenter(this, this);
        cfaAaskQuestionPresenter.getUserAskByQuuid(mQuuid);
        cfaAskQuestionMultipleItemAdapter = new CfaAskQuestionMultipleItemAdapter(cfaAskQuestionMultipleItemList);
        rvMyAsk.setLayoutManager(new LinearLayoutManager(this));
        rvMyAsk.setAdapter(cfaAskQuestionMultipleItemAdapter);

        cfaAskGreatQuestionMultipleItemAdapter = new CfaAskGreatQuestionMultipleItemAdapter(cfaAskGreatQuestionMultipleItemList);
        rvGreatAsk.setLayoutManager(new LinearLayoutManager(this));
        rvGreatAsk.setAdapter(cfaAskGreatQuestionMultipleItemAdapter);

        textCacheDao = new TextCacheDao(this);
        // The draft is stored under "cfa" plus quuid with type "0"; onPause and askQuestionSuseess
        // use the same key and type.
        contentCache = textCacheDao.findTextCache("cfa" + mQuuid, "0");
        if (!"".equals(contentCache)) {
            edtAskContent.setText(contentCache);
            // The limit is 1000 characters; a 250-character draft shows 750 remaining, and a draft
            // of 1000 or more shows 0.
            if (contentCache.length() < 1000) {
                tvLength.setText("剩余" + (1000 - contentCache.length()) + "字");
            } else {
                tvLength.setText("剩余0字");
            }
        }
    }

    @Override
    protected void initListener() {
        // The left button closes the screen and the right button submits the question.
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                CfaAskQuestionActivity.this.finish();
                ActivityManager.getInstance().killActivity(CfaAskQuestionActivity.this);
            }

            @Override
            public void onClose(View v) {


            }

            @Override
            public void onRightClick(View v) {
                String content = edtAskContent.getText().toString();
                // Only an exactly empty string is rejected, so text made of spaces is still sent.
                if (!"".equals(content)) {
                    cfaAaskQuestionPresenter.saveCfaUserAsk(mQuuid, content, mCourseId, mStageid, mExamid, mAskid);
                } else {
                    showMessage("提问内容不能为空");
                }
            }
        });
        cfaAskGreatQuestionMultipleItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_is_great:
                        // Remembers the tapped row so doOrCancelSussess knows which item to
                        // update; it holds only the latest tap.
                        doGreatPosition = position;
                        // An item currently liked ("1") sends "0" to cancel; any other value sends
                        // "1" to like.
                        if ("1".equals(cfaAskGreatQuestionMultipleItemList.get(position).getAskQuestionDetailResultBean().getIsDoGreat())) {
                            cfaAaskQuestionPresenter.doOrCancleGreat(cfaAskGreatQuestionMultipleItemList.get(position).getAskQuestionDetailResultBean().getQuuid(), cfaAskGreatQuestionMultipleItemList.get(position).getAskQuestionDetailResultBean().getAskid(), "0");
                        } else {
                            cfaAaskQuestionPresenter.doOrCancleGreat(cfaAskGreatQuestionMultipleItemList.get(position).getAskQuestionDetailResultBean().getQuuid(), cfaAskGreatQuestionMultipleItemList.get(position).getAskQuestionDetailResultBean().getAskid(), "1");
                        }

                        break;
                }
            }
        });
        edtAskContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining count is 1000 minus the current length, not clamped here, so 1003
                // characters shows -3 and 40 characters shows 960.
                int t = 1000 - s.length();

                tvLength.setText(" 剩余" + t + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showMyQuestion(List<CfaAskQuestionRequestBean.ResultBean> list, List<CfaAskQuestionRequestBean.GreatUserAskBean> greatUserAskBeanList) {
        // A null or empty list leaves the header's visibility and the list unchanged.
        if (list != null && list.size() > 0) {
            tvMyAskquestion.setVisibility(View.VISIBLE);
            // The first returned question's askid becomes the one sent with later submissions.
            mAskid = list.get(0).getAskid();
            for (int i = 0; i < list.size(); i++) {
                // Each question gives a type 0 row, then one row per image: type 1 for each image
                // except the last, which is type 2. Three images give rows 0, 1, 1, 2.
                cfaAskQuestionMultipleItemList.add(new CfaAskQuestionMultipleItem(0, list.get(i), null));
                if (list.get(i).getImgs() != null && list.get(i).getImgs().size() > 0) {
                    for (int j = 0; j < list.get(i).getImgs().size(); j++) {
                        if (j == list.get(i).getImgs().size() - 1) {
                            cfaAskQuestionMultipleItemList.add(new CfaAskQuestionMultipleItem(2, list.get(i), list.get(i).getImgs().get(j)));
                        } else {
                            cfaAskQuestionMultipleItemList.add(new CfaAskQuestionMultipleItem(1, list.get(i), list.get(i).getImgs().get(j)));
                        }
                    }
                }
            }
            cfaAskQuestionMultipleItemAdapter.notifyDataSetChanged();
        }

        // Each group's details are flattened in order. Every detail gives a type 0 row and then
        // its type 1 image rows. The fourth argument is "0" only on a group's final row. For
        // example, detail A with no images and last detail B with 2 images give (0,A,"1"),
        // (0,B,"1"), (1,B,img1,"1"), (1,B,img2,"0").
        if (greatUserAskBeanList != null && greatUserAskBeanList.size() > 0) {
            tvMyGreatQuestion.setVisibility(View.VISIBLE);
            for (int i = 0; i < greatUserAskBeanList.size(); i++) {
                CfaAskQuestionRequestBean.GreatUserAskBean greatUserAskBean = greatUserAskBeanList.get(i);
                for (int j = 0; j < greatUserAskBean.getUserAskDetail().size(); j++) {
                    CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean userAskDetailBean = greatUserAskBean.getUserAskDetail().get(j);
                    // Only the main detail gets the group's avatar and like flag, because rows
                    // carry just the detail bean and doOrCancelSussess reads the flag from it.
                    if ("1".equals(userAskDetailBean.getIsMain())) {
                        if (greatUserAskBean.getUser() != null) {
                            userAskDetailBean.setHeadImgUrl(greatUserAskBean.getUser().getImage());
                        }

                        userAskDetailBean.setIsDoGreat(greatUserAskBean.getIsDoGreat());
                    }
                    // Every detail in the group, main or not, shows the group user's nickname.
                    if (greatUserAskBean.getUser() != null) {
                        userAskDetailBean.setUserName(greatUserAskBean.getUser().getNickname());
                    }
                    if (j == greatUserAskBean.getUserAskDetail().size() - 1) {
                        if (userAskDetailBean.getImgs() != null && userAskDetailBean.getImgs().size() > 0) {
                            cfaAskGreatQuestionMultipleItemList.add(new CfaAskGreatQuestionMultipleItem(0, userAskDetailBean, null, "1"));
                            for (int z = 0; z < userAskDetailBean.getImgs().size(); z++) {
                                if (z == userAskDetailBean.getImgs().size() - 1) {
                                    cfaAskGreatQuestionMultipleItemList.add(new CfaAskGreatQuestionMultipleItem(1, userAskDetailBean, userAskDetailBean.getImgs().get(z), "0"));
                                } else {
                                    cfaAskGreatQuestionMultipleItemList.add(new CfaAskGreatQuestionMultipleItem(1, userAskDetailBean, userAskDetailBean.getImgs().get(z), "1"));
                                }
                            }
                        } else {
                            cfaAskGreatQuestionMultipleItemList.add(new CfaAskGreatQuestionMultipleItem(0, userAskDetailBean, null, "0"));
                        }
                    } else {
                        cfaAskGreatQuestionMultipleItemList.add(new CfaAskGreatQuestionMultipleItem(0, userAskDetailBean, null, "1"));
                        if (userAskDetailBean.getImgs() != null && userAskDetailBean.getImgs().size() > 0) {
                            for (int z = 0; z < userAskDetailBean.getImgs().size(); z++) {
                                cfaAskGreatQuestionMultipleItemList.add(new CfaAskGreatQuestionMultipleItem(1, userAskDetailBean, userAskDetailBean.getImgs().get(z), "1"));
                            }
                        }
                    }

                }
            }
            cfaAskGreatQuestionMultipleItemAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Set by the like tap handler and read when the presenter reports success.
     */
    private int doGreatPosition;

    @Override
    public void doOrCancelSussess() {
        // Flips the row's like flag and adjusts its count: unliking "5" gives "4", liking "5"
        // gives "6", and liking with no count gives "1". Unliking at "0" keeps "0" because a
        // negative result is not stored. A non-numeric count makes Integer.valueOf throw.
        if ("1".equals(cfaAskGreatQuestionMultipleItemList.get(doGreatPosition).getAskQuestionDetailResultBean().getIsDoGreat())) {
            cfaAskGreatQuestionMultipleItemList.get(doGreatPosition).getAskQuestionDetailResultBean().setIsDoGreat("0");
            String num = cfaAskGreatQuestionMultipleItemList.get(doGreatPosition).getAskQuestionDetailResultBean().getDogreatNum();
            if (num != null && !"".equals(num)) {
                int nums = Integer.valueOf(num) - 1;
                if (nums >= 0) {
                    cfaAskGreatQuestionMultipleItemList.get(doGreatPosition).getAskQuestionDetailResultBean().setDogreatNum(nums + "");
                }
            }
        } else {
            cfaAskGreatQuestionMultipleItemList.get(doGreatPosition).getAskQuestionDetailResultBean().setIsDoGreat("1");
            String num = cfaAskGreatQuestionMultipleItemList.get(doGreatPosition).getAskQuestionDetailResultBean().getDogreatNum();
            if (num != null && !"".equals(num)) {
                cfaAskGreatQuestionMultipleItemList.get(doGreatPosition).getAskQuestionDetailResultBean().setDogreatNum((Integer.valueOf(num) + 1) + "");
            } else {
                cfaAskGreatQuestionMultipleItemList.get(doGreatPosition).getAskQuestionDetailResultBean().setDogreatNum("1");
            }
        }
        // Only the changed row is redrawn.
        cfaAskGreatQuestionMultipleItemAdapter.notifyItemChanged(doGreatPosition);
    }

    @Override
    public void askQuestionSuseess(String createTime) {
        tvMyAskquestion.setVisibility(View.VISIBLE);
        CfaAskQuestionRequestBean.ResultBean resultBean = new CfaAskQuestionRequestBean.ResultBean();

        // The editor text must be read before it is cleared below, because it becomes the content
        // of the new top row.
        String content = edtAskContent.getText().toString();
        resultBean.setContent(content);
        resultBean.setCreatetime(createTime);
        if (cfaAskQuestionMultipleItemList != null) {
            // The new question is put at the top as a type 0 row with no images.
            cfaAskQuestionMultipleItemList.add(0, new CfaAskQuestionMultipleItem(0, resultBean, null));
            cfaAskQuestionMultipleItemAdapter.notifyDataSetChanged();
        }
        edtAskContent.setText("");
        // Deleting the stored draft after a successful submit stops the sent text from being
        // restored later; resetting contentCache makes the next pause insert a new entry rather
        // than update one.
        if (!"".equals(contentCache) && contentCache != null) {
            textCacheDao.deleteTextChahe("cfa" + mQuuid, "0");
            contentCache = "";
        }
        // Records a ZhugeSDK analytics event for the question, with the intent's pName as its one
        // property.
        final JSONObject eventObject1 = new JSONObject();
        try {
            eventObject1.put("考点", mPname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(this, "CFA提问", eventObject1);

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onPause() {
        // Each pause saves non-empty editor text. It updates the entry when a draft was loaded at
        // startup or saved by an earlier pause, and inserts one otherwise. An empty editor leaves
        // any stored draft as it is.
        super.onPause();
        String content = edtAskContent.getText().toString();
        if (content != null && !"".equals(content)) {
            if (!"".equals(contentCache) && contentCache != null) {
                textCacheDao.upTextChahe("cfa" + mQuuid, content, "0");
            } else {
                textCacheDao.addTextCache("cfa" + mQuuid, content, "0");
            }
            // Recording the saved text makes the next pause update this entry instead of inserting
            // another.
            contentCache = content;
        }
    }
}
