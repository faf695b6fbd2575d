/*
 * Shows a two-column grid of video courses and a button that leads to the full course screen.
 * initView sends the list request and attaches the adapter over courseClassChildrenList. onSuccess
 * handles request 1079, replacing the list and refreshing the adapter when the reply holds
 * courses. Failures split as in the free-course grid: a "9" mapping opens a login dialog, other
 * codes show the message as a toast, and an unparsed reply shows a parse-error toast.
 */
package com.hj.jinkao.security.main.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.bean.CourseClassChildren;
import com.hj.jinkao.security.course.ui.CourseActivity;
import com.hj.jinkao.security.main.adapter.HotCouserAdapter;
import com.hj.jinkao.security.main.bean.HotCouserRequestResultBean;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.SpaceItemDecoration;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门课程页面
 */
public class HotCourserFragment extends BaseFragment implements MyStringCallback {

    private HotCouserAdapter hotCouserAdapter;
    /**
     * Given to the adapter at construction and changed in place by onSuccess.
     */
    private List<CourseClassChildren> courseClassChildrenList = new ArrayList<>();


    @BindView(R.id.rv_courser) RecyclerView rvCourser;
    @BindView(R.id.tv_more_couser) TextView tvMoreCouser;

    /**
     * Sets an empty arguments Bundle; onCreate reads nothing from it.
     */
    public static HotCourserFragment newInstance() {
        HotCourserFragment fragment = new HotCourserFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_courser, container, false);
        return view;
    }

    @Override protected void findView() {

    }

    @Override protected void initView() {

        // onSuccess uses hotCouserAdapter, which is created below, so the reply must not be
        // delivered before this method returns.
        NetworkRequestAPI.getVideoCourseList(mActivity, this);

        hotCouserAdapter = new HotCouserAdapter(R.layout.item_hot_courser, courseClassChildrenList);

        rvCourser.setLayoutManager(new GridLayoutManager(mActivity, 2));

        // 5 dp of spacing in pixels; the second argument 2 matches the two grid columns.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DisplayUtil.dip2px
                (mActivity, 5), 2);
        rvCourser.addItemDecoration(spaceItemDecoration);

        rvCourser.setAdapter(hotCouserAdapter);

    }

    @Override protected void initListener() {

        rvCourser.addOnItemTouchListener(new OnItemClickListener() {
            @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });

    }

    @OnClick({R.id.tv_more_couser}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_couser:
                // Opens CourseActivity with an empty string, unlike the free-course grid, which
                // passes "1free".
                CourseActivity.start(mActivity,"");
                break;
        }
    }

    @Override public void onBefore(int requestID) {

    }

    @Override public void onSuccess(int requestID, String s) {

        // Only request id 1079 is handled; other ids fall through to default and are ignored.
        switch (requestID) {
            case 1079://视频课程列表

                HotCouserRequestResultBean couserRequestResultBean = JsonUtils
                        .GsonToBean(s, HotCouserRequestResultBean.class);

                // A null bean leads to the parse-error toast at the end.
                if (couserRequestResultBean != null) {
                    String stateCode = couserRequestResultBean.getStateCode();
                    String message = couserRequestResultBean.getMessage();

                    // The mapping is called again in the else-if, so a reply that is not success
                    // is mapped twice.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {

                        // A null or empty result leaves the list unchanged. Non-empty results
                        // replace the entries already present.
                        if (couserRequestResultBean.getResult() != null && couserRequestResultBean.getResult().size() > 0) {
                            courseClassChildrenList.clear();
                            courseClassChildrenList.addAll(couserRequestResultBean.getResult());
                            hotCouserAdapter.notifyDataSetChanged();
                        }

                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {//登录失效
                        CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                    } else {
                        ToastUtils.showShort(mActivity, message);
                    }
                } else {
                    ToastUtils.showShort(mActivity, "解析出错");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Network errors show nothing, and the grid keeps its previous contents.
     */
    @Override public void onError(int requestID, String errorMsg) {

    }

    @Override public void onAfter(int requestID) {

    }

}
