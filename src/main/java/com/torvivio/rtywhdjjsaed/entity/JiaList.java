/*
 * Holds one loan entry: image URL, name, hot flag, apply URL, highest amount, highest term and
 * monthly rate. The private fields have no constructor or setters, so outside code can fill them
 * only by reflection and can read them only through toString.
 */
package com.torvivio.rtywhdjjsaed.entity;

public class JiaList {
    /**
     * 图片地址
     */
    private String imaUrl;
    /**
     * 名称
     */
    private String loanName;
    /**
     * 是否火爆
     */
    private Boolean fiery;
    /**
     * 申请地址
     */
    private String applyUrl;

    /**
     * 最高额度
     */
    private String highestMoney;

    /**
     * 最高期限
     */
    private String highestDateLine;

    /**
     * 月利率
     */
    private String monthlyInterestRate;

    @Override
    public String toString() {
        // fiery is printed without quotes and shows null when unset.
        return "JiaList{" + "imaUrl='" + imaUrl + '\'' + ", loanName='" + loanName + '\'' + ", fiery=" + fiery + ", applyUrl='" + applyUrl + '\'' + ", highestMoney='" + highestMoney + '\'' + ", highestDateLine='" + highestDateLine + '\'' + ", monthlyInterestRate='" + monthlyInterestRate + '\'' + '}';
    }

}
