/*
 * Holds one response made of a string stateCode, a msg and a nested result of five int counters:
 * goldNum, knowCardNum, certificateNum, learnData and noReadCertificateNum. Its shape follows the
 * JSON sample in its comments, field for field, so a mapper can fill it by name. Both the outer
 * class and ResultBean are Serializable, so a whole response can be written out as one object
 * graph.
 */
package com.hj.jinkao.security.my.bean;

import java.io.Serializable;

public class MyOwnDataInfo implements Serializable {
    /**
     * ResultBean implements Serializable as well, so an instance whose result is non-null can
     * be serialized.
     */
    private static final long serialVersionUID = -7060210544600464471L;



    /**
     * result : {"goldNum":1,"knowCardNum":1,"certificateNum":1,"learnData":3,"noReadCertificateNum":1}
     * stateCode : 200
     * msg : 成功
     */

    private ResultBean result;
    /**
     * The code is kept as a string, so a success check compares text such as "200" from the sample
     * rather than a number.
     */
    private String stateCode;
    private String msg;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static, so it can be created without an outer instance; it implements Serializable because
     * serializing the outer object writes this field along with it.
     */
    public static class ResultBean implements Serializable {
        /**
         * goldNum : 1
         * knowCardNum : 1
         * certificateNum : 1
         * learnData : 3
         * noReadCertificateNum : 1
         */

        private int goldNum;
        /**
         * The counters are primitive ints, so a counter that is never set reads as 0, and a zero
         * cannot be told apart from an absent value.
         */
        private int knowCardNum;
        private int certificateNum;
        private int learnData;
        private int noReadCertificateNum;

        public int getGoldNum() {
            return goldNum;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
        }

        public int getKnowCardNum() {
            return knowCardNum;
        }

        public void setKnowCardNum(int knowCardNum) {
            this.knowCardNum = knowCardNum;
        }

        public int getCertificateNum() {
            return certificateNum;
        }

        public void setCertificateNum(int certificateNum) {
            this.certificateNum = certificateNum;
        }

        public int getLearnData() {
            return learnData;
        }

        public void setLearnData(int learnData) {
            this.learnData = learnData;
        }

        public int getNoReadCertificateNum() {
            return noReadCertificateNum;
        }

        public void setNoReadCertificateNum(int noReadCertificateNum) {
            this.noReadCertificateNum = noReadCertificateNum;
        }
    }
}
