/*
 * Shows a paged list of saved exam items for one course, with pull-to-refresh and load-more. Each
 * page is fetched through NetworkRequestAPI with this activity as the callback. onSuccess parses
 * the reply and hands its rows and total count to showCollectionExams, which appends the rows,
 * advances the page number and stops whichever spinner is showing. The isRefresh flag is shared by
 * every path: while it is set, load-more requests are ignored and touches on the list are
 * swallowed. Tapping a row records an analytics event and opens the exam screen for that item.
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
import com.hj.jinkao.security.cfa.adapter.CfaCollectionExamAdapter;
import com.hj.jinkao.security.cfa.bean.CfaCollectionExamRequestBean;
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

public class CfaCollectionExamActivity extends BaseActivity implements MyStringCallback, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.rv_collections)
    RecyclerView rvCollections;
    @BindView(R.id.srl_collections)
    SwipeRefreshLayout srlCollections;

    /**
     * Read from the "courseId" extra and sent with every page request.
     */
    private String mCourseId;
    /**
     * The 1-based page to request next. It advances only after a successful reply, so a failed
     * load-more asks for the same page again.
     */
    private int mPageNum = 1;
    /**
     * Number of rows loaded so far; it is compared with mTotal to decide whether another page
     * exists.
     */
    private int mCurrentCounter = 0;
    private int mTotal = 0;
    /**
     * True while a full reload is running. It blocks load-more and touch input, and it decides
     * whether a reply or error stops the pull spinner or updates the load-more footer.
     */
    private boolean isRefresh = false;
    private CfaCollectionExamAdapter cfaCollectionExamAdapter;
    private List<CfaCollectionExamRequestBean.ResultBean> resultBeanList = new ArrayList<>();

    /**
     * Callers open the screen through this method so the course id travels under the "courseId"
     * key that onCreate reads.
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CfaCollectionExamActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
        }
        setContentView(R.layout.activity_cfa_collection_exam);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The first page is requested here, and isRefresh is set just below so that its reply is
        // handled as a refresh that stops the spinner.
        NetworkRequestAPI.cfaGetCollectionList(this, mCourseId, mPageNum + "", this);
        //srlCollections
        srlCollections.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlCollections.setSize(1);
        isRefresh = true;
        srlCollections.setRefreshing(isRefresh);
        //rvCollections
        cfaCollectionExamAdapter = new CfaCollectionExamAdapter(R.layout.item_cfa_collections, resultBeanList);
        rvCollections.setLayoutManager(new LinearLayoutManager(this));
        rvCollections.addItemDecoration(new MyRecylerViewDecoration(this, LinearLayoutManager.VERTICAL));
        rvCollections.setAdapter(cfaCollectionExamAdapter);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // The screen both finishes and removes itself from the shared activity stack.
                finish();
                ActivityManager.getInstance().killActivity(CfaCollectionExamActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
        //srlCollections
        srlCollections.setOnRefreshListener(this);

        //cfaCollectionExamAdapter
        cfaCollectionExamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignored during a refresh so a load-more cannot interleave with a reload and
                // request a stale page number.
                if (!isRefresh) {
                    // Example: if mTotal is 25 and pages hold 10 rows, the counter reads 10, then
                    // 20, then 25. The next load-more then ends the list instead of sending
                    // another request.
                    if (mCurrentCounter >= mTotal) {
                        // loadMoreEnd is posted to the list, so it runs on a later pass of the
                        // main loop rather than inside the adapter's own callback.
                        rvCollections.post(new Runnable() {
                            @Override
                            public void run() {
                                cfaCollectionExamAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        NetworkRequestAPI.cfaGetCollectionList(CfaCollectionExamActivity.this, mCourseId, mPageNum + "", CfaCollectionExamActivity.this);
                    }
                }
            }
        });
        //adapter中的item点击，跳转做题界面
        cfaCollectionExamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The point name is added to the analytics event. A JSON error is only logged, and
                // the event is still sent.
                JSONObject eventObject1 = new JSONObject();
                try {
                    eventObject1.put("考点名", resultBeanList.get(position).getPointName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(CfaCollectionExamActivity.this, "CFA查看收藏夹", eventObject1);
                // The course, stage and exam ids of the tapped row select what the exam screen
                // opens; the final "4" is passed as it stands.
                CfaExamActivity.start(CfaCollectionExamActivity.this,
                        resultBeanList.get(position).getCourseId(),
                        resultBeanList.get(position).getStageId(),
                        resultBeanList.get(position).getExamId(),
                        resultBeanList.get(position).getPointName(), "4");
            }
        });
        rvCollections.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while a refresh runs, so the list can be
                // neither scrolled nor tapped until the reply arrives.
                return isRefresh;
            }
        });
    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String s) {
        // A reply that cannot be parsed yields null and is reported to the user as a parse
        // failure.
        CfaCollectionExamRequestBean cfaCollectionExamRequestBean = JsonUtils.GsonToBean(s, CfaCollectionExamRequestBean.class);
        if (cfaCollectionExamRequestBean != null) {
            String message = cfaCollectionExamRequestBean.getMessage();
            String stateCode = cfaCollectionExamRequestBean.getStateCode();
            // The state code is mapped to a result string. "success" shows the data, "9" opens the
            // logged-out dialog, and any other result shows the server's message.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                showCollectionExams(cfaCollectionExamRequestBean.getResult(), cfaCollectionExamRequestBean.getTotalCount());
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                CommonDialogUtils.CreateLoginOutDialog(this, message);
            } else {
                showMessges(message);
            }
        } else {
            showMessges("解析失败，请重试");
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // Network errors take the same path as rejected replies, so the spinner or the load-more
        // footer is reset.
        showMessges(message);
    }

    @Override
    public void onAfter(int requestID) {

    }

    /**
     * Ends whichever load was running. A refresh stops the pull spinner; otherwise the load-more
     * footer switches to its failure state so the user can try again.
     */
    private void showMessges(String message) {
        showToast(message);
        if (isRefresh) {
            isRefresh = false;
            srlCollections.setRefreshing(isRefresh);
        } else if (cfaCollectionExamAdapter != null) {
            cfaCollectionExamAdapter.loadMoreFail();
        }
    }

    /**
     * 展示数据
     */
    private void showCollectionExams(List<CfaCollectionExamRequestBean.ResultBean> list, int total) {
        // The total is stored even when the page is empty, so later load-more checks compare
        // against the latest server count.
        mTotal = total;
        // A later page that comes back empty leaves the list and the counter as they are and ends
        // load-more.
        if (mPageNum > 1) {
            if (list != null && list.size() > 0) {
                resultBeanList.addAll(list);
                cfaCollectionExamAdapter.notifyDataSetChanged();
                cfaCollectionExamAdapter.loadMoreComplete();
                mCurrentCounter = cfaCollectionExamAdapter.getData().size();
            } else {
                cfaCollectionExamAdapter.loadMoreEnd();
            }
        } else {
            // On the first page, an empty result puts an EmptyView in place of the rows.
            if (list != null && list.size() > 0) {
                resultBeanList.addAll(list);
                cfaCollectionExamAdapter.notifyDataSetChanged();
                cfaCollectionExamAdapter.loadMoreComplete();
                mCurrentCounter = cfaCollectionExamAdapter.getData().size();
            } else {
                cfaCollectionExamAdapter.notifyDataSetChanged();
                cfaCollectionExamAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(this, true);
                cfaCollectionExamAdapter.setEmptyView(emptyView);
            }
        }
        // Runs after both page branches, so any successful reply clears the refresh flag and
        // re-enables touches and load-more.
        if (isRefresh) {
            isRefresh = false;
            srlCollections.setRefreshing(isRefresh);
        }
        // The page number advances after every successful reply, including an empty one.
        mPageNum++;
    }

    @Override
    public void onRefresh() {
        // The list is emptied and redrawn before the new request so old rows don't stay visible
        // during the reload. Resetting the page number and counter makes load-more start over.
        resultBeanList.clear();
        cfaCollectionExamAdapter.notifyDataSetChanged();
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        NetworkRequestAPI.cfaGetCollectionList(this, mCourseId, mPageNum + "", this);
    }
}
