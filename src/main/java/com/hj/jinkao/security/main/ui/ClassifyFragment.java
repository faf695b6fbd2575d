/*
 * Runs the home-screen classification section. It asks a ClassifyPresenter for the main
 * classification list and shows it in a horizontal RecyclerView through ClassAdapter. Both the
 * RecyclerView's item listener and the GridView's item handler index into the same
 * mClassifyBeanList, which showClassifyList refills. A RecyclerView tap opens the course screen
 * for that entry's course code and sends two tracking events. A grid tap opens either the full
 * classification list or a single classification's detail screen.
 */
package com.hj.jinkao.security.main.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.ui.CourseActivity;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.main.adapter.ClassAdapter;
import com.hj.jinkao.security.main.bean.ClassifyResultBean;
import com.hj.jinkao.security.main.contract.ClassifyContract;
import com.hj.jinkao.security.main.presenter.ClassifyPresenter;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类Fragment
 */
public class ClassifyFragment extends BaseFragment implements ClassifyContract.View {
    private ClassifyPresenter mClassifyPresenter;

    @BindView(R.id.gv_classify)
    GridView gvClassify;
    @BindView(R.id.tv_countDown_home)
    TextView tvCountDownHome;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;

    private List<ClassifyResultBean.ClassifyBean> mClassifyBeanList = new ArrayList<>();
    private ClassAdapter classAdapter;

    /**
     * Compared with 8 in onItemClick to decide whether the last grid cell opens the full list.
     */
    private int mTotal;

    public ClassifyFragment() {

    }

    public static ClassifyFragment newInstance() {
        ClassifyFragment fragment = new ClassifyFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // mActivity is the host activity, which the presenter takes as its context.
        mClassifyPresenter = new ClassifyPresenter(mActivity, this);
        mClassifyPresenter.getMainClassifyList();

        // ClassAdapter is given the list that showClassifyList refills, so later updates only need
        // notifyDataSetChanged.
        classAdapter = new ClassAdapter(R.layout.item_classify,mClassifyBeanList);
        // HORIZONTAL with reverseLayout false lays items out left to right in list order.
        rvClass.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
        rvClass.setAdapter(classAdapter);


    }

    @Override
    protected void initListener() {

        // This is the BaseQuickAdapter library's item touch listener, which calls
        // onSimpleItemClick with the tapped position; that position is used directly as an index
        // into mClassifyBeanList.
        rvClass.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseActivity.start(mActivity,mClassifyBeanList.get(position).getCourseCode());
                // A JSONException while filling the event is only printed, and the event is still
                // sent, possibly without the course name.
                JSONObject eventObject = new JSONObject();
                try {
                    eventObject.put("课程大类名称", mClassifyBeanList.get(position).getCourseName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ZhugeSDK.getInstance().track(mActivity, "课程大类", eventObject);

                // The second tracker uses a separately built object with a differently named key,
                // so the two payloads cannot share one JSONObject.
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("大类的名称",mClassifyBeanList.get(position).getCourseName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HuajinSDK.getInstance().track(mActivity,"JK课程大类",jsonObject);
            }

        });
    }


    @OnItemClick(R.id.gv_classify)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With 9 entries and mTotal 12, tapping position 8 opens the full list. Any other
        // position, or any tap when mTotal is 8 or less, opens that entry's detail screen.
        if (position == mClassifyBeanList.size() - 1 && (mTotal > 8)){
            AllCourseClassifyActivity.star(mActivity);
        }else {
            ClassifyDetailActivity.start(mActivity,mClassifyBeanList.get(position));
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(mActivity, message);
    }

    @Override
    public void showClassifyList(List<ClassifyResultBean.ClassifyBean> classifyBeanList) {
        // Replaces the earlier entries, so a repeated callback does not duplicate them.
        mClassifyBeanList.clear();
        mClassifyBeanList.addAll(classifyBeanList);
        classAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts without a check, so any object other than a ClassifyPresenter throws
        // ClassCastException.
        mClassifyPresenter = (ClassifyPresenter) presenter;
    }
}
