/*
 * A two-variable statistics screen: the user enters x and y pairs in a list of rows, computes a
 * result set from them, then solves for one bottom input from the other using the result's
 * coefficients a and b. Tapping a row cell or a bottom x/y field records the target in mIndex,
 * isSetX and isInputBottom, seeds mCurrentString, and opens a keypad popup. The keypad reports
 * each value back through onSetValue, which writes it to that target. EventBus messages change the
 * decimal places shown, reset every value, or close the keypads; registration happens in initView
 * and is undone in onDestroy.
 */
package com.hj.jinkao.security.calculator.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.EventMessage.ClosePopCalcEvent;
import com.hj.jinkao.security.calculator.EventMessage.PointPlusEvent;
import com.hj.jinkao.security.calculator.EventMessage.PointReduceEvent;
import com.hj.jinkao.security.calculator.EventMessage.ReplayEvent;
import com.hj.jinkao.security.calculator.adapter.StatisticsAdapter;
import com.hj.jinkao.security.calculator.bean.StatisticsParmasBean;
import com.hj.jinkao.security.calculator.bean.StatisticsResultBean;
import com.hj.jinkao.security.calculator.calculateutils.StatistisUtils;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.security.calculator.widgets.BigCalcPop;
import com.hj.jinkao.security.calculator.widgets.SmallCalcPop;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the callback target for both keypad popups: the small keypad can ask to switch to the
 * big one and reports typed values, and the big keypad can ask to switch back.
 */
public class TwoYuanFragment extends BaseFragment implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {
    @BindView(R.id.rv_parmars)
    RecyclerView rvParmars;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.ll_tip_top)
    LinearLayout llTipTop;
    @BindView(R.id.rl_tip_bottom)
    RelativeLayout rlTipBottom;
    @BindView(R.id.tv_x_amount)
    TextView tvXAmount;
    @BindView(R.id.tv_x_principal)
    TextView tvXPrincipal;
    @BindView(R.id.tv_x_interst)
    TextView tvXInterst;
    @BindView(R.id.tv_y_amount)
    TextView tvYAmount;
    @BindView(R.id.tv_y_principal)
    TextView tvYPrincipal;
    @BindView(R.id.tv_y_interst)
    TextView tvYInterst;
    @BindView(R.id.tv_abourt)
    TextView tvAbourt;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_x)
    TextView tvX;
    @BindView(R.id.tv_y)
    TextView tvY;
    @BindView(R.id.tv_equation)
    TextView tvEquation;
    @BindView(R.id.iv_equal_x)
    ImageView ivEqualX;
    @BindView(R.id.iv_equal_y)
    ImageView ivEqualY;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.fragment_two_yuan)
    LinearLayout fragmentTwoYuan;
    @BindView(R.id.btn_equal)
    ImageView btnEqual;

    /**
     * Rows of the table, each with a 1-based num, an x value, a y value and an inputSelect
     * highlight state. The adapter is built on this same list, so every change here must be
     * followed by notifyDataSetChanged to show up.
     */
    private List<StatisticsParmasBean> statisticsParmasBeanList = new ArrayList<>();

    /**
     * Result of the last "=" press; the decimal-place and reset handlers redraw from it, and the
     * solve buttons read a and b from it.
     */
    private StatisticsResultBean resultBean = new StatisticsResultBean();

    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;
    /**
     * Text handed to a keypad when it opens; onSetValue keeps it in step with the last value
     * typed.
     */
    private String mCurrentString;
    private TextView mTvCurrentInput;
    private boolean mIsCurrentInput = false;
    /**
     * Blank spacer added to the root layout under the content while a keypad is up, so the lower
     * fields can still scroll above the popup; it is hidden rather than removed on close and
     * reused.
     */
    private View empView;
    /**
     * Row index that onSetValue writes to when isInputBottom is false.
     */
    private int mIndex;
    private StatisticsAdapter statisticsAdapter;

    /**
     * Kept between 0 and 4 by the plus/reduce handlers; it drives every displayed number and the
     * keypads.
     */
    private int scale = 2; //保留小数位数
    /**
     * Values of the bottom x and y inputs, used by the solve buttons and set by the keypad when
     * isInputBottom is true.
     */
    private double xRValue = 0d;
    private double yRvalue = 0d;

    public static TwoYuanFragment newInstance() {
        TwoYuanFragment fragment = new TwoYuanFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two_yuan, container, false);
        // Used to post the scroll-to-bottom after the tv_x/tv_y clicks; onDestroyView clears it.
        handler = new Handler();
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Starts with five empty rows numbered 1 to 5.
        for (int i = 1; i < 6; i++) {
            statisticsParmasBeanList.add(new StatisticsParmasBean(i));
        }


        // The list is passed by reference, so later add/remove/set calls on
        // statisticsParmasBeanList are what the adapter renders.
        statisticsAdapter = new StatisticsAdapter(R.layout.item_eryuan, statisticsParmasBeanList, "1", scale);
        rvParmars.setLayoutManager(new LinearLayoutManager(mActivity));
        rvParmars.setAdapter(statisticsAdapter);

        // Subscribes the @Subscribe handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        rvParmars.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every tap first resets all row highlights, so only the cell selected below stays
                // marked.
                clearBg();
                switch (view.getId()) {
                    case R.id.ll_item:
                        // 关闭在显示的数字框
                        closePop();
                        break;
                    case R.id.iv_delete:
                        // The open keypad may hold a row index that removal invalidates.
                        closePop();
                        statisticsParmasBeanList.remove(position);
                        // Renumbers rows so num stays 1..n with no gaps; deleting row 2 of 5
                        // leaves rows numbered 1, 2, 3, 4.
                        for (int i = 0; i < statisticsParmasBeanList.size(); i++) {
                            statisticsParmasBeanList.get(i).setNum(i + 1);
                        }
                        statisticsAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_x_value:
                        // inputSelect 1 highlights the x cell and 2 the y cell; clearBg sets it
                        // back to 0.
                        statisticsParmasBeanList.get(position).setInputSelect(1);
                        statisticsAdapter.notifyDataSetChanged();

                        // The keypad opens on the cell's current value, e.g. 0.0 becomes "0.0".
                        mCurrentString = String.valueOf(statisticsParmasBeanList.get(position).getxValue());
                        mIndex = position;

                        // Routes the keypad's values to this row's x value.
                        isSetX = true;
                        isInputBottom = false;
                        showSmallCalcPop();
                        break;
                    case R.id.tv_y_value:
                        statisticsParmasBeanList.get(position).setInputSelect(2);
                        statisticsAdapter.notifyDataSetChanged();

                        mCurrentString = String.valueOf(statisticsParmasBeanList.get(position).getYjValue());
                        mIndex = position;

                        // Routes the keypad's values to this row's y value.
                        isSetX = false;
                        isInputBottom = false;
                        showSmallCalcPop();
                        break;
                }
            }
        });
        // The two layout listeners together size the list once, in whichever runs second after
        // both tip views have a height: screen minus both tip views, the status bar and 138dp.
        // With a 1920px screen, tips of 200 and 300, a 60px status bar and 138dp at density 3
        // (414px), the list gets 946px. The flag stops later layout passes, including the one
        // setLayoutParams causes, from resizing it again.
        llTipTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llHeight[0] = llTipTop.getHeight();
                if (!isSetRvParmarsHeight[0] && rlTipBottomHeight[0] != 0) {
                    int rvheight = ScreenUtils.getScreenHeight(mActivity) - llTipTop.getHeight() - rlTipBottom.getHeight() - ScreenUtils.getStatusHeight(mActivity) - DisplayUtil.dip2px(mActivity, 50 + 44 + 44);
                    rvParmars.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rvheight));
                    isSetRvParmarsHeight[0] = true;
                }
            }
        });
        rlTipBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rlTipBottomHeight[0] = rlTipBottom.getHeight();
                if (!isSetRvParmarsHeight[0] && llHeight[0] != 0) {
                    int rvheight = ScreenUtils.getScreenHeight(mActivity) - llTipTop.getHeight() - rlTipBottom.getHeight() - ScreenUtils.getStatusHeight(mActivity) - DisplayUtil.dip2px(mActivity, 50 + 44 + 44);
                    rvParmars.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rvheight));
                    isSetRvParmarsHeight[0] = true;
                }
            }
        });
    }

    /**
     * True when the keypad edits the bottom x/y inputs, false when it edits a row cell.
     */
    boolean isInputBottom = false;

    @OnClick({R.id.btn_add, R.id.btn_equal, R.id.fragment_two_yuan,
            R.id.iv_equal_y, R.id.iv_equal_x, R.id.tv_y, R.id.tv_x})
    public void onClick(View view) {
        // Clears row highlights before any button action, as the row listener does.
        clearBg();
        switch (view.getId()) {
            // +
            case R.id.btn_add:
                // New rows continue the numbering, so 5 rows gives a new row numbered 6.
                int num = statisticsParmasBeanList.size() + 1;
                statisticsParmasBeanList.add(new StatisticsParmasBean(num));
                statisticsAdapter.notifyDataSetChanged();
                break;

            //=  算出结果
            case R.id.btn_equal:
                // Replaces the stored result; the solve buttons and the decimal-place handlers use
                // this new bean from now on.
                resultBean = StatistisUtils.getAverageValue(statisticsParmasBeanList, true);

                tvXAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxAverage(), scale));
                tvXPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxYangbenValue(), scale));
                tvXInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxZongtiValue(), scale));
                tvYAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyAverage(), scale));
                tvYPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyYangbenValue(), scale));
                tvYInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyZongtiValue(), scale));
                tvAbourt.setText(DecimalFormatUtils.DoubleFormat(resultBean.getXiangguanValue(), scale));
                tvA.setText(DecimalFormatUtils.DoubleFormat(resultBean.getA(), scale));
                tvB.setText(DecimalFormatUtils.DoubleFormat(resultBean.getB(), scale));
                break;
            // A tap on the root background closes both keypads and hides the spacer, the same
            // steps as closePop.
            case R.id.fragment_two_yuan:
                if (smallCalcPop != null) {
                    if (smallCalcPop.isShowing()) {
                        smallCalcPop.dismiss();
                    }
                }
                if (bigCalcPop != null) {
                    if (bigCalcPop.isShowing()) {
                        bigCalcPop.dismiss();
                    }
                }
                if (empView != null) {
                    empView.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_y:
                // The keypad starts from the current bottom y value, and isInputBottom makes
                // onSetValue update yRvalue and tvY rather than a row.
                mCurrentString = String.valueOf(yRvalue);

                isSetX = false;
                isInputBottom = true;
                showSmallCalcPop();

                // Posting defers the scroll until after the spacer shown by showSmallCalcPop is
                // laid out, so the scroll reaches the new bottom.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollview.fullScroll(ScrollView.FOCUS_DOWN);//滚动到底部
                    }
                });
                break;
            case R.id.iv_equal_y:
                // Uses a and b from the last "=" result, or zeros after a reset, with the current
                // bottom x value.
                yRvalue = StatistisUtils.getY(resultBean.getA(), resultBean.getB(), xRValue);
                tvY.setText(DecimalFormatUtils.DoubleFormat(yRvalue, scale));
                break;
            case R.id.tv_x:
                mCurrentString = String.valueOf(xRValue);

                isSetX = true;
                isInputBottom = true;
                showSmallCalcPop();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollview.fullScroll(ScrollView.FOCUS_DOWN);//滚动到底部
                    }
                });

                break;
            case R.id.iv_equal_x:
                // Mirror of the y solve: computes x from a, b and the current bottom y value.
                xRValue = StatistisUtils.getX(resultBean.getA(), resultBean.getB(), yRvalue);
                tvX.setText(DecimalFormatUtils.DoubleFormat(xRValue, scale));
                break;
        }
    }

    /**
     * The first call builds and shows the small keypad. Later, if the big keypad is showing, only
     * its text is updated and the method returns, leaving the spacer unchanged; otherwise the
     * small keypad gets the new text and is shown if it was hidden. The spacer is then shown, or
     * created at 45% of the screen minus 50dp: 1920px at density 3 gives 864 − 150 = 714px.
     */
    public void showSmallCalcPop() {
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(mActivity, mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(fragmentTwoYuan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (bigCalcPop != null) {
                if (bigCalcPop.isShowing()) {
                    bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);

                    return;
                }
            }
            if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                smallCalcPop.showAtLocation(fragmentTwoYuan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            }
        }

        if (empView != null) {
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(mActivity);
            int h = ScreenUtils.getScreenHeight(mActivity);
            int ph = (int) (h * 0.45) - DisplayUtil.dip2px(mActivity, 50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            fragmentTwoYuan.addView(empView);
        }
    }

    @Override
    public void onBigClick() {
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(mActivity, mCurrentString, mIsCurrentInput, scale);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {

            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
        }
        bigCalcPop.showAtLocation(fragmentTwoYuan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (empView != null) {
            int h = ScreenUtils.getScreenHeight(mActivity);
            int ph = (int) (h * 0.55) - DisplayUtil.dip2px(mActivity, 50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(mActivity);
            int h = ScreenUtils.getScreenHeight(mActivity);
            int ph = (int) (h * 0.55) - DisplayUtil.dip2px(mActivity, 50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            fragmentTwoYuan.addView(empView);
        }
    }

    @Override
    public void onSmallClick() {
        showSmallCalcPop();
    }

    @Override
    public void onSetValue(String value) {
        mCurrentString = value;
        if (isInputBottom) {
            if (isSetX) {
                xRValue = Double.parseDouble(value);
                tvX.setText(DecimalFormatUtils.DoubleFormat(xRValue, scale));
            } else {
                yRvalue = Double.parseDouble(value);
                tvY.setText(DecimalFormatUtils.DoubleFormat(yRvalue, scale));
            }

        } else {
            if (isSetX) {
                statisticsParmasBeanList.get(mIndex).setxValue(Double.parseDouble(value));
            } else {
                statisticsParmasBeanList.get(mIndex).setYjValue(Double.parseDouble(value));
            }
            statisticsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlusEvent(PointPlusEvent event) {
        if (scale < 4) {
            scale++;
        }
        statisticsAdapter.setScale(scale);
        statisticsAdapter.notifyDataSetChanged();
        tvXAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxAverage(), scale));
        tvXPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxYangbenValue(), scale));
        tvXInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxZongtiValue(), scale));
        tvYAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyAverage(), scale));
        tvYPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyYangbenValue(), scale));
        tvYInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyZongtiValue(), scale));
        tvAbourt.setText(DecimalFormatUtils.DoubleFormat(resultBean.getXiangguanValue(), scale));
        tvA.setText(DecimalFormatUtils.DoubleFormat(resultBean.getA(), scale));
        tvB.setText(DecimalFormatUtils.DoubleFormat(resultBean.getB(), scale));
        tvY.setText(DecimalFormatUtils.DoubleFormat(yRvalue, scale));
        tvX.setText(DecimalFormatUtils.DoubleFormat(xRValue, scale));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReduceEvent(PointReduceEvent event) {
        if (scale > 0) {
            scale--;
        }
        statisticsAdapter.setScale(scale);
        statisticsAdapter.notifyDataSetChanged();
        tvXAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxAverage(), scale));
        tvXPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxYangbenValue(), scale));
        tvXInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxZongtiValue(), scale));
        tvYAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyAverage(), scale));
        tvYPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyYangbenValue(), scale));
        tvYInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyZongtiValue(), scale));
        tvAbourt.setText(DecimalFormatUtils.DoubleFormat(resultBean.getXiangguanValue(), scale));
        tvA.setText(DecimalFormatUtils.DoubleFormat(resultBean.getA(), scale));
        tvB.setText(DecimalFormatUtils.DoubleFormat(resultBean.getB(), scale));
        tvY.setText(DecimalFormatUtils.DoubleFormat(yRvalue, scale));
        tvX.setText(DecimalFormatUtils.DoubleFormat(xRValue, scale));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplay(ReplayEvent event) {
        resultBean.setxAverage(0);
        resultBean.setxYangbenValue(0);
        resultBean.setxZongtiValue(0);
        resultBean.setyYangbenValue(0);
        resultBean.setyAverage(0);
        resultBean.setyZongtiValue(0);
        resultBean.setXiangguanValue(0);
        resultBean.setA(0);
        resultBean.setB(0);
        xRValue = 0d;
        yRvalue = 0d;

        for (int i = 0; i < statisticsParmasBeanList.size(); i++) {
            statisticsParmasBeanList.get(i).setxValue(0d);
            statisticsParmasBeanList.get(i).setYjValue(0d);

        }
        statisticsAdapter.notifyDataSetChanged();
        tvXAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxAverage(), scale));
        tvXPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxYangbenValue(), scale));
        tvXInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxZongtiValue(), scale));
        tvYAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyAverage(), scale));
        tvYPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyYangbenValue(), scale));
        tvYInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getyZongtiValue(), scale));
        tvAbourt.setText(DecimalFormatUtils.DoubleFormat(resultBean.getXiangguanValue(), scale));
        tvA.setText(DecimalFormatUtils.DoubleFormat(resultBean.getA(), scale));
        tvB.setText(DecimalFormatUtils.DoubleFormat(resultBean.getB(), scale));
        tvY.setText(DecimalFormatUtils.DoubleFormat(yRvalue, scale));
        tvX.setText(DecimalFormatUtils.DoubleFormat(xRValue, scale));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePop(ClosePopCalcEvent event) {
        closePop();
    }

    /**
     * Sets every row back to inputSelect 0 and refreshes the list.
     */
    private void clearBg() {
        for (StatisticsParmasBean bean : statisticsParmasBeanList) {
            bean.setInputSelect(0);
        }
        statisticsAdapter.notifyDataSetChanged();
    }

    /**
     * Dismisses whichever keypads are showing and hides the spacer; the spacer stays in the layout
     * so the next keypad can show it again.
     */
    private void closePop() {
        if (smallCalcPop != null) {
            if (smallCalcPop.isShowing()) {
                smallCalcPop.dismiss();
            }
        }
        if (bigCalcPop != null) {
            if (bigCalcPop.isShowing()) {
                bigCalcPop.dismiss();
            }
        }
        if (empView != null) {
            empView.setVisibility(View.GONE);
        }
    }

    /**
     * Layout state shared by the two global layout listeners in initListener: the two tip heights
     * seen so far and whether the list has been sized.
     */
    final int[] llHeight = {0};
    final int[] rlTipBottomHeight = {0};
    final boolean[] isSetRvParmarsHeight = {false};
    /**
     * Replaced by a new Handler in onCreateView.
     */
    private Handler handler = new Handler() {
    };

    /**
     * Picks which value onSetValue writes: x when true, y when false.
     */
    boolean isSetX = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending scroll runnables so none run against the ScrollView after the view is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
