/*
 * Generic reply wrapper holding an int code, a message and a single value of type T. The class and
 * every accessor are final, and code reads 0 until set.
 */
package com.torvivio.rtywhdjjsaed.entity;

/**
 * 基础泛型用法
 */
public final class JiBeans<T> {

    private int code;
    private T data;
    private String message;

    public final int getCode() {
        return code;
    }

    public final T getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(T t) {
        this.data = t;
    }

    public final void setMessage(String str) {
        this.message = str;
    }
}
