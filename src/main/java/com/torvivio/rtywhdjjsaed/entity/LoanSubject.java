/*
 * Holds one page of personal info list results: paging values as strings, a Boolean for whether
 * more pages follow, and a list of KuanBiao rows. toString is labelled MineSubject and prints list
 * through the toString of List.
 */
package com.torvivio.rtywhdjjsaed.entity;

import java.util.List;

/**
 * 个人信息页的
 * 列表数据
 */
public class LoanSubject {
    /**
     * total : 列表总数
     * list : 数据列表
     * pageNum : 当前页数
     * hasNextPage : 是否还有下一页
     * nextPage : 下一页
     */

    public String total;
    public String pageNum;
    /**
     * Boxed Boolean that stays null when unset, so unboxing it in a condition would throw
     * NullPointerException.
     */
    public Boolean hasNextPage;
    public String nextPage;
    public List<KuanBiao> list;

    @Override
    public String toString() {
        return "MineSubject{" +
                "total='" + total + '\'' +
                ", list=" + list +
                ", pageNum='" + pageNum + '\'' +
                ", hasNextPage=" + hasNextPage +
                ", nextPage='" + nextPage + '\'' +
                '}';
    }
}
