/*
 * Shows which phone and which iPad are bound to the account and lets the user start unbinding
 * either one. On each resume, both slots are reset to their "no device" state and the presenter is
 * asked for the bound devices. The presenter answers through the view methods, and showDevices
 * fills the matching slot and stores its bean. A slot's delete button appears only once that slot
 * is filled, and it passes the stored bean's phone, device id and type to VerifyPhoneActivity. The
 * title bar's right action opens a dialog that explains the binding rules.
 */
package com.hj.jinkao.security.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.my.bean.DevicesRequestBean;
import com.hj.jinkao.security.my.contract.DevicesContract;
import com.hj.jinkao.security.my.presenter.DevicesPresenter;
import com.hj.jinkao.security.widgets.CommonDialog;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;

import java.util.List;

public class DevicesActivity extends BaseActivity implements DevicesContract.View {


    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_device_name_phone)
    TextView tvDeviceNamePhone;
    @BindView(R.id.tv_time_phone)
    TextView tvTimePhone;
    @BindView(R.id.btn_delete_phone)
    Button btnDeletePhone;
    @BindView(R.id.tv_no_phone)
    TextView tvNoPhone;
    @BindView(R.id.tv_ipad)
    TextView tvIpad;
    @BindView(R.id.tv_device_name_ipad)
    TextView tvDeviceNameIpad;
    @BindView(R.id.tv_time_ipad)
    TextView tvTimeIpad;
    @BindView(R.id.btn_delete_ipad)
    Button btnDeleteIpad;
    @BindView(R.id.tv_no_ipad)
    TextView tvNoIpad;
    /**
     * Created in initView and used by onResume, so initView must run before the first onResume.
     */
    private DevicesPresenter devicesPresenter;
    /**
     * Last reported device whose btype is "1". The phone delete button reads it.
     */
    private DevicesRequestBean.ResultBean phoneBean;
    /**
     * Last reported device with any other btype. The iPad delete button reads it.
     */
    private DevicesRequestBean.ResultBean ipadBean;

    public static void start(Context context) {
        Intent intent = new Intent(context, DevicesActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Sets the message of the loading dialog that showLoading and closeLoading later show and
        // close.
        initLoadingDialog("数据加载中...");
        devicesPresenter = new DevicesPresenter(this, this);
    }

    @Override
    protected void onResume() {
        // Both slots are reset before every reload, so a device missing from the new list shows as
        // unbound when the user returns to this screen.
        super.onResume();
        tvDeviceNamePhone.setText("");
        tvTimePhone.setText("");
        btnDeletePhone.setVisibility(View.GONE);
        tvNoPhone.setVisibility(View.VISIBLE);
        btnDeleteIpad.setVisibility(View.GONE);
        tvNoIpad.setVisibility(View.VISIBLE);
        tvDeviceNameIpad.setText("");
        tvTimeIpad.setText("");
        devicesPresenter.getBindDeviceList();
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onClose(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                finish();
                // After finishing, the activity is also passed to the shared ActivityManager's
                // killActivity.
                ActivityManager.getInstance().killActivity(DevicesActivity.this);
            }

            @Override
            public void onRightClick(View v) {
                // The dialog has a single button (setSingle(true)) and left-aligned text. Its
                // positive click only dismisses it, and the negative callback does nothing.
                final CommonDialog commonDialog=new CommonDialog(DevicesActivity.this);
                commonDialog.setMessage("1、一个账号可以绑定一台手机（不区分苹果手机和安卓手机），和一台iPad\n" +
                        "2、新账号，登录设备后自动进行绑定\n" +
                        "3、帐号绑定后，若需要在新的设备上登录使用，需解除帐号和当前设备的绑定关系\n" +
                        "4、请保管好您的帐号，以免被他人盗用\n" +
                        "5、设备刷机会导致绑定状态识别错误，无法解绑，如需刷机，请先解除账号和当前设备的绑定关系。")
                        .setTitle("帐号绑定设备说明").setSingle(true).setMessageGravity(Gravity.LEFT)
                        .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                commonDialog.dismiss();
                            }

                            @Override
                            public void onNegtiveClick() {

                            }
                        }).show();
            }
        });
    }

    @OnClick({R.id.btn_delete_phone, R.id.btn_delete_ipad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete_phone:
                // The bean stays null until showDevices has seen a matching device, so tapping the
                // button before then does nothing.
                if (phoneBean != null) {
                    VerifyPhoneActivity.star(this, phoneBean.getPhone(),phoneBean.getDeviceid(),phoneBean.getBtype());
                }

                break;
            case R.id.btn_delete_ipad:
                if (ipadBean != null) {
                    VerifyPhoneActivity.star(this, ipadBean.getPhone(),ipadBean.getDeviceid(),ipadBean.getBtype());
                }
                break;
        }
    }

    @Override
    public void setPresenter(Object presenter) {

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
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showDevices(List<DevicesRequestBean.ResultBean> resultBeanList) {
        // A null or empty list leaves the reset state from onResume. Each entry whose btype is "1"
        // fills the phone slot, and every other btype, including null, fills the iPad slot. A
        // later entry of the same kind overwrites an earlier one. Example: [{btype "1", name A},
        // {btype "2", name B}] shows A under phone and B under iPad, reveals both delete buttons
        // and hides both "no device" labels.
        if (resultBeanList != null && resultBeanList.size() > 0) {
            for (int i=0;i<resultBeanList.size();i++){
                if ("1".equals(resultBeanList.get(i).getBtype())){
                    phoneBean = resultBeanList.get(i);
                    btnDeletePhone.setVisibility(View.VISIBLE);
                    tvDeviceNamePhone.setText(resultBeanList.get(i).getName());
                    tvTimePhone.setText(resultBeanList.get(i).getCreatetime());
                    tvNoPhone.setVisibility(View.GONE);
                }else {
                    ipadBean = resultBeanList.get(i);
                    btnDeleteIpad.setVisibility(View.VISIBLE);
                    tvDeviceNameIpad.setText(resultBeanList.get(i).getName());
                    tvTimeIpad.setText(resultBeanList.get(i).getCreatetime());
                    tvNoIpad.setVisibility(View.GONE);
                }
            }
        }



    }
}
