/*
 * Lets a user send a coupon to a phone number. start packs the coupon id and name into the intent,
 * and onCreate reads them back. The send button checks the typed number before issuing the network
 * request, with this activity as the callback. The callbacks show a loading dialog before the
 * request, turn errors into toasts and close the dialog afterwards. On an accepted response they
 * record a tracking event with the coupon name and close the screen.
 */
package com.hj.jinkao.security.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.my.bean.CouponResultBean;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class SendCouponActivity extends BaseActivity implements MyStringCallback{

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.edt_phone_num)
    EditText edtPhoneNum;
    @BindView(R.id.btn_send)
    Button btnSend;
    private String mCouponId;
    private String mCouponName;

    /**
     * The extra keys written here must match the ones read in onCreate character for character, or
     * the fields stay null.
     */
    public static void start(Context activity,String couponId,String couponName){
        Intent intent = new Intent(activity,SendCouponActivity.class);
        intent.putExtra("couponId",couponId);
        intent.putExtra("couponNane",couponName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras leave both fields null, and the null id is then passed to the send
        // request.
        if(getIntent()!=null){
            mCouponId = getIntent().getStringExtra("couponId");
            mCouponName = getIntent().getStringExtra("couponNane");
        }
        // Binding must follow setContentView so that the annotated views already exist in the
        // layout.
        setContentView(R.layout.activity_send_coupon);
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Prepares the dialog that onBefore and onAfter show and close around each request.
        initLoadingDialog("数据加载中...");
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View childView) {
                SendCouponActivity.this.finish();
                // Besides finishing, the activity is handed to ActivityManager.killActivity, the
                // same pair of steps used after a successful send.
                ActivityManager.getInstance().killActivity(SendCouponActivity.this);
            }

            @Override
            public void onRightClick(View childView) {

            }

            @Override
            public void onClose( View childView) {

            }
        });
    }

    @OnClick(R.id.btn_send)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // The text is trimmed, so spaces around a number are ignored and an all-space
                // entry counts as empty.
                String phone = edtPhoneNum.getText().toString().trim();
                if("".equals(phone)){
                    showToast("手机号不能为空");
                }else if(phone.length()>=0&&phone.length()<=11){
                    // This activity is both the context and the callback, so the request's
                    // progress arrives at onBefore, onSuccess, onError and onAfter below.
                    NetworkRequestAPI.sendCoupon(this,mCouponId,phone,this);
                }else {
                    showToast("请输入正确手机号");
                }
                break;
        }
    }

    @Override
    public void onBefore(int requestID) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        switch (requestID) {
            // Only responses for request id 1140 are acted on; other ids fall through to default.
            case 1140:
                // The screen stays open unless jsonResultSuccess accepts the response.
                if (JsonUtils.jsonResultSuccess(this, response, "")) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String resultStr = jsonObject.getString("result");
                        CouponResultBean resultBean = JsonUtils.GsonToBean(resultStr, CouponResultBean.class);
                        {
                            JSONObject properties = new JSONObject();
                            // The inner catch keeps a failure while building the event properties
                            // from skipping the track call.
                            try {
                                properties.put("优惠券名字", resultBean.getName());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            HuajinSDK.getInstance().track(this, "JK赠送优惠券", properties);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This sits outside the try, so the screen closes after an accepted response
                    // even when parsing "result" throws.
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestID, String error) {
        showToast(error);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoading();
    }
}
