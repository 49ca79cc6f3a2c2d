/*
 * A parameter map for the apply request, keyed by String, that keeps HashKong's rule of not
 * storing null or empty values. Each Map method that takes an Object key is overridden as final
 * and narrowed to String keys. A null or String key is cast and passed to a String overload, which
 * calls the HashMap version. Any other key type gets the empty answer (false, null or the default)
 * without the map being touched. The view methods entrySet, keySet, values and size pass through
 * get-prefixed helpers to the same HashMap results.
 */
package com.torvivio.rtywhdjjsaed.tankuang;

import com.torvivio.rtywhdjjsaed.utils.net.HashKong;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class CommitParams  extends HashKong {
    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    @Override
    public final boolean containsKey(Object key) {
        // Example: containsKey(5) returns false at once, while containsKey(null) casts null to
        // String and asks HashMap, which accepts a null key.
        return key == null || key instanceof  String ? this.containsKey((String)key) : false;
    }

    public Set<Map.Entry<String, Object>> getEntries() {
        return super.entrySet();
    }

    @Override
    public final Set<Map.Entry<String, Object>> entrySet() {
        return this.getEntries();
    }

    public Object get(String key) {
        return super.get(key);
    }

    @Override
    public final  Object get(Object key) {
        return key == null || key instanceof  String ? this.get((String)key) : null;
    }

    public Object getOrDefault(String key,  Object defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }

    @Override
    public final  Object getOrDefault(Object key,  Object defaultValue) {
        // A key that is not a String returns defaultValue unchanged, so a wrong key type reads the
        // same as a missing key.
        return key == null || key instanceof  String ? this.getOrDefault((String)key, defaultValue) : defaultValue;
    }

    public int getSize() {
        return super.size();
    }

    public Collection<Object> getValues() {
        return super.values();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    @Override
    public final Set<String> keySet() {
        return this.getKeys();
    }

    public Object remove(String key) {
        return super.remove(key);
    }

    @Override
    public final  Object remove(Object key) {
        return key == null || key instanceof  String ? this.remove((String)key) : null;
    }

    public boolean remove(String key,  Object value) {
        return super.remove(key, value);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Removes only when the key currently maps to the given value; a key that is not a String
        // reports false and removes nothing.
        return key == null || key instanceof String ? this.remove((String)key, value) : false;
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    public final Collection<Object> values() {
        return this.getValues();
    }

}
