/*
 * Supplies the course categories to an AdapterView. Each cell inflates item_classify and gets the
 * category's image through ImageLoader and its name in the text view. A null list counts as empty,
 * and each item's id is its position.
 */
package com.hj.jinkao.security.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.main.bean.ClassifyResultBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 * 全部分类的格网：每格显示分类图标和名称
 */
public class ClassifyAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes to that list show up
     * here.
     */
    private List<ClassifyResultBean.ClassifyBean> mData;

    public ClassifyAdapter(Context context, List<ClassifyResultBean.ClassifyBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so getItem and getView are never asked for a position.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is. The image and the text are both set on every call, so a
        // reused cell keeps nothing from its old position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_classify, parent, false);
        }
        ClassifyResultBean.ClassifyBean item = mData.get(position);
        ImageLoader.loadNormalImg(mContext, item.getCourseImg(), (ImageView) convertView.findViewById(R.id.iv_classify));
        ((TextView) convertView.findViewById(R.id.tv_classify)).setText(item.getCourseName());
        return convertView;
    }
}
