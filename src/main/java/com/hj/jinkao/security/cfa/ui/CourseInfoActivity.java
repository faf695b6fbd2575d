/*
 * Shows a course detail screen: header image, course name, a web page of course details, a
 * horizontal list of selectable subjects with a running price, a cart badge, and consult, call,
 * cart, add-to-cart and buy buttons. onCreate asks the presenter for the course by id.
 * showCourseInfo keeps the result, and initViews copies its image, name and page address into
 * fields, sets the layout again and requests the subject list and the cart. showCourseSubject
 * fills the shared subject list and the price, and showShoppingCarList drives the badge. A scroll
 * listener slides the header away as the content scrolls, and user actions are reported to several
 * analytics SDKs.
 */
package com.hj.jinkao.security.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.cfa.contract.CfaCourseInfoContract;
import com.hj.jinkao.security.cfa.presenter.CfaCourseInfoPresenter;
import com.hj.jinkao.security.course.adapter.SubjectAdapter;
import com.hj.jinkao.security.course.bean.CourseClassChildren;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.security.course.ui.OrderListDetailActivity;
import com.hj.jinkao.security.course.ui.ShoppingCarActivity;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.widgets.MyScrollview;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseInfoActivity extends BaseActivity implements CfaCourseInfoContract.View {

    @BindView(R.id.wv_info)
    ScrollWebView wvInfo;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.iv_course_head_img)
    ImageView ivCourseHeadImg;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    @BindView(R.id.ms_content)
    MyScrollview msContent;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.tv_into_shopcar)
    TextView tvIntoShopcar;
    @BindView(R.id.tv_order_live)
    TextView tvOrderLive;
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.tv_shopcar_num)
    TextView tvShopcarNum;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.ll_call_us)
    LinearLayout llCallUs;
    @BindView(R.id.ll_shop_car)
    LinearLayout llShopCar;
    @BindView(R.id.tv_course_detail)
    TextView tvCourseDetail;
    @BindView(R.id.ll_consult)
    LinearLayout llConsult;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView2)
    TextView textView2;

    private String mCourseId;
    private CourseClassChildren mCourseClassChildren;
    private SubjectAdapter subjectAdapter;
    /**
     * Set in initView to 60% of the screen width and read by the scroll listener to place the
     * header and the content; it stays 0 until initView runs.
     */
    private int headImgHeigh = 0;
    /**
     * One list object shared by the subject adapter, the selection toggles, the price display and
     * the cart and buy actions; each bean's selected flag marks what the user picked.
     */
    public List<CourseDetailChapterRusultBean> mCourseSubjectChildrens = new ArrayList<>();
    /**
     * These three stay empty strings until initViews copies them from the loaded course; initView
     * reads them when it fills the web view, header image and title.
     */
    public String CourseInfoUrl = "";
    public String courseName = "";
    public String courseImgUrl = "";
    private CfaCourseInfoPresenter cfaCourseInfoPresenter;
    /**
     * Running sum of the prices of the selected subjects, kept with MathExtendUtils add and
     * subtract as items are toggled, and sent with the add-to-cart event.
     */
    double totalPrice = 0;

    /**
     * Puts the id under the "courseId" extra, the same key onCreate reads back.
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CourseInfoActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mCourseId is read before super.onCreate and is passed to the presenter unchecked, so a
        // missing extra sends a null id.
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_course_info);
        initLoadingDialog("数据加载中...");
        cfaCourseInfoPresenter = new CfaCourseInfoPresenter(this, this);
        cfaCourseInfoPresenter.getCourseInfoByCourseId(mCourseId);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Loads whatever CourseInfoUrl holds at this point. It is an empty string until initViews
        // assigns it. Each inflated web view gets its settings before it loads.
        WebSettings setting = wvInfo.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setBlockNetworkImage(false);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvInfo.loadUrl(CourseInfoUrl);
        // The same drawable serves as the placeholder while loading and as the fallback on error.
        ImageLoader.loadNormalImgWithPlaceholderOrError(this, courseImgUrl, R.mipmap.ic_live_bitmap_cfa, R.mipmap.ic_live_bitmap_cfa, ivCourseHeadImg);
        tvCourseName.setText(courseName);
        int width = ScreenUtils.getScreenWidth(this);
        // Worked example: a 1080 px wide screen gives a 648 px header.
        headImgHeigh = (int) (width * 0.6);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headImgHeigh);
        layoutParams.topMargin = DisplayUtil.dip2px(CourseInfoActivity.this, 48);
        ivCourseHeadImg.setLayoutParams(layoutParams);
        // The content starts below the 48 dp offset plus the header; if dip2px(48) returns 144, a
        // 648 px header gives a top margin of 792.
        int paddingTop = headImgHeigh + DisplayUtil.dip2px(CourseInfoActivity.this, 48);

        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.topMargin = paddingTop;
        // The bottom margin keeps the scroll content 45 dp above the bottom edge of the frame.
        params1.bottomMargin = DisplayUtil.dip2px(CourseInfoActivity.this, 45);
        msContent.setLayoutParams(params1);
        //1.必须通过LayoutManager设置RecyclerView布局方式
        rvSubjectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        //2.创建Adapter，并指定数据集
        subjectAdapter = new SubjectAdapter(R.layout.item_subject, mCourseSubjectChildrens);
        //3.必须通过setAdapter()方法为RecyclerView设置Adapter
        rvSubjectList.setAdapter(subjectAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate has built the presenter, and again each time the screen comes back
        // to the front, so the cart badge is refreshed after leaving for the cart or an order.
        cfaCourseInfoPresenter.getShoppingCarList();
    }

    @Override
    protected void initListener() {
        msContent.setOnScrollListener(new MyScrollview.OnScrollListener() {
            @Override
            public void onScroll(float scrolly) {
            }

            @Override
            public void onScrollChanged(float scrolly) {
                // The header's top margin is shifted up by the scroll amount and the content's top
                // margin shrinks with it, but never below the 48 dp offset. With a 648 px header
                // and 144 px for 48 dp, scrolling 300 gives a header margin of -156 and a content
                // margin of 492. Scrolling 700 would give 92, so the content is held at 144
                // instead.
                if (scrolly > 0) {
                    LogUtils.e("scrolly", "" + scrolly);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup
                            .LayoutParams.MATCH_PARENT, headImgHeigh);
                    params.topMargin = (int) (-scrolly) + DisplayUtil.dip2px(CourseInfoActivity
                            .this, 48);
                    ivCourseHeadImg.setLayoutParams(params);
                    int topMargin = (int) (headImgHeigh + DisplayUtil.dip2px(CourseInfoActivity
                            .this, 48) - scrolly);
                    if (topMargin > DisplayUtil.dip2px(CourseInfoActivity
                            .this, 48)) {
                        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup
                                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        params1.topMargin = topMargin;
                        params1.bottomMargin = DisplayUtil.dip2px(CourseInfoActivity.this, 45);
                        msContent.setLayoutParams(params1);
                    } else {
                        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup
                                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        params1.topMargin = DisplayUtil.dip2px(CourseInfoActivity
                                .this, 48);
                        params1.bottomMargin = DisplayUtil.dip2px(CourseInfoActivity.this, 45);
                        msContent.setLayoutParams(params1);
                    }

                } else {
                    // At zero or negative scroll, the starting layout from initView is restored.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, headImgHeigh);
                    layoutParams.topMargin = DisplayUtil.dip2px(CourseInfoActivity.this, 48);
                    ivCourseHeadImg.setLayoutParams(layoutParams);
                    int paddingTop = headImgHeigh + DisplayUtil.dip2px(CourseInfoActivity.this, 48);

                    FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup
                            .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params1.topMargin = paddingTop;
                    params1.bottomMargin = DisplayUtil.dip2px(CourseInfoActivity.this, 45);
                    msContent.setLayoutParams(params1);
                }
            }

            @Override
            public void onScrolledToTop() {
            }

            @Override
            public void onScrolledToBottom() {
            }
        });
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                // Besides finishing, the activity is handed to ActivityManager.killActivity.
                CourseInfoActivity.this.finish();
                ActivityManager.getInstance().killActivity(CourseInfoActivity.this);
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onClose(View view) {

            }
        });
        rvSubjectList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap toggles the subject and adds its price to totalPrice or takes it off.
                // For example, selecting subjects of 100 and 200 makes 300, and deselecting the
                // 100 leaves 200.
                boolean isSelected = mCourseSubjectChildrens.get(position).isSelected();
                if (isSelected) {
                    mCourseSubjectChildrens.get(position).setSelected(false);
                    totalPrice = MathExtendUtils.subtract(totalPrice, mCourseSubjectChildrens.get(position).getSubjectPrice());
                } else {
                    mCourseSubjectChildrens.get(position).setSelected(true);
                    totalPrice = MathExtendUtils.add(totalPrice, mCourseSubjectChildrens.get(position).getSubjectPrice());
                    JSONObject eventObject = new JSONObject();
                    try {
                        // Only selecting is reported to the analytics SDK; deselecting sends no
                        // event.
                        eventObject.put("科目名", mCourseSubjectChildrens.get(position).getSubjectName());
                        eventObject.put("科目价格", mCourseSubjectChildrens.get(position).getSubjectPrice());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(CourseInfoActivity.this, "选择科目", eventObject);
                }
                // With nothing selected the sum is back to zero or less, so the label falls back
                // to the price range from getPrice. Otherwise it shows the sum, e.g. "￥300.0" from
                // Java's double formatting.
                if (totalPrice <= 0) {
                    getPrice();
                } else {
                    tvCoursePrice.setText("￥" + totalPrice);
                }
                // Refreshes every row so the changed selection state is drawn.
                subjectAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.ll_consult, R.id.ll_call_us, R.id.ll_shop_car, R.id.tv_into_shopcar, R.id.tv_order_live})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_consult:
                //智能客服系统
                JSONObject eventObject1 = new JSONObject();
                try {
                    eventObject1.put("咨询类型", "课程详情页");
                    // The course name is only added when the course has loaded; without it the
                    // event still goes out with just the consult type.
                    if (mCourseClassChildren != null) {
                        eventObject1.put("名称", mCourseClassChildren.getCourseName());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(this, "咨询", eventObject1);
                JSONObject eventObject4 = new JSONObject();
                try {
                    if (mCourseClassChildren != null) {
                        eventObject4.put("课程名", mCourseClassChildren.getCourseName());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HuajinSDK.getInstance().track(this, "JK在线咨询", eventObject4);
                MeiQiaUtils.startMeiQia(this);
                break;
            case R.id.ll_call_us:
                //拨打电话系统权限
                AndPermission.with(CourseInfoActivity.this).permission(android.Manifest.permission.CALL_PHONE)
                        .requestCode(100)
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                switch (requestCode) {
                                    case 100:
                                        // The call only starts after the user confirms in this
                                        // dialog. ACTION_CALL places the call directly rather than
                                        // opening the dialer, which is why CALL_PHONE is requested
                                        // first.
                                        CommonDialogUtils.showDoubleButtonDialoag(CourseInfoActivity.this, "您确定要拨打客服电话：400-000-0000", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                                            @Override
                                            public void onPositiveClick() {

                                                Intent intent = new Intent();
                                                //直接拨打电话
                                                intent.setAction(Intent.ACTION_CALL);
                                                //需要拨打的号码
                                                Uri data = Uri.parse("tel:400-000-0000");
                                                intent.setData(data);
                                                startActivity(intent);
                                                JSONObject eventObject = new JSONObject();
                                                try {
                                                    if (mCourseClassChildren != null) {
                                                        eventObject.put("课程名", mCourseClassChildren.getCourseName());
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                HuajinSDK.getInstance().track(CourseInfoActivity.this, "JK在线电话", eventObject);
                                            }

                                            @Override
                                            public void onNegtiveClick() {

                                            }
                                        });


                                        break;
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                switch (requestCode) {
                                    case 100:
                                        showMessage("申请打电话权限失败");
                                        break;
                                }
                            }
                        })
                        .start();
                break;
            case R.id.ll_shop_car:
                // The cart opens only when the presenter reports a logged-in user; otherwise this
                // branch does nothing here.
                if (cfaCourseInfoPresenter.isLogin()) {
                    ShoppingCarActivity.start(this);
                }

                break;
            case R.id.tv_into_shopcar:
                //加入购物车
                if (cfaCourseInfoPresenter.isLogin()) {
                    // The presenter builds id and code strings from the subject list; an empty
                    // subjectCodes string shows a prompt instead of adding anything.
                    String subjectIds = cfaCourseInfoPresenter.getSubjectIds(mCourseSubjectChildrens);
                    String subjectCodes = cfaCourseInfoPresenter.getSubjectCodes(mCourseSubjectChildrens);
                    if (subjectCodes.length() <= 0 || subjectCodes.length() <= 0) {
                        showMessage("请选择商品");
                    } else {
                        // After a successful add, addShopCarSuccess reloads the cart list so the
                        // badge count changes.
                        cfaCourseInfoPresenter.addShoppingCar(subjectIds, subjectCodes);
                        JSONObject eventObject2 = new JSONObject();
                        try {
                            eventObject2.put("加入购物车科目的总价", totalPrice);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(this, "加入购物车", eventObject2);

                        JSONObject eventObject6 = new JSONObject();
                        try {
                            eventObject6.put("课程名", mCourseClassChildren.getCourseName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HuajinSDK.getInstance().track(this, "JK加入购物车", eventObject6);
                        MobclickAgent.onEvent(this, "into_shopcar");
                    }
                }
                break;

            case R.id.tv_order_live:
                //直接购买
                if (cfaCourseInfoPresenter.isLogin()) {
                    // Copies the selected subjects into a new list for the order screen and builds
                    // a comma-joined name string for analytics.
                    List<CourseDetailChapterRusultBean> courseSubjectChildrens = new ArrayList<>();
                    String subjectNmaes = "";
                    for (CourseDetailChapterRusultBean children : mCourseSubjectChildrens) {
                        if (children.isSelected()) {
                            courseSubjectChildrens.add(children);
                            subjectNmaes = subjectNmaes + children.getSubjectName() + ",";
                        }
                    }
                    if (courseSubjectChildrens.size() == 0) {
                        showMessage("请选择要购买的课题");
                    } else {
                        OrderListDetailActivity.start(this, courseSubjectChildrens);
                        // This local string shadows the totalPrice field and is computed over the
                        // full subject list, not only the selected subjects.
                        String totalPrice = cfaCourseInfoPresenter.getTotalPrice(mCourseSubjectChildrens);
                        JSONObject eventObject = new JSONObject();
                        try {
                            eventObject.put("课程名", mCourseClassChildren.getCourseName());
                            if (!subjectNmaes.equals("")) {
                                // Removes the trailing comma left by the loop, e.g. "A,B," becomes
                                // "A,B".
                                subjectNmaes = subjectNmaes.substring(0, subjectNmaes.length() - 1);
                            }
                            eventObject.put("选择的科目", subjectNmaes);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(this, "购买课程", eventObject);
                        MobclickAgent.onEvent(this, "buy_course_click");

                        JSONObject eventObject5 = new JSONObject();
                        try {
                            eventObject5.put("课程名", mCourseClassChildren.getCourseName());
                            eventObject5.put("课程包含科目的总价", totalPrice);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        HuajinSDK.getInstance().track(this, "JK购买课程", eventObject5);
                    }
                }


                break;

            default:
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
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showCourseInfo(CourseClassChildren courseClassChildren) {
        // A null course leaves the screen as first inflated; the fields and the follow-up requests
        // are only set up for a non-null course.
        mCourseClassChildren = courseClassChildren;
        if (mCourseClassChildren != null) {
            initViews();
        }
    }

    @Override
    public void showCourseSubject(List<CourseDetailChapterRusultBean> mCourseSubjectChildrens) {
        // New subjects are appended without clearing the list first. The adapter was built in
        // initView over this same list object, so notifying it shows them. getPrice runs only when
        // something arrived.
        if (mCourseSubjectChildrens != null && mCourseSubjectChildrens.size() > 0) {
            this.mCourseSubjectChildrens.addAll(mCourseSubjectChildrens);
            getPrice();
        }
        subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showShoppingCarList(List<CourseDetailChapterRusultBean> result) {
        // A non-empty cart shows the badge with the item count, e.g. three entries show "3"; an
        // empty or null result hides it and resets the text to "0".
        if (result != null && result.size() > 0) {
            tvShopcarNum.setVisibility(View.VISIBLE);
            rlShopcar.setVisibility(View.VISIBLE);
            tvShopcarNum.setText("" + result.size());
        } else {
            tvShopcarNum.setVisibility(View.GONE);
            rlShopcar.setVisibility(View.GONE);
            tvShopcarNum.setText("0");
        }
    }

    @Override
    public void addShopCarSuccess() {
        cfaCourseInfoPresenter.getShoppingCarList();
    }


    /**
     * Must run only after mCourseClassChildren is set, since every line here reads it;
     * showCourseInfo checks it for null first.
     */
    private void initViews() {
        courseImgUrl = mCourseClassChildren.getCourseImg();
        courseName = mCourseClassChildren.getCourseName();
        CourseInfoUrl = mCourseClassChildren.getCoursehtml();
        // Setting the layout again replaces the views inflated in onCreate; the three fields above
        // are assigned first because initView reads them.
        setContentView(R.layout.activity_new_course_info);
        // The subject list and the cart are only requested once the course itself has loaded, so
        // the price and badge fill in after the header.
        cfaCourseInfoPresenter.getCourseSubjedtCatalogList(mCourseId);
        cfaCourseInfoPresenter.getShoppingCarList();
        JSONObject eventObject1 = new JSONObject();
        try {
            eventObject1.put("课程名", mCourseClassChildren.getCourseName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HuajinSDK.getInstance().track(this, "JK进课程页", eventObject1);
    }

    /**
     * Builds the price label from the whole subject list, ignoring selection; it does nothing
     * until tvCoursePrice is bound.
     */
    private void getPrice() {
        if (tvCoursePrice != null) {
            // A single subject shows its own price, or the free label when that price is 0.
            if (mCourseSubjectChildrens.size() == 1) {
                if (mCourseSubjectChildrens.get(0).getSubjectPrice() == 0) {
                    tvCoursePrice.setText("免费");
                } else {
                    tvCoursePrice.setText("￥" + mCourseSubjectChildrens.get(0).getSubjectPrice());
                }
                tvCoursePrice.getText().toString();
            } else {
                // With several subjects the label is the presenter's minimum and total joined by "
                // - ". A total string equal to "￥0.0" shows the free label instead. An empty list
                // also takes this branch.
                String minPrice = cfaCourseInfoPresenter.getMinPrice(mCourseSubjectChildrens);
                String totalPrice = cfaCourseInfoPresenter.getTotalPrice(mCourseSubjectChildrens);
                if ("￥0.0".equals(totalPrice)) {
                    tvCoursePrice.setText("免费");
                } else {
                    tvCoursePrice.setText(minPrice + " - " + totalPrice);
                }
            }
        }
    }
}
