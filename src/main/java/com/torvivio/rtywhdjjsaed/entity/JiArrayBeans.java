/*
 * Generic reply wrapper holding an int code, a message and a list of T; the class and every
 * accessor are final.
 */
package com.torvivio.rtywhdjjsaed.entity;

import java.util.List;

/**
 * 数组类型的回调下的基础泛型用法
 */
public final class JiArrayBeans<T> {

    private int code;
    private String message;
    private List<? extends T> data;

    public final int getCode() {
        return code;
    }

    /**
     * Casts the stored List<? extends T> to List<T> without a check and returns the same list
     * object, so changes made through it reach the stored list.
     */
    public final List<T> getData() {
        return (List<T>) data;
    }

    public final String getMessage() {
        return message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(List<? extends T> list) {
        this.data = list;
    }

    public final void setMessage(String str) {
        this.message = str;
    }
}
