package com.hj.jinkao.security.my.bean;

import java.util.List;

/**
 * Response of the bound devices request (1128).
 */
public class DevicesRequestBean {
    private String stateCode;
    private String message;
    private List<ResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One bound device; btype "1" is a phone, anything else a tablet.
     */
    public static class ResultBean {
        private String btype;
        private String name;
        private String createtime;
        private String phone;
        private String deviceid;

        public String getBtype() {
            return btype;
        }

        public String getName() {
            return name;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getPhone() {
            return phone;
        }

        public String getDeviceid() {
            return deviceid;
        }
    }
}
