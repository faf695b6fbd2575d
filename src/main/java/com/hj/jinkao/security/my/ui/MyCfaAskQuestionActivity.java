/*
 * Shows the user's questions on two swipeable pages, each a MyCfaAskQuestionListFragment, with a
 * tab label for each page above a ViewPager. The pager adapter builds each fragment once and keeps
 * it in an activity field. The page-change listener and the label click handler both recolor the
 * labels, so the highlighted label matches the visible page whether the user swipes or taps. The
 * title bar's left button finishes the activity and also passes it to
 * ActivityManager.killActivity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;

public class MyCfaAskQuestionActivity extends BaseActivity {


    @BindView(R.id.tv_ask_with_answer)
    TextView tvAskWithAnswer;
    @BindView(R.id.tv_ask_without_answer)
    TextView tvAskWithoutAnswer;
    @BindView(R.id.vp_ask_question)
    ViewPager vpAskQuestion;
    @BindView(R.id.mybar)
    MytitleBar mybar;
    private MyPagerAdapter myPagerAdapter;

    /**
     * These fields let getItem hand back the same fragment instance each time the adapter asks for
     * a position, instead of building a fresh list.
     */
    private MyCfaAskQuestionListFragment myAskQuestionListFragmentWithAnswer;
    private MyCfaAskQuestionListFragment myAskQuestionListFragmentWithoutAnswer;

    /**
     * The intent carries no extras, because the activity chooses both list types itself.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyCfaAskQuestionActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the bound views are wired up in initView and initListener.
        setContentView(R.layout.activity_my_cfa_ask_question);

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // With getSupportFragmentManager, FragmentPagerAdapter keeps the page fragments across
        // page switches, so getItem runs only for a position that has no fragment yet.
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpAskQuestion.setAdapter(myPagerAdapter);
        vpAskQuestion.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The btn_normal color marks the label of the visible page and font_normal marks
                // the other one; any position other than 0 or 1 is ignored.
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

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(MyCfaAskQuestionActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
    }


    @OnClick({R.id.tv_ask_with_answer, R.id.tv_ask_without_answer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ask_with_answer:
                // Colors are set here directly because setCurrentItem on the page already showing
                // fires no onPageSelected; when the page does change, the listener sets the same
                // colors again.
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


    class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The page count comes from the length of this array, and getItem returns null for any
         * position beyond the two it handles.
         */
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
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Position 0 gets the list created with type "1" and position 1 the list created with
            // type "0"; the fragment passes this type to every request it makes.
            if (position == 0) {
                if (myAskQuestionListFragmentWithAnswer == null) {
                    myAskQuestionListFragmentWithAnswer = MyCfaAskQuestionListFragment.newInstance("1");
                }
                fragment = myAskQuestionListFragmentWithAnswer;
            } else if (position == 1) {
                if (myAskQuestionListFragmentWithoutAnswer == null) {
                    myAskQuestionListFragmentWithoutAnswer = MyCfaAskQuestionListFragment.newInstance("0");
                }
                fragment = myAskQuestionListFragmentWithoutAnswer;
            }
            return fragment;
        }
    }


}
