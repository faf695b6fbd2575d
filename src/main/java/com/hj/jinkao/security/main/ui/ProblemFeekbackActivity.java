/*
 * Collects a problem report: the user picks one of four feedback categories, types a description
 * and may attach up to five images. The report is sent through NetworkRequestAPI.liveFeedBack or
 * videoFeedBack, chosen by the launch type. Images come from TakePhoto, either as a gallery
 * multi-pick or a camera capture. Results land in takeSuccess and are inserted into a list shared
 * with the RecyclerView adapter, ahead of a trailing add-tile entry. TakePhoto calls pass through
 * invoke for runtime permission checks, and a waiting call is resumed from
 * onRequestPermissionsResult. The upload reports back through onSuccess or onError, which close
 * the loading dialog, and an accepted result closes the screen.
 */
package com.hj.jinkao.security.main.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.main.adapter.ProblemFeekBackAdapter;
import com.hj.jinkao.security.my.bean.FeedBackImgBean;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.widgets.SinglePotoViewActivity;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.UplodFileCallback;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProblemFeekbackActivity extends BaseActivity implements InvokeListener, TakePhoto.TakeResultListener, UplodFileCallback {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_type_1)
    LinearLayout llType1;
    @BindView(R.id.ll_type_2)
    LinearLayout llType2;
    @BindView(R.id.ll_type_3)
    LinearLayout llType3;
    @BindView(R.id.ll_type_4)
    LinearLayout llType4;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.iv_type_1)
    ImageView ivType1;
    @BindView(R.id.iv_type_2)
    ImageView ivType2;
    @BindView(R.id.iv_type_3)
    ImageView ivType3;
    @BindView(R.id.iv_type_4)
    ImageView ivType4;

    /**
     * Read from the "type" extra and defaults to 1 when absent; btnOk sends a request only for 1
     * or 2.
     */
    private int type;//1直播间  2  播放器
    /**
     * Set only by the three-argument start overload; null when launched with course ids.
     */
    private String roomId;
    /**
     * Shared by reference with problemFeekBackAdapter. It holds the picked images in order,
     * followed by one entry marked end that acts as the add tile, and never grows past six entries
     * (five images plus that tile).
     */
    private List<FeedBackImgBean> feedBackImgBeanList= new ArrayList<>();
    private ProblemFeekBackAdapter problemFeekBackAdapter;
    private TakePhoto takePhoto;
    private Button btnChoosePhoto;
    private Button btnTakePhto;
    private Button btnCancel;
    /**
     * Built on the first showActionSheetDialog call and reused afterwards.
     */
    private Dialog mActionSheetDialog;
    /**
     * Empty until a category row is tapped, then "1" to "4"; the submit handler refuses to send
     * while it is empty.
     */
    private String feedbackType = "";
    /**
     * Holds a TakePhoto call only while it waits for a runtime permission, so
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;

    /**
     * These four are set only by the six-argument start overload and passed to videoFeedBack; they
     * stay null when launched with a room id.
     */
    private String mSubjectId;
    private String mCourseId;
    private String mchapterID;
    private String mExampointID;

    /**
     * Room-based launch; the course extras are not put, so the course fields read back as null.
     */
    public static void start(Context context, int type, String roomId) {
        Intent intent = new Intent(context, ProblemFeekbackActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    /**
     * Course-based launch; no roomId extra is put, so roomId reads back as null.
     */
    public static void start(Context context, int type, String courseId,String subjectId,String chapterId,String exampointId) {
        Intent intent = new Intent(context, ProblemFeekbackActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("courseId", courseId);
        intent.putExtra("subjectID", subjectId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("exampointId", exampointId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the base onCreate runs; this call also creates
        // the takePhoto field that the dialog buttons use directly.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        
        if (getIntent() != null){
            type = getIntent().getIntExtra("type",1);
            roomId = getIntent().getStringExtra("roomId");
            mSubjectId=getIntent().getStringExtra("subjectID");
            mCourseId = getIntent().getStringExtra("courseId");
            mchapterID = getIntent().getStringExtra("chapterId");
            mExampointID = getIntent().getStringExtra("exampointId");
        }

        setContentView(R.layout.activity_problem_feekback);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto keeps its pending pick or capture state across activity recreation through
        // this bundle.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery and camera results must reach TakePhoto, which then reports them through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the grant outcome to a TakePhoto permission type; with the invokeParam parked in
        // invoke, handlePermissionsResult can continue or report the waiting call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Seeds the list with the add tile; every picked image is later inserted before it, so it
        // stays last.
        FeedBackImgBean imgBean = new FeedBackImgBean();
        imgBean.setEnd(true);
        feedBackImgBeanList.add(imgBean);

        problemFeekBackAdapter = new ProblemFeekBackAdapter(R.layout.item_feed_back, feedBackImgBeanList);
        problemFeekBackAdapter = new ProblemFeekBackAdapter(R.layout.item_feed_back, feedBackImgBeanList);
        rvImgs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvImgs.setAdapter(problemFeekBackAdapter);

        // Each category row stores its code in feedbackType and redraws the four check icons
        // through changeType.
        llType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackType = "1";
                changeType(feedbackType);

            }
        });


        llType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackType = "2";
                changeType(feedbackType);
            }
        });

        llType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackType = "3";
                changeType(feedbackType);
            }
        });
        llType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackType = "4";
                changeType(feedbackType);
            }
        });


        // Prepares the dialog that showLoading and closeLoading toggle around the upload.
        initLoadingDialog("数据上传中...");

    }

    @Override
    protected void initListener() {
        rvImgs.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The add tile opens the camera/gallery sheet while fewer than six entries exist,
                // that is at most four images plus the tile. At six entries it only shows a toast.
                // Any other entry opens its image path in the single-photo viewer.
                if (feedBackImgBeanList.get(position).isEnd()) {
                    if (feedBackImgBeanList.size() < 6) {
                        showActionSheetDialog();
                    } else {
                        ToastUtils.showShort(ProblemFeekbackActivity.this, "最多上传5张");
                    }

                } else {
                    SinglePotoViewActivity.start(ProblemFeekbackActivity.this, feedBackImgBeanList.get(position).getImgUrl());
                }

            }
        });

        rvImgs.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped entry straight from the shared list, then refreshes the whole
                // strip.
                feedBackImgBeanList.remove(position);
                problemFeekBackAdapter.notifyDataSetChanged();

            }
        });



        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Besides finishing, the activity is also dropped from the app-wide
                // ActivityManager.
                ActivityManager.getInstance().killActivity(ProblemFeekbackActivity.this);
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the category first, then the description. Either failure shows a toast
                // and sends nothing, and no loading dialog appears.
                if ("".equals(feedbackType)) {
                    showToast("请选择问题反馈类型");
                    return;
                }

                if (TextUtils.isEmpty(edtContent.getText())) {
                    showToast("请填写内容描述");
                    return;
                }

                // Shown before the request and closed again in onSuccess or onError.
                showLoading();

                // The whole list, including the add-tile entry, is handed to the request call,
                // with this activity as the upload callback.
                if (type == 1) {
                    NetworkRequestAPI.liveFeedBack(ProblemFeekbackActivity.this, roomId, feedbackType, edtContent.getText().toString(), "android", feedBackImgBeanList, ProblemFeekbackActivity.this);
                } else if (type == 2) {
                    NetworkRequestAPI.videoFeedBack(ProblemFeekbackActivity.this, feedbackType, edtContent.getText().toString(), "android", mCourseId, mSubjectId,mchapterID,mExampointID,feedBackImgBeanList, ProblemFeekbackActivity.this);

                }
            }
        });

    }

    /**
     * Resets all four icons to unselected, then marks the one matching type; any other value
     * leaves none marked.
     */
    private void changeType(String type) {
        ivType1.setImageResource(R.mipmap.ic_no_selected_cfa_2);
        ivType2.setImageResource(R.mipmap.ic_no_selected_cfa_2);
        ivType3.setImageResource(R.mipmap.ic_no_selected_cfa_2);
        ivType4.setImageResource(R.mipmap.ic_no_selected_cfa_2);

        if ("1".equals(type)) {
            ivType1.setImageResource(R.mipmap.ic_selected_cfa_2);
        } else if ("2".equals(type)) {
            ivType2.setImageResource(R.mipmap.ic_selected_cfa_2);
        } else if ("3".equals(type)) {
            ivType3.setImageResource(R.mipmap.ic_selected_cfa_2);
        } else if ("4".equals(type)) {
            ivType4.setImageResource(R.mipmap.ic_selected_cfa_2);
        }
    }

    /**
     * Lazily builds TakePhotoImpl with this activity as both context and result listener. It is
     * wrapped by TakePhotoInvocationHandler so each call first goes through invoke for a
     * permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // On WAIT the call is parked in invokeParam until the permission dialog answers; every
        // result is returned to the proxy unchanged.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    @Override
    public void takeSuccess(TResult result) {
        result.getImage().getOriginalPath();

        // Each image goes in at size - 1, just before the add tile, and only while the size is at
        // most 5, so the list caps at six entries. For example, with 3 images (size 4) and 5
        // picked, the first two go in (size 5, then 6) and the other three are dropped.
        if (result.getImages() != null && result.getImages().size() > 0) {
            for (int i = 0; i < result.getImages().size(); i++) {
                FeedBackImgBean feedBackImgBean = new FeedBackImgBean();
                feedBackImgBean.setShowClose(true);
                feedBackImgBean.setImgUrl(((TImage) result.getImages().get(i)).getOriginalPath());
                if (feedBackImgBeanList != null && feedBackImgBeanList.size() > 0 && feedBackImgBeanList.size() <= 5) {
                    feedBackImgBeanList.add(feedBackImgBeanList.size() - 1, feedBackImgBean);
                }

            }

            // A single refresh after the loop covers all insertions.
            problemFeekBackAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Switches TakePhoto to its own gallery for picking; the option is applied before each
     * multi-pick.
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 显示相机相册选择框
     */
    private void showActionSheetDialog() {

        // The sheet and its button listeners are built on the first call only; later calls just
        // re-show it.
        if (mActionSheetDialog != null) {

            mActionSheetDialog.show();
        } else {
            mActionSheetDialog = new Dialog(this, R.style.my_action_sheet_dialog);

            //填充对话框的布局
            View view = LayoutInflater.from(this).inflate(R.layout.layout_camera_control, null);
            //初始化控件
            btnChoosePhoto = (Button) view.findViewById(R.id.choosePhoto);
            btnTakePhto = (Button) view.findViewById(R.id.btn_takePhoto);
            btnCancel = (Button) view.findViewById(R.id.btn_cancel);

            btnChoosePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 文件保存的路径和名称
                    File file1 = new File(Environment.getExternalStorageDirectory(), "/jinkao/"+System.currentTimeMillis()+".jpg" );
                    if(!file1.getParentFile().exists()) {
                        File parentFile = file1.getParentFile();
                        //生成此抽象路径名指定的目录,包括所有必须但不存在的父目录
                        parentFile.mkdirs();
                    }
                    Uri.fromFile(file1);

                    configTakePhotoOption(takePhoto);



                    // Asks for up to 5 images per pick no matter how many are already attached;
                    // takeSuccess drops any beyond the cap.
                    takePhoto.onPickMultiple(5);

                    mActionSheetDialog.dismiss();
                }
            });

            btnTakePhto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 文件保存的路径和名称
                    File file = new File(Environment.getExternalStorageDirectory(), "/jinkao/"+System.currentTimeMillis()+".jpg" );
                    if(!file.getParentFile().exists()) {
                        File parentFile = file.getParentFile();
                        //生成此抽象路径名指定的目录,包括所有必须但不存在的父目录
                        parentFile.mkdirs();
                    }
                    // The camera writes to a timestamped .jpg in the jinkao folder of external
                    // storage. The folder is created first so the capture target path exists.
                    Uri imageUri = Uri.fromFile(file);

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

            // Window attributes are set before setContentView and show, so the sheet opens
            // bottom-aligned at full screen width.
            Window dialogWindow = mActionSheetDialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.x = 0; // 新位置X坐标
            lp.y = -1000; // 新位置Y坐标
            lp.gravity = Gravity.BOTTOM;
            lp.alpha = 0.9f; // 透明度

            lp.width = ScreenUtils.getScreenWidth(this);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialogWindow.setAttributes(lp);

            mActionSheetDialog.onWindowAttributesChanged(lp);
            // 设置可取消
            mActionSheetDialog.setCanceledOnTouchOutside(true);

            mActionSheetDialog.setContentView(view);
            mActionSheetDialog.show();
        }

    }

    @Override
    public void onSuccess(int upladID, String s) {
        closeLoading();
        // closeLoading has already run for every id. Both listed upload ids are handled the same:
        // the screen closes only when JsonUtils.jsonResultSuccess accepts the response, and
        // otherwise stays open for another try. Other ids only clear the loading dialog.
        switch (upladID) {
            case 1159:
                boolean isSuccess1 = JsonUtils.jsonResultSuccess(this, s, "");
                if (isSuccess1) {
                    finish();
                    ActivityManager.getInstance().killActivity(ProblemFeekbackActivity.this);
                }
                break;

            case 1160:

                boolean isSuccess = JsonUtils.jsonResultSuccess(this, s, "");
                if (isSuccess) {
                    finish();
                    ActivityManager.getInstance().killActivity(ProblemFeekbackActivity.this);
                }

                break;
        }
    }

    @Override
    public void upProgress(int upladID, long currentSize, long totalSize, float progress, long networkSpeed) {

    }

    @Override
    public void onError(int upladID, String message) {
        //上传失败
        closeLoading();
        // Shows the callback's message and leaves the form, image list and category as they were,
        // so the user can resubmit.
        showToast(message);
    }
}
