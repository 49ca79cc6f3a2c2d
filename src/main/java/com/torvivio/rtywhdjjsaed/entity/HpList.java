/*
 * Holds one product row: id, icon URL, name, type, link, maximum amount, maximum term and monthly
 * rate, all as strings. The constructor sets all eight in field order, and each field has a plain
 * getter and setter.
 */
package com.torvivio.rtywhdjjsaed.entity;

public class HpList {
    /**
     * Public, unlike the other seven fields, so it can be read or written directly as well as
     * through getProId and setProId.
     */
    public String proId;
    private String iconUrl;
    private String productName;
    private String proType;
    private String proUrl;
    private String maxAmount;
    private String maxTer;
    private String monthRate;

    /**
     * Parameters follow field order, and because all eight are strings, swapping two of them
     * compiles but stores values in the wrong fields. No no-argument constructor is declared, so
     * new HpList() does not compile.
     */
    public HpList(String proId, String iconUrl, String productName, String proType, String proUrl, String maxAmount, String maxTer, String monthRate) {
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

    @Override
    public String toString() {
        // The output is labelled HomePageFgListBean, and proType is printed without quotes, unlike
        // the other string fields.
        return "HomePageFgListBean{" +
                "proId='" + proId + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", productName='" + productName + '\'' +
                ", proType=" + proType +
                ", proUrl='" + proUrl + '\'' +
                ", maxAmount='" + maxAmount + '\'' +
                ", maxTer='" + maxTer + '\'' +
                ", monthRate='" + monthRate + '\'' +
                '}';
    }
}
