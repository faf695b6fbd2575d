/*
 * Binds rows that each show a name and an image loaded from the item's URL. The item's show flag
 * decides, through setGone, whether the image is displayed. Clicks on the row header and on the
 * image go to the adapter's child-click listener.
 */
package com.hj.jinkao.security.questions.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.bean.TrariffResultBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class TrariffAdapter extends BaseQuickAdapter<TrariffResultBean, BaseViewHolder> {
    public TrariffAdapter(int layoutResId, List<TrariffResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrariffResultBean item) {
        if(item!=null){
            helper.setText(R.id.tv_trariff_name,item.getName());
            ImageView ivTrariff=helper.getView(R.id.iv_trariff_img);
            // The image is requested on every bind, whatever the show flag is.
            ImageLoader.loadNormalImg(mContext,item.getUrl(),ivTrariff);
            if(item.isShow()){
                helper.setGone(R.id.iv_trariff_img,true);
            }else {
                helper.setGone(R.id.iv_trariff_img,false);
            }
            helper.addOnClickListener(R.id.rl_trariff_show);
            helper.addOnClickListener(R.id.iv_trariff_img);
        }
    }
}
