/*
 * Holds completion values for three steps, a borrowing demand and an id, all as public strings.
 * toString prints them under the label data rather than the class name.
 */
package com.torvivio.rtywhdjjsaed.entity;

/**
 * 各步骤完成情况的数据类
 */
public class ZongBuZhou {

    /**
     * firstStep : 第1步是否完成
     * secondStep : 第2步是否完成
     * thirdStep : 第3步是否完成
     * borDemand : 借款需求
     * id
     */

    public String firstStep;
    public String secondStep;
    public String thirdStep;
    public String borDemand;
    /**
     * Kept as a string, so no numeric check is made on the id here.
     */
    public String id;

    @Override
    public String toString() {
        return "data{" +
                "firstStep='" + firstStep + '\'' +
                ", secondStep='" + secondStep + '\'' +
                ", thirdStep='" + thirdStep + '\'' +
                ", borDemand='" + borDemand + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
