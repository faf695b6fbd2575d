/*
 * Shows a two-column grid of courses loaded from the network, plus a button that opens the course
 * screen. findView sends the request and builds the grid over courseClassChildrenList. onSuccess
 * parses the reply for request 1080 and refreshes the adapter. When the reply holds no courses, it
 * posts an event on the default EventBus so a listener elsewhere can hide the section. A state
 * code that maps to "9" opens a login dialog, and other failures show the server message.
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

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.bean.CourseClassChildren;
import com.hj.jinkao.security.course.ui.CourseActivity;
import com.hj.jinkao.security.main.adapter.FreeCourseAdapter;
import com.hj.jinkao.security.main.bean.HotCouserRequestResultBean;
import com.hj.jinkao.security.main.bean.RemoveFreeCourseEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 精品课堂页面
 */
public class FreeCourseFragment extends BaseFragment implements MyStringCallback {

    private FreeCourseAdapter freeCourseAdapter;
    @BindView(R.id.rv_free_courser) RecyclerView rvFreeCourser;
    @BindView(R.id.tv_more_couser) TextView tvMoreCouser;
    /**
     * Given to the adapter at construction; onSuccess changes it in place and then notifies the
     * adapter.
     */
    private List<CourseClassChildren> courseClassChildrenList = new ArrayList<>();


    /**
     * Takes no arguments, so no Bundle is set.
     */
    public static FreeCourseFragment newInstance() {
        FreeCourseFragment fragment = new FreeCourseFragment();
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_free_course, container, false);
        return view;
    }

    @Override protected void findView() {

        // The request goes out before freeCourseAdapter is assigned below, and onSuccess uses that
        // adapter, so the reply must not be delivered before this method returns.
        NetworkRequestAPI.getFreeCourseList(mActivity ,this);

        freeCourseAdapter = new FreeCourseAdapter(R.layout.item_free_courser, courseClassChildrenList);

        // Two fixed columns, matching the column argument 2 given to the decoration below.
        rvFreeCourser.setLayoutManager(new GridLayoutManager(mActivity, 2));

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DisplayUtil.dip2px
                (mActivity, 5), 2);
        rvFreeCourser.addItemDecoration(spaceItemDecoration);
        rvFreeCourser.setAdapter(freeCourseAdapter);

    }

    @Override protected void initView() {
    }

    @Override protected void initListener() {
    }

    /**
     * The binding class routes clicks here. Only tv_more_couser is registered, and it opens
     * CourseActivity with the argument "1free".
     */
    @OnClick({R.id.tv_more_couser}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_couser:
                CourseActivity.start(mActivity,"1free");
                break;
        }
    }

    @Override public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String s) {

        // Only request id 1080 is handled; any other id falls through to default and is ignored.
        switch (requestID) {
            case 1080://免费课程列表

                HotCouserRequestResultBean couserRequestResultBean = JsonUtils
                        .GsonToBean(s, HotCouserRequestResultBean.class);

                // A null bean leads to the parse-error toast at the end.
                if (couserRequestResultBean != null) {
                    String stateCode = couserRequestResultBean.getStateCode();
                    String message = couserRequestResultBean.getMessage();

                    // The mapped string picks the branch: "success", "9", or anything else. For a
                    // reply that is not success, the mapping runs twice.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {

                        // Results replace what the list already holds. A null or empty
                        // result adds nothing and tells the home page to hide this section.
                        if (couserRequestResultBean.getResult() != null && couserRequestResultBean.getResult().size() > 0) {
                            courseClassChildrenList.clear();
                            courseClassChildrenList.addAll(couserRequestResultBean.getResult());
                            freeCourseAdapter.notifyDataSetChanged();
                        } else {
                            EventBus.getDefault().post(new RemoveFreeCourseEvent());//没有精品课程就通知首页隐藏
                        }

                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {//登录失效
                        CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                    } else {
                        // Any other mapped code shows the server's message as a short toast.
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
