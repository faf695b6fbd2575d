/*
 * Shows tracking details for one shipment from three intent extras: tracking number, carrier code
 * and product image URL. onCreate reads the extras, and initView passes the number and code to
 * MyLogisticsListPresenter.getLogisticsDetailInfo and binds the timeline adapter. The presenter's
 * detail result lands in showLogisticsDetail. That method sets the status label and color, carrier
 * and number, then appends the route entries to the adapter's list as type-1 or type-2 items. The
 * copy icon puts the number shown on screen onto the clipboard.
 */
package com.hj.jinkao.security.my.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.my.adapter.LogsticsDetailMultipleItemAdapter;
import com.hj.jinkao.security.my.bean.LogsticsDetailMultipleItem;
import com.hj.jinkao.security.my.bean.LogsticsDetailRequestBean;
import com.hj.jinkao.security.my.bean.MyLogisticsListRequestBean;
import com.hj.jinkao.security.my.contract.MyLogisticsListContract;
import com.hj.jinkao.security.my.presenter.MyLogisticsListPresenter;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情
 */
public class LogisticsDetailsInfoActivity extends BaseActivity implements MyLogisticsListContract.View {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    private List<LogsticsDetailMultipleItem> logsticsDetailMultipleItemList = new ArrayList<>();
    private LogsticsDetailMultipleItemAdapter logsticsDetailMultipleItemAdapter;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_carrier_company)
    TextView tvCarrierCompany;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;
    /**
     * Filled from the launching intent. A value stays null when its extra was not supplied.
     */
    private String expressNo, companyCode, imgUrl;
    private MyLogisticsListPresenter myLogisticsListPresenter;

    /**
     * @param context
     * @param expressNo   物流订单号
     * @param companyCode 物流公司编号
     * @param imgUrl      商品图片地址
     */
    public static void start(Context context, String expressNo, String companyCode,String imgUrl) {
        Intent intent = new Intent(context, LogisticsDetailsInfoActivity.class);
        intent.putExtra("expressNo", expressNo);
        intent.putExtra("companyCode", companyCode);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match the ones start() writes.
        if (getIntent() != null) {
            expressNo = getIntent().getStringExtra("expressNo");
            companyCode = getIntent().getStringExtra("companyCode");
            imgUrl = getIntent().getStringExtra("imgUrl");
        }
        setContentView(R.layout.activity_logistics_details_info);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Prepares the BaseActivity loading dialog that showLoadingDialog and closeLoadingDialog
        // toggle for the presenter.
        initLoadingDialog("数据加载中...");
        myLogisticsListPresenter = new MyLogisticsListPresenter(this, this);
        // Starts the request as soon as the view is ready. The results are written into the shared
        // list that the adapter below displays.
        myLogisticsListPresenter.getLogisticsDetailInfo(expressNo, companyCode);
        rvLogistics.setLayoutManager(new LinearLayoutManager(this));
        logsticsDetailMultipleItemAdapter = new LogsticsDetailMultipleItemAdapter(logsticsDetailMultipleItemList);
        rvLogistics.setAdapter(logsticsDetailMultipleItemAdapter);
        // One drawable serves as both the placeholder and the error image.
        ImageLoader.loadNormalImgWithPlaceholderOrError(this, imgUrl, R.mipmap.ic_live_bitmap_cfa, R.mipmap.ic_live_bitmap_cfa, ivImg);
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(LogisticsDetailsInfoActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
        ivCopy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                ClipData clipData = ClipData.newPlainText("Label", tvNumber.getText().toString().split("：")[1]);
                //添加ClipData对象到剪切版中
                mClipboardManager.setPrimaryClip(clipData);
                ToastUtils.showShort(LogisticsDetailsInfoActivity.this, "已复制");
            }
        });
    }

    @Override
    public void showLoadingDialog() {
        // Delegates to BaseActivity's loading helpers, so the presenter controls the dialog
        // through this View interface.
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
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showEmp() {

    }

    @Override
    public void showLogisticsList(List<MyLogisticsListRequestBean.ResultBean> list) {

    }

    @Override
    public void showLogisticsDetail(LogsticsDetailRequestBean.ResultBean resultBean) {
        if (resultBean != null) {
            // Status codes "0" to "5" each choose a label. Code "2" sets no color and keeps the
            // current one, and any other code leaves the label unchanged.
            if ("0".equals(resultBean.getDeliverystatus())) {
                tvStatus.setText("已发货");
                tvStatus.setTextColor(Color.parseColor("#FF9B23"));
            } else if ("1".equals(resultBean.getDeliverystatus())) {
                tvStatus.setText("运输中");
                tvStatus.setTextColor(Color.parseColor("#FF9B23"));
            } else if ("2".equals(resultBean.getDeliverystatus())) {
                tvStatus.setText("正在派件");
            } else if ("3".equals(resultBean.getDeliverystatus())) {
                tvStatus.setText("已签收");
                tvStatus.setTextColor(Color.parseColor("#80C91F"));
            } else if ("4".equals(resultBean.getDeliverystatus())) {
                tvStatus.setText("疑难件");
                tvStatus.setTextColor(Color.parseColor("#FE3200"));
            } else if ("5".equals(resultBean.getDeliverystatus())) {
                tvStatus.setText("退件签收");
                tvStatus.setTextColor(Color.parseColor("#FE3200"));
            }
            tvCarrierCompany.setText("承运公司：" + resultBean.getExpName());
            // An exactly empty number hides the copy icon and leaves tvNumber's earlier text in
            // place.
            if ("".equals(resultBean.getNumber())) {
                ivCopy.setVisibility(View.GONE);
            } else {
                tvNumber.setText("运单编号：" + resultBean.getNumber());
                ivCopy.setVisibility(View.VISIBLE);
            }
            // For status "3" the first entry takes the overall status and becomes a type-1 item.
            // Otherwise the first entry is handled like a middle one.
            if ("3".equals(resultBean.getDeliverystatus())) {
                resultBean.getList().get(0).setDeliverystatus(resultBean.getDeliverystatus());
                LogsticsDetailMultipleItem currentItem = new LogsticsDetailMultipleItem(1, resultBean.getList().get(0));
                logsticsDetailMultipleItemList.add(currentItem);
                // In both branches the last entry gets status "0" and type 1, and the middle
                // entries get type 2. With 4 entries, status "3" gives types 1,2,2,1 and any other
                // status gives 2,2,2,1. With one entry and status "3", that entry is the only
                // item.
                for (int i = 1; i < resultBean.getList().size(); i++) {
                    if (i == resultBean.getList().size() - 1) {
                        resultBean.getList().get(i).setDeliverystatus("0");
                        LogsticsDetailMultipleItem endItem = new LogsticsDetailMultipleItem(1, resultBean.getList().get(i));
                        logsticsDetailMultipleItemList.add(endItem);
                    } else {
                        LogsticsDetailMultipleItem item = new LogsticsDetailMultipleItem(2, resultBean.getList().get(i));
                        logsticsDetailMultipleItemList.add(item);
                    }
                }
            } else {
                for (int i = 0; i < resultBean.getList().size(); i++) {
                    if (i == resultBean.getList().size() - 1) {
                        resultBean.getList().get(i).setDeliverystatus("0");
                        LogsticsDetailMultipleItem endItem = new LogsticsDetailMultipleItem(1, resultBean.getList().get(i));
                        logsticsDetailMultipleItemList.add(endItem);
                    } else {
                        LogsticsDetailMultipleItem item = new LogsticsDetailMultipleItem(2, resultBean.getList().get(i));
                        logsticsDetailMultipleItemList.add(item);
                    }
                }
            }
            // Items are appended to the list, which is never cleared here, and one notify then
            // redraws the whole timeline.
            logsticsDetailMultipleItemAdapter.notifyDataSetChanged();
        }
    }
}
