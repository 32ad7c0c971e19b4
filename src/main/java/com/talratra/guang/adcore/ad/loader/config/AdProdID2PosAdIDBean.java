package com.talratra.guang.adcore.ad.loader.config;

/** A product id and the ad position it maps to (fastjson bean). */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
