/*
 * Holds one product row for the personal info list: id, icon URL, name, type, link, maximum
 * amount, maximum term and monthly rate, all as strings. It has the same fields, constructor order
 * and accessors as HpList, but it declares no toString, so printing it gives the default
 * type-and-hash text from Object.
 */
package com.torvivio.rtywhdjjsaed.entity;

/**
 * 个人信息--产品列表
 */
public class KuanBiao {

    /**
     * Public, so it can be reached directly as well as through getProId and setProId.
     */
    public String proId;
    private String iconUrl;
    private String productName;
    private String proType;
    private String proUrl;

    /**
     * 产品的最大额度
     */
    private String maxAmount;


    /**
     * 产品的最大周期
     */
    private String maxTer;
    /**
     * 月利率
     */
    private String monthRate;

    /**
     * All eight parameters are strings in field order, so a swap compiles without warning. No
     * no-argument constructor is declared, so new KuanBiao() does not compile.
     */
    public KuanBiao(String proId, String iconUrl, String productName, String proType, String proUrl, String maxAmount, String maxTer, String monthRate) {
        this.proId = proId;
        this.iconUrl = iconUrl;
        this.productName = productName;
        this.proType = proType;
        this.proUrl = proUrl;
        this.maxAmount = maxAmount;
        this.maxTer = maxTer;
        this.monthRate = monthRate;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMaxTer() {
        return maxTer;
    }

    public String getMonthRate() {
        return monthRate;
    }

    public String getProId() {
        return proId;
    }

    public String getProType() {
        return proType;
    }

    public String getProUrl() {
        return proUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMaxTer(String maxTer) {
        this.maxTer = maxTer;
    }

    public void setMonthRate(String monthRate) {
        this.monthRate = monthRate;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    public void setProUrl(String proUrl) {
        this.proUrl = proUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
