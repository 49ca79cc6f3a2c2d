/*
 * A throwable that carries a numeric code along with its message, both kept in public fields.
 */
package com.torvivio.rtywhdjjsaed.utils.net;

public class ShoujiFuWuException extends Throwable {
    public int code;
    public String message;

    public ShoujiFuWuException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
