package com.hj.jinkao.security.aliyunplayer.bean;

/**
 * Response of the play credential request (1166): temporary STS keys of the Aliyun player. time
 * is set on arrival, in epoch milliseconds.
 */
public class VidStsBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String region;
        private long time;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getRegion() {
            return region;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
