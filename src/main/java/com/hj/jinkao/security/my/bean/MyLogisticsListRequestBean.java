package com.hj.jinkao.security.my.bean;

import java.util.List;

/**
 * Response of the user's parcels (1153).
 */
public class MyLogisticsListRequestBean {
    private String stateCode;
    private String msg;
    private List<ResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One parcel; an empty expressNo means it is not sent yet.
     */
    public static class ResultBean {
        private String sendContent;
        private String imgUrl;
        private String company;
        private String companyCode;
        private String expressNo;

        public String getSendContent() {
            return sendContent;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getCompany() {
            return company;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getExpressNo() {
            return expressNo;
        }
    }
}
