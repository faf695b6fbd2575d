/*
 * Searches the user's notes in one subject by keyword, shows paged results in a RecyclerView, and
 * keeps a short keyword history in shared preferences. search() resets the paging state and the
 * list, then asks NotePresenter for page 1. Results come back through showMyNotes, which appends
 * rows and advances mPageNo. The load-more listener then requests later pages until the loaded
 * count reaches the reported total. Deletion is two-step: the confirmed row index is held in
 * deleteIndex until deleteSuccess removes that row. EventBus is registered in initView and
 * unregistered in onDestroy, and two subscribers patch rows when a note's mark or a question's
 * like data changes.
 */
package com.hj.jinkao.security.questions.ui;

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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.my.bean.UpGreatInfoEvent;
import com.hj.jinkao.security.my.ui.SingleQuestionDetailActivity;
import com.hj.jinkao.security.questions.adapter.NotesAdapter;
import com.hj.jinkao.security.questions.bean.DeleteNoteEvent;
import com.hj.jinkao.security.questions.bean.EditeNoteEvent;
import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.security.questions.bean.NoteRequestBean;
import com.hj.jinkao.security.questions.bean.NotesRequestBean;
import com.hj.jinkao.security.questions.contract.NoteContract;
import com.hj.jinkao.security.questions.presenter.NotePresenter;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.KeyboardUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotesSearchActivity extends BaseActivity implements NoteContract.View {

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_notes)
    RecyclerView rvNotes;
    /**
     * Holds one clickable TextView per saved keyword; it is hidden while results are shown and
     * rebuilt by initKeyWord.
     */
    @BindView(R.id.wly_lyt_warp)
    WrapLayout wlyLytWarp;
    @BindView(R.id.tv_history_key)
    TextView tvHistoryKey;

    private NotePresenter mNotePresenter;
    private NotesAdapter notesAdapter;

    /**
     * Overwritten in onCreate by the "subjectId" extra, which is null if the launching intent did
     * not set it.
     */
    private String mSubjectId = "";
    /**
     * Next page to request: reset to 1 by search and cancel, and incremented after every
     * showMyNotes call, including empty ones.
     */
    private int mPageNo = 1;
    /**
     * mTotal is the server's count of matches; mCurrentCounter is the adapter's item count after
     * the last non-empty page, and load-more stops once it reaches mTotal.
     */
    private int mTotal = 0;
    private int mCurrentCounter = 0;
    /**
     * Passed to the adapter at construction; each change to it here is followed by
     * notifyDataSetChanged.
     */
    private List<NotesRequestBean.ResultBean> mNotesList = new ArrayList<>();
    private String mKeyWord;
    /**
     * Row whose delete request is in flight, or -1 for none; search and cancel reset it so a late
     * deleteSuccess does nothing.
     */
    private int deleteIndex = -1;

    /**
     * Starts the screen with the subject id under the "subjectId" key that onCreate reads back.
     */
    public static void start(Context context, String subjectId) {
        Intent intent = new Intent(context, NotesSearchActivity.class);
        intent.putExtra("subjectId", subjectId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            mSubjectId = getIntent().getStringExtra("subjectId");
        }

        setContentView(R.layout.activity_notes_search);

        setStatusBarColor(this, getResources().getColor(R.color.bg_navigationbar_blue));
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mNotePresenter = new NotePresenter(this, this);
        initLoadingDialog("数据加载中...");

        notesAdapter = new NotesAdapter(R.layout.item_notes, mNotesList);
        rvNotes.setLayoutManager(new LinearLayoutManager(this));
        rvNotes.setAdapter(notesAdapter);
        // Runs when the list scrolls to its end: it either marks loading finished or fetches the
        // next page with the current keyword.
        notesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                               @Override
                                               public void onLoadMoreRequested() {
                                                   if (mCurrentCounter >= mTotal) {
                                                       // loadMoreEnd is deferred to the RecyclerView's
                                                       // message queue instead of being called inside the
                                                       // callback.
                                                       rvNotes.post(new Runnable() {
                                                           @Override
                                                           public void run() {
                                                               notesAdapter.loadMoreEnd();
                                                           }
                                                       });
                                                   } else {
                                                       // mPageNo was already advanced by the previous
                                                       // showMyNotes, so this fetches the page after the
                                                       // last one received.
                                                       mNotePresenter.getMyNotesBySubjectIdWithKey(mPageNo, mSubjectId, mKeyWord);
                                                   }
                                               }
                                           }

        );

        // Shows the saved keywords before any search has run.
        initKeyWord();

        // Registered only after the adapter exists, because both subscribers modify its rows.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        edtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false leaves other
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.closeKeybord(edtContent, NotesSearchActivity.this);

                    String keyWord = edtContent.getText().toString();
                    search(keyWord);
                    return true;
                }
                return false;
            }
        });

        // The click position indexes mNotesList directly, so it must match the adapter's row
        // order.
        rvNotes.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {

                    case R.id.tv_delete:
                        CommonDialogUtils.showDoubleButtonDialoag(NotesSearchActivity.this,
                                "确定要删除该笔记？",
                                "系统提示", new CommonDialogUtils.ButtonOnClick() {
                                    @Override
                                    public void onPositiveClick() {
                                        // The index is recorded only when the user confirms;
                                        // deleteSuccess later uses it to pick the row to remove.
                                        deleteIndex = position;
                                        mNotePresenter.deleteNote("" + mNotesList.get(position).getId());
                                    }

                                    @Override
                                    public void onNegtiveClick() {
                                        deleteIndex = -1;
                                    }
                                });

                        break;

                    case R.id.tv_edit:
                        // Opens the editor with the row's note, subject, chapter, paper and
                        // question fields; later edits come back through EditeNoteEvent.
                        NoteActivity.startForEditByNoteList(NotesSearchActivity.this, "" + mNotesList.get(position).getId(),
                                mNotesList.get(position).getSubjectId(), mNotesList.get(position).getChapterId(),
                                "" + mNotesList.get(position).getExampaperId(), mNotesList.get(position).getQuestionId(),
                                mNotesList.get(position).getMark(), mNotesList.get(position).getQNum(),
                                "1", mNotesList.get(position).getUpdatetime(), true);


                        break;

                    case R.id.rl_note:
                        // Opens the question behind the note, passing its name, question object
                        // and row position.
                        SingleQuestionDetailActivity.start(NotesSearchActivity.this, mNotesList.get(position).getName(),
                                mNotesList.get(position).getQuestion(), position);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Rejects only the empty string; a keyword of spaces is searched. List and page are cleared
     * before the request, so showMyNotes treats the reply as page 1 and decides about the empty
     * view.
     */
    private void search(String keyWord) {
        if ("".equals(keyWord)) {
            showMessage("搜索关键字不能为空");
        } else {
            // The keyword is saved to history before the request is made, so it is kept even if
            // the search fails.
            setHistoryKeyWords(keyWord);
            mPageNo = 1;
            mNotesList.clear();
            notesAdapter.notifyDataSetChanged();
            deleteIndex = -1;
            mKeyWord = keyWord;
            notesAdapter.setmKeyword(keyWord);
            mNotePresenter.getMyNotesBySubjectIdWithKey(mPageNo, mSubjectId, keyWord);

            // History is hidden while results are shown; cancel brings it back.
            wlyLytWarp.setVisibility(View.GONE);
            tvHistoryKey.setVisibility(View.GONE);
        }
    }

    /**
     * With an empty field, cancel closes the screen. Otherwise it clears the field and results and
     * shows the history again, leaving the screen open.
     */
    @OnClick({R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:

                String keyWord = edtContent.getText().toString();
                if ("".equals(keyWord) || keyWord == null) {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                } else {
                    edtContent.setText("");
                    mKeyWord = "";
                    mPageNo = 1;
                    mNotesList.clear();
                    notesAdapter.notifyDataSetChanged();
                    deleteIndex = -1;

                    initKeyWord();
                }

                break;

            default:
                break;
        }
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
    public void saveOrUpSuccess(NoteRequestBean.ResultBean resultBean) {

    }

    /**
     * Removes the row recorded at confirmation and posts its id in a DeleteNoteEvent; with
     * deleteIndex at -1 nothing happens.
     */
    @Override
    public void deleteSuccess() {
        if (deleteIndex >= 0) {
            NotesRequestBean.ResultBean resultBean = mNotesList.get(deleteIndex);
            EventBus.getDefault().post(new DeleteNoteEvent(resultBean.getId()));
            mNotesList.remove(deleteIndex);
            notesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * mTotal is replaced on every reply. Example, if pages held 10 rows and mTotal were 25: after
     * two pages mCurrentCounter is 20, so load-more requests page 3; after it the count is 25,
     * which reaches 25, so loadMoreEnd is called.
     */
    @Override
    public void showMyNotes(List<NotesRequestBean.ResultBean> notesList, int total) {
        mTotal = total;
        if (notesList != null && notesList.size() > 0) {
            mNotesList.addAll(notesList);
            mCurrentCounter = notesAdapter.getData().size();
        }

        // A page above 1 means this reply answers load-more, so only the spinner is stopped; page
        // 1 alone decides whether the empty view shows.
        if (mPageNo > 1) {
            notesAdapter.loadMoreComplete();
        } else {
            if (notesList == null || notesList.size() == 0) {
                EmptyView emptyView = new EmptyView(NotesSearchActivity.this, true);
                notesAdapter.setEmptyView(emptyView);
                notesAdapter.isUseEmpty(true);
            } else {
                notesAdapter.isUseEmpty(false);
            }
        }

        // Advanced even for an empty reply, so the next load-more asks for the following page.
        mPageNo++;

        notesAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Finds rows by note id and copies the new mark and update time into both the row and its
     * question's mark. The list refresh also runs when the event is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditeNoteEvent event) {
        if (event != null)
            for (int i = 0; i < mNotesList.size(); i++) {
                if (mNotesList.get(i).getId() == event.getQuestionMark().getId()) {
                    mNotesList.get(i).setMark(event.getQuestionMark().getMark());
                    mNotesList.get(i).setUpdatetime(event.getQuestionMark().getUpdatetime());
                    mNotesList.get(i).getQuestion().getQuesMark().setMark(event.getQuestionMark().getMark());
                }
            }
        notesAdapter.notifyDataSetChanged();
    }

    /**
     * Finds rows by question uuid, then sets the like count and liked flag on the entry at
     * getMarkID(); indices outside that list are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpGreatInfoEvent event) {
        if (event != null)
            for (int i = 0; i < mNotesList.size(); i++) {
                // The match uses the question uuid, and the update is applied to the matching
                // row.
                if (event.getQuestionId().equals(mNotesList.get(i).getQuestion().getUuid())) {
                    if (event.getMarkID() >= 0
                            && event.getMarkID() < mNotesList.get(i).getQuestion().getGreatQuestionMark().size()) {
                        mNotesList.get(i).getQuestion().getGreatQuestionMark().get(event.getMarkID())
                                .setDogreatNum(event.getGreateNum());
                        mNotesList.get(i).getQuestion().getGreatQuestionMark().get(event.getMarkID())
                                .setIsDoGreat(event.getIsGreate());
                    }
                }
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistration pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 将历史的搜索关键字显示出来
     */
    private void initKeyWord() {
        // Keywords are stored oldest first, so the loop runs backwards to show the newest first;
        // removeAllViews keeps a rebuild from duplicating entries.
        List<String> keyWords = getHistoryKeyWords();
        if (keyWords != null && keyWords.size() > 0) {
            wlyLytWarp.removeAllViews();
            wlyLytWarp.setVisibility(View.VISIBLE);
            tvHistoryKey.setVisibility(View.VISIBLE);

            for (int i = keyWords.size() - 1; i >= 0; i--) {
                final TextView tvKey = new TextView(this);
                tvKey.setText(keyWords.get(i));
                tvKey.setTextColor(getResources().getColor(R.color.font_normal));
                // Tapping a saved keyword fills the field with it and searches it at once.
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
            wlyLytWarp.setVisibility(View.GONE);
            tvHistoryKey.setVisibility(View.GONE);
        }
    }

    /**
     * History is one "#"-joined string under "mark_key_words": "a#b" yields [a, b], a single word
     * a one-item list, and an empty string null. The multi-word list from Arrays.asList cannot
     * grow or shrink.
     */
    private List<String> getHistoryKeyWords() {
        String strKeyWords = (String) SharePreferencesUtil.getData(this, "mark_key_words", "");

        List<String> keyWords = null;
        if ("".equals(strKeyWords)) {
        } else if (strKeyWords.contains("#")) {
            String[] keywords = strKeyWords.split("#");
            keyWords = Arrays.asList(keywords);
        } else {
            keyWords = new ArrayList<String>();
            keyWords.add(strKeyWords);
        }

        return keyWords;
    }

    private void setHistoryKeyWords(String keyWord) {
        // Long keywords are stored shortened: an 11-character keyword keeps its first 8 characters
        // plus "...". The search itself still uses the full text.
        if (keyWord.length() > 10) {
            keyWord = keyWord.substring(0, 8) + "...";
        }
        String strKeyWords = (String) SharePreferencesUtil.getData(this, "mark_key_words", "");
        if ("".equals(strKeyWords)) {
            SharePreferencesUtil.saveData(this, "mark_key_words", keyWord);
        } else if (strKeyWords.contains("#")) {
            String[] keywords = strKeyWords.split("#");
            List<String> keywordList = new ArrayList<>(Arrays.asList(keywords));
            keywordList.remove(keyWord);
            if (keywordList.size() > 9) {
                keywordList.remove(0);// 将最旧的一个移除
            }
            keywordList.add(keyWord);
            String str = "";
            for (int i = 0; i < keywordList.size(); i++) {
                if (i == 0) {
                    str += keywordList.get(i);
                } else {
                    // The join writes at most 10 entries, matching the cap applied above.
                    if (i < 10) {
                        str += "#" + keywordList.get(i);
                    } else {
                        break;
                    }
                }
            }
            SharePreferencesUtil.saveData(this, "mark_key_words", str);
        } else if (!strKeyWords.equals(keyWord)) {
            strKeyWords += "#" + keyWord;
            SharePreferencesUtil.saveData(this, "mark_key_words", strKeyWords);
        }
    }
}
