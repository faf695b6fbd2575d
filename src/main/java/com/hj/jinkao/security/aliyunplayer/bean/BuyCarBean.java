package com.hj.jinkao.security.aliyunplayer.bean;

import java.io.Serializable;

/**
 * The goods a listened course is bought as.
 */
public class BuyCarBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String goodsId;

    public String getGoodsId() {
        return goodsId;
    }
}
