/*
 * Fills each row of the CFA question list with its text and creation time. It shows the rl_is_see
 * marker only for items with status "1" and hassee "0", that is, answered questions whose reply
 * has not been viewed.
 */
package com.hj.jinkao.security.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.bean.MyCfaAskQuestionListRequestBean;

import java.util.List;

/**
 * @Description:我的提问页适配器
 */
public class MyCfaAskQuestionListAdapter extends BaseQuickAdapter<MyCfaAskQuestionListRequestBean.ResultBean, BaseViewHolder> {

    /**
     * The caller supplies the row layout, which must contain tv_ask_content, tv_ask_time and
     * rl_is_see; items are the request bean's ResultBean entries.
     */
    public MyCfaAskQuestionListAdapter(int layoutResId, List<MyCfaAskQuestionListRequestBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCfaAskQuestionListRequestBean.ResultBean item) {
        if (item != null) {

            helper.setText(R.id.tv_ask_content, item.getContent());
            helper.setText(R.id.tv_ask_time, item.getCreatetime());
            // The reply marker is only shown when status is "1"; other statuses hide rl_is_see.
            if ("1".equals(item.getStatus())) {
                //是否看过回复 0否 １是
                if ("0".equals(item.getHassee())) {
                    // setVisible switches between VISIBLE and INVISIBLE, so hiding the marker
                    // keeps the row's layout from shifting.
                    helper.setVisible(R.id.rl_is_see,true);
                }else{
                    helper.setVisible(R.id.rl_is_see,false);
                }
            } else {
                helper.setVisible(R.id.rl_is_see,false);
            }
        }
    }
}
