/*
 * Shows the user's own questions on two swipeable pages, one for answered and one for unanswered
 * questions. Each page is held in a ViewPager by MyPagerAdapter. Two tab labels above the pager
 * show which page is active by swapping the btn_normal and font_normal colours. Swiping
 * (onPageSelected) and tapping a label (onClick) both set those colours, so the labels stay in
 * step with the visible page.
 */
package com.hj.jinkao.security.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.fenvera.commonlibrary.ActivityManager;

/**
 * 我的提问页面
 */
public class MyAskQuestion extends BaseActivity {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.tv_ask_with_answer)
    TextView tvAskWithAnswer;
    @BindView(R.id.tv_ask_without_answer)
    TextView tvAskWithoutAnswer;
    @BindView(R.id.vp_ask_question)
    ViewPager vpAskQuestion;
    /**
     * Both list fragments are created lazily in getItem and then reused. Page 0 is built with
     * newInstance(1) and page 1 with newInstance(0).
     */
    private MyAskQuestionListFragment myAskQuestionListFragmentWithAnswer;
    private MyAskQuestionListFragment myAskQuestionListFragmentWithoutAnswer;

    private MyPagerAdapter myPagerAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyAskQuestion.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ask_question);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // The adapter uses the activity's support FragmentManager, which keeps the two page
        // fragments attached while the activity exists.
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpAskQuestion.setAdapter(myPagerAdapter);
        // Only positions 0 and 1 change colours, which matches the two pages the adapter reports.
        vpAskQuestion.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 highlights the answered label and greys out the other label; page 1 does
                // the reverse.
                if (position == 0) {
                    tvAskWithAnswer.setTextColor(getResources().getColor(R.color.btn_normal));
                    tvAskWithoutAnswer.setTextColor(getResources().getColor(R.color.font_normal));
                } else if (position == 1) {
                    tvAskWithAnswer.setTextColor(getResources().getColor(R.color.font_normal));
                    tvAskWithoutAnswer.setTextColor(getResources().getColor(R.color.btn_normal));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows the back arrow and sets the page title on the shared title bar.
     */
    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("我的提问");
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mybar_iv_back, R.id.tv_ask_with_answer, R.id.tv_ask_without_answer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            // The colours change at once on tap; the smooth scroll then fires onPageSelected,
            // which sets the same colours again.
            case R.id.tv_ask_with_answer:
                tvAskWithAnswer.setTextColor(getResources().getColor(R.color.btn_normal));
                tvAskWithoutAnswer.setTextColor(getResources().getColor(R.color.font_normal));
                vpAskQuestion.setCurrentItem(0, true);
                break;
            case R.id.tv_ask_without_answer:
                tvAskWithAnswer.setTextColor(getResources().getColor(R.color.font_normal));
                tvAskWithoutAnswer.setTextColor(getResources().getColor(R.color.btn_normal));
                vpAskQuestion.setCurrentItem(1, true);
                break;
        }
    }

    /**
     * Supplies the two fixed pages. Their order in TITLES must match the position branches in
     * getItem.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"已回答", "未回答"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            // The length of TITLES sets the page count, so the pager only ever asks for positions
            // 0 and 1.
            return TITLES.length;
        }

        /**
         * FragmentPagerAdapter calls getItem only when no fragment is attached yet for a position.
         * The cached fields return the same instance each time; any other position would return
         * null.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            if (position == 0) {
                if (myAskQuestionListFragmentWithAnswer == null) {
                    myAskQuestionListFragmentWithAnswer = MyAskQuestionListFragment.newInstance(1);
                }
                fragment = myAskQuestionListFragmentWithAnswer;
            } else if (position == 1) {
                if (myAskQuestionListFragmentWithoutAnswer == null) {
                    myAskQuestionListFragmentWithoutAnswer = MyAskQuestionListFragment.newInstance(0);
                }
                fragment = myAskQuestionListFragmentWithoutAnswer;
            }
            return fragment;
        }
    }
}
