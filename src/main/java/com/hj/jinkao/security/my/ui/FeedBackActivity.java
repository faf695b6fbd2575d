/*
 * Collects a contact (email or phone), feedback text and up to five photos, then submits them with
 * NetworkRequestAPI.saveFeedBack, with this activity as the upload callback. The photo grid is
 * backed by feedImgsBeanList. Its tail entry is a placeholder flagged as end, which opens a
 * camera/gallery sheet when tapped, and photos returned by TakePhoto are inserted in front of it.
 * TakePhoto needs to see onCreate, onSaveInstanceState, onActivityResult and the permission
 * results, so those methods forward to getTakePhoto(). Submitting shows the loading dialog, and
 * onSuccess or onError closes it. A successful upload resets the form and the grid to the lone
 * placeholder.
 */
package com.hj.jinkao.security.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.my.adapter.FeedBackImgAdapter;
import com.hj.jinkao.security.my.bean.FeedBackImgBean;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.widgets.SinglePotoViewActivity;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.UplodFileCallback;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 *
 */
public class FeedBackActivity extends BaseActivity implements InvokeListener, TakePhoto.TakeResultListener, UplodFileCallback {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;
    @BindView(R.id.edt_feed_content)
    EditText edtFeedContent;
    /**
     * Grid tiles, including the end placeholder, so size() is one more than the photo count while
     * the placeholder is present.
     */
    private List<FeedBackImgBean> feedImgsBeanList = new ArrayList<>();//反馈实体集合
    private FeedBackImgAdapter feedBackImgAdapter;
    /**
     * Kept only when a permission check answers WAIT, so that onRequestPermissionsResult can
     * resume the pending camera or gallery call.
     */
    private InvokeParam invokeParam;//相机或相册调用参数
    /**
     * The sheet buttons read this field directly. They can rely on it being set because onCreate
     * calls getTakePhoto() before any click can happen.
     */
    private TakePhoto takePhoto;//拍照及相册选取
    private Dialog mActionSheetDialog;
    private Button btnChoosePhoto, btnTakePhto;
    private Button btnCancel;
    private Dialog loadingDialog;

    /**
     * 启动
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creates TakePhoto first, so it can restore its own state from the bundle and exists for
        // every later callback.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its in-progress state, for example a pending capture path, along
        // with the activity.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 截图处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result lets TakePhoto finish the capture or pick and then call
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 拍照截图权限处理
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant results into a TakePhoto permission type. handlePermissionsResult
        // then continues or drops the invokeParam saved in invoke().
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // Seeds the grid with the end-flagged tile that acts as the add button. onSuccess rebuilds
        // this same state.
        FeedBackImgBean imgBean = new FeedBackImgBean();
        imgBean.setEnd(true);
        feedImgsBeanList.add(imgBean);
        feedBackImgAdapter = new FeedBackImgAdapter(R.layout.item_feed_back, feedImgsBeanList);
        // Three columns, so five photos plus the placeholder fill two rows.
        rvImgs.setLayoutManager(new GridLayoutManager(this, 3));
        rvImgs.setAdapter(feedBackImgAdapter);
        // Built once here and reused by showLoadingDialog and closeLoadingDialog. onDestroy drops
        // it.
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据上传中...");
    }

    /**
     * 初始化bar
     */
    private void initBar() {
        mybarTvTitle.setText("意见反馈");
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("提交");
        mybarTvMenu.setTextColor(getResources().getColor(R.color.font_normal));
    }

    /**
     * 注册监听
     */
    @Override
    protected void initListener() {
        rvImgs.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The end tile opens the picker, and any other tile opens its image path in the
                // single-photo viewer.
                if (feedImgsBeanList.get(position).isEnd()) {
                    // The count includes the placeholder. With 4 photos size is 5 and the sheet
                    // opens; with 5 photos size is 6 and the limit toast shows instead.
                    if (feedImgsBeanList.size() < 6) {
                        showActionSheetDialog();
                    } else {
                        ToastUtils.showShort(FeedBackActivity.this, "最多上传5张");
                    }
                } else {
                    SinglePotoViewActivity.start(FeedBackActivity.this, feedImgsBeanList.get(position).getImgUrl());
                }
            }
        });
        rvImgs.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view click removes that tile. The whole grid is redrawn because the
                // positions after it shift.
                feedImgsBeanList.remove(position);
                feedBackImgAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.mybar_tv_menu://提交
                String email = edtEmail.getText().toString();
                String content = edtFeedContent.getText().toString();
                // Only an exactly empty field is rejected, so whitespace passes. The contact is
                // checked first, so at most one toast shows.
                if ("".equals(email)) {
                    ToastUtils.showShort(this, "邮箱或手机号不能为空");
                } else if ("".equals(content)) {
                    ToastUtils.showShort(this, "意见反馈内容不能为空");
                } else {
                    showLoadingDialog();
                    // Hands over the whole list, placeholder included. The outcome arrives in
                    // onSuccess or onError.
                    NetworkRequestAPI.saveFeedBack(FeedBackActivity.this, email, content, feedImgsBeanList, this);
                }

                break;
        }
    }

    /**
     * 获取TakePhoto实例
     *
     * @return
     */
    public TakePhoto getTakePhoto() {
        // Created lazily once. TakePhotoInvocationHandler wraps the implementation so its
        // operations first pass through invoke() for a permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 权限判断
     *
     * @param invokeParam
     * @return
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means permissions are being requested, so the parameter is stored for
        // onRequestPermissionsResult. Every type is returned for TakePhoto to act on.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 拍照或裁剪处理成功
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        // Inserts at size()-1 so the placeholder stays last: [end] becomes [img, end], and [img,
        // end] becomes [img, img2, end]. The non-empty check keeps the index from being -1.
        if (feedImgsBeanList != null && feedImgsBeanList.size() > 0) {
            FeedBackImgBean feedBackImgBean = new FeedBackImgBean();
            // Flags the tile to show its close control, unlike the placeholder.
            feedBackImgBean.setShowClose(true);
            // Stores the original file path, which the viewer later opens on tap.
            feedBackImgBean.setImgUrl(result.getImage().getOriginalPath());
            feedImgsBeanList.add(feedImgsBeanList.size() - 1, feedBackImgBean);
            feedBackImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 拍照或裁剪处理失败
     *
     * @param result
     * @param msg
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * 配置相册参数
     *
     * @param takePhoto
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Makes the gallery pick use TakePhoto's built-in picker screen.
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 配置裁剪参数
     *
     * @return
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(800).setAspectY(800);
        builder.setWithOwnCrop(true);
        return builder.create();
    }


    /**
     * 显示拍照/相册选择弹窗
     */
    private void showActionSheetDialog() {
        // Builds the sheet and its buttons on the first tap, then reuses them for later taps.
        if (mActionSheetDialog != null) {
            mActionSheetDialog.show();
        } else {
            mActionSheetDialog = new Dialog(this, R.style.my_action_sheet_dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_camera_control, null);
            btnChoosePhoto = (Button) view.findViewById(R.id.choosePhoto);
            btnTakePhto = (Button) view.findViewById(R.id.btn_takePhoto);
            btnCancel = (Button) view.findViewById(R.id.btn_cancel);
            btnChoosePhoto.setOnClickListener(new View.OnClickListener() {
                //选取图片
                @Override
                public void onClick(View v) {
                    File file = new File(Environment.getExternalStorageDirectory(), "/jinkao/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                    Uri imageUri = Uri.fromFile(file);
                    // Applies the gallery options before every pick, so each pick uses the
                    // built-in picker.
                    configTakePhotoOption(takePhoto);
                    takePhoto.onPickFromGallery();
                    mActionSheetDialog.dismiss();
                }
            });

            btnTakePhto.setOnClickListener(new View.OnClickListener() {
                //拍摄照片
                @Override
                public void onClick(View v) {
                    // Camera output goes to a timestamp-named file under a jinkao folder on
                    // external storage. The parent directories are created first so the path
                    // exists before it is handed to the camera.
                    File file = new File(Environment.getExternalStorageDirectory(), "/jinkao/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                    Uri imageUri = Uri.fromFile(file);
                    // Capture results come back through onActivityResult to takeSuccess.
                    takePhoto.onPickFromCapture(imageUri);
                    mActionSheetDialog.dismiss();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActionSheetDialog.dismiss();
                }
            });


            // Pins the sheet to the bottom at full screen width, with the decor padding removed
            // and 0.9 opacity.
            Window dialogWindow = mActionSheetDialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();// 获取对话框当前的参数值
            lp.x = 0; // 新位置X坐标
            lp.y = -1000; // 新位置Y坐标
            lp.gravity = Gravity.BOTTOM;
            lp.alpha = 0.9f;
            lp.width = ScreenUtils.getScreenWidth(this); // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            mActionSheetDialog.onWindowAttributesChanged(lp);
            // Tapping outside dismisses the sheet like the cancel button does. Either way the same
            // instance stays available for reuse.
            mActionSheetDialog.setCanceledOnTouchOutside(true); // 点击Dialog外部区域时关闭
            mActionSheetDialog.setContentView(view);
            mActionSheetDialog.show();
        }

    }

    /**
     * 上传成功后的回调方法
     *
     * @param upladID
     * @param s
     */
    @Override
    public void onSuccess(int upladID, String s) {

        // The body decides whether the server accepted the feedback; the form is cleared only when
        // it did.
        boolean f = JsonUtils.jsonResultSuccess(this, s, "");
        if (f) {
            edtEmail.setText("");
            edtFeedContent.setText("");
            feedImgsBeanList.clear();
            // Returns the grid to the lone end placeholder, the same state initView sets up.
            FeedBackImgBean imgBean = new FeedBackImgBean();
            imgBean.setEnd(true);
            feedImgsBeanList.add(imgBean);
            feedBackImgAdapter.notifyDataSetChanged();
            // Records a feedback event with the analytics SDK, only for accepted submissions.
            ZhugeSDK.getInstance().track(this, "意见反馈");
        }
        // Runs on both branches, so a rejected response still clears the spinner.
        closeLoadingDialog();
    }

    /**
     * 上传进度回调方法
     *
     * @param upladID
     * @param currentSize
     * @param totalSize
     * @param progress
     * @param networkSpeed
     */
    @Override
    public void upProgress(int upladID, long currentSize, long totalSize, float progress, long networkSpeed) {

    }

    /**
     * 上传失败后的回调方法
     *
     * @param upladID
     * @param s
     */
    @Override
    public void onError(int upladID, String s) {
        // Shows the upload's error text directly as a toast.
        ToastUtils.showShort(this, s);
        closeLoadingDialog();

    }


    /**
     * Set in onDestroy so that a late showLoadingDialog never shows a dialog on a destroyed
     * activity.
     */
    private boolean mIsDestroyed = false;

    public void showLoadingDialog() {
        // Dismisses any visible dialog first, so that repeated submits leave at most one dialog
        // showing.
        closeLoadingDialog();
        if (!mIsDestroyed && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set and the dialog dismissed before the reference is nulled, which turns
        // later show and close calls into no-ops.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
