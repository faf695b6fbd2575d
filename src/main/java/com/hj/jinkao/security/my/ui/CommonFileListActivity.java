/*
 * Shows a list of study files loaded from the server and opens a tapped one in ReadFileActivity.
 * initView creates the loading dialog, sends the list request and attaches an adapter that
 * displays commonFileList directly. The MyStringCallback methods then run the request: onBefore
 * shows the dialog, onSuccess parses by request id and appends rows, and onError and onAfter
 * report and close. One onSuccess case instead treats the result as a QQ number and opens a QQ
 * chat link.
 */
package com.hj.jinkao.security.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.reisttantion.adapter.CommonFileAdapter;
import com.hj.jinkao.security.reisttantion.bean.CommonFileBean;
import com.hj.jinkao.security.reisttantion.ui.ReadFileActivity;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonFileListActivity extends BaseActivity implements MyStringCallback {


  @BindView(R.id.mytitlebar)
  MytitleBar mytitlebar;
  @BindView(R.id.rv_common_file_list)
  RecyclerView rvCommonFileList;
  @BindView(R.id.tv_get_more)
  TextView tvGetMore;
  /**
   * commonFileList is the same list instance the adapter renders. onSuccess mutates it in place
   * and notifies the adapter, and a row tap reads the title and URL at that same position.
   */
  private CommonFileAdapter commonFileAdapter;
  private Dialog loadingDialog;
  /**
   * Set in onDestroy so showLoadingDialog will not show a dialog on a destroyed window if a
   * callback arrives late.
   */
  private boolean mIsDestroyed = false;
  private List<CommonFileBean.ResultBean> commonFileList = new ArrayList<>();

  public static void start(Context context) {
    Intent intent = new Intent(context, CommonFileListActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_common_file_list);
  }

  @Override
  protected void findView() {

  }

  @Override
  protected void initView() {
    // Created before the request goes out so onBefore finds a dialog to show. If it were still
    // null, showLoadingDialog would skip it and no spinner would appear.
    loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");
    // Passes this both as the context and as the callback. The response arrives in onSuccess under
    // the common file list case.
    NetworkRequestAPI.getCommonFileList(this, "30", this);
    commonFileAdapter = new CommonFileAdapter(R.layout.item_common_file, commonFileList);
    rvCommonFileList.setLayoutManager(new LinearLayoutManager(this));
    rvCommonFileList.setAdapter(commonFileAdapter);

  }

  @Override
  protected void initListener() {
    mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
      @Override
      public void onLeftClick(View v) {
        finish();
        ActivityManager.getInstance().killActivity(CommonFileListActivity.this);
      }

      @Override
      public void onRightClick(View v) {

      }

      @Override
      public void onClose(View v) {

      }
    });

    rvCommonFileList.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes commonFileList directly. That matches the row shown, because the
        // adapter renders the same list.
        MobclickAgent.onEvent(CommonFileListActivity.this, "click_read_study_data");
        ReadFileActivity.start(CommonFileListActivity.this,commonFileList.get(position).getTitle(),commonFileList.get(position).getUrl() );
      }
    });

    tvGetMore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MobclickAgent.onEvent(CommonFileListActivity.this, "startQQ");
        // Records an analytics event, then hands off to MeiQiaUtils.startMeiQia with a label for
        // this page.
        MeiQiaUtils.startMeiQia(CommonFileListActivity.this, "学习资料页");
      }
    });
  }

  @Override
  public void onBefore(int requestID) {
    // showLoadingDialog closes any visible dialog first, so overlapping requests leave only one
    // dialog on screen.
    showLoadingDialog();
  }

  @Override
  public void onSuccess(int requestID, String response) {
    // Only request ids 1063 and 1162 are handled. Any other id falls through with no effect.
    switch (requestID) {
      // contact server response
      case 1063:
        try {
          JSONObject jsonObject = new JSONObject(response);
          if (jsonObject != null) {
            String stateCode = jsonObject.getString("stateCode");
            String message = jsonObject.getString("message");
            // StateCodeUitls maps the raw state code to an outcome. "success" means result holds
            // the QQ number, "9" opens the login-out dialog, and anything else toasts the server
            // message. A missing key throws JSONException, which is only printed, so the user sees
            // nothing.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode,
                    this))) {
              String result = jsonObject.getString("result");
              starQQ(result);
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(0,
                    stateCode, this))) {
              CommonDialogUtils.CreateLoginOutDialog(this, message);
            } else {
              ToastUtils.showShort(this, message);
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      // common file list response
      case 1162:
        // A null bean, for example from text that cannot be parsed, falls to the else branch and
        // shows a parse-error toast.
        CommonFileBean commonFileBean = JsonUtils.GsonToBean(response, CommonFileBean.class);
        if (commonFileBean != null) {
          String stateCode = commonFileBean.getStateCode();
          String message = commonFileBean.getMessage();
          if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode,
                  this))){
            if (commonFileBean.getResult()!=null){
              // Appends rather than replaces, so a second successful response would add its rows
              // after the first ones. A null result leaves the list and adapter untouched.
              commonFileList.addAll(commonFileBean.getResult());
              commonFileAdapter.notifyDataSetChanged();
            }

          }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(0,
                  stateCode, this))) {
            CommonDialogUtils.CreateLoginOutDialog(this, message);
          } else {
            ToastUtils.showShort(this, message);
          }
        }else {
          ToastUtils.showShort(this,"解析错误");
        }
        break;
    }

  }

  @Override
  public void onError(int requestID, String message) {
    // Only shows the message. The list keeps whatever rows it already had.
    ToastUtils.showShort(this, message);
  }

  @Override
  public void onAfter(int requestID) {
    // Pairs with onBefore so the dialog is dismissed once the request finishes.
    closeLoadingDialog();
  }

  public void showLoadingDialog() {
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
    // Sets the flag, dismisses any visible dialog so it does not outlive the window, and drops the
    // reference. Later show and close calls then become no-ops through their null checks.
    mIsDestroyed = true;
    closeLoadingDialog();
    loadingDialog = null;
  }

  private void starQQ(String qq) {
    // The QQ number is concatenated into the query string unescaped. ACTION_VIEW lets whatever app
    // handles the link open it. If no app does, startActivity throws ActivityNotFoundException.
    String url = "http://wpa.qq.com/msgrd?v=3&uin=" +qq+ "&site=qq&menu=yes";

    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    startActivity(intent);

  }

}
