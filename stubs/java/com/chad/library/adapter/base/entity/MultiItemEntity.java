/* Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (served by no registry in the 2.x form): the item's view type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
