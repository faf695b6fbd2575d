/*
 * Lists logistics entries and opens a detail screen for a tapped entry. initView creates the
 * presenter with this activity and asks it for the list. The contract's View methods here handle
 * the results: the loading pair toggles the dialog, showMessage shows a toast, and
 * showLogisticsList fills the list or sets an empty view. Item taps read the entry at the tapped
 * position from the same list the adapter was given.
 */
package com.hj.jinkao.security.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.my.adapter.MyLogsticsListAdapter;
import com.hj.jinkao.security.my.bean.LogsticsDetailRequestBean;
import com.hj.jinkao.security.my.bean.MyLogisticsListRequestBean;
import com.hj.jinkao.security.my.contract.MyLogisticsListContract;
import com.hj.jinkao.security.my.presenter.MyLogisticsListPresenter;
import com.hj.jinkao.security.widgets.EmptyView;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLogisticsListActivity extends BaseActivity implements MyLogisticsListContract.View {


  @BindView(R.id.rv_logistics)
  RecyclerView            rvLogistics;
  @BindView(R.id.mybar)
  MytitleBar              mybar;
  private MyLogisticsListPresenter        myLogisticsListPresenter;
  private MyLogsticsListAdapter           myLogsticsListAdapter;
  /**
   * This backing list is handed to the adapter, and showLogisticsList appends into it. The item
   * listener indexes it by row position.
   */
  private List<MyLogisticsListRequestBean.ResultBean> myLogisticsList = new ArrayList<>();

  public static void start(Context mContext) {
    Intent starter = new Intent(mContext, MyLogisticsListActivity.class);
    mContext.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_logistics_list);
  }

  @Override
  protected void findView() {

  }

  @Override
  protected void initView() {
    initLoadingDialog("数据加载中...");
    myLogisticsListPresenter = new MyLogisticsListPresenter(this, this);
    myLogisticsListPresenter.getMyLogisticsList();
    rvLogistics.setLayoutManager(new LinearLayoutManager(this));
    myLogsticsListAdapter = new MyLogsticsListAdapter(R.layout.item_logistics_list, myLogisticsList);
    rvLogistics.setAdapter(myLogsticsListAdapter);
  }

  @Override
  protected void initListener() {

    mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
      @Override
      public void onLeftClick(View view) {
        finish();
        ActivityManager.getInstance().killActivity(MyLogisticsListActivity.this);
      }

      @Override
      public void onClose(View view) {

      }

      @Override
      public void onRightClick(View view) {

      }
    });

    rvLogistics.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An entry whose express number is null or empty is treated as having no logistics data. A
        // toast is shown and no screen opens.
        if (myLogisticsList.get(position).getExpressNo() == null || "".equals(myLogisticsList.get(position).getExpressNo())) {
          showMessage("暂无物流信息");
          return;
        }
        // Passes the entry's express number, company code and image URL to the detail screen.
        LogisticsDetailsInfoActivity.start(MyLogisticsListActivity.this,myLogisticsList.get(position).getExpressNo(),myLogisticsList.get(position).getCompanyCode(),myLogisticsList.get(position).getImgUrl());
      }
    });

  }

  @Override
  public void showLoadingDialog() {
    showLoading();
  }

  @Override
  public void closeLoadingDialog() {
    closeLoading();
  }

  @Override
  public void setPresenter(Object presenter) {

  }

  @Override
  public void showEmp() {

  }

  @Override
  public void showMessage(String msg) {
    // Shows a short toast in this activity's context.
    ToastUtils.showShort(this, msg);
  }

  @Override
  public void showLogisticsList(List<MyLogisticsListRequestBean.ResultBean> myLogisticsListRequestBean) {
    // A null or empty result sets an empty view on the adapter and leaves the list untouched.
    if (myLogisticsListRequestBean != null && myLogisticsListRequestBean.size() > 0) {
      // Results are appended, not swapped in, so a second call adds its entries after those
      // already present, duplicates included. notifyDataSetChanged then redraws all rows.
      myLogisticsList.addAll(myLogisticsListRequestBean);
      myLogsticsListAdapter.notifyDataSetChanged();
    } else {
      EmptyView emptyView = new EmptyView(this, true);
      myLogsticsListAdapter.setEmptyView(emptyView);
    }
  }

  @Override
  public void showLogisticsDetail(LogsticsDetailRequestBean.ResultBean resultBean) {

  }
}
