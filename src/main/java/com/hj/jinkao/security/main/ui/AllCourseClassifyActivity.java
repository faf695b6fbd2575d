/*
 * Shows every course classification in a grid and opens the detail screen for the tapped one.
 * initView creates a ClassifyPresenter with this activity as both its context and its view, then
 * asks it for the main classification list. It also attaches a ClassifyAdapter built over
 * mClassifyBeanList. The presenter answers through showClassifyList or showMessage, and grid taps
 * read the same list by position, so the list and the grid must stay in step.
 */
package com.hj.jinkao.security.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.main.adapter.ClassifyAdapter;
import com.hj.jinkao.security.main.bean.ClassifyResultBean;
import com.hj.jinkao.security.main.contract.ClassifyContract;
import com.hj.jinkao.security.main.presenter.ClassifyPresenter;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AllCourseClassifyActivity extends BaseActivity implements ClassifyContract.View {
    private ClassifyPresenter mClassifyPresenter;

    @BindView(R.id.gv_all_classify)
    GridView gvAllClassify;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;

    /**
     * Shared by the adapter and the click handler; it starts empty, so the grid is blank until the
     * presenter delivers data.
     */
    private List<ClassifyResultBean.ClassifyBean> mClassifyBeanList = new ArrayList<>();
    private ClassifyAdapter classifyAdapter;

    /**
     * Launches this screen with no extras, so a caller only needs a Context, such as the host
     * activity of ClassifyFragment.
     */
    public static void star(Context context){
        Intent intent = new Intent(context, AllCourseClassifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_course_classify);
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The presenter gets this activity both as its context and as the view it reports back to.
        mClassifyPresenter=new ClassifyPresenter(this,this);
        mClassifyPresenter.getMainClassifyList();
        classifyAdapter = new ClassifyAdapter(this,mClassifyBeanList);
        gvAllClassify.setAdapter(classifyAdapter);

        initBar();
    }

    private void initBar() {
        mybarTvTitle.setText(R.string.all_recommend);
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.mybar_iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                // Besides finishing, this also removes the activity from the shared
                // ActivityManager's tracking.
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }

    @OnItemClick(R.id.gv_all_classify)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes straight into mClassifyBeanList, which assumes the adapter shows items
        // in list order; the toast shows the course name, then the detail screen opens with that
        // same bean.
        ToastUtils.showShort(this,mClassifyBeanList.get(position).getCourseName());
        ClassifyDetailActivity.start(this,mClassifyBeanList.get(position));
    }
    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showClassifyList(List<ClassifyResultBean.ClassifyBean> classifyBeanList) {
        // Appends rather than replaces, so each call adds its entries after any already shown; the
        // adapter was given this list at construction, and notifyDataSetChanged asks it to redraw.
        mClassifyBeanList.addAll(classifyBeanList);
        classifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts without a check, so passing anything other than a ClassifyPresenter throws
        // ClassCastException.
        mClassifyPresenter = (ClassifyPresenter) presenter;
    }
}
