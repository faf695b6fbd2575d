/*
 * Section row for the learning-history list: the boolean and String constructor builds a titled
 * header, the other wraps one HistoryListBean entry.
 */
package com.hj.jinkao.security.cfa.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CfaLearingHistorySection extends SectionEntity<CfaLearingHistoryResultBean.HistoryListBean> {

    public CfaLearingHistorySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CfaLearingHistorySection(CfaLearingHistoryResultBean.HistoryListBean historyListBean) {
        super(historyListBean);
    }

}
