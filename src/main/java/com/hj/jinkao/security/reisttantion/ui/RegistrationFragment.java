/*
 * Shows the study-material screen: it requests a shared file list and course statistics, lists the
 * files in a RecyclerView, and sends taps to ReadFileActivity, MeiQiaUtils or
 * ConsultationNewActivity. Both requests start in initView with this fragment as the callback. So
 * onBefore, onSuccess, onError and onAfter all run here and share one loading dialog. Item taps
 * and the more-material link first pass isLogin, which opens the register screen instead when the
 * user is logged out. onDestroy drops the dialog, so later callbacks cannot show it.
 */
package com.hj.jinkao.security.reisttantion.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.login.ui.RegisterActivity;
import com.hj.jinkao.security.main.bean.CourseAndSubjectBean;
import com.hj.jinkao.security.main.ui.ConsultationNewActivity;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.reisttantion.adapter.CommonFileAdapter;
import com.hj.jinkao.security.reisttantion.bean.CommonFileBean;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册 fragment
 * Use the {@link RegistrationFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class RegistrationFragment extends BaseFragment implements MyStringCallback {

    /**
     * Set once in onDestroy and checked by showLoadingDialog, so a request callback that arrives
     * after destruction does not show the dialog.
     */
    private boolean mIsDestroyed = false;

    @BindView(R.id.rv_common_file_list)
    RecyclerView rvCommonFileList;

    /**
     * Created in initView over commonFileList; onSuccess calls notifyDataSetChanged on it after
     * refilling that list.
     */
    private CommonFileAdapter commonFileAdapter;

    /**
     * The same list instance backs commonFileAdapter. Responses refill it in place, and click
     * positions index it directly.
     */
    private List<CommonFileBean.ResultBean> commonFileList = new ArrayList<>();

    /**
     * The single loading dialog shared by all requests; it is created in initView and set to null
     * in onDestroy, so both show and close check for null.
     */
    private Dialog loadingDialog;
    @BindView(R.id.tv_get_more)
    TextView tvGetMore;
    @BindView(R.id.ll_registration)
    LinearLayout llRegistration;
    @BindView(R.id.tv_check_course_detail)
    TextView tvCheckCourseDetail;
    @BindView(R.id.tv_hour_num)
    TextView tv_hour_num;
    @BindView(R.id.tv_knowledge_point_num)
    TextView tv_knowledge_point_num;
    @BindView(R.id.tv_number_of_day)
    TextView tv_number_of_day;


    public static RegistrationFragment newInstance() {
        RegistrationFragment fragment = new RegistrationFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_registration, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Must come before the requests below: onBefore shows this dialog, and a null dialog would
        // simply not be shown.
        loadingDialog = LoadingDialog.createLoadingDialog(mActivity, "数据请求中...");

        //获取公共资料list
        NetworkRequestAPI.getCommonFileList(mActivity, "11", this);

        getAllCourse();

        commonFileAdapter = new CommonFileAdapter(R.layout.item_common_file, commonFileList);
        rvCommonFileList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCommonFileList.setAdapter(commonFileAdapter);
    }

    /**
     * Passes this fragment as the callback, so the reply is handled in this fragment's onSuccess.
     */
    private void getAllCourse() {
        NetworkRequestAPI.getAllCourseAndSubjects(mActivity, this);
    }

    @Override
    protected void initListener() {
        //公共学习资料列表点击事件
        rvCommonFileList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isLogin opens the register screen itself when it returns false, so this branch
                // only handles the logged-in case.
                if(isLogin()) {
                    // Records a Umeng analytics event, then opens ReadFileActivity with the tapped
                    // entry's title and URL.
                    MobclickAgent.onEvent(mActivity, "click_read_study_data");
                    //点击事件处理
                    ReadFileActivity.start(mActivity, commonFileList.get(position).getTitle(), commonFileList.get(position).getUrl());
                }
            }
        });


        tvGetMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login gate as item taps; a tap while logged out only opens the register
                // screen.
                if(isLogin()) {
                    MobclickAgent.onEvent(mActivity, "startQQ");
                    MeiQiaUtils.startMeiQia(mActivity, "学习资料页");
                }
            }
        });

        tvCheckCourseDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two listeners, this one has no login check and always opens
                // ConsultationNewActivity with a fixed title and link.
                String title = "课程详情";
                String link = "http://www.courses.example/app/zjapp.html";
                ConsultationNewActivity.start(mActivity, title,  link);
            }
        });
    }

    @Override
    public void onBefore(int requestID) {
        // Runs before every request, so each of the two requests started in initView shows the
        // shared dialog.
        showLoadingDialog();
    }

    /**
     * Dispatches on request ID: 1063 opens a QQ chat with the returned number, 1162 refills the
     * file list, and 1165 fills the course counters. State "9" shows the logged-out dialog; any
     * other non-success state shows the server message.
     */
    @Override
    public void onSuccess(int requestID, String response) {
        // Request IDs not listed here pass through the switch with no effect.
        switch (requestID){
            case 1063://获取咨询QQ号
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject != null) {
                        //1 获取基本信息
                        String stateCode = jsonObject.getString("stateCode");

                        String message = jsonObject.getString("message");
                        //解析请求结果
                        if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode, mActivity))) {
                            // On success, the result field is taken as the QQ number and handed to
                            // starQQ, which opens a chat link.
                            String result = jsonObject.getString("result");
                            starQQ(result);
                        } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode, mActivity))) {
                            CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                        } else {
                            ToastUtils.showShort(mActivity, message);
                        }
                        break;
                    }
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A JSONException is only printed; no toast is shown for a malformed reply.
                break;
            case 1162://获取公共资料list
                // Parsed into CommonFileBean; when GsonToBean gives null, the else branch shows a
                // parse-error toast instead.
                CommonFileBean commonFileBean = JsonUtils.GsonToBean(response, CommonFileBean.class);
                if (commonFileBean != null) {
                    String stateCode = commonFileBean.getStateCode();
                    String message = commonFileBean.getMessage();

                    //解析请求结果
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode, mActivity))) {
                        // A null result keeps the list already shown unchanged.
                        if (commonFileBean.getResult() != null) {
                            // Replaces rather than appends, so a repeated response does not list
                            // the same files twice.
                            commonFileList.clear();
                            commonFileList.addAll(commonFileBean.getResult());
                            // Rebinding every row also lets CommonFileAdapter work out which row
                            // is now last; for example, going from 3 to 5 files shows the line
                            // under the old third row again.
                            commonFileAdapter.notifyDataSetChanged();
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(0, stateCode, mActivity))) {
                        CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                    } else {
                        ToastUtils.showShort(mActivity, message);
                    }
                } else {
                    ToastUtils.showShort(mActivity, "解析错误");
                }
                break;
            case 1165://获取课程信息
                CourseAndSubjectBean courseAndSubjectBean = JsonUtils.GsonToBean(response, CourseAndSubjectBean.class);
                if (courseAndSubjectBean != null) {
                    String stateCode = courseAndSubjectBean.getStateCode();
                    String message = courseAndSubjectBean.getMessage();
                    // Unlike the other cases, this one passes requestID rather than 0 as the first
                    // argument to getEorrInfoByStateCode.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        String courseName = courseAndSubjectBean.getCourseName();
                        String courseId = courseAndSubjectBean.getCourseId();
                        String hours = courseAndSubjectBean.getHours();
                        String days = courseAndSubjectBean.getDays();
                        String points = courseAndSubjectBean.getPoints();
                        // Only days, points and hours reach the screen, and the counters show the
                        // server strings as they arrive, with no number formatting.
                        tv_number_of_day.setText(days);
                        tv_knowledge_point_num.setText(points);
                        tv_hour_num.setText(hours);

                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mActivity))) {
                        CommonDialogUtils.CreateLoginOutDialog(mActivity, message);
                    } else {
                        ToastUtils.showShort(mActivity, message);
                    }
                } else {
                    // A null bean shows a generic error toast and logs the raw response.
                    ToastUtils.showShort(mActivity, "未知错误");
                    LogUtils.e("get banner result error :"+response);
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String errorEorrCode) {
        // Shows the error text passed in as a short toast.
        ToastUtils.showShort(mActivity, errorEorrCode);
    }

    @Override
    public void onAfter(int requestID) {
        // Closes the shared dialog after any request finishes, whatever its request ID.
        closeLoadingDialog();
    }


    /**
     * 显示dialog
     */
    public void showLoadingDialog() {
        closeLoadingDialog();//保证只有一个dialog 不会出现多个dialog同时显示的情况
        // Skips showing after onDestroy, when mIsDestroyed is true and the dialog is null.
        if (!mIsDestroyed && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭Dialog
     */
    public void closeLoadingDialog() {
        // Does nothing when the dialog is null (after onDestroy) or already hidden.
        if ((loadingDialog != null) && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;//放止异步操作dialog.dismiss()
        closeLoadingDialog();
        // Nulling the field makes later show and close calls do nothing, since both check for
        // null.
        loadingDialog = null;
    }

    //跳转到qq聊天
    private void starQQ(String qq){
        // The QQ number goes in as the uin parameter, and the link is opened by whatever app
        // handles ACTION_VIEW for it.
        String url = "http://wpa.qq.com/msgrd?v=3&uin="+qq+"&site=qq&menu=yes";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    //判断是否登录了
    private boolean isLogin(){
        // Reads the login flag from the application object, which must be a Myapplication for this
        // cast to hold.
        Myapplication myapplication= (Myapplication)mActivity.getApplicationContext();
        if(myapplication.isLogin){
            return true;
        }else {
            // When the user is logged out, opens the register screen as a side effect before
            // returning false.
            RegisterActivity.start(mActivity, true);
            return false;
        }
    }

}
