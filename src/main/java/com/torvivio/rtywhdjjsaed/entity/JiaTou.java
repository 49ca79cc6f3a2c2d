/*
 * Holds user status, phone, available amount and fakeLinks as public strings, and toString prints
 * each one in quotes.
 */
package com.torvivio.rtywhdjjsaed.entity;

public class JiaTou {

    /**
     * status : 用户认证状态
     * phone : 注册手机号
     * avAmount : 可贷额度
     * fakeLinks : 假链接
     */

    public String status;
    public String phone;
    public String avAmount;
    public String fakeLinks;

    @Override
    public String toString() {
        return "JiaTou{" +
                "status='" + status + '\'' +
                ", phone='" + phone + '\'' +
                ", avAmount='" + avAmount + '\'' +
                ", fakeLinks='" + fakeLinks + '\'' +
                '}';
    }
}
