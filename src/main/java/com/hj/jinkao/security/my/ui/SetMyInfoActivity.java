/*
 * Shows the user's cached profile (name, phone, ID card, nickname and head image) and lets the
 * user change the nickname and head image. Head images come from the gallery or the camera through
 * a TakePhoto instance. This activity forwards that instance's lifecycle calls, activity results
 * and permission results to it, and a successful pick is previewed and kept in headFile. The save
 * menu sends the trimmed nickname and headFile to SetUserInfoPresenter, which talks back through
 * the view methods at the end. updataUserInfo writes the new values to shared preferences, clears
 * headFile and posts a SetImgHeadMessageEvent on EventBus.
 */
package com.hj.jinkao.security.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.my.bean.SetImgHeadMessageEvent;
import com.hj.jinkao.security.my.contract.SetUserInfoContract;
import com.hj.jinkao.security.my.presenter.SetUserInfoPresenter;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料：姓名、手机号、身份证号；修改昵称和头像
 */
public class SetMyInfoActivity extends BaseActivity implements SetUserInfoContract.View, InvokeListener, TakePhoto.TakeResultListener {
    /**
     * ButterKnife fills these fields from the layout ids. They stay null until binding runs, so
     * initView and initListener depend on binding having happened first.
     */
    @BindView(R.id.rl_my_info_head_bg)
    RelativeLayout rlMyInfoHeadBg;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.edt_nike_name)
    EditText edtNikeName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_idcard)
    TextView tvUserIdcard;
    @BindView(R.id.iv_my_head)
    ImageView ivmy_head;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.activity_set_my_info)
    LinearLayout activitySetMyInfo;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.mybar_line)
    View mybarLine;
    @BindView(R.id.iv_modify_pass)
    ImageView ivModifyPass;
    @BindView(R.id.ll_set_name)
    LinearLayout llSetName;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.ll_set_phone)
    LinearLayout llSetPhone;
    @BindView(R.id.v_line_1)
    View vLine1;
    @BindView(R.id.ll_set_idcard)
    LinearLayout llSetIdcard;

    private SetUserInfoPresenter setUserInfoPresenter;
    /**
     * Set only when invoke gets WAIT from the permission check, then handed back to
     * PermissionManager once the user answers, so the waiting pick can go on.
     */
    private InvokeParam invokeParam;//相机或相册调用参数
    private TakePhoto takePhoto;//拍照及相册选取
    /**
     * Built on first use and reused afterwards, so its three button listeners are created only
     * once.
     */
    private Dialog mActionSheetDialog;
    private File headFile;//新选的头像，未选为null

    /**
     * The context should be an Activity, because Android expects FLAG_ACTIVITY_NEW_TASK when
     * starting from any other context, and that flag is not set here.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SetMyInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and given the saved bundle before the rest of onCreate, so whatever
        // onSaveInstanceState stored comes back if the activity was recreated while the camera or
        // gallery was open.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_my_info);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery and camera results arrive here. TakePhoto handles them and answers through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the user's answer to a permission type. With the invokeParam stored by invoke,
        // handlePermissionsResult can continue the pick that was waiting.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("个人资料");
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("保存");
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
        // Each cached value falls back to "" when its key is missing, which leaves the view empty.
        // The casts expect String values under these keys.
        tvUserName.setText((String) SharePreferencesUtil.getData(this, "userName", ""));
        tvUserPhone.setText((String) SharePreferencesUtil.getData(this, "userPhone", ""));
        tvUserIdcard.setText((String) SharePreferencesUtil.getData(this, "userIdCard", ""));
        edtNikeName.setText((String) SharePreferencesUtil.getData(this, "userNikeName", ""));
        // String.valueOf turns any stored type into text, so no cast is needed here.
        String imgUrl = String.valueOf(SharePreferencesUtil.getData(this, "userHeadImg", ""));
        // The placeholder and the error image are both the default head, so an empty URL also
        // shows that default.
        ImageLoader.loadCircleTransImg(this, imgUrl, R.mipmap.ic_head_bitmap_cfa, R.mipmap.ic_head_bitmap_cfa, ivmy_head);
        // The loading text is set once here, and the two dialog callbacks below show and hide that
        // dialog.
        initLoadingDialog("正在保存...");
        // The presenter is created here, so the save menu set up in initListener depends on
        // initView having run first.
        setUserInfoPresenter = new SetUserInfoPresenter(this, this);
    }

    @Override
    protected void initListener() {
        mybarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(SetMyInfoActivity.this);
            }
        });
        mybarTvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname is trimmed first, so a value of only spaces such as "  " becomes ""
                // and is refused. headFile is null when no new image was picked, and the presenter
                // receives it as it is.
                String nickName = edtNikeName.getText().toString().trim();
                if ("".equals(nickName)) {
                    showMessage("昵称不能为空");
                } else {
                    setUserInfoPresenter.uploadUserInfo(nickName, headFile);
                }
            }
        });
        rlMyInfoHeadBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActionSheetDialog();
            }
        });
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The handler wraps the real TakePhotoImpl in a proxy whose calls first go to invoke
            // below for a permission check. Later calls therefore go through this proxy.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a runtime permission request is pending, so the call is kept for
        // onRequestPermissionsResult to resume. Every other type is only returned.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the original path, not a cropped or compressed copy. A later pick replaces
        // headFile, so only the last choice is sent on save.
        headFile = new File(result.getImage().getOriginalPath());
        // The preview appears at once, but the cached preferences change only in updataUserInfo.
        ImageLoader.loadCircleTransImg(this, headFile.getPath(), ivmy_head);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        showMessage(msg);
    }

    @Override
    public void takeCancel() {

    }

    /**
     * 显示拍照/相册选择弹窗
     */
    private void showActionSheetDialog() {
        // The code below uses the takePhoto field directly rather than getTakePhoto(). The field
        // is already set because onCreate called getTakePhoto first.
        if (mActionSheetDialog == null) {
            mActionSheetDialog = new Dialog(this, R.style.my_action_sheet_dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_camera_control, null);
            view.findViewById(R.id.choosePhoto).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhoto.onPickFromGallery();
                    mActionSheetDialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_takePhoto).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each capture gets a new file named by the current time in milliseconds, so
                    // 1500 gives jinkao/1500.jpg under external storage. The folder is created
                    // when it is missing.
                    File file = new File(Environment.getExternalStorageDirectory(), "/jinkao/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                    takePhoto.onPickFromCapture(Uri.fromFile(file));
                    mActionSheetDialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActionSheetDialog.dismiss();
                }
            });
            // Anchors the sheet at the bottom of the screen. Tapping outside it closes it without
            // a choice.
            mActionSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mActionSheetDialog.setCanceledOnTouchOutside(true);
            mActionSheetDialog.setContentView(view);
        }
        mActionSheetDialog.show();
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
    public void updataUserInfo(String headPic, String nickName) {
        //保存新的头像和昵称，并通知我的页面
        if (headPic != null && !"".equals(headPic)) {
            // Only a non-empty headPic replaces the cached URL, and null or "" keeps the old one.
            // The nickname below follows the same rule.
            SharePreferencesUtil.saveData(this, "userHeadImg", headPic);
        }
        if (nickName != null && !"".equals(nickName)) {
            SharePreferencesUtil.saveData(this, "userNikeName", nickName);
        }
        // Cleared so that the next save sends only the nickname unless a new image is picked.
        headFile = null;
        // The event carries the values as received, including null or empty ones that were not
        // saved above.
        EventBus.getDefault().post(new SetImgHeadMessageEvent(headPic, nickName));
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
