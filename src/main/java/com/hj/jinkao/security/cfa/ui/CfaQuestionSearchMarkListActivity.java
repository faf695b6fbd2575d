/*
 * Lets the user search their saved question notes for one course by keyword and shows matches in a
 * paged list, with delete, edit and open actions on each row. A search resets paging and the
 * shared list. Each server reply then arrives through the MyStringCallback methods, where
 * onSuccess dispatches on the request ID and showMarkList appends the page and advances mPageNum.
 * Recent keywords are kept as one '#'-joined string in shared preferences, written by
 * setHistoryKeyWords and rendered as tappable labels by initKeyWord. EventBus events keep rows in
 * step with changes made on other screens, so the registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.hj.jinkao.security.cfa.ui;

import am.widget.wraplayout.WrapLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.cfa.adapter.CfaQuestionMarkListAdapter;
import com.hj.jinkao.security.cfa.bean.CfaQuestionMarkListRequestBean;
import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.security.cfa.event.EditeCfaMark;
import com.hj.jinkao.security.my.bean.UpGreatInfoEvent;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.bean.DeleteNoteEvent;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.KeyboardUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:
 * 搜索笔记
 */

public class CfaQuestionSearchMarkListActivity extends BaseActivity implements MyStringCallback {

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_notes)
    RecyclerView rvNotes;
    @BindView(R.id.tv_history_key)
    TextView tvHistoryKey;
    @BindView(R.id.wly_lyt_warp)
    WrapLayout wlyLytWarp;

    /**
     * Next page to request. A new search or a cancel sets it back to 1, and it grows only after a
     * successful reply is shown, so a failed load-more asks for the same page again.
     */
    private int mPageNum = 1;
    /**
     * Total match count reported by the server for the current search; load-more stops once
     * mCurrentCounter reaches it.
     */
    private int mTotal = 0;
    private String mCourseId;
    /**
     * 当前笔记列表的个数
     */
    private int mCurrentCounter = 0;
    private CfaQuestionMarkListAdapter cfaQuestionMarkListAdapter;
    /**
     * Row chosen for deletion while its request is in flight. -1 means none, which makes the
     * success handler skip removal.
     */
    private int deleteIndex = -1;
    /**
     * Backing list handed to the adapter, so every change made here needs an adapter notify call
     * before it appears on screen.
     */
    private List<ExamQuestionBean> questionMarkList = new ArrayList<>();
    /**
     * Keyword of the current search, reused by every load-more request so later pages match the
     * first.
     */
    private String mKeyWord;


    /**
     * Opens the screen for one course; onCreate reads the id back from the "courseId" extra.
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CfaQuestionSearchMarkListActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
        }
        setContentView(R.layout.activity_cfa_question_search_mark_list);
        setStatusBarColor(CfaQuestionSearchMarkListActivity.this, getResources().getColor(R.color.bg_navigationbar_blue));

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");

        // The adapter has to exist before initListener runs, since that method attaches its
        // listeners to it.
        cfaQuestionMarkListAdapter = new CfaQuestionMarkListAdapter(R.layout.item_cfa_question_mark_list, questionMarkList);
        rvNotes.setLayoutManager(new LinearLayoutManager(this));
        rvNotes.setAdapter(cfaQuestionMarkListAdapter);

        //搜索历史关键字 side Label
        initKeyWord();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        cfaQuestionMarkListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // If all known results are already shown, loading ends; otherwise page mPageNum is
                // fetched with the stored keyword. loadMoreEnd is posted to the RecyclerView so it
                // runs after the current callback returns rather than inside it.
                if (mCurrentCounter >= mTotal) {
                    rvNotes.post(new Runnable() {
                        @Override
                        public void run() {
                            cfaQuestionMarkListAdapter.loadMoreEnd();
                        }
                    });
                } else {
                    NetworkRequestAPI.cfaGetSearchMyQuestionMark(CfaQuestionSearchMarkListActivity.this, mCourseId, "" + mPageNum, mKeyWord, CfaQuestionSearchMarkListActivity.this);
                }
            }
        });

        cfaQuestionMarkListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        CommonDialogUtils.showDoubleButtonDialoag(CfaQuestionSearchMarkListActivity.this, "确定要删除该笔记？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                            @Override
                            public void onPositiveClick() {
                                // The index is recorded only on confirmation and read back when
                                // the delete reply arrives. Cancelling resets it to -1, so a stale
                                // index cannot remove a row.
                                deleteIndex = position;
                                NetworkRequestAPI.cfaDeleteQuestionMark(CfaQuestionSearchMarkListActivity.this, questionMarkList.get(position).getQuestionMark().getId() + "", CfaQuestionSearchMarkListActivity.this);
                            }

                            @Override
                            public void onNegtiveClick() {
                                deleteIndex = -1;

                            }
                        });
                        break;
                    case R.id.tv_edit:
                        // Passes the note's stage, exam, question, id, text and update time to the
                        // editor; saved changes come back through the EditeCfaMark event handled
                        // below.
                        CfaQuestionMarkActivity.startForEditByNoteList(CfaQuestionSearchMarkListActivity.this, mCourseId,
                                questionMarkList.get(position).getQuestionMark().getStageid(), questionMarkList.get(position).getQuestionMark().getExamid(), questionMarkList.get(position).getQuestionMark().getQuuid(),
                                questionMarkList.get(position).getQuestionMark().getId() + "", questionMarkList.get(position).getQuestionMark().getMark(), questionMarkList.get(position).getQuestionMark().getUpdatetime(),
                                "1", true);

                        break;
                    case R.id.rl_note:
                        CfaSingleQuestionDetailActivity.start(CfaQuestionSearchMarkListActivity.this, questionMarkList.get(position), position);
                        break;
                }
            }
        });

        edtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action starts a search. Other actions return false,
                // so their default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.closeKeybord(edtContent, CfaQuestionSearchMarkListActivity.this);
                    String keyWord = edtContent.getText().toString();
                    search(keyWord);
                    handled = true;
                }
                return handled;
            }
        });

    }

    /**
     * An empty keyword only shows a toast. Otherwise the keyword is saved to history, paging and
     * the list are reset, the adapter is given the keyword and page 1 is requested. The history
     * panel is hidden while results show.
     */
    private void search(String keyWord) {
        if ("".equals(keyWord)) {
            showMessges("搜索关键字不能为空");
        } else {
            setHistoryKeyWords(keyWord);
            mPageNum = 1;
            questionMarkList.clear();
            cfaQuestionMarkListAdapter.notifyDataSetChanged();
            mKeyWord = keyWord;
            cfaQuestionMarkListAdapter.setmKeyword(keyWord);
            NetworkRequestAPI.cfaGetSearchMyQuestionMark(CfaQuestionSearchMarkListActivity.this, mCourseId, mPageNum + "", mKeyWord, CfaQuestionSearchMarkListActivity.this);

            wlyLytWarp.setVisibility(View.GONE);
            tvHistoryKey.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // With an empty field the screen closes and is dropped from ActivityManager. With
                // text, the field, keyword and results are cleared and the history labels are
                // rebuilt, now including the keyword just searched.
                String keyWord = edtContent.getText().toString();
                if ("".equals(keyWord) || keyWord == null) {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                } else {
                    edtContent.setText("");
                    mKeyWord = "";

                    mPageNum = 1;
                    questionMarkList.clear();
                    cfaQuestionMarkListAdapter.notifyDataSetChanged();

                    initKeyWord();
                }
                break;
            default:
                break;
        }
    }

    /**
     * onBefore and onAfter wrap each request in the loading dialog created in initView.
     */
    @Override
    public void onBefore(int requestID) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        switch (requestID) {
            // 删除笔记
            case 1119:
                // The row is removed only when the server reports success and a confirmed index
                // exists. DeleteNoteEvent carries the removed item's id so other subscribers can
                // drop the same note.
                boolean isSuccess = JsonUtils.jsonResultSuccess(this, response, "delete note");
                if (isSuccess && deleteIndex >= 0) {
                    ExamQuestionBean resultBean = questionMarkList.get(deleteIndex);
                    EventBus.getDefault().post(new DeleteNoteEvent(resultBean.getId()));
                    questionMarkList.remove(deleteIndex);
                    cfaQuestionMarkListAdapter.notifyDataSetChanged();
                }
                break;
            // 搜索笔记
            case 1120:
                CfaQuestionMarkListRequestBean cfaQuestionMarkListRequestBean = JsonUtils.GsonToBean(response, CfaQuestionMarkListRequestBean.class);
                if (cfaQuestionMarkListRequestBean != null) {
                    String message = cfaQuestionMarkListRequestBean.getMessage();
                    String stateCode = cfaQuestionMarkListRequestBean.getStateCode();
                    // The state code is mapped to a result string. "success" shows the page, "9"
                    // opens the logout dialog with the server message, and any other result shows
                    // that message as a toast.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        showMarkList(cfaQuestionMarkListRequestBean.getResult(), cfaQuestionMarkListRequestBean.getTotal());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        CommonDialogUtils.CreateLoginOutDialog(this, message);
                    } else {
                        showMessges(message);
                    }
                } else {
                    // A reply that cannot be parsed leaves the list and mPageNum as they are and
                    // only asks the user to retry.
                    showMessges("解析失败，请重试");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // For the search request past page 1, the adapter's load-more footer switches to its
        // failure state; errors on page 1 only show the toast.
        if (requestID == 1120 && mPageNum > 1) {
            cfaQuestionMarkListAdapter.loadMoreFail();
        }
        showMessges(message);
    }

    @Override
    public void onAfter(int requestID) {

        closeLoading();
    }

    /**
     * Pages after the first are appended, and an empty later page ends load-more. For page 1 an
     * empty result installs an EmptyView. mCurrentCounter is read from the adapter's data size,
     * e.g. after two pages of 10 it is 20, which the next scroll compares with mTotal. mPageNum
     * advances in every branch, including empty pages.
     */
    private void showMarkList(List<ExamQuestionBean> list, int total) {

        mTotal = total;
        // 处理数据
        if (mPageNum > 1) {
            //表示showMore
            if (list != null && list.size() > 0) {
                questionMarkList.addAll(list);
                cfaQuestionMarkListAdapter.notifyDataSetChanged();
                cfaQuestionMarkListAdapter.loadMoreComplete();
                mCurrentCounter = cfaQuestionMarkListAdapter.getData().size();
            } else {
                cfaQuestionMarkListAdapter.loadMoreEnd();
            }
        } else {
            //刷新
            if (list != null && list.size() > 0) {
                questionMarkList.addAll(list);
                cfaQuestionMarkListAdapter.notifyDataSetChanged();
                cfaQuestionMarkListAdapter.loadMoreComplete();
                mCurrentCounter = cfaQuestionMarkListAdapter.getData().size();
            } else {
                cfaQuestionMarkListAdapter.notifyDataSetChanged();
                cfaQuestionMarkListAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(this, true);
                cfaQuestionMarkListAdapter.setEmptyView(emptyView);
            }
        }
        mPageNum++;
    }

    private void showMessges(String message) {
        showToast(message);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditeCfaMark event) {
        // Every row whose note id equals the edited note's id gets the new note object. The list
        // is redrawn even when the event is null.
        if (event != null) {
            for (int i = 0; i < questionMarkList.size(); i++) {
                if (questionMarkList.get(i).getQuestionMark().getId() == event.getQuestionMark().getId()) {
                    questionMarkList.get(i).setQuestionMark(event.getQuestionMark());
                }
            }
        }
        cfaQuestionMarkListAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpGreatInfoEvent event) {
        // The count and flag from the event are applied only if the position is inside the list,
        // that row's question id equals the event's, and markID indexes inside the row's
        // getGreatQuestionMark list; otherwise the event is ignored.
        if (event != null
                && event.getPostion() >= 0
                && event.getPostion() < questionMarkList.size()
                && event.getQuestionId().equals(questionMarkList.get(event.getPostion()).getQuuid())
                && event.getMarkID() >= 0
                && event.getMarkID() < questionMarkList.get(event.getPostion()).getGreatQuestionMark().size()) {
            questionMarkList.get(event.getPostion()).getGreatQuestionMark().get(event.getMarkID()).setDogreatNum(event.getGreateNum());
            questionMarkList.get(event.getPostion()).getGreatQuestionMark().get(event.getMarkID()).setIsDoGreat(event.getIsGreate());
        }


    }

    private void initKeyWord() {
        List<String> keyWords = getHistoryKeyWords();
        if (keyWords != null && keyWords.size() > 0) {
            // Clearing first keeps labels from piling up when this runs again after a cancel.
            wlyLytWarp.removeAllViews();
            wlyLytWarp.setVisibility(View.VISIBLE);
            tvHistoryKey.setVisibility(View.VISIBLE);
            // History is stored oldest first, so iterating backwards puts the newest keyword
            // first. Each label fills the search box and runs search with its own text.
            for (int i = keyWords.size() - 1; i >= 0; i--) {
                final TextView tvKey = new TextView(this);
                tvKey.setText(keyWords.get(i));
                tvKey.setTextColor(getResources().getColor(R.color.font_normal));
                tvKey.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        edtContent.setText(tvKey.getText());
                        search(tvKey.getText().toString());

                        wlyLytWarp.setVisibility(View.GONE);
                        tvHistoryKey.setVisibility(View.GONE);
                    }
                });
                wlyLytWarp.addView(tvKey);

            }
        } else {
            // With no stored history, both the label area and its header are hidden.
            wlyLytWarp.setVisibility(View.GONE);
            tvHistoryKey.setVisibility(View.GONE);
        }
    }


    private List<String> getHistoryKeyWords() {
        // An empty stored string returns null, so callers must check for it. A string without '#'
        // is a single entry. Arrays.asList gives a fixed-size list, so callers only read it.
        String strKeyWords = (String) SharePreferencesUtil.getData(this, "mark_key_words", "");
        if ("".equals(strKeyWords)) {
            return null;
        }
        if (strKeyWords.contains("#")) {
            String[] keywords = strKeyWords.split("#");
            return Arrays.asList(keywords);
        } else {
            List<String> keyWords = new ArrayList<>();
            keyWords.add(strKeyWords);
            return keyWords;
        }
    }

    private void setHistoryKeyWords(String keyWord) {
        // Keywords longer than 10 characters are stored as their first 8 plus "...", e.g.
        // "abcdefghijkl" becomes "abcdefgh...".
        if (keyWord.length() > 10) {
            keyWord = keyWord.substring(0, 8) + "...";
        }

        String strKeyWords = (String) SharePreferencesUtil.getData(this, "mark_key_words", "");
        if ("".equals(strKeyWords)) {
            // The first keyword is saved as the whole string, with no separator.
            SharePreferencesUtil.saveData(this, "mark_key_words", keyWord);
        } else {
            if (strKeyWords.contains("#")) {
                String[] keywords = strKeyWords.split("#");
                List<String> keywordList = new ArrayList<>(Arrays.asList(keywords));
                // Removing an existing copy first moves a repeated keyword to the end instead of
                // duplicating it. If more than 9 entries remain, the oldest is dropped before
                // appending. A full history of 10 plus a new keyword therefore stays at 10: 10,
                // then 9, then 10.
                keywordList.remove(keyWord);
                if (keywordList.size() > 9) {
                    keywordList.remove(0);
                }
                keywordList.add(keyWord);

                String joined = "";
                for (int i = 0; i < keywordList.size(); i++) {
                    if (i == 0) {
                        joined = joined + keywordList.get(i);
                    } else {
                        // The join also stops after index 9, a second cap of 10 entries on what is
                        // written back.
                        if (i > 9) {
                            break;
                        }
                        joined = joined + "#" + keywordList.get(i);
                    }
                }
                SharePreferencesUtil.saveData(this, "mark_key_words", joined);
            } else if (!strKeyWords.equals(keyWord)) {
                // With exactly one stored entry, a different keyword is appended after a '#'; the
                // same keyword leaves storage unchanged.
                strKeyWords = strKeyWords + "#" + keyWord;
                SharePreferencesUtil.saveData(this, "mark_key_words", strKeyWords);
            }
        }
    }
}
