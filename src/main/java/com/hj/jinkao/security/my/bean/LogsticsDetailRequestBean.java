package com.hj.jinkao.security.my.bean;

import java.util.List;

/**
 * Response of the parcel tracking request (1154); status "0" is found, "205" nothing yet.
 */
public class LogsticsDetailRequestBean {
    private String status;
    private String msg;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * The parcel: deliverystatus "0" sent, "1" on the way, "2" out for delivery, "3" signed, "4"
     * problem, "5" returned.
     */
    public static class ResultBean {
        private String number;
        private String expName;
        private String deliverystatus;
        private List<ListBean> list;

        public String getNumber() {
            return number;
        }

        public String getExpName() {
            return expName;
        }

        public String getDeliverystatus() {
            return deliverystatus;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One tracking step; time is "yyyy-MM-dd HH:mm:ss".
         */
        public static class ListBean {
            private String time;
            private String status;
            private String deliverystatus;

            public String getTime() {
                return time;
            }

            public String getStatus() {
                return status;
            }

            public String getDeliverystatus() {
                return deliverystatus;
            }

            public void setDeliverystatus(String deliverystatus) {
                this.deliverystatus = deliverystatus;
            }
        }
    }
}
