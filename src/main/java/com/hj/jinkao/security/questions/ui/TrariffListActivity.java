/*
 * Shows the lookup tables for one subject, whose id arrives in the "subjectId" extra. initView
 * fires one network request with this activity as its MyStringCallback: onBefore opens the loading
 * dialog, onSuccess parses the JSON and appends the rows to the list the adapter already wraps,
 * and onAfter closes the dialog. Tapping a row header toggles that row's expanded state, and
 * tapping its image opens the url in SinglePotoViewActivity.
 */
package com.hj.jinkao.security.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.adapter.TrariffAdapter;
import com.hj.jinkao.security.questions.bean.TrariffRequestResultBean;
import com.hj.jinkao.security.questions.bean.TrariffResultBean;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.widgets.SinglePotoViewActivity;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询用表列表
 */
public class TrariffListActivity extends BaseActivity implements MyStringCallback {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_trariff)
    RecyclerView rvTrariff;

    private TrariffAdapter trariffAdapter;
    private Dialog loadingDialog;
    /**
     * Set in onDestroy so a late callback does not show the dialog on a finished activity.
     */
    private boolean mIsDestroyed = false;

    private String mSubjectId = "";
    /**
     * Shared with TrariffAdapter by reference, so appending to it and notifying is enough to
     * refresh the list.
     */
    private List<TrariffResultBean> trariffResultBeanList = new ArrayList<>();

    public static void start(Context context, String subjectId){
        Intent i=new Intent(context, TrariffListActivity.class);
        i.putExtra("subjectId", subjectId);
        context.startActivity(i);
    }


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null){
            // A missing extra gives null here, and that value is passed on to the request.
            mSubjectId = getIntent().getStringExtra("subjectId");
        }
        setContentView(R.layout.activity_trariff_list);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();

        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        // The request goes out before the adapter exists; its rows are added to
        // trariffResultBeanList, which the adapter built below wraps.
        NetworkRequestAPI.getTrariffBySubjectId(this, mSubjectId, this);

        trariffAdapter = new TrariffAdapter(R.layout.item_trariff,trariffResultBeanList);
        rvTrariff.setLayoutManager(new LinearLayoutManager(this));
        rvTrariff.setAdapter(trariffAdapter);

    }

    @Override
    protected void initListener() {

        rvTrariff.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){

                    case R.id.rl_trariff_show:
                        // Flips the row's show flag, then redraws every row so the change appears.
                        if(trariffResultBeanList.get(position).isShow()){
                            trariffResultBeanList.get(position).setShow(false);
                        }else{
                            trariffResultBeanList.get(position).setShow(true);
                        }
                        trariffAdapter.notifyDataSetChanged();
                        break;

                    case R.id.iv_trariff_img:
                        SinglePotoViewActivity.start(TrariffListActivity.this, trariffResultBeanList.get(position).getUrl());
                        break;

                }
            }
        });

        mybarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(TrariffListActivity.this);
            }
        });
    }

    private void initBar(){
        mybarTvTitle.setText("查询用表");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    public void showLoadingDialog() {
        // Dismisses any dialog already showing first, so repeated onBefore calls never stack two
        // shows.
        closeLoadingDialog();
        if (!mIsDestroyed && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if(loadingDialog != null){
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        closeLoadingDialog();
        // Dropped so that showLoadingDialog and closeLoadingDialog do nothing after destroy.
        loadingDialog = null;
    }

    @Override
    public void onBefore(int requestID) {
        showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        TrariffRequestResultBean trariffRequestResultBean = JsonUtils.GsonToBean(s, TrariffRequestResultBean.class);
        if(trariffRequestResultBean != null){
            String message = trariffRequestResultBean.getMessage();
            String stateCode = trariffRequestResultBean.getStateCode();
            // The state code is mapped to "success", "9", or other text: "9" opens
            // CommonDialogUtils' logout dialog with the server message, and any other result is
            // shown as a toast.
            if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, TrariffListActivity.this))){
                // A success with a null result shows the empty-list message instead of an error.
                if(trariffRequestResultBean.getResult() != null){
                    trariffResultBeanList.addAll(trariffRequestResultBean.getResult());
                    trariffAdapter.notifyDataSetChanged();
                }else{
                    showMessage("暂无查询用表");
                }
            }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, TrariffListActivity.this))){
                CommonDialogUtils.CreateLoginOutDialog(this, message);
            }else{
                showMessage(message);
            }
        }else{
            // JsonUtils returned null, so the body could not be read as a
            // TrariffRequestResultBean.
            showMessage("解析错误，请重试");
        }
    }

    @Override
    public void onError(int requestID, String message) {
        showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        // Closes the dialog opened in onBefore.
        closeLoadingDialog();
    }
}
