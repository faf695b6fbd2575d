package com.hj.jinkao.security.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.bean.MyLogisticsListRequestBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 * @Description:我的物流列表适配器
 */
public class MyLogsticsListAdapter extends BaseQuickAdapter<MyLogisticsListRequestBean.ResultBean, BaseViewHolder> {

    /**
     * Each row shows the carrier and tracking number, or a waiting-for-shipment label, plus the
     * item's content and image.
     */
    public MyLogsticsListAdapter(int layoutResId, @Nullable List<MyLogisticsListRequestBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLogisticsListRequestBean.ResultBean item) {
        if (item != null) {
            // Both a null and an empty tracking number count as not yet shipped. With company "X"
            // and number "123", the row reads "X:123".
            if (item.getExpressNo() != null && !"".equals(item.getExpressNo())) {
                helper.setText(R.id.tv_state, item.getCompany()+":"+item.getExpressNo());
            }else{
                helper.setText(R.id.tv_state, "等待发货");
            }
            helper.setText(R.id.tv_good_name, item.getSendContent());

            ImageView imageView = helper.getView(R.id.iv_img);
            // The same drawable is used as the placeholder while loading and as the fallback on
            // error, so a row never shows an empty image slot.
            ImageLoader.loadNormalImgWithPlaceholderOrError(mContext, item.getImgUrl(), R.mipmap.ic_live_bitmap_cfa,R.mipmap.ic_live_bitmap_cfa, imageView);
        }
    }
}
