/*
 * Binds each collected-exam entry into a list row, showing its point name and its question count
 * followed by 道; for example, a detail count of 12 shows "12道".
 */
package com.hj.jinkao.security.cfa.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.bean.CfaCollectionExamRequestBean;

import java.util.List;

public class CfaCollectionExamAdapter extends BaseQuickAdapter<CfaCollectionExamRequestBean.ResultBean, BaseViewHolder> {

    public CfaCollectionExamAdapter(int layoutResId, @Nullable List<CfaCollectionExamRequestBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CfaCollectionExamRequestBean.ResultBean item) {
        // A null entry is skipped, so a recycled row keeps whatever text it last held.
        if(item != null){
            helper.setText(R.id.tv_exam_name, item.getPointName());
            helper.setText(R.id.tv_question_num, item.getDetailCount() + "道");
        }
    }
}
