/*
 * HashKong map whose Object-keyed Map methods route through String-keyed overloads. A non-null key
 * that is not a String returns false, null or the given default without reaching the parent map. A
 * null or String key is cast and passed to the superclass. size, keySet, values and entrySet go
 * through getSize, getKeys, getValues and getEntries, which call super directly. QiDongActivity
 * uses an empty instance as the single seed item of its status request.
 */
package com.torvivio.rtywhdjjsaed.body;

import com.torvivio.rtywhdjjsaed.utils.net.HashKong;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class StatusMap extends HashKong {

    @Override
    public final boolean containsKey(Object key) {
        boolean result;
        // Example: containsKey(5) gives false, while containsKey(null) casts null to String and
        // asks the parent map.
        if (key != null && !(key instanceof String)) {
            result = false;
        } else {
            // The cast selects the String overload; without it the call would resolve back to this
            // method and recurse.
            result = this.containsKey((String) key);
        }

        return result;
    }

    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    @Override
    public final Set<Map.Entry<String, Object>> entrySet() {
        return this.getEntries();
    }

    @Override
    public final Object get(Object key) {
        Object result;
        if (key != null && !(key instanceof String)) {
            result = null;
        } else {
            result = this.get((String) key);
        }

        return result;
    }

    public Object get(String key) {
        return super.get(key);
    }

    /**
     * Calls super.entrySet rather than entrySet, which would loop back through the override.
     */
    public Set<Map.Entry<String, Object>> getEntries() {
        return super.entrySet();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object result;
        if (key != null && !(key instanceof String)) {
            // A non-String key returns the caller's default without touching the map.
            result = defaultValue;
        } else {
            result = this.getOrDefault((String) key, defaultValue);
        }

        return result;
    }

    public Object getOrDefault(String key, Object defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }

    public int getSize() {
        return super.size();
    }

    public Collection<Object> getValues() {
        return super.values();
    }

    @Override
    public final Set<String> keySet() {
        return this.getKeys();
    }

    @Override
    public final Object remove(Object key) {
        Object result;
        // A non-String key returns null and leaves the map unchanged.
        if (key != null && !(key instanceof String)) {
            result = null;
        } else {
            result = this.remove((String) key);
        }

        return result;
    }

    public Object remove(String key) {
        return super.remove(key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        boolean result;
        // A non-String key returns false without removing anything.
        if (key != null && !(key instanceof String)) {
            result = false;
        } else {
            result = this.remove((String) key, value);
        }

        return result;
    }

    public boolean remove(String key, Object value) {
        return super.remove(key, value);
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
