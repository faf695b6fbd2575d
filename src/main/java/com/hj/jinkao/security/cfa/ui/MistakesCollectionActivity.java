/*
 * Shows one course's mistake collection as a paged list with pull-to-refresh and load-more, and
 * opens the exam screen for a tapped entry. start passes the course id, and onCreate reads it
 * back. initView asks for page 1. Every response comes back through the MyStringCallback methods:
 * a success goes to showMistakes, which appends the rows and advances mPageNum, and a failure goes
 * to showMessges. The isRefresh flag is shared by all of these. While it is set, load-more does
 * nothing and the list ignores touches. onRefresh clears the list and starts again from page 1.
 */
package com.hj.jinkao.security.cfa.ui;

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
import com.hj.jinkao.security.cfa.adapter.MistakesCollectionAdapter;
import com.hj.jinkao.security.cfa.bean.MistakesCollectionRequestBean;
import com.hj.jinkao.security.cfa.bean.MistakesCollectionResultBean;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MyRecylerViewDecoration;
import com.hj.jinkao.security.widgets.EmptyView;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *         错题集
 */

public class MistakesCollectionActivity extends BaseActivity implements MyStringCallback, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.rv_mistakes)
    RecyclerView rvMistakes;
    @BindView(R.id.srl_mistakes)
    SwipeRefreshLayout srlMistakes;

    private MistakesCollectionAdapter mistakesCollectionAdapter;
    //从第一页开始
    private int mPageNum = 1;
    //当前已加载的条数
    private int mCurrentCounter = 0;
    //总条数
    private int mTotal = 0;
    //是否正在刷新
    private boolean isRefresh = false;
    /**
     * The adapter is built on this same list object, so addAll and clear here, followed by
     * notifyDataSetChanged, are what change the rows on screen.
     */
    private List<MistakesCollectionResultBean> mistakesCollectionResultBeanList = new ArrayList<>();
    private String mCourseId;


    /**
     * The "courseId" extra key must match the key read in onCreate.
     */
    public static void start(Context context, String courseId) {
        Intent starter = new Intent(context, MistakesCollectionActivity.class);
        starter.putExtra("courseId", courseId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // If the extra is absent, mCourseId stays null and the requests go out with a null
            // course id.
            mCourseId = getIntent().getStringExtra("courseId");
        }
        setContentView(R.layout.activity_mistakes_collection);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // isRefresh is set a few lines later, so the response to this first request is handled as
        // a refresh: it stops the spinner rather than finishing a load-more.
        NetworkRequestAPI.cfaMistakesCollection(this, mCourseId, "" + mPageNum, this);
        srlMistakes.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlMistakes.setSize(SwipeRefreshLayout.DEFAULT);
        isRefresh = true;
        srlMistakes.setRefreshing(isRefresh);
        mistakesCollectionAdapter = new MistakesCollectionAdapter(R.layout.item_mistakes_collection, mistakesCollectionResultBeanList);
        rvMistakes.setLayoutManager(new LinearLayoutManager(this));
        rvMistakes.addItemDecoration(new MyRecylerViewDecoration(this, 1));
        rvMistakes.setAdapter(mistakesCollectionAdapter);

    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                finish();
                ActivityManager.getInstance().killActivity(MistakesCollectionActivity.this);
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onClose(View view) {

            }
        });
        srlMistakes.setOnRefreshListener(this);
        mistakesCollectionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more only runs when no refresh is in progress. With mTotal 25 and
                // mCurrentCounter 20, it fetches the current mPageNum. Once the counter reaches
                // 25, it shows the end-of-list footer instead.
                if (!isRefresh) {
                    if (mCurrentCounter >= mTotal) {
                        // loadMoreEnd is posted to the RecyclerView, so it runs after this
                        // callback returns rather than inside it.
                        rvMistakes.post(new Runnable() {
                            @Override
                            public void run() {
                                mistakesCollectionAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        NetworkRequestAPI.cfaMistakesCollection(MistakesCollectionActivity.this, mCourseId, "" + mPageNum, MistakesCollectionActivity.this);
                    }
                }
            }
        });
        mistakesCollectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JSONObject eventObject1 = new JSONObject();
                try {
                    eventObject1.put("考点名", mistakesCollectionResultBeanList.get(position).getExamPname());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(MistakesCollectionActivity.this, "CFA查看错题", eventObject1);
                // Questions are renumbered from 1 and their answers cleared on the cached beans
                // themselves, so every visit starts from a blank sheet.
                for (int i = 0; i < mistakesCollectionResultBeanList.get(position).getQuestionList().size(); i++) {
                    mistakesCollectionResultBeanList.get(position).getQuestionList().get(i).setExamNum(i + 1);
                    mistakesCollectionResultBeanList.get(position).getQuestionList().get(i).setUserAnswer("");
                }
                // The question list goes through the shared holder instead of the intent, so
                // CfaExamActivity must read it from there.
                CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mistakesCollectionResultBeanList.get(position).getQuestionList());
                CfaExamActivity.start(MistakesCollectionActivity.this,
                        mCourseId,
                        mistakesCollectionResultBeanList.get(position).getStageid(),
                        mistakesCollectionResultBeanList.get(position).getExamid(),
                        mistakesCollectionResultBeanList.get(position).getExamPname(), "3");
            }
        });
        rvMistakes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the list cannot be scrolled or tapped
                // until the refresh ends.
                return isRefresh;
            }
        });
    }

    @Override
    public void onBefore(int requestID) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        MistakesCollectionRequestBean mistakesCollectionRequestBean = JsonUtils.GsonToBean(response, MistakesCollectionRequestBean.class);
        if (mistakesCollectionRequestBean != null) {
            String message = mistakesCollectionRequestBean.getMessage();
            String stateCode = mistakesCollectionRequestBean.getStateCode();
            // StateCodeUitls turns the raw state code into "success", "9" or something else. "9"
            // opens the logged-out dialog, and any other result is shown as a toast.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                showMistakes(mistakesCollectionRequestBean.getResult(), mistakesCollectionRequestBean.getTotalLimit());
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                CommonDialogUtils.CreateLoginOutDialog(this, message);
            } else {
                showMessges(message);
            }
        } else {
            // A response that cannot be parsed goes through the same error path as a failed
            // request.
            showMessges("解析失败，请重试");
        }

    }

    @Override
    public void onError(int requestID, String error) {
        showMessges(error);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoading();
    }

    /**
     * 显示提示
     */
    private void showMessges(String mesages) {
        showToast(mesages);
        if (isRefresh) {
            isRefresh = false;
            srlMistakes.setRefreshing(isRefresh);
        } else if (mistakesCollectionAdapter != null) {
            mistakesCollectionAdapter.loadMoreFail();
        }
    }

    /**
     * 显示错题
     */
    private void showMistakes(List<MistakesCollectionResultBean> mistakesCollectionResultBeans, int mTotalLimit) {
        mTotal = mTotalLimit;
        // On later pages an empty result ends load-more. On page 1 an empty result shows the
        // EmptyView instead.
        if (mPageNum > 1) {
            if (mistakesCollectionResultBeans != null && mistakesCollectionResultBeans.size() > 0) {
                mistakesCollectionResultBeanList.addAll(mistakesCollectionResultBeans);
                mistakesCollectionAdapter.notifyDataSetChanged();
                mistakesCollectionAdapter.loadMoreComplete();
                mCurrentCounter = mistakesCollectionAdapter.getData().size();
            } else {
                mistakesCollectionAdapter.loadMoreEnd();
            }
        } else {
            if (mistakesCollectionResultBeans != null && mistakesCollectionResultBeans.size() > 0) {
                mistakesCollectionResultBeanList.addAll(mistakesCollectionResultBeans);
                mistakesCollectionAdapter.notifyDataSetChanged();
                mistakesCollectionAdapter.loadMoreComplete();
                mCurrentCounter = mistakesCollectionAdapter.getData().size();
            } else {
                mistakesCollectionAdapter.notifyDataSetChanged();
                mistakesCollectionAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(MistakesCollectionActivity.this, true);
                mistakesCollectionAdapter.setEmptyView(emptyView);
            }
        }
        if (isRefresh) {
            isRefresh = false;
            srlMistakes.setRefreshing(isRefresh);
        }
        // The page advances after every successful response, including an empty one, so the next
        // request never repeats a page.
        mPageNum++;
    }

    @Override
    public void onRefresh() {
        // A pull during a load-more is dropped and its spinner hidden, so the two requests cannot
        // mix pages.
        if (mistakesCollectionAdapter.isLoading()) {
            srlMistakes.setRefreshing(false);
            return;
        }
        mistakesCollectionResultBeanList.clear();
        mistakesCollectionAdapter.notifyDataSetChanged();
        // mTotal is not reset here; the next successful response overwrites it.
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        NetworkRequestAPI.cfaMistakesCollection(this, mCourseId, "" + mPageNum, this);
    }
}
