/*
 * Shows an order-confirmation screen for course subjects passed in through the intent, where the
 * user picks or edits a delivery address, accepts an agreement and submits the order. onCreate
 * fills the shared list that the adapter from initView displays. getTotalPrice then sums the
 * prices and, as a side effect, fills the comma-joined code strings and subject names that
 * submitOrder sends to the presenter and to the analytics events. The presenter answers through
 * showMyAddress and toCashier, and address edits come back through onActivityResult under request
 * code 1. A zero total goes to the order list instead of the payment page.
 */
package com.hj.jinkao.security.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.WebViewActivity;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.course.adapter.OrderListAdapter;
import com.hj.jinkao.security.course.bean.AddressBean;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.security.course.contract.OrderListDetailContract;
import com.hj.jinkao.security.course.persenter.OrderListDetailPresenter;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.utils.MyRecylerViewDecoration;
import com.hj.jinkao.security.widgets.SwipeMenuRecyclerView.SwipeRecyclerView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderListDetailActivity extends BaseActivity implements OrderListDetailContract.View{


    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_iv_menu)
    ImageView mybarIvMenu;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.tv_add_adress)
    TextView tvAddAdress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.ll_adress)
    RelativeLayout llAdress;
    @BindView(R.id.rv_shoopcar)
    SwipeRecyclerView rvShoopcar;
    @BindView(R.id.tv_select_price)
    TextView tvSelectPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_total_price_desc)
    TextView tvTotalPriceDesc;
    @BindView(R.id.activity_order_list_detail)
    LinearLayout activityOrderListDetail;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;

    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;


    private OrderListAdapter orderListAdapter;
    /**
     * Holds the subjects being ordered; the same list object is handed to the adapter, so it must
     * be changed in place rather than replaced for the rows to follow it.
     */
    private List<CourseDetailChapterRusultBean> mCourseSubjectChildrens = new ArrayList<>();
    /**
     * Null until the presenter or the address screen supplies one; submitOrder refuses to proceed
     * while it is null.
     */
    private AddressBean mAddressBean;
    private OrderListDetailPresenter orderListDetailPresenter;

    /**
     * Computed once in onCreate and reused by submitOrder, while the zero-price checks elsewhere
     * call getTotalPrice again.
     */
    private String totalPrice = "";
    /**
     * Filled by getTotalPrice with the subject codes joined by commas in list order, matching
     * priceCodes position by position.
     */
    private String  mProductsCodes = "";
    private String priceCodes = "";
    /**
     * Agreement checkbox state, toggled by the ll_agree row; submission is blocked while it is
     * false.
     */
    private boolean isAgreen = false;
    private int subjectNum=0;
    /**
     * Subject names each followed by a comma, rebuilt by getTotalPrice; submitOrder drops the
     * trailing comma before tracking.
     */
    private String subjectNames="";

    /**
     * Opens the screen with no subjects, in which case getTotalPrice returns "0" and the order
     * counts as free.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OrderListDetailActivity.class);
        context.startActivity(intent);
    }
    /**
     * The list is stored under the "list" key as Serializable, so its runtime type must be
     * serializable; onCreate reads it back as an ArrayList.
     */
    public static void start(Context context,List<CourseDetailChapterRusultBean> list) {
        Intent intent = new Intent(context, OrderListDetailActivity.class);
        intent.putExtra("list",(Serializable) list);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_detail);
        if(getIntent()!=null){
            ArrayList list = (ArrayList) getIntent().getSerializableExtra("list");
            if (list != null) {
                // Appending into the adapter's own list and then notifying is what makes the rows
                // appear.
                mCourseSubjectChildrens.addAll(list);
            }
            orderListAdapter.notifyDataSetChanged();
        }
        // Must run after the list is filled, since the same call also builds the code strings that
        // submitOrder sends.
        totalPrice = getTotalPrice();
        tvTotalPrice.setText(totalPrice);
        tvSelectPrice.setText(totalPrice);
    }
    
    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        orderListDetailPresenter = new OrderListDetailPresenter(this, this);
        orderListDetailPresenter.getMyAddress();
        orderListAdapter = new OrderListAdapter(R.layout.item_order_list, mCourseSubjectChildrens);
        rvShoopcar.setLayoutManager(new LinearLayoutManager(this));
        rvShoopcar.addItemDecoration(new MyRecylerViewDecoration(this, 1));
        rvShoopcar.setAdapter(orderListAdapter);
    }
    private void initBar(){
        mybarTvTitle.setText("订单详情");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // A child click in a row opens that subject's agreement page, using the row position as an
        // index into the shared list.
        rvShoopcar.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String url = mCourseSubjectChildrens.get(position).getSubjecthtml();
                WebViewActivity.start(OrderListDetailActivity.this, url, "课程协议");
            }
        });
    }

    @OnClick({R.id.mybar_iv_back, R.id.tv_add_adress, R.id.ll_adress
            ,R.id.tv_submit_order,R.id.ll_agree})
    public void Onclick(View view){
        switch (view.getId()){
            case R.id.mybar_iv_back:
                // Also removes the activity from the ActivityManager stack after finishing.
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.tv_add_adress:
                Intent intent = new Intent(this,AddAddressActivity.class);
                // getTotalPrice returns "0.0" when the prices add up to zero and "0" for an empty
                // list, so both are checked; the isFree flag tells the address screen the order is
                // free.
                if ("0.0".equals(getTotalPrice()) || "0".equals(getTotalPrice())) {
                    intent.putExtra("isFree", true);
                }
                // Request code 1 is the one onActivityResult handles, for both adding and editing.
                startActivityForResult(intent,1);
                break;
            case R.id.ll_adress:
                Intent intent1 = new Intent(this,AddAddressActivity.class);
                Bundle bundle = new Bundle();
                // Passes the current address, possibly null, so the address screen can edit it.
                bundle.putSerializable("address",mAddressBean);
                if ("0.0".equals(getTotalPrice()) || "0".equals(getTotalPrice())) {
                    intent1.putExtra("isFree", true);
                }
                intent1.putExtras(bundle);
                startActivityForResult(intent1,1);

                break;
            case R.id.tv_submit_order:
                if(!isAgreen){
                    ToastUtils.showShort(this,"请勾选同意协议");
                }else{
                    submitOrder();
                }
                break;
            // Flips the agreement flag and swaps the checkbox icon to match.
            case R.id.ll_agree:
                if(isAgreen){
                    isAgreen =false;
                    ivAgree.setImageResource(R.mipmap.ic_no_cfa);

                }else{
                    isAgreen =true;
                    ivAgree.setImageResource(R.mipmap.ic_cfa_ok);
                }
                break;
        }
    }
    private void submitOrder(){
        // The presenter call needs a location id, so no order is sent without an address.
        if(mAddressBean ==null){
            showMessage("请先去填写收货地址信息");
        }else{
            orderListDetailPresenter.submitOrder(totalPrice, mAddressBean.getLocationId(), mProductsCodes, priceCodes);

            JSONObject eventObject = new JSONObject();
            // JSONObject.put can throw JSONException; it is caught so the events below are still
            // sent with whatever fields were added.
            try {
                eventObject.put("订单实付款", totalPrice);
                String trackedNames = subjectNames;
                // Strips the trailing comma, so "A,B," becomes "A,B"; an empty string is skipped
                // because substring would fail on it.
                if(!"".equals(trackedNames)) {
                    trackedNames = trackedNames.substring(0, trackedNames.length() - 1);
                }
                eventObject.put("订单包含科目", trackedNames);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(this, "提交订单", eventObject);
            HuajinSDK.getInstance().track(this, "JK提交订单", eventObject);


            //友盟统计
            MobclickAgent.onEvent(this, "course_creator_order");
        }
    }

    /**
     * Sums subject prices and, as side effects, rebuilds priceCodes, mProductsCodes and
     * subjectNames and increments subjectNum once per subject. Each step goes through
     * String.valueOf into BigDecimal to avoid binary rounding: 0.1 plus 0.2 gives 0.3, where plain
     * double addition gives 0.30000000000000004. The result comes from String.valueOf(double), so
     * a zero sum reads "0.0" and a sum of 200 reads "200.0"; an empty or null list returns "0" and
     * leaves the code strings untouched.
     */
    private String getTotalPrice() {
        String str;
        double totalPrice = 0;
        if (mCourseSubjectChildrens!=null &&mCourseSubjectChildrens.size() > 0)  {
            subjectNames = "";
            for (int i =0 ;i<mCourseSubjectChildrens.size();i++) {
                BigDecimal d1 = new BigDecimal(String.valueOf(totalPrice));
                BigDecimal d2 = new BigDecimal(String.valueOf(mCourseSubjectChildrens.get(i).getSubjectPrice()));
                totalPrice = d1.add(d2).doubleValue();
                // The first subject starts each string and later ones append with a leading comma,
                // giving for example codes "A,B" for two subjects.
                if (i == 0) {
                    priceCodes = "" + mCourseSubjectChildrens.get(i).getSubjectPrice();
                    mProductsCodes = mCourseSubjectChildrens.get(i).getSubjectCode();
                } else {
                    priceCodes += "," + mCourseSubjectChildrens.get(i).getSubjectPrice();
                    mProductsCodes += "," + mCourseSubjectChildrens.get(i).getSubjectCode();
                }

                subjectNum++;
                subjectNames = subjectNames + mCourseSubjectChildrens.get(i).getSubjectName() + ",";
            }
            str = String.valueOf(totalPrice);
        } else {
            str = "0";
        }
        return str;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this,message);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showMyAddress(AddressBean addressBean) {
        // A null result leaves the add-address prompt showing and mAddressBean unchanged.
        if(addressBean!=null) {
            mAddressBean = addressBean;
            llAdress.setVisibility(View.VISIBLE);
            tvAddAdress.setVisibility(View.GONE);
            tvName.setText(addressBean.getUname());
            tvPhone.setText(addressBean.getPhone());
            tvAdress.setText(addressBean.getAddress());
        }
    }

    @Override
    public void toCashier(String orderCode) {
        // Called by the presenter once an order exists. A free order goes to the order list screen
        // and this activity stays open; otherwise the order code is appended to the payment page
        // URL, the web cashier opens with the total, and this screen is finished and removed from
        // ActivityManager.
        if ("0.0".equals(getTotalPrice()) || "0".equals(getTotalPrice())) {
            //0元购
            OrderListManagerActivity.start(this, true);
        } else {
            String url = "https://mp.payments.example/tg//app/zfb/wappayIndex.htm?addWeixin=yes&addCoupon=yes&order_id=" + orderCode;
            CashierWithWebActivity.start(this, url, "收银台", getTotalPrice(), orderCode);
            finish();
            ActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                // Accepted whenever the result carries an "address" extra, whatever the
                // resultCode; the view updates mirror showMyAddress.
                if(data!=null){
                    AddressBean addressBean = (AddressBean) data.getSerializableExtra("address");
                    if(addressBean!=null){
                        llAdress.setVisibility(View.VISIBLE);
                        tvName.setText(addressBean.getUname());
                        tvPhone.setText(addressBean.getPhone());
                        tvAdress.setText(addressBean.getAddress());
                        tvAddAdress.setVisibility(View.GONE);
                        mAddressBean = addressBean;
                    }
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
