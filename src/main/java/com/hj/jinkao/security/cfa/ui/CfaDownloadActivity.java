/*
 * Shows one tab per CFA stage, each with its downloadable video list, plus the free storage space.
 * initView builds an empty tab strip and an empty pager, then asks CfaPresenter for the course's
 * stages. The presenter answers through this activity's view methods. showCfaInfo fills the shared
 * stagesList, adds one CfaDownVideoListFragment per stage and selects the stage that was passed
 * in. The pager's listener forwards swipes to the tab strip, and tab clicks move the pager, so
 * both stay on the same page.
 */
package com.hj.jinkao.security.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.cfa.bean.StageListResultBean;
import com.hj.jinkao.security.cfa.contract.CfaDownLoadContract;
import com.hj.jinkao.security.cfa.presenter.CfaPresenter;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.SDUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CfaDownloadActivity extends BaseActivity implements CfaDownLoadContract.View {
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.mi_tabs)
    MagicIndicator miTabs;
    @BindView(R.id.vp_cfa_down)
    ViewPager vpCfaDown;
    @BindView(R.id.tv_usable)
    TextView tvUsable;

    /**
     * Both ids come from the start extras; mStageId picks which tab is selected once the stages
     * arrive.
     */
    private String mCourseId;
    private String mStageId;
    private CommonNavigatorAdapter mCommonNavigatorAdapter;
    /**
     * Tracks the selected tab for the indicator. It is created in initMagicIndicator after the
     * navigator is attached, and it is used by tab clicks and by showCfaInfo.
     */
    FragmentContainerHelper mFramentContainerHelper;
    private FragmentStatePagerAdapter cfaFragmentAdapter;

    private CfaPresenter cfaPresenter;
    /**
     * Entry i is shown by tab i and by page i.
     */
    private List<StageListResultBean.StagesBean> stagesList = new ArrayList<>();
    private List<CfaDownVideoListFragment> cfaDownVideoListFragmentList = new ArrayList<>();

    /**
     * Opens the screen with the course and stage ids under the keys that onCreate reads back.
     */
    public static void start(Context context, String courseId, String stageId) {
        Intent intent = new Intent(context, CfaDownloadActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("stageId", stageId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageId");
        }
        setContentView(R.layout.activity_cfa_download);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Prepared here so that showLoadingDialog has a dialog to show.
        initLoadingDialog("数据加载中...");
        //初始化title
        initMagicIndicator();
        //初始化加载fragment
        cfaFragmentAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return cfaDownVideoListFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return cfaDownVideoListFragmentList.size();
            }
        };
        vpCfaDown.setAdapter(cfaFragmentAdapter);
        // The presenter reports back through this activity's view methods, including showCfaInfo.
        cfaPresenter = new CfaPresenter(this, this);
        cfaPresenter.getCfaCourseInfo(mCourseId);
        //sd卡可用大小
        String usableSize = "可用" + MathExtendUtils.divide(SDUtils.getSDAvailableSize(this), 1024.0, 2) + "GB";
        tvUsable.setText(usableSize);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        mCommonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return stagesList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(CfaDownloadActivity.this);
                simplePagerTitleView.setText(stagesList.get(i).getSname());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_normal));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.btn_normal));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click updates the indicator and then switches the page. The final i
                        // captures this tab's position.
                        mFramentContainerHelper.handlePageSelected(i);
                        vpCfaDown.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a 1dp line in the accent colour under the selected tab; its start and end
                // slide with different easing.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 1));
                linePagerIndicator.setColors(getResources().getColor(R.color.btn_normal));
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(mCommonNavigatorAdapter);
        miTabs.setNavigator(commonNavigator);
        mFramentContainerHelper = new FragmentContainerHelper(miTabs);
        // Pager movement is forwarded so the tab strip and its indicator follow swipes.
        vpCfaDown.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                miTabs.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                miTabs.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                miTabs.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(CfaDownloadActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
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
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showCfaInfo(String courseId, List<StageListResultBean.StagesBean> stagesBeanList) {
        // A null or empty stage list leaves the tabs and pages as they were.
        if (stagesBeanList != null && stagesBeanList.size() > 0) {
            stagesList.clear();
            stagesList.addAll(stagesBeanList);
            // Tabs are rebuilt before the starting stage is selected so the selection has a tab to mark.
            mCommonNavigatorAdapter.notifyDataSetChanged();
            // Selection defaults to the first stage. Ids are compared as strings because mStageId
            // arrives as a string extra. Example: with mStageId "12" and stage ids 10, 12 and 14,
            // selected becomes 1; if no id matches, the first tab stays selected.
            int selected = 0;
            for (int index = 0; index < stagesList.size(); index++) {
                if (String.valueOf(stagesList.get(index).getStageid()).equals(mStageId)) {
                    selected = index;
                }
                // One fragment is added per stage in the same order, so page i shows stage i.
                cfaDownVideoListFragmentList.add(CfaDownVideoListFragment.newInstance(mCourseId, stagesList.get(index).getStageid()));
            }
            // The pager is notified after the fragments are added and before selection, so
            // setCurrentItem has a page to move to.
            cfaFragmentAdapter.notifyDataSetChanged();
            mFramentContainerHelper.handlePageSelected(selected);
            vpCfaDown.setCurrentItem(selected);
        }
    }
}
