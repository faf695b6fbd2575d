/*
 * Shows a course detail screen with a header image, name, description, a horizontal list of
 * selectable subjects with a price label, an embedded web page for the course, and bottom actions
 * for chat, phone, cart and ordering. onCreate builds the presenter and asks it for the course
 * info and the subject catalog. The presenter answers through showCourseInfo and
 * showCourseSubject, which fill the views and the shared subject list. That list and the running
 * totalPrice field are read and changed by the item-click handler, the price label logic and the
 * cart and order buttons. The header image and the scroll content are placed with margins worked
 * out from the screen width, and scrolling shifts those margins so the header collapses.
 */
package com.hj.jinkao.security.cfa.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.widgets.MyScrollview;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view side of the course-info contract, so every presenter result reaches the screen
 * through the overridden show, close and add callbacks below.
 */
public class TestWebviewActivity extends BaseActivity implements CfaCourseInfoContract.View {
    @BindView(R.id.iv_course_head_img)
    ImageView ivCourseHeadImg;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_detail)
    TextView tvCourseDetail;
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    @BindView(R.id.ms_content)
    MyScrollview msContent;
    @BindView(R.id.ll_consult)
    LinearLayout llConsult;
    @BindView(R.id.ll_call_us)
    LinearLayout llCallUs;
    @BindView(R.id.ll_shop_car)
    LinearLayout llShopCar;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.tv_into_shopcar)
    TextView tvIntoShopcar;
    @BindView(R.id.tv_order_live)
    TextView tvOrderLive;
    @BindView(R.id.tv_shopcar_num)
    TextView tvShopcarNum;
    @BindView(R.id.mybar)

    MytitleBar mybar;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Stays null until showCourseInfo receives a non-null course, so readers such as the order
     * analytics must check for null.
     */
    private CourseClassChildren mCourseClassChildren;
    /**
     * Set in initView to 60% of the screen width, and reused by the scroll handler to rebuild the
     * header and content margins.
     */
    private int headImgHeigh = 0;//头部图片的高度
    /**
     * Read from the "courseId" extra in onCreate and passed to both presenter loads.
     */
    private String mCourseId;//课程Id

    /**
     * Backs the subject adapter, so it is filled in place with addAll rather than replaced; each
     * element's selected flag records what the user picked.
     */
    public List<CourseDetailChapterRusultBean> mCourseSubjectChildrens = new ArrayList<>();
    private SubjectAdapter subjectAdapter;

    private CfaCourseInfoPresenter cfaCourseInfoPresenter;

    /**
     * Puts the id under the same "courseId" key that onCreate reads back.
     */
    public static void start(Context context, String courseId) {
        Intent starter = new Intent(context, TestWebviewActivity.class);
        starter.putExtra("courseId", courseId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the presenter calls below, which both need the id.
        mCourseId = getIntent().getStringExtra("courseId");
        setContentView(R.layout.activity_test_webview);
        initLoadingDialog("数据加载中...");
        cfaCourseInfoPresenter = new CfaCourseInfoPresenter(this, this);
        // The two loads are asynchronous from this method's view; their results come back later
        // through showCourseInfo and showCourseSubject.
        cfaCourseInfoPresenter.getCourseInfoByCourseId(mCourseId);
        cfaCourseInfoPresenter.getCourseSubjedtCatalogList(mCourseId);
        rvSubjectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter wraps the shared list, so later addAll calls on it only need
        // notifyDataSetChanged to appear.
        subjectAdapter = new SubjectAdapter(R.layout.item_subject, mCourseSubjectChildrens);
        rvSubjectList.setAdapter(subjectAdapter);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        webView.loadUrl(url);
        int width = ScreenUtils.getScreenWidth(this);
        // For example, a 1080 px wide screen gives a header 648 px tall.
        headImgHeigh = (int) (width * 0.6);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, headImgHeigh);
        // Pushes the header down by 48 dp; the scroll handler treats the same 48 dp as the top
        // limit.
        layoutParams.topMargin = DisplayUtil.dip2px(TestWebviewActivity.this, 48);
        ivCourseHeadImg.setLayoutParams(layoutParams);
        // The content starts right under the header: with a 648 px header and 48 dp at 144 px, the
        // top margin is 792 px. The 45 dp bottom margin keeps it above the bottom bar.
        int contentTop = headImgHeigh + DisplayUtil.dip2px(TestWebviewActivity.this, 48);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.topMargin = contentTop;
        params.bottomMargin = DisplayUtil.dip2px(TestWebviewActivity.this, 45);
        msContent.setLayoutParams(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, so the cart badge is refreshed after
        // visiting the cart or adding items.
        cfaCourseInfoPresenter.getShoppingCarList();
    }


    @Override
    protected void initListener() {
        msContent.setOnScrollListener(new MyScrollview.OnScrollListener() {
            @Override
            public void onScroll(float t) {

            }

            @Override
            public void onScrolledToBottom() {

            }

            @Override
            public void onScrolledToTop() {

            }

            // Moves the header up by the scroll offset t and pulls the content up with it. The
            // content's top margin is never allowed below 48 dp, so at most the header collapses
            // fully under that strip.
            @Override
            public void onScrollChanged(float t) {
                if (t > 0) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, headImgHeigh);
                    layoutParams.topMargin = -(int) t + DisplayUtil.dip2px(TestWebviewActivity.this, 48);
                    ivCourseHeadImg.setLayoutParams(layoutParams);
                    //设置内容的滑动区域
                    int contentTop = (int) (headImgHeigh + DisplayUtil.dip2px(TestWebviewActivity.this, 48) - t);
                    if (contentTop > DisplayUtil.dip2px(TestWebviewActivity.this, 48)) {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                        params.topMargin = contentTop;
                        params.bottomMargin = DisplayUtil.dip2px(TestWebviewActivity.this, 45);
                        msContent.setLayoutParams(params);
                    } else {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                        params.topMargin = DisplayUtil.dip2px(TestWebviewActivity.this, 48);
                        params.bottomMargin = DisplayUtil.dip2px(TestWebviewActivity.this, 45);
                        msContent.setLayoutParams(params);
                    }
                } else {
                    // A zero or negative offset restores the resting layout computed in initView.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, headImgHeigh);
                    layoutParams.topMargin = DisplayUtil.dip2px(TestWebviewActivity.this, 48);
                    ivCourseHeadImg.setLayoutParams(layoutParams);
                    int contentTop = headImgHeigh + DisplayUtil.dip2px(TestWebviewActivity.this, 48);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                    params.topMargin = contentTop;
                    params.bottomMargin = DisplayUtil.dip2px(TestWebviewActivity.this, 45);
                    msContent.setLayoutParams(params);
                }
            }
        });
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                // Also removes this screen from the app's activity stack manager after finishing
                // it.
                finish();
                ActivityManager.getInstance().killActivity(TestWebviewActivity.this);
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
                if (mCourseSubjectChildrens.get(position).isSelected()) {
                    mCourseSubjectChildrens.get(position).setSelected(false);

                    totalPrice = MathExtendUtils.subtract(totalPrice, mCourseSubjectChildrens.get(position).getSubjectPrice());
                } else {
                    mCourseSubjectChildrens.get(position).setSelected(true);
                    totalPrice = MathExtendUtils.add(totalPrice, mCourseSubjectChildrens.get(position).getSubjectPrice());

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("科目名", mCourseSubjectChildrens.get(position).getSubjectName());
                        jsonObject.put("科目价格", mCourseSubjectChildrens.get(position).getSubjectPrice());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The analytics event is sent only when a subject is selected, not when it is
                    // deselected.
                    ZhugeSDK.getInstance().track(TestWebviewActivity.this, "选择科目", jsonObject);
                }
                // With nothing selected the sum is 0, so the label falls back to the catalog price
                // display from getPrice.
                if (totalPrice <= 0) {
                    getPrice();
                } else {
                    tvCoursePrice.setText("￥" + totalPrice);
                }
                // Redraws the list so the changed selected flags show.
                subjectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Starts at 0; only the subject item-click handler changes it, by adding or subtracting one
     * subject price per tap.
     */
    double totalPrice = 0;

    @OnClick({R.id.ll_consult, R.id.ll_call_us, R.id.ll_shop_car, R.id.tv_into_shopcar, R.id.tv_order_live})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_consult:
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("咨询类型", "课程详情页");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The consult event is recorded before the customer-service chat opens.
                ZhugeSDK.getInstance().track(this, "咨询", jsonObject);
                MeiQiaUtils.startMeiQia(TestWebviewActivity.this);
                break;
            case R.id.ll_call_us:
                // Asks for CALL_PHONE under request code 100. Both callbacks react only to that
                // code: granted shows a confirmation dialog that places the call with ACTION_CALL,
                // and denied shows a toast.
                AndPermission.with(this).
                        permission(Manifest.permission.CALL_PHONE).
                        requestCode(100).
                        callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                                switch (requestCode) {
                                    case 100: {
                                        CommonDialogUtils.showDoubleButtonDialoag(TestWebviewActivity.this, "您确定要拨打客服电话：400-555-0100", "系统提示", new CommonDialogUtils.ButtonOnClick() {
                                            @Override
                                            public void onPositiveClick() {
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_CALL);
                                                Uri data = Uri.parse("tel:" + "400-555-0100");
                                                intent.setData(data);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onNegtiveClick() {

                                            }
                                        });
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> permissions) {
                                switch (requestCode) {
                                    case 100: {
                                        showMessage("申请打电话权限失败");
                                        break;
                                    }
                                }

                            }

                        }).start();

                break;
            case R.id.ll_shop_car:
                if (cfaCourseInfoPresenter.isLogin()) {
                    ShoppingCarActivity.start(this);
                }

                break;
            case R.id.tv_into_shopcar:
                if (cfaCourseInfoPresenter.isLogin()) {
                    // The presenter builds the id and code strings from the selected subjects in
                    // the shared list. An empty codes string means nothing was picked, so the user
                    // is asked to choose instead of adding to the cart.
                    String SubjectIds = cfaCourseInfoPresenter.getSubjectIds(mCourseSubjectChildrens);
                    String SubjectCodes = cfaCourseInfoPresenter.getSubjectCodes(mCourseSubjectChildrens);
                    if (SubjectCodes.length() <= 0 || SubjectCodes.length() <= 0) {
                        showMessage("请选择商品");
                    } else {

                        // When this succeeds the presenter calls addShopCarSuccess, which reloads
                        // the cart badge.
                        cfaCourseInfoPresenter.addShoppingCar(SubjectIds, SubjectCodes);
                    }
                }
                break;
            case R.id.tv_order_live:
                if (cfaCourseInfoPresenter.isLogin()) {
                    // Only the selected subjects go to the order screen; if none are selected the
                    // method returns without opening it.
                    List<CourseDetailChapterRusultBean> mCourseSubjectChildrens1 = new ArrayList<>();
                    for (CourseDetailChapterRusultBean courseSubjectChildren : mCourseSubjectChildrens) {
                        if (courseSubjectChildren.isSelected()) {
                            mCourseSubjectChildrens1.add(courseSubjectChildren);
                        }
                    }
                    if (mCourseSubjectChildrens1.size() == 0) {
                        showMessage("请选择要购买的课题");
                        return;
                    }
                    OrderListDetailActivity.start(this, mCourseSubjectChildrens1);

                    // This local string shadows the numeric field. It is the presenter's total
                    // over the whole subject list, recorded as the course's highest price.
                    String totalPrice = cfaCourseInfoPresenter.getTotalPrice(mCourseSubjectChildrens);
                    JSONObject jsonObject1 = new JSONObject();
                    try {
                        // The course name is null when the course info has not arrived yet.
                        jsonObject1.put("课程名", mCourseClassChildren == null ? null : mCourseClassChildren.getCourseName());
                        jsonObject1.put("课程最高价格", totalPrice);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(this, "购买课程", jsonObject1);

                }

                break;
        }
    }

    /**
     * Set in initViews to the course HTML address that is also loaded into the web view.
     */
    private String url;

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
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCourseInfo(CourseClassChildren courseClassChildren) {
        mCourseClassChildren = courseClassChildren;
        // A null course leaves the header, name, description and web view as they were.
        if (mCourseClassChildren != null) {
            initViews();
        }
    }

    @Override
    public void showCourseSubject(List<CourseDetailChapterRusultBean> result) {
        if (result != null && result.size() > 0) {
            // Results are appended to the list the adapter already holds. The price label is
            // refreshed only when at least one subject arrived, but the list is always redrawn.
            mCourseSubjectChildrens.addAll(result);
            getPrice();
        }
        subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showShoppingCarList(List<CourseDetailChapterRusultBean> result) {
        // Shows the cart row with the number of entries. An empty or null list hides both the
        // badge and the row and sets the count to 0.
        if (result != null && result.size() > 0) {
            tvShopcarNum.setVisibility(View.VISIBLE);
            rlShopcar.setVisibility(View.VISIBLE);
            tvShopcarNum.setText(result.size() + "");
        } else {
            tvShopcarNum.setVisibility(View.GONE);
            rlShopcar.setVisibility(View.GONE);
            tvShopcarNum.setText(0 + "");
        }
    }

    @Override
    public void addShopCarSuccess() {
        cfaCourseInfoPresenter.getShoppingCarList();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    private void initViews() {
        // The same drawable is used both while the image loads and when it fails.
        ImageLoader.loadNormalImgWithPlaceholderOrError(this, mCourseClassChildren.getCourseImg(),
                R.mipmap.ic_live_bitmap_cfa, R.mipmap.ic_live_bitmap_cfa, ivCourseHeadImg);
        tvCourseName.setText(mCourseClassChildren.getCourseName());
        tvCourseDetail.setText(mCourseClassChildren.getCourseDescription());
        // Loads the course page into the embedded web view and keeps its address in the url field.
        webView.loadUrl(mCourseClassChildren.getCoursehtml());
        url = mCourseClassChildren.getCoursehtml();
    }

    /**
     * Builds the price label for when no running sum is shown. Exactly one subject shows its own
     * price, or "免费" when it is 0.
     */
    private void getPrice() {
        // Skipped when the label view is not bound.
        if (tvCoursePrice != null) {
            if (mCourseSubjectChildrens.size() == 1) {
                if (mCourseSubjectChildrens.get(0).getSubjectPrice() == 0) {
                    tvCoursePrice.setText("免费");
                } else {
                    tvCoursePrice.setText("￥" + mCourseSubjectChildrens.get(0).getSubjectPrice());
                }
                tvCoursePrice.getText().toString();

            } else {
                // With several subjects the label shows the presenter's minimum and total as a
                // range, for example "min - total". A total string equal to "￥0.0" shows "免费"
                // instead.
                String minPrice = cfaCourseInfoPresenter.getMinPrice(mCourseSubjectChildrens);
                String totalPrice1 = cfaCourseInfoPresenter.getTotalPrice(mCourseSubjectChildrens);
                if ("￥0.0".equals(totalPrice1)) {
                    tvCoursePrice.setText("免费");
                } else {
                    tvCoursePrice.setText(minPrice + " - " + totalPrice1);
                }

            }
        }
    }
}
