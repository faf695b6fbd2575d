/*
 * Feeds a ViewPager with knowledge cards, one page per card showing its day, month, date, title
 * and content. setData swaps in the list and getCount reads it. instantiateItem inflates and fills
 * a page, adds it to the container and returns the view itself as the page's key. destroyItem
 * removes that view again. Because getItemPosition returns POSITION_NONE, every page is rebuilt
 * whenever the pager is told the data changed.
 */
package com.hj.jinkao.security.my.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.bean.ClockReques2Bean.KnowledgeCardBean;

import java.util.List;

/**
 * 知识卡片翻页：每页一张卡片（日期、标题、内容）
 */
public class NewClockViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<KnowledgeCardBean> mData;

    public NewClockViewPagerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Holds the caller's list itself. The pager notices a new list only after notifyDataSetChanged
     * is called.
     */
    public void setData(List<KnowledgeCardBean> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        // Before setData, or after it is given null, the pager shows no pages.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.item_new_clock_card, null);
        KnowledgeCardBean card = mData.get(position);
        ((TextView) view.findViewById(R.id.tv_th)).setText(card.getDayStr());
        ((TextView) view.findViewById(R.id.tv_month)).setText(card.getMonthStr());
        ((TextView) view.findViewById(R.id.tv_now_time)).setText(card.getDateStr());
        ((TextView) view.findViewById(R.id.tv_title)).setText(card.getTitle());
        ((TextView) view.findViewById(R.id.tv_content)).setText(card.getContent());
        container.addView(view);
        // The page view is returned as its own key, which is why isViewFromObject can compare by
        // identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // without the page's view (null) nothing is removed: the pager drops its pages itself
        // when the data changes (POSITION_NONE)
        container.removeView((View) object);
    }

    /**
     * 卡片插到列表前面后，所有页面按新位置重建
     */
    @Override
    public int getItemPosition(Object object) {
        // Without this, the pager keeps its existing page views. For example, after a card is put
        // at index 0, page 0 would still show the former first card.
        return POSITION_NONE;
    }
}
