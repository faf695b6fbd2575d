/*
 * Shows the shopping cart as a plain RecyclerView list, one row per subject with name, price,
 * image and a selection icon. Row taps and delete taps are handed to EventBus listeners as
 * messages carrying the row position. All rows use one layout and one holder type: its base part
 * caches the shared views and its subclass adds the delete view. The adapter keeps a reference to
 * the caller's list and reads it at bind time, so changes to that list appear once the caller
 * notifies the adapter.
 */
package com.hj.jinkao.security.course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.security.course.bean.DeleteMessage;
import com.hj.jinkao.security.course.bean.ShoppingCarItemOclickMessage;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CourseDetailChapterRusultBean> mData;

    public ShoppingCarAdapter(Context context, List<CourseDetailChapterRusultBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shoppingcar_menu, parent, false);

        // Every row gets the delete-capable holder, which is what makes both casts in
        // onBindViewHolder hold.
        return new SingleDeleteHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (mData != null && mData.size() > 0) {
            final BaseHolder baseHolder = (BaseHolder) holder;

            // Data is read at holder.getAdapterPosition() rather than at the passed position
            // argument.
            baseHolder.tvName.setText(mData.get(holder.getAdapterPosition()).getSubjectName());

            if (mData.get(holder.getAdapterPosition()).getSubjectPrice()==0.0){
                 baseHolder.tvPrice.setText("免费");
            }else {
                 baseHolder.tvPrice.setText(""+mData.get(holder.getAdapterPosition()).getSubjectPrice());
            }

            ImageLoader.loadNormalImg(mContext, mData.get(holder.getAdapterPosition()).getSubjectImg(), baseHolder.ivImage);

            if (mData.get(holder.getAdapterPosition()).isSelected()) {
                baseHolder.ivIsSelect.setImageResource(R.mipmap.ic_seleted_cfa);
            } else {
                baseHolder.ivIsSelect.setImageResource(R.mipmap.ic_no_selecte_cfa);
            }

            // Listeners are set anew on each bind, replacing those from the row's last use. They
            // read the position at tap time, so a tap after rows above were removed still posts
            // the current index, or NO_POSITION (-1) if the row is no longer placed.
            baseHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    EventBus.getDefault().post(new ShoppingCarItemOclickMessage(holder.getAdapterPosition()));

                }
            });

            SingleDeleteHolder singleDeleteHolder = (SingleDeleteHolder) holder;
            singleDeleteHolder.negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//删除事件

                    EventBus.getDefault().post(new DeleteMessage(holder.getAdapterPosition()));


                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    private static class SingleDeleteHolder extends BaseHolder {

        private final View negative;

     SingleDeleteHolder(View itemView) {
            super(itemView);
            negative = itemView.findViewById(R.id.negative);
        }

    }

    private static class BaseHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvPrice;
        ImageView ivImage, ivIsSelect;

        BaseHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.tv_name_shoppingcar);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price_shoppingcar);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_img_shoppingcar);
            ivIsSelect = (ImageView) itemView.findViewById(R.id.iv_is_select_shoppingcar);
        }
    }

}
