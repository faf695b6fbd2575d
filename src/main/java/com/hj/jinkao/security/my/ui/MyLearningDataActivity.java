/*
 * Shows a chart filled with seven fixed points, under a transparent title bar moved below the
 * status bar. start opens the screen. onCreate only sets the layout and status bar color, while
 * initView does the view work and expects mybar and chartView to be bound already, since it
 * dereferences both.
 */
package com.hj.jinkao.security.my.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.widgets.ChartView;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLearningDataActivity extends BaseActivity {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.chartView)
    ChartView chartView;

    /**
     * Starts the activity from any Context with no extras, since this screen reads nothing from
     * its intent.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, MyLearningDataActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_learning_data);
        setStatusBarColor(this,0);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // A transparent background lets whatever the layout draws behind the bar show through.
        mybar.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin equals the status bar height, so the bar sits just below it. The new
        // params replace any size, rules or margins the bar had from the layout.
        lp.topMargin = ScreenUtils.getStatusHeight(this);
        mybar.setLayoutParams(lp);

        // Points are added in list order with fixed values rather than loaded ones. The values
        // range from 5 to 30, and the third point is the largest.
        List<ChartView.ChartBean> list = new ArrayList<>();
        ChartView.ChartBean chartBean1 = new ChartView.ChartBean();
        chartBean1.setTextValue(17);
        chartBean1.setBottomText("12-01");
        list.add(chartBean1);
        ChartView.ChartBean chartBean2 = new ChartView.ChartBean();
        chartBean2.setTextValue(10);
        chartBean2.setBottomText("12-02");
        list.add(chartBean2);
        ChartView.ChartBean chartBean3 = new ChartView.ChartBean();
        chartBean3.setTextValue(30);
        chartBean3.setBottomText("12-03");
        list.add(chartBean3);
        ChartView.ChartBean chartBean4 = new ChartView.ChartBean();
        chartBean4.setTextValue(20);
        chartBean4.setBottomText("12-04");
        list.add(chartBean4);
        ChartView.ChartBean chartBean5 = new ChartView.ChartBean();
        chartBean5.setTextValue(15);
        chartBean5.setBottomText("12-05");
        list.add(chartBean5);
        ChartView.ChartBean chartBean6 = new ChartView.ChartBean();
        chartBean6.setTextValue(15);
        chartBean6.setBottomText("12-06");
        list.add(chartBean6);
        ChartView.ChartBean chartBean7 = new ChartView.ChartBean();
        chartBean7.setTextValue(5);
        chartBean7.setBottomText("12-07");
        list.add(chartBean7);
        // The chart receives the whole list in one call, after all seven points are built.
        chartView.setData(list);
    }

    @Override
    protected void initListener() {

    }

}
