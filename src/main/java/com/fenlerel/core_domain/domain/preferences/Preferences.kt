/*
 * Key-value store for strings, booleans and ints; only getString can return null, and only its
 * default is optional, falling back to null.
 */
package com.fenlerel.core_domain.domain.preferences

interface Preferences {
    fun setValue(value: String, key: String)
    fun setValue(value: Boolean, key: String)
    fun setValue(value: Int, key: String)
    fun getString(key: String, defValue: String? = null): String?
    fun getInt(key: String, defValue: Int): Int
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun remove(key: String)
}
