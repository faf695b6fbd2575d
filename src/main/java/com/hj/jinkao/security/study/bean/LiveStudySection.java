/*
 * Represents one entry of the sectioned live list. It is either a header that carries only a
 * title, or a content row that wraps one order bean, which the adapter reads as t.
 */
package com.hj.jinkao.security.study.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class LiveStudySection extends  SectionEntity<RequestNewMyRoomInfoListResultBean.OrderlistBean>{

    public LiveStudySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public LiveStudySection( RequestNewMyRoomInfoListResultBean.OrderlistBean orderlistBean) {
        super(orderlistBean);
    }

}
