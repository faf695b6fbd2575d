/*
 * Shows a vertical list of recommended items for one course code and opens an item's page when it
 * is tapped. onCreate reads the code from the arguments. initView sends the request and attaches
 * the adapter over mRecommendBeanList. initListener opens ConsultationActivity with the tapped
 * item's title and page URL and records an analytics event. onSuccess replaces the list contents
 * with each successful reply, and errors are shown as toasts.
 */
package com.hj.jinkao.security.main.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.main.adapter.RecommendAdapter;
import com.hj.jinkao.security.main.bean.RecommendResultBean;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MyRecylerViewDecoration;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的推荐列表
 */
public class HomeRecommendListFragment extends BaseFragment implements MyStringCallback {


    @BindView(R.id.rv_recommend_list) RecyclerView rvRecommendList;

    private RecommendAdapter recommendAdapter;
    /**
     * Filled by onSuccess and indexed by position in the click handler, so its order must match
     * the rows the adapter shows.
     */
    private List<RecommendResultBean.RecommendBean> mRecommendBeanList = new ArrayList<>();

    /**
     * Null when the fragment has no arguments; passed unchanged to the request.
     */
    private String mCourseCode;


    /**
     * Stores the code under the "courseCode" key that onCreate reads back.
     */
    public static HomeRecommendListFragment newInstance(String courseCode) {
        HomeRecommendListFragment fragment = new HomeRecommendListFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCourseCode = getArguments().getString("courseCode");
        }
    }

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_recommend_list, container, false);
        return view;
    }

    @Override protected void findView() {

    }

    @Override protected void initView() {

        // The reply is handled in onSuccess, which does not check the request id.
        NetworkRequestAPI.getHomeRecommendByClassfiy(mActivity, mCourseCode, this);

        recommendAdapter = new RecommendAdapter(R.layout.item_recommond, mRecommendBeanList);
        rvRecommendList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvRecommendList.addItemDecoration(new MyRecylerViewDecoration(mActivity, 1));
        rvRecommendList.setAdapter(recommendAdapter);
    }

    @Override protected void initListener() {

        // The tapped position is used directly as an index into mRecommendBeanList.
        rvRecommendList.addOnItemTouchListener(new OnItemClickListener() {
            @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                ConsultationActivity.start(mActivity,mRecommendBeanList.get(position).getTitle(),mRecommendBeanList.get(position)
                        .getHtmlUrl());

                // The analytics event is recorded after the page is started.
                MobclickAgent.onEvent(mActivity, "zy_click");
            }
        });

    }

    @Override public void onBefore(int requestID) {

    }

    /**
     * Unlike the course grids, there is no switch on requestID: any reply is parsed as a
     * RecommendResultBean.
     */
    @Override public void onSuccess(int requestID, String s) {

        RecommendResultBean recommendResultBean = JsonUtils.GsonToBean(s, RecommendResultBean.class);

        if (recommendResultBean != null) {
            String stateCode = recommendResultBean.getStateCode();
            String message = recommendResultBean.getMessage();

            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                // The list is cleared before the null or empty check, so an empty successful reply
                // empties it. For example, 5 rows followed by an empty reply leaves 0 rows.
                mRecommendBeanList.clear();
                if (recommendResultBean.getResult() != null && recommendResultBean.getResult().size() > 0) {
                    mRecommendBeanList.addAll(recommendResultBean.getResult());
                }
                recommendAdapter.notifyDataSetChanged();
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {//登录失效
                CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
            } else {
                ToastUtils.showShort(mActivity, message);
            }
        } else {
            ToastUtils.showShort(mActivity, "解析错误");
        }

    }

    @Override public void onError(int requestID, String errorMsg) {
        // Shows the network error text; the list keeps what it had.
        ToastUtils.showShort(mActivity, errorMsg);
    }

    @Override public void onAfter(int requestID) {

    }
}
