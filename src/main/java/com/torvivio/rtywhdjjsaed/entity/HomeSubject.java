/*
 * Holds one page of home list results: paging values as strings, a Boolean for whether more pages
 * follow, and a list of HpList items. toString prints list through the toString of each HpList.
 */
package com.torvivio.rtywhdjjsaed.entity;

import java.util.List;

/**
 * 首页数据列表
 */
public class HomeSubject {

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
     * Boxed Boolean, so it stays null when unset, and unboxing it in an if test would then throw
     * NullPointerException.
     */
    public Boolean hasNextPage;
    public String nextPage;
    public List<HpList> list;

    @Override
    public String toString() {
        return "HomeSubject{" +
                "total='" + total + '\'' +
                ", list=" + list +
                ", pageNum='" + pageNum + '\'' +
                ", hasNextPage=" + hasNextPage +
                ", nextPage='" + nextPage + '\'' +
                '}';
    }
}
