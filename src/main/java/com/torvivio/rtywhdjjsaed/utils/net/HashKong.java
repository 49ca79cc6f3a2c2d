/*
 * A HashMap from String to Object for request parameters that refuses to store null values or
 * values whose text is empty.
 */
package com.torvivio.rtywhdjjsaed.utils.net;

import java.util.HashMap;

@SuppressWarnings("unused")
public class HashKong extends HashMap<String,Object> {
    public HashKong() {
    }

    public HashKong(HashKong params){
        super(params);
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    @Override
    public Object put(String key, Object value) {
        // 值为空时不放入
        if (value == null || isEmpty(value.toString())) {
            // A skipped value leaves any existing mapping in place and returns "" instead of the
            // previous value.
            return "";
        }
        return super.put(key, value);
    }
}
