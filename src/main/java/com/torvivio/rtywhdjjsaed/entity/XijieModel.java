/*
 * Holds one instalment row: a Boolean flag plus the issue number, repayment amount and due date,
 * all as strings set by the constructor. The fields are public and also have getters and setters.
 */
package com.torvivio.rtywhdjjsaed.entity;

/**
 * 借款详情的分期数据
 */
public class XijieModel {
    /**
     * 是否可点
     */
    public Boolean isLight;

    /**
     * 第几期
     */
    public String whichIssue;

    /**
     * 还款额度
     */
    public String repaymentAmount;

    /**
     * 到期日
     */
    public String dueDate;


    /**
     * isLight is a boxed Boolean, so null is accepted here, and unboxing it later in a condition
     * would throw NullPointerException.
     */
    public XijieModel(Boolean isLight, String whichIssue, String repaymentAmount, String dueDate) {
        this.isLight = isLight;
        this.whichIssue = whichIssue;
        this.repaymentAmount = repaymentAmount;
        this.dueDate = dueDate;
    }

    /**
     * Returns dueDate exactly as stored; no date parsing or format check happens in this class.
     */
    public String getDueDate() {
        return dueDate;
    }


    public Boolean getIsLight() {
        return isLight;
    }


    public String getRepaymentAmount() {
        return repaymentAmount;
    }


    public String getWhichIssue() {
        return whichIssue;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setIsLight(Boolean isLight) {
        this.isLight = isLight;
    }

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setWhichIssue(String whichIssue) {
        this.whichIssue = whichIssue;
    }
}
