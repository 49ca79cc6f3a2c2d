/*
 * Models a login reply: an int code, a message, and a nested Data holding token, token type, user
 * ID, nickname, phone, status and expiry, all as strings. Both toString methods print every field,
 * and the outer one embeds the text of Data.
 */
package com.torvivio.rtywhdjjsaed.entity;

import java.io.Serializable;

/**
 * 登录返回数据类
 */
public class DengluBean implements Serializable {

    /**
     * Fixed serialization version number; changing it stops previously serialized forms from
     * reading back.
     */
    private static final long serialVersionUID = 8214918134400113168L;
    public int code;
    public String message;
    public Data data;

    /**
     * The field that holds this type is named data; renaming the field changes what name-based
     * mapping matches.
     */
    public static class Data {
        public String access_token; // 授权token
        public String token_type; // 令牌类型
        public String userId; // 用户ID
        public String nickName; // 用户昵称
        public String phone; // 注册手机号
        public String status; // 用户认证状态
        /**
         * Stored as a string, unlike code, so no numeric parsing of the expiry happens here.
         */
        public String expires_in;

        @Override
        public String toString() {
            return "data{" +
                    "access_token='" + access_token + '\'' +
                    ", token_type='" + token_type + '\'' +
                    ", userId='" + userId + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", phone='" + phone + '\'' +
                    ", status='" + status + '\'' +
                    ", expires_in='" + expires_in + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The output is labelled LoginModel rather than the class name, and data prints as null
        // when absent.
        return "LoginModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

}
