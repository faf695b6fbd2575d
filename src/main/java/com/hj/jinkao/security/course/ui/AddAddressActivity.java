/*
 * Shows a form for creating or editing a delivery address and hands the saved address back to the
 * screen that opened it. start passes an optional AddressBean in the intent; when one is present,
 * the form is prefilled and titled for editing, and otherwise it is titled for a new address. An
 * "isFree" extra hides the ID card and email rows and drops their required checks. The OK button
 * collects the trimmed fields and calls AddAddressPresenter.addAddress. The presenter answers
 * through getAddress, which sets the activity result and closes the screen.
 */
package com.hj.jinkao.security.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.course.bean.AddressBean;
import com.hj.jinkao.security.course.contract.AddAdderssContract;
import com.hj.jinkao.security.course.persenter.AddAddressPresenter;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;

public class AddAddressActivity extends BaseActivity implements AddAdderssContract.View {
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.mybar_iv_menu)
    ImageView mybarIvMenu;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_idcard)
    EditText edtIdcard;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.activity_add_address)
    LinearLayout activityAddAddress;
    @BindView(R.id.ll_idcard)
    LinearLayout llIdcard;
    @BindView(R.id.v_idcard_line)
    View vIdcardLine;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.v_email_line)
    View vEmailLine;

    /**
     * Null when creating a new address; whether it is set decides the title and whether an address
     * ID is sent.
     */
    private AddressBean mAddressBean;
    private AddAddressPresenter addAddressPresenter;
    /**
     * Read from the intent in onCreate; start never puts this extra, so it stays false when the
     * screen is opened through start.
     */
    private boolean isFree = false;

    public static void start(Context context, AddressBean addressBean) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", addressBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        if (getIntent() != null) {
            // Returns null when no address was passed, which leaves the form empty.
            mAddressBean = (AddressBean) getIntent().getSerializableExtra("address");
            if (mAddressBean != null) {
                edtName.setText(mAddressBean.getUname());
                edtIdcard.setText(mAddressBean.getIdcard());
                edtPhone.setText(mAddressBean.getPhone());
                edtEmail.setText(mAddressBean.getEmail());
                edtAddress.setText(mAddressBean.getAddress());
            }
            isFree = getIntent().getBooleanExtra("isFree", false);
            // The rows and their divider lines are hidden together, so no divider is left for the
            // hidden rows.
            if (isFree) {
                llEmail.setVisibility(View.GONE);
                llIdcard.setVisibility(View.GONE);
                vEmailLine.setVisibility(View.GONE);
                vIdcardLine.setVisibility(View.GONE);
            }
        }
        initBar();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The activity serves as both the context and the view for the presenter.
        addAddressPresenter = new AddAddressPresenter(this, this);
    }

    private void initBar() {
        if (mAddressBean != null) {
            mybarTvTitle.setText("修改收货地址");
        } else {
            mybarTvTitle.setText("新建收货地址");
        }
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mybar_iv_back, R.id.btn_ok})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.mybar_iv_back:
                finish();
                // Besides finish, the activity is also passed to ActivityManager.killActivity.
                ActivityManager.getInstance().killActivity(this);
                break;

            case R.id.btn_ok:
                String name = edtName.getText().toString().trim();
                String idCard = edtIdcard.getText().toString().trim();
                String phone = edtPhone.getText().toString().trim();
                String email = edtEmail.getText().toString().trim();
                String address = edtAddress.getText().toString().trim();
                // Empty for a new address; when editing, the bean's ID is turned into text by
                // appending an empty string.
                String addressId = "";
                if (mAddressBean != null) {
                    addressId = mAddressBean.getId() + "";
                }
                // In the free case, ID card and email may be blank; name, phone and address are
                // not checked here in either case.
                if (!isFree) {
                    if (idCard == null || "".equals(idCard)) {
                        showMessage("身份证不能为空");
                        // break leaves the switch, so no request is sent and the form stays open.
                        break;
                    }
                    if (email == null || "".equals(email)) {
                        showMessage("邮箱不能为空");
                        break;
                    }
                }

                addAddressPresenter.addAddress(name, idCard, phone, email, address, addressId);

                break;
        }
    }

    @Override
    public void getAddress(AddressBean addressBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", addressBean);
        intent.putExtras(bundle);
        // The caller receives result code 1 together with the address under the same "address" key
        // that start uses.
        setResult(1, intent);
        finish();
        // As with the back button, the activity is also passed to ActivityManager.killActivity
        // after finishing.
        ActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void showMessage(String result) {
        ToastUtils.showShort(this, result);

    }

    @Override
    public void setPresenter(Object addAddressPresenter) {
        // The cast throws ClassCastException if the object is not an AddAddressPresenter.
        this.addAddressPresenter = (AddAddressPresenter) addAddressPresenter;
    }
}
