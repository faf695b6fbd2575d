/*
 * Binds each study stage into a card with its name, module count, last-studied label and a
 * progress ring. The progress string is parsed to an integer, and that integer drives both the
 * ring and the status labels.
 */
package com.hj.jinkao.security.cfa.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.bean.StageListResultBean;
import com.hj.jinkao.security.widgets.CircleProgress.DonutProgress;

import java.util.List;

public class StageListAdapter extends BaseQuickAdapter<StageListResultBean.StagesBean, BaseViewHolder> {

    public StageListAdapter(int layoutResId, @Nullable List<StageListResultBean.StagesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StageListResultBean.StagesBean item) {
        if(item != null){
            helper.setText(R.id.tv_stage_name, item.getSname())
                    .setText(R.id.tv_stage_dec, "包含" + item.getMoCount() + "个学习模块");
            // The literal text "null" is treated like a missing value, hiding the label instead of
            // showing "最近学习：null".
            if(item.getLast() != null && !"null".equals(item.getLast())){
                helper.setGone(R.id.tv_last_leaning, true)
                        .setText(R.id.tv_last_leaning, "最近学习：" + item.getLast());
            }else{
                helper.setGone(R.id.tv_last_leaning, false);
            }

            int progress = 0;
            // Null, "null" and empty strings leave progress at 0; any other value must be a plain
            // integer such as "45" for Integer.valueOf to parse it.
            if(item.getProgress() != null && !"null".equals(item.getProgress())
                    && !"".equals(item.getProgress())){
                progress = Integer.valueOf(item.getProgress());
            }

            DonutProgress donutProgress = helper.getView(R.id.dp_stage_progress);
            donutProgress.setProgress(progress);

            // With 0 the status reads 未开始 and the percentage is removed; with 45 it reads 进度 and
            // the percentage shows "45%".
            if(progress == 0){
                helper.setText(R.id.tv_prass, "未开始");
                helper.setGone(R.id.tv_pass_num, false);
            }else{
                helper.setText(R.id.tv_prass, "进度");
                helper.setVisible(R.id.tv_pass_num, true);
                helper.setText(R.id.tv_pass_num, progress + "%");
            }
        }
    }
}
