/*
 * Serves as the request body that submitLoanInfo fills with the ten answers, avAmount and userId.
 * Each override here only calls the HashKong version, so the map behaves exactly as HashKong does.
 */
package com.torvivio.rtywhdjjsaed.body.suipian

import com.torvivio.rtywhdjjsaed.utils.net.HashKong

/**
 * Keys are Strings and values are Any, which lets it hold both the Int answers and the String
 * entries.
 */
class LoanInfoMap : HashKong () {
    override val size: Int
        get() = super.size

    override val keys: MutableSet<String>
        get() = super.keys

    override val values: MutableCollection<Any>
        get() = super.values

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = super.entries

    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }
    override fun remove(key: String): Any? {
        return super.remove(key)
    }

    override fun remove(key: String, value: Any): Boolean {
        return super.remove(key, value)
    }

    override fun get(key: String): Any? {
        return super.get(key)
    }

    override fun getOrDefault(key: String, value: Any): Any {
        return super.getOrDefault(key, value)
    }
}
