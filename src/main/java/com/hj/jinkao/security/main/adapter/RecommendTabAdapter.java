/*
 * Pager adapter with one tab page per subject classification. Each page is a
 * HomeRecommendListFragment built from the subject's course code, and each tab title is the
 * subject name. Only the two-argument constructor sets the list, and the page count, pages and
 * titles all need it.
 */
package com.hj.jinkao.security.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.hj.jinkao.security.main.bean.ClassifyResultBean;
import com.hj.jinkao.security.main.ui.HomeRecommendListFragment;

import java.util.List;

public class RecommendTabAdapter extends FragmentPagerAdapter {

    /**
     * Holds the subjects that back every page. Page positions are indices into this list, so page
     * and title stay matched.
     */
    private List<ClassifyResultBean.ClassifyBean> list;

    public RecommendTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public RecommendTabAdapter(List<ClassifyResultBean.ClassifyBean> classifyBeanList, FragmentManager fm) {
        this(fm);
        this.list = classifyBeanList;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when no fragment exists yet for the position. Each
        // call builds a new fragment from that subject's course code.
        return HomeRecommendListFragment.newInstance(list.get(position).getCourseCode());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        //这里直接获取tab的标题
        return list.get(position).getCourseName();
    }
}
