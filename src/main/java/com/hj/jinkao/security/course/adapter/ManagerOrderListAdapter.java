/*
 * Registers three row types for a list of multi-type entries, mapping each type value to an order
 * head, item or bottom layout. Each entry is inflated with the layout for its type, and no other
 * type value has a layout registered here.
 */
package com.hj.jinkao.security.course.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.security.R;

import java.util.List;

public class ManagerOrderListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public ManagerOrderListAdapter(List<MultiItemEntity> data) {
        super(data);
        // item types: 1 = order head, 2 = order item, 3 = order bottom, as in OrderListManagerAdapter
        addItemType(1, R.layout.item_order_list_head);
        addItemType(2, R.layout.item_order_list_item);
        addItemType(3, R.layout.item_order_list_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
    }
}
