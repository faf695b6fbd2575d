/*
 * Keeps an editable list of numbered rows, each holding one numeric x value, and shows three
 * statistics computed from them. Tapping a row's value highlights it, remembers its text and
 * position in mCurrentString and mIndex, and opens a calculator popup. The popup sends edited text
 * back through onSetValue, which writes it into that row. The "=" button fills resultBean from
 * StatistisUtils. EventBus events change the shared decimal scale, zero all values, or close the
 * popups. statisticsAdapter is created in initView, so the click and event handlers that refresh
 * it depend on initView having run.
 */
package com.hj.jinkao.security.calculator.fragment;

import android.os.Bundle;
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
 * The three interfaces are popup callbacks: the small popup asks for the big one or reports a new
 * value, and the big popup asks to return to the small one.
 */
public class OneYuanFragment extends BaseFragment implements
        SmallCalcPop.onShowBigClick,
        BigCalcPop.onShowSmallClick,
        SmallCalcPop.onValueChange {

    @BindView(R.id.ll_tip_top)
    LinearLayout llTipTop;
    @BindView(R.id.rv_parmars)
    RecyclerView rvParmars;
    @BindView(R.id.rl_tip_bottom)
    RelativeLayout rlTipBottom;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_equal)
    ImageView btnEqual;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_interst)
    TextView tvInterst;

    /**
     * No arguments Bundle is set, so all state starts from the field initialisers below.
     */
    public static OneYuanFragment newInstance() {
        OneYuanFragment fragment = new OneYuanFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_one_yuan, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    private StatisticsAdapter statisticsAdapter;
    @BindView(R.id.fragment_one_yuan)
    LinearLayout fragmentOneYuan;
    /**
     * Row order defines the numbering; every add and delete keeps the numbers as 1..n in list
     * order.
     */
    private List<StatisticsParmasBean> statisticsParmasBeanList = new ArrayList<>();
    /**
     * Starts as an empty bean so scale and replay events can format it before "=" is ever pressed.
     */
    private StatisticsResultBean resultBean = new StatisticsResultBean();
    @Override
    protected void initView() {

        // Seeds five rows numbered 1 to 5.
        for (int i = 1; i < 6; i++) {
            statisticsParmasBeanList.add(new StatisticsParmasBean(i));
        }
        // The adapter receives the current scale here; later changes reach it only through
        // setScale in the event handlers.
        statisticsAdapter = new StatisticsAdapter(R.layout.item_yiyuan, statisticsParmasBeanList, "0",scale);
        rvParmars.setLayoutManager(new LinearLayoutManager(mActivity));
        rvParmars.setAdapter(statisticsAdapter);
        // Paired with the unregister in onDestroy; until then, the @Subscribe methods below
        // receive events on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Text of the value being edited; it is passed to whichever popup is opened or refreshed.
     */
    private String mCurrentString;
    /**
     * Position of the row that onSetValue writes into, set when a value cell is tapped.
     */
    private int mIndex;
    private boolean mIsCurrentInput = false;

    @Override
    protected void initListener() {
        rvParmars.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click first resets all row highlights, so at most one row stays
                // selected afterwards.
                clearBg();
                switch (view.getId()) {
                    case R.id.ll_item:
                        closePop();
                        break;
                    case R.id.iv_delete:
                        closePop();
                        // Removing a row renumbers the rest, e.g. deleting the second of five
                        // leaves rows numbered 1 to 4.
                        statisticsParmasBeanList.remove(position);
                        for (int i = 0; i < statisticsParmasBeanList.size(); i++) {
                            statisticsParmasBeanList.get(i).setNum(i + 1);
                        }
                        statisticsAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_x_value:
                        // Marks only this row as selected, since clearBg has just reset the
                        // others.
                        statisticsParmasBeanList.get(position).setInputSelect(1);
                        statisticsAdapter.notifyDataSetChanged();
                        // String.valueOf of the double gives text such as "0.0" for an untouched
                        // row.
                        mCurrentString = String.valueOf(statisticsParmasBeanList.get(position).getxValue());
                        mIndex = position;
                        showSmallCalcPop();
                        break;
                    default:
                        break;
                }
            }
        });
        // The list height is set once both tip views have been measured
        final int[] llHeight = {0};
        // One-element arrays let the two anonymous listeners share mutable values they could not
        // reassign as plain locals.
        final int[] rlTipBottomHeight = {0};
        final boolean[] isSetRvParmarsHeight = {false};
        llTipTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llHeight[0] = llTipTop.getHeight();
                // Each listener stores its own view's height and sets the list height only after
                // the other has reported a nonzero height; the flag keeps this to one time even
                // though both listeners keep firing on later layouts. List height = screen - top
                // tip - bottom tip - status bar - 138dp, e.g. 1920 - 100 - 200 - 60 - 414 (138dp
                // at density 3) = 1146 px.
                if ((!isSetRvParmarsHeight[0]) && rlTipBottomHeight[0] != 0) {
                    int rvheight = ScreenUtils.getScreenHeight(mActivity) - llTipTop.getHeight() - rlTipBottom.getHeight() - ScreenUtils.getStatusHeight(mActivity) - DisplayUtil.dip2px(mActivity,
                            72.0f + 66.0f);
                    rvParmars.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rvheight));
                    isSetRvParmarsHeight[0] = true;
                }
            }
        });
        rlTipBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rlTipBottomHeight[0] = rlTipBottom.getHeight();
                if ((!isSetRvParmarsHeight[0]) && llHeight[0] != 0) {
                    int rvheight = ScreenUtils.getScreenHeight(mActivity) - llTipTop.getHeight() - rlTipBottom.getHeight() - ScreenUtils.getStatusHeight(mActivity) - DisplayUtil.dip2px(mActivity,
                            72.0f + 66.0f);
                    rvParmars.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rvheight));
                    isSetRvParmarsHeight[0] = true;
                }
            }
        });
    }

    @OnClick({R.id.btn_add, R.id.fragment_one_yuan, R.id.btn_equal})
    public void onClick(View view) {
        clearBg();
        switch (view.getId()) {
            case R.id.btn_add:
                // The new row is numbered size + 1, continuing the 1..n sequence.
                int num = statisticsParmasBeanList.size() + 1;
                statisticsParmasBeanList.add(new StatisticsParmasBean(num));
                statisticsAdapter.notifyDataSetChanged();
                break;
            case R.id.fragment_one_yuan:
                closePop();
                break;
            case R.id.btn_equal:
                // The result replaces resultBean, so later scale changes reformat these values
                // without recomputing them.
                resultBean = StatistisUtils.getAverageValue(statisticsParmasBeanList,false);
                tvAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxAverage(), scale));
                tvPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxYangbenValue(), scale));
                tvInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxZongtiValue(), scale));
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses whichever popups are showing and hides the spacer view; onClosePop does the same
     * for the event.
     */
    private void closePop() {
        if (smallCalcPop != null && smallCalcPop.isShowing()) {
            smallCalcPop.dismiss();
        }
        if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.dismiss();
        }
        if (empView != null) {
            empView.setVisibility(View.GONE);
        }
    }

    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;
    private View empView;

    /**
     * If the big popup is showing, only its text is refreshed and the method returns without
     * touching the spacer. Otherwise the small popup is created on first use, or refreshed and
     * shown again if needed.
     */
    public void showSmallCalcPop() {


        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(mActivity, mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(fragmentOneYuan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (bigCalcPop != null && bigCalcPop.isShowing()) {
                bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                return;
            }

            if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                smallCalcPop.showAtLocation(fragmentOneYuan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            }
        }
        // The spacer's height is 45% of the screen minus 50dp, e.g. 1920 * 0.45 = 864, minus 150
        // px = 714 px at density 3. It is added to the root layout once and reused after that.
        if (empView != null) {
            int h = ScreenUtils.getScreenHeight(mActivity);
            int ph = (int) (h * 0.45) - DisplayUtil.dip2px(mActivity,50.0f);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(mActivity);
            int h = ScreenUtils.getScreenHeight(mActivity);
            int ph = (int) (h * 0.45) - DisplayUtil.dip2px(mActivity,50.0f);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            fragmentOneYuan.addView(empView);
        }

    }

    /**
     * Shows the big popup, building it on first use and otherwise refreshing it with the current
     * text and scale.
     */
    @Override
    public void onBigClick() {
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(mActivity, mCurrentString, mIsCurrentInput, scale);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
        }
        bigCalcPop.showAtLocation(fragmentOneYuan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // The spacer is taller here, 55% of the screen minus 50dp, e.g. 1056 - 150 = 906 px for a
        // 1920 px screen at density 3.
        if (empView != null) {
            int h = ScreenUtils.getScreenHeight(mActivity);
            int ph = (int) (h * 0.55) - DisplayUtil.dip2px(mActivity,50.0f);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(mActivity);
            int h = ScreenUtils.getScreenHeight(mActivity);
            int ph = (int) (h * 0.55) - DisplayUtil.dip2px(mActivity,50.0f);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            fragmentOneYuan.addView(empView);
        }
    }

    @Override
    public void onSmallClick() {
        showSmallCalcPop();
    }

    @Override
    public void onSetValue(String value) {
        // Double.parseDouble throws NumberFormatException for text that is not a number, and the
        // value is written to the row at mIndex.
        mCurrentString = value;
        statisticsParmasBeanList.get(mIndex).setxValue(Double.parseDouble(value));

        statisticsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Number of decimal places used by the adapter and the result fields; it starts at 2 and the
     * event handlers keep it within 0..8.
     */
    private int scale = 2;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlusEvent(PointPlusEvent event) {
        // Clamped at 8: another plus event leaves the scale at 8 but still redraws the list and
        // results.
        if (scale < 8) {
            scale = scale + 1;
        }
        statisticsAdapter.setScale(scale);
        statisticsAdapter.notifyDataSetChanged();
        tvAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxAverage(), scale));
        tvPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxYangbenValue(), scale));
        tvInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxZongtiValue(), scale));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReduceEvent(PointReduceEvent event) {
        // Clamped at 0, mirroring the upper bound in onPlusEvent.
        if (scale > 0) {
            scale = scale - 1;
        }
        statisticsAdapter.setScale(scale);
        statisticsAdapter.notifyDataSetChanged();
        tvAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxAverage(), scale));
        tvPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxYangbenValue(), scale));
        tvInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxZongtiValue(), scale));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplay(ReplayEvent event) {
        // Zeroes the results and every row's value but keeps the row count, numbering and scale.
        resultBean.setxAverage(0);
        resultBean.setxYangbenValue(0);
        resultBean.setxZongtiValue(0);
        for (int i = 0; i < statisticsParmasBeanList.size(); i++) {
            statisticsParmasBeanList.get(i).setxValue(0);
        }
        statisticsAdapter.notifyDataSetChanged();
        tvAmount.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxAverage(), scale));
        tvPrincipal.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxYangbenValue(), scale));
        tvInterst.setText(DecimalFormatUtils.DoubleFormat(resultBean.getxZongtiValue(), scale));
    }


    /**
     * Does the same as closePop, triggered from outside this fragment through an event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePop(ClosePopCalcEvent event) {

        if (smallCalcPop != null && smallCalcPop.isShowing()) {
            smallCalcPop.dismiss();
        }
        if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.dismiss();
        }
        if (empView != null) {
            empView.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the selection mark on every row and redraws the list.
     */
    private void clearBg() {
        for (StatisticsParmasBean bean : statisticsParmasBeanList
                ) {
            bean.setInputSelect(0);
        }
        statisticsAdapter.notifyDataSetChanged();
    }
}
