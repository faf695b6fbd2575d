/*
 * Shows a paged list of the user's notes for one subject and lets the user open, edit, delete or
 * search them. NotePresenter does the loading and calls back through showMyNotes, deleteSuccess
 * and the dialog methods. mNotesList backs the adapter, and the refresh, load-more, delete and
 * EventBus handlers all change it in place. Paging is coordinated by mPageNo, mTotal,
 * mCurrentCounter and isRefresh: page 1 is requested from initView and onRefresh, and each
 * response moves the page on. The activity registers with EventBus in initView and unregisters in
 * onDestroy; between those points, events from other screens update marks and likes or remove
 * notes.
 */
package com.hj.jinkao.security.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.my.bean.UpGreatInfoEvent;
import com.hj.jinkao.security.my.ui.SingleQuestionDetailActivity;
import com.hj.jinkao.security.questions.adapter.NotesAdapter;
import com.hj.jinkao.security.questions.bean.DeleteNoteEvent;
import com.hj.jinkao.security.questions.bean.NoteEvent;
import com.hj.jinkao.security.questions.bean.NoteRequestBean;
import com.hj.jinkao.security.questions.bean.NotesRequestBean;
import com.hj.jinkao.security.questions.contract.NoteContract;
import com.hj.jinkao.security.questions.presenter.NotePresenter;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.widgets.EmptyView;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NotesActivity extends BaseActivity
        implements NoteContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.rv_notes)
    RecyclerView rvNotes;
    @BindView(R.id.srl_notes)
    SwipeRefreshLayout srlNotes;

    /**
     * Both extras are read back in onCreate under the same keys; if the intent lacks one,
     * getStringExtra returns null, which overwrites the "" default.
     */
    public static void start(Context context, String subjectId, String subjectName) {
        Intent intent = new Intent(context, NotesActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    /**
     * The subject whose notes are listed; it is sent with every page request and passed on to the
     * search screen.
     */
    private String mSubjectId = "";
    private String mSubjectName;
    private NotesAdapter notesAdapter;
    /**
     * Handed to NotesAdapter by reference, so changes here show after notifyDataSetChanged;
     * positions in the click callbacks index this list.
     */
    private List<NotesRequestBean.ResultBean> mNotesList = new ArrayList<>();
    /**
     * True while a page-1 load is running; it blocks touches and load-more, and showMyNotes clears
     * it.
     */
    private boolean isRefresh = false;
    /**
     * The next page to request; it starts at 1 and goes up after each showMyNotes call.
     */
    private int mPageNo = 1;
    private int mTotal = 0;
    /**
     * The adapter's item count after the last non-empty page. Load-more stops once this reaches
     * mTotal: with a total of 25 and 20 loaded it asks for the next page, but at 25 of 25 it ends
     * loading.
     */
    private int mCurrentCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            mSubjectId = getIntent().getStringExtra("subjectId");
            mSubjectName = getIntent().getStringExtra("subjectName");
        }

        setContentView(R.layout.activity_my_notes);
    }


    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        mNotePresenter = new NotePresenter(this, this);
        // Requests page 1; isRefresh is set below so the response turns off the refresh spinner.
        mNotePresenter.getMyNotesBySubjectId(mPageNo, mSubjectId);
        notesAdapter = new NotesAdapter(R.layout.item_notes, mNotesList);
        rvNotes.setLayoutManager(new LinearLayoutManager(this));
        rvNotes.setAdapter(notesAdapter);
        srlNotes.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlNotes.setSize(SwipeRefreshLayout.DEFAULT);
        isRefresh = true;
        srlNotes.setRefreshing(isRefresh);
        // Unregistered in onDestroy; the three @Subscribe handlers receive events only in between.
        EventBus.getDefault().register(this);
    }

    private void initBar() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                finish();
                // Besides finishing, this drops the activity from ActivityManager's list.
                ActivityManager.getInstance().killActivity(NotesActivity.this);
            }

            @Override
            public void onRightClick(View v) {
                NotesSearchActivity.start(NotesActivity.this, mSubjectId);
            }

            @Override
            public void onClose(View v) {

            }
        });
    }

    @Override
    protected void initListener() {
        srlNotes.setOnRefreshListener(this);
        // Block list touches while a refresh is running
        rvNotes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch while isRefresh is true stops clicks on positions in a
                // list that onRefresh has just cleared.
                return isRefresh;
            }
        });

        notesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignored during a refresh, so a page-1 reload and a next-page request never run
                // together.
                if (!isRefresh) {
                    if (mCurrentCounter >= mTotal) {
                        // loadMoreEnd is posted to the view's queue instead of being called inside
                        // the load-more callback itself.
                        rvNotes.post(new Runnable() {
                            @Override
                            public void run() {
                                notesAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        // mPageNo was already moved on by the previous showMyNotes, so this asks
                        // for the next unseen page.
                        mNotePresenter.getMyNotesBySubjectId(mPageNo, mSubjectId);
                    }
                }
            }
        });

        rvNotes.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.rl_note:
                        SingleQuestionDetailActivity.start(NotesActivity.this,
                                mNotesList.get(position).getName(),
                                mNotesList.get(position).getQuestion(),
                                position);
                        // Sends an analytics event carrying the subject name; a JSON failure is
                        // only printed and the event is still sent.
                        JSONObject eventObject2 = new JSONObject();
                        try {
                            eventObject2.put("试题所属科目的名字", mSubjectName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HuajinSDK.getInstance().track(NotesActivity.this, "JK查看笔记", eventObject2);
                        break;
                    case R.id.tv_delete:
                        CommonDialogUtils.showDoubleButtonDialoag(NotesActivity.this, "确定要删除该笔记？", "系统提示",
                                new CommonDialogUtils.ButtonOnClick() {
                                    @Override
                                    public void onPositiveClick() {
                                        // deleteSuccess reads this remembered position to remove
                                        // the row once the presenter confirms the delete.
                                        deleteIndex = position;
                                        mNotePresenter.deleteNote(mNotesList.get(position).getId() + "");
                                    }

                                    @Override
                                    public void onNegtiveClick() {
                                        // Cancelling clears any pending position, so a later
                                        // deleteSuccess removes nothing.
                                        deleteIndex = -1;
                                    }
                                });
                        break;
                    case R.id.tv_edit:
                        // Opens the note editor filled with the fields of the note at this
                        // position.
                        NoteActivity.startForEditByNoteList(NotesActivity.this,
                                mNotesList.get(position).getId() + "",
                                mNotesList.get(position).getSubjectId(),
                                mNotesList.get(position).getChapterId(),
                                mNotesList.get(position).getExampaperId() + "",
                                mNotesList.get(position).getQuestionId(),
                                mNotesList.get(position).getMark(),
                                mNotesList.get(position).getQNum(),
                                "1",
                                mNotesList.get(position).getUpdatetime(),
                                true);
                        break;
                }
            }
        });
    }

    private NotePresenter mNotePresenter;
    private Dialog loadingDialog;
    /**
     * Set in onDestroy; showLoadingDialog checks it so a late presenter callback does not show the
     * dialog after the activity is gone.
     */
    private boolean mIsDestroyed = false;

    @Override
    public void showLoadingDialog() {
        // Dismissing first means a second show call never stacks dialogs.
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
        // Presenter messages are only logged, not shown to the user.
        LogUtils.e(message);
    }

    @Override
    public void saveOrUpSuccess(NoteRequestBean.ResultBean resultBean) {

    }

    /**
     * The row position chosen in the delete dialog; -1 means no delete is pending.
     */
    private int deleteIndex = -1;

    @Override
    public void deleteSuccess() {
        if (deleteIndex >= 0) {
            mNotesList.remove(deleteIndex);
            notesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMyNotes(List<NotesRequestBean.ResultBean> result, int totoal) {
        // The server's total count, compared with mCurrentCounter by the load-more listener.
        this.mTotal = totoal;
        if (isRefresh) {
            isRefresh = false;
            srlNotes.setRefreshing(isRefresh);
        }
        // An empty page adds nothing and leaves mCurrentCounter as it was.
        if (result != null && result.size() > 0) {
            mNotesList.addAll(result);
            mCurrentCounter = notesAdapter.getData().size();
        }
        // Later pages end the load-more spinner; on page 1 an empty result puts EmptyView in place
        // instead.
        if (mPageNo > 1) {
            notesAdapter.loadMoreComplete();
        } else {
            if (result == null || result.size() == 0) {
                EmptyView emptyView = new EmptyView(this, true);
                notesAdapter.setEmptyView(emptyView);
            }
        }
        // The page moves on even when the result is empty.
        mPageNo++;
        notesAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onRefresh() {
        // The list and paging state are reset before page 1 is requested, so showMyNotes appends
        // to an empty list. Clearing deleteIndex drops a pending delete whose position would no
        // longer match.
        mNotesList.clear();
        notesAdapter.notifyDataSetChanged();
        deleteIndex = -1;
        mPageNo = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        mNotePresenter.getMyNotesBySubjectId(mPageNo, mSubjectId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mIsDestroyed = true;
        // The dialog is dismissed and then dropped, so showLoadingDialog finds it null afterwards.
        closeLoadingDialog();
        loadingDialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteEvent event) {
        if (event != null) {
            // An empty action means an update: every entry whose id equals the event's note id
            // gets the new mark and update time, and the mark is also copied into its question.
            if ("".equals(event.getAction())) {
                for (int i = 0; i < mNotesList.size(); i++) {
                    if (mNotesList.get(i).getId() == event.getQuestionMark().getId()) {
                        mNotesList.get(i).setMark(event.getQuestionMark().getMark());
                        mNotesList.get(i).setUpdatetime(event.getQuestionMark().getUpdatetime());
                        mNotesList.get(i).getQuestion().getQuesMark().setMark(
                                event.getQuestionMark().getMark());
                    }
                }
            } else {
                // A non-empty action carries the id of the removed note
                int removeP = -1;
                for (int i = 0; i < mNotesList.size(); i++) {
                    // The action is parsed as an integer id; if several entries match, only the
                    // last one is removed.
                    if (mNotesList.get(i).getId() == Integer.valueOf(event.getAction())) {
                        removeP = i;
                    }
                }
                if (removeP >= 0) {
                    mNotesList.remove(removeP);
                }
            }
        }
        // The adapter is notified for every event, including a null one.
        notesAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpGreatInfoEvent event) {
        if (event != null) {
            // Every entry whose question uuid matches is updated, not just the first.
            for (int i = 0; i < mNotesList.size(); i++) {
                // Entries are matched by question uuid. The write then goes to the matched
                // entry, and the mark index is bounds-checked against that entry's
                // list.
                if (event.getQuestionId().equals(mNotesList.get(i).getQuestion().getUuid())) {
                    if (event.getMarkID() >= 0 && event.getMarkID() < mNotesList.get(i).getQuestion().getGreatQuestionMark().size()) {
                        mNotesList.get(i).getQuestion().getGreatQuestionMark().get(event.getMarkID()).setDogreatNum(event.getGreateNum());
                        mNotesList.get(i).getQuestion().getGreatQuestionMark().get(event.getMarkID()).setIsDoGreat(event.getIsGreate());
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteNoteEvent event) {
        if (event != null) {
            int index = -1;
            // Keeps the last matching index, so at most one entry is removed for each event.
            for (int i = 0; i < mNotesList.size(); i++) {
                if (mNotesList.get(i).getId() == event.getNoteId()) {
                    index = i;
                }
            }
            if (index >= 0) {
                mNotesList.remove(index);
                notesAdapter.notifyDataSetChanged();
            }
        }
    }
}
