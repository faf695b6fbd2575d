/*
 * Shows one course's CFA question notes as a paged, pull-to-refresh list, fetched through
 * NetworkRequestAPI with this activity as the callback for every request. onSuccess routes list
 * responses to showMarkList, which appends to questionMarkList; delete responses remove the row at
 * deleteIndex. questionMarkList is the same list instance the adapter renders, so each change here
 * is followed by notifyDataSetChanged. mPageNum, mCurrentCounter and mTotal drive load-more, and
 * isRefresh blocks paging and touches while page one loads. initListener uses the adapter, so it
 * needs initView to have created it, and EventBus handlers keep rows in step with posted note
 * edit, delete and like events.
 */
package com.hj.jinkao.security.cfa.ui;

import android.annotation.SuppressLint;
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
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.cfa.adapter.CfaQuestionMarkListAdapter;
import com.hj.jinkao.security.cfa.bean.CfaQuestionMarkListRequestBean;
import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.security.cfa.event.CfaMarkEvent;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.my.bean.UpGreatInfoEvent;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.bean.DeleteNoteEvent;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.widgets.EmptyView;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.network.MyStringCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CFA题目笔记列表
 */
public class CfaQuestionMarkListActivity extends BaseActivity implements MyStringCallback, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.rv_notes)
    RecyclerView rvNotes;
    @BindView(R.id.srl_notes)
    SwipeRefreshLayout srlNotes;

    /**
     * Page number sent with the next list request: reset to 1 by onRefresh and advanced in
     * showMarkList after each successful list response.
     */
    private int mPageNum = 1;//当前页
    /**
     * Row count in the adapter after the last non-empty page; load-more compares it with mTotal to
     * decide whether to stop.
     */
    private int mCurrentCounter = 0;
    /**
     * Total reported by the server, overwritten by every list response.
     */
    private int mTotal = 0;
    /**
     * True while page one is loading; load-more returns early, the touch listener swallows touches
     * and onError skips loadMoreFail.
     */
    private boolean isRefresh = false;
    /**
     * Set when the user confirms a delete and read when the delete response arrives; -1 means no
     * removal.
     */
    private int deleteIndex = -1;//待删除的下标

    private CfaQuestionMarkListAdapter cfaQuestionMarkListAdapter;
    /**
     * Passed to the adapter constructor, so adding, removing or clearing items here changes what
     * the list shows after a notify.
     */
    private List<ExamQuestionBean> questionMarkList = new ArrayList<>();// 题目笔记列表
    private String mCourseId;

    /***
     * @param context
     * @param courseId 科目ID
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CfaQuestionMarkListActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an intent mCourseId stays null and is passed to every request as null.
        if (getIntent() != null)
            mCourseId = getIntent().getStringExtra("courseId");

        setContentView(R.layout.activity_cfa_question_mark_list);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        // Requests page 1; the result arrives in onSuccess, which calls showMarkList.
        NetworkRequestAPI.cfaGetMyQuestionMark(this, mCourseId, "" + mPageNum, this);
        srlNotes.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlNotes.setSize(SwipeRefreshLayout.DEFAULT);

        // The assignment sets isRefresh to true and starts the spinner in one statement, so paging
        // and touches stay blocked until page one answers.
        srlNotes.setRefreshing(isRefresh = true);
        cfaQuestionMarkListAdapter = new CfaQuestionMarkListAdapter(R.layout.item_cfa_question_mark_list, questionMarkList);
        rvNotes.setLayoutManager(new LinearLayoutManager(this));
        rvNotes.setAdapter(cfaQuestionMarkListAdapter);

        // Balanced by unregister in onDestroy; without it none of the three event handlers below
        // would run.
        EventBus.getDefault().register(this);//事件注册
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                // 跳转到搜索页
                CfaQuestionSearchMarkListActivity.start(CfaQuestionMarkListActivity.this, mCourseId);
            }

            @Override
            public void onClose(View v) {

            }
        });
        srlNotes.setOnRefreshListener(this);
        cfaQuestionMarkListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isRefresh) {
                    return;
                }
                // Example: mTotal 25 and pages of 10, 10 and 5 leave mCurrentCounter at 25, so the
                // next request calls loadMoreEnd instead of fetching; the call is posted to the
                // RecyclerView so it runs after the current callback.
                if (mCurrentCounter >= mTotal) {
                    //数据全部加载完毕
                    rvNotes.post(new Runnable() {
                        @Override
                        public void run() {
                            cfaQuestionMarkListAdapter.loadMoreEnd();
                        }
                    });
                } else {
                    //加载下一页
                    NetworkRequestAPI.cfaGetMyQuestionMark(CfaQuestionMarkListActivity.this, mCourseId, "" + mPageNum, CfaQuestionMarkListActivity.this);
                }

            }
        });
        cfaQuestionMarkListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        CommonDialogUtils.showDoubleButtonDialoag(CfaQuestionMarkListActivity.this, "确定要删除该笔记？", "系统提示", new CommonDialogUtils.ButtonOnClick() {

                            @Override
                            public void onPositiveClick() {//点击“确定”
                                // The tapped position is kept until the delete response, where it
                                // picks the row to remove.
                                deleteIndex = position;
                                // The server delete uses the note id from the row's question mark,
                                // not the row position.
                                NetworkRequestAPI.cfaDeleteQuestionMark(CfaQuestionMarkListActivity.this, questionMarkList.get(position).getQuestionMark().getId() + "", CfaQuestionMarkListActivity.this);
                            }

                            @Override
                            public void onNegtiveClick() {//点击“取消”
                                deleteIndex = -1;
                            }
                        });
                        break;
                    case R.id.tv_edit:
                        CfaQuestionMarkActivity.startForEditByNoteList(CfaQuestionMarkListActivity.this, mCourseId,
                                questionMarkList.get(position).getQuestionMark().getStageid(),// 阶段id
                                questionMarkList.get(position).getQuestionMark().getExamid(),//examId
                                questionMarkList.get(position).getQuestionMark().getQuuid(),// 题目id
                                questionMarkList.get(position).getQuestionMark().getId() + "",//笔记ID
                                questionMarkList.get(position).getQuestionMark().getMark(),// 笔记内容
                                questionMarkList.get(position).getQuestionMark().getUpdatetime(),//更新时间
                                "1", true);
                        break;
                    case R.id.rl_note://进入题目详情
                        // Opens the question detail for this row, then sends a tracking event with
                        // a fixed subject property.
                        CfaSingleQuestionDetailActivity.start(CfaQuestionMarkListActivity.this, questionMarkList.get(position), position);
                        JSONObject eventObject2 = new JSONObject();
                        try {
                            eventObject2.put("试题所属科目的名字", "CFA一级点睛网课");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HuajinSDK.getInstance().track(CfaQuestionMarkListActivity.this, "JK查看笔记", eventObject2);
                        break;
                }

            }
        });
        rvNotes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list cannot be scrolled or tapped
                // while a refresh runs.
                return isRefresh;
            }
        });
    }

    @Override
    public void onBefore(int requestID) {
        // Only the delete request shows the loading dialog; list requests rely on the swipe
        // spinner or the load-more footer.
        switch (requestID) {
            case 1119:// 删除笔记
                showLoading();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestID, String response) {
        switch (requestID) {
            case 1119:// 删除笔记
                // The row is removed only if the server reports success and a confirmed index is
                // still set.
                boolean isSuccess = JsonUtils.jsonResultSuccess(this, response, "delete note");
                if (isSuccess && deleteIndex >= 0) {
                    questionMarkList.remove(deleteIndex);
                    cfaQuestionMarkListAdapter.notifyDataSetChanged();
                }
                break;

            case 1120:// 获取我的题目笔记列表
                CfaQuestionMarkListRequestBean cfaQuestionMarkListRequestBean = JsonUtils.GsonToBean(response, CfaQuestionMarkListRequestBean.class);
                if (cfaQuestionMarkListRequestBean != null) {
                    String message = cfaQuestionMarkListRequestBean.getMessage();
                    String stateCode = cfaQuestionMarkListRequestBean.getStateCode();
                    // The state code is mapped by StateCodeUitls: "success" appends the page, "9"
                    // opens the logged-out dialog with the server message, and any other value
                    // shows the message as a toast.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        // 请求成功
                        showMarkList(cfaQuestionMarkListRequestBean.getResult(), cfaQuestionMarkListRequestBean.getTotal());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        CommonDialogUtils.CreateLoginOutDialog(this, message);
                    } else {
                        showMessges(message);
                    }
                } else {
                    showMessges("解析失败，请重试");
                }
                break;
        }

    }

    @Override
    public void onError(int requestID, String errorMessage) {
        // Only a failed paging request marks load-more as failed; a failed refresh is ended by
        // showMessges clearing the spinner instead.
        if (requestID == 1120 && !isRefresh && cfaQuestionMarkListAdapter != null) {
            cfaQuestionMarkListAdapter.loadMoreFail();
        }
        showMessges(errorMessage);
    }

    @Override
    public void onAfter(int requestID) {
        // Closes the dialog opened in onBefore for the delete request.
        switch (requestID) {
            case 1119:// 删除笔记
                closeLoading();
                break;
        }

    }

    /**
     * Appends one page of results. Only an empty first page installs the EmptyView; an empty later
     * page adds nothing and ends load-more. mPageNum advances even when the page is empty.
     */
    private void showMarkList(List<ExamQuestionBean> list, int total) {
        mTotal = total;
        // Later pages: a non-empty page is appended, and an empty one only ends load-more.
        if (mPageNum > 1) {
            if (list != null && list.size() > 0) {
                questionMarkList.addAll(list);
                cfaQuestionMarkListAdapter.notifyDataSetChanged();
                cfaQuestionMarkListAdapter.loadMoreComplete();
                // Counting from the adapter's data gives the running total, e.g. 10 then 20 after
                // two full pages of 10.
                mCurrentCounter = cfaQuestionMarkListAdapter.getData().size();
            } else {
                cfaQuestionMarkListAdapter.loadMoreEnd();
            }
        } else {
            if (list != null && list.size() > 0) {
                questionMarkList.addAll(list);
                cfaQuestionMarkListAdapter.notifyDataSetChanged();
                cfaQuestionMarkListAdapter.loadMoreComplete();
                mCurrentCounter = cfaQuestionMarkListAdapter.getData().size();
            } else {
                // Empty first page: the adapter is notified and the EmptyView is set so the list
                // shows a placeholder.
                cfaQuestionMarkListAdapter.notifyDataSetChanged();
                cfaQuestionMarkListAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(CfaQuestionMarkListActivity.this, true);
                cfaQuestionMarkListAdapter.setEmptyView(emptyView);
            }
        }
        // Ends the pull-to-refresh spinner and unblocks paging and touches once page one has
        // answered.
        if (isRefresh) {
            isRefresh = false;
            srlNotes.setRefreshing(isRefresh);
        }
        mPageNum++;
    }


    /***
     * 提示消息
     * @param message
     */
    private void showMessges(String message) {
        showToast(message);
        if (isRefresh) {
            isRefresh = false;
            srlNotes.setRefreshing(isRefresh);
        }
    }

    @Override
    public void onRefresh() {
        // Clears rows and paging state before refetching page 1, so the response is treated as a
        // first page again.
        questionMarkList.clear();//清除列表
        cfaQuestionMarkListAdapter.notifyDataSetChanged();
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        NetworkRequestAPI.cfaGetMyQuestionMark(this, mCourseId, "" + mPageNum, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 笔记事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CfaMarkEvent event) {
        if (null != event) {
            String markId = event.getQuestionMarkId();
            // An empty markId marks an edit: every row whose question mark id matches gets the
            // event's new question mark.
            if ("".equals(markId)) {// 表示没有处理 是修改笔记
                for (int i = 0; i < questionMarkList.size(); i++) {
                    if (questionMarkList.get(i).getQuestionMark().getId() == event.getQuestionMark().getId()) {
                        questionMarkList.get(i).setQuestionMark(event.getQuestionMark());
                    }
                }

            } else {// 处理  删除了笔记 markId
                // Delete path: markId is parsed as an integer, and only the last matching row is
                // removed.
                int removeP = -1;
                for (int i = 0; i < questionMarkList.size(); i++) {
                    if (questionMarkList.get(i).getQuestionMark().getId() == Integer.valueOf(markId)) {
                        removeP = i;
                    }
                }
                if (removeP >= 0) {
                    questionMarkList.remove(removeP);
                }
            }
        }
        // Runs after either path, and also when the event is null.
        cfaQuestionMarkListAdapter.notifyDataSetChanged();
    }

    /**
     * 更改点赞的数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpGreatInfoEvent event) {
        if (null != event) {
            // Acts only if the position is inside the list and that row's question id matches the
            // event; markID is then used as an index into the row's GreatQuestionMark list.
            if (event.getPostion() >= 0
                    && event.getPostion() < questionMarkList.size()
                    && event.getQuestionId().equals(questionMarkList.get(event.getPostion()).getQuuid())) {
                if (event.getMarkID() >= 0 && event.getMarkID() < questionMarkList.get(event.getPostion()).getGreatQuestionMark()
                        .size()) {
                    questionMarkList.get(event.getPostion())
                            .getGreatQuestionMark()
                            .get(event.getMarkID())
                            .setDogreatNum(event.getGreateNum());
                    questionMarkList.get(event.getPostion())
                            .getGreatQuestionMark()
                            .get(event.getMarkID())
                            .setIsDoGreat(event.getIsGreate());
                }
            }
        }
    }


    /***
     * 删除
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteNoteEvent event) {
        if (null != event) {
            int index = -1;
            for (int i = 0; i < questionMarkList.size(); i++) {
                // Matches the row's own getId() against the note id, unlike the CfaMarkEvent
                // handler, which compares getQuestionMark().getId().
                if (questionMarkList.get(i).getId() == event.getNoteId()) {
                    index = i;
                }
            }
            if (index >= 0) {
                questionMarkList.remove(index);
                cfaQuestionMarkListAdapter.notifyDataSetChanged();
            }
        }
    }
}
