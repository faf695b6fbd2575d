/*
 * Renders orders as three row kinds. The head shows time, code, total and paid state; each item
 * row shows a subject's image, name and price; the bottom row holds an action button. The row kind
 * comes from the view type bound to each item. The head and bottom both branch on the order state,
 * where 0 means awaiting payment and any other value is treated as paid. Taps on the action button
 * are reported as child clicks.
 */
package com.hj.jinkao.security.course.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.bean.OrderListItem;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class OrderListManagerAdapter extends BaseMultiItemQuickAdapter<OrderListItem, BaseViewHolder> {

    public OrderListManagerAdapter(List<OrderListItem> data) {
        super(data);
        // item types: 1 = order head, 2 = order item, 3 = order bottom
        addItemType(1,R.layout.item_order_list_head);
        addItemType(2,R.layout.item_order_list_item);
        addItemType(3,R.layout.item_order_list_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListItem item) {
        if (item!=null){
            // The view type is the item type registered in the constructor, so it is 1, 2 or 3 for
            // items of those types. Any other value binds nothing.
            int normPosition=helper.getItemViewType();
            switch (normPosition){
                case 1:
                    helper.setText(R.id.tv_order_time,item.getOrderCreateTime());
                    helper.setText(R.id.tv_order_code,item.getOrderCode());
                    // Amounts are prefixed with the currency sign and concatenated as they are.
                    helper.setText(R.id.tv_order_sum,"￥"+item.getOrderSum());
                    if (item.getOrderState()==0){
                        helper.setText(R.id.tv_pay_state,"待支付");
                        helper.setTextColor(R.id.tv_pay_state,mContext.getResources().getColor(R.color.btn_normal));
                    }else {
                        helper.setText(R.id.tv_pay_state,"已支付");
                        helper.setTextColor(R.id.tv_pay_state,mContext.getResources().getColor(R.color.font_normal));
                    }
                    break;
                case 2:
                    helper.setText(R.id.order_itme_name,item.getSubjectName());
                    ImageView imageView=(ImageView)helper.getView(R.id.order_itme_img);
                    ImageLoader.loadNormalImgWithPlaceholderOrError(mContext,item.getSubjectImg(),R.mipmap.ic_recommend_cfa_bitmap,R.mipmap.ic_recommend_cfa_bitmap,imageView);
                    helper.setText(R.id.tv_order_itme_price,"￥"+item.getSubjectSum());

                    break;
                case 3:
                    if (item.getOrderState()==0){
                        helper.setText(R.id.tv_to_do,"立即支付");
                        helper.setTextColor(R.id.tv_to_do,mContext.getResources().getColor(R.color.btn_normal));
                        helper.setBackgroundRes(R.id.tv_to_do,R.drawable.textview_blue_no_radius_bg);
                        helper.setText(R.id.tv_tip,"");
                    }else {
                        helper.setText(R.id.tv_to_do,"去学习");

                        helper.setTextColor(R.id.tv_to_do,mContext.getResources().getColor(R.color.tv_green));
                        helper.setBackgroundRes(R.id.tv_to_do,R.drawable.textview_gree_no_radius_bg);
                    }

                    // The button is registered in both states, so the click handler must tell
                    // paying apart from studying by the item's order state.
                    helper.addOnClickListener(R.id.tv_to_do);
                    break;

            }
        }
    }
}
