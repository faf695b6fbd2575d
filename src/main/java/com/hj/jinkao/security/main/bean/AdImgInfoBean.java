package com.hj.jinkao.security.main.bean;

/**
 * Splash advert info, kept as JSON under "ad_img_info"; result holds the image address.
 */
public class AdImgInfoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
