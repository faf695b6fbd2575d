/*
 * Binds a recommendation row with its image, title and channel name. The image uses the same
 * bitmap as placeholder and error fallback. The ImageView is looked up before the null check but
 * is only used for non-null items.
 */
package com.hj.jinkao.security.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.main.bean.RecommendResultBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendResultBean.RecommendBean, BaseViewHolder> {
    public RecommendAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendResultBean.RecommendBean item) {
        ImageView imageView = helper.getView(R.id.iv_recommend);
        // For a null item nothing is set, and the recycled row keeps its previous contents.
        if (item != null) {

            //图片url
            ImageLoader.loadNormalImgWithPlaceholderOrError(mContext,
                    item.getImgurl(),
                    R.mipmap.ic_recommend_cfa_bitmap,
                    R.mipmap.ic_recommend_cfa_bitmap,
                    imageView);

            //标题
            helper.setText(R.id.tv_title_recommend, item.getTitle());
            //科目分类
            helper.setText(R.id.tv_class_recommend, item.getChannelName());

        }
    }
}
