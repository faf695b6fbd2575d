package com.hj.jinkao.security.study.bean;

import java.util.List;

/**
 * Response of the user's live rooms (1082).
 */
public class RequestNewMyRoomInfoListResultBean {
    private String stateCode;
    private String message;
    private List<OrderlistBean> orderlist;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<OrderlistBean> getOrderlist() {
        return orderlist;
    }

    /**
     * One live room: liveStatus "1" live now, "0" not started; money "0" or empty is free; a room
     * with a subjectId has a replay. liveTime is "yyyy-MM-dd HH:mm:ss".
     */
    public static class OrderlistBean {
        private String roomname;
        private String roomImgUrl;
        private String money;
        private String liveStatus;
        private String liveTime;
        private String subjectId;

        public String getRoomname() {
            return roomname;
        }

        public String getRoomImgUrl() {
            return roomImgUrl;
        }

        public String getMoney() {
            return money;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public String getSubjectId() {
            return subjectId;
        }
    }
}
