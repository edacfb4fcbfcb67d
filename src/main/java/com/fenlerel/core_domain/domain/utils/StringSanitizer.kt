/*
 * Cleans titles for comparison. sanitize drops one trailing suffix and trademark marks, basic
 * lowercases and swaps symbols using values, and basicSanitized runs sanitize and then basic.
 */
package com.fenlerel.core_domain.domain.utils

import com.fenlerel.core_domain.domain.extensions.normalize
import java.util.Locale

object StringSanitizer {
    /**
     * mutableMapOf keeps insertion order, so basic applies these replacements in the order listed.
     */
    val values: Map<String, String> = mutableMapOf<String, String>().apply {
        put("'", "")
        put("ⅱ", "ii")
        put("ⅲ", "iii")
        put("ⅳ", "iv")
        put("ⅵ", "vi")
        put("ⅶ", "vii")
        put("ⅷ", "viii")
        put("ⅸ", "ix")
    }

    fun sanitize(str: String, removableValues: List<String>): String {
        var sanitized = str

        // Only the first matching suffix is removed
        for (value in removableValues) {
            // The list order decides which suffix is removed: with ["Edition"], "Foo: Edition"
            // becomes "Foo: ", is trimmed to "Foo:", and the colon is then dropped, giving "Foo".
            if (sanitized.endsWith(value)) {
                sanitized = sanitized.removeSuffix(value)
                sanitized = sanitized.trim()
                if (sanitized.endsWith(":")) {
                    sanitized = sanitized.removeSuffix(":")
                }
                break
            }
        }

        // ® and ™ become spaces, then one pass turns each double space into a single space, and
        // trim clears the ends.
        return sanitized
            .replace("®", " ")
            .replace("™", " ")
            .replace("  ", " ")
            .trim()
    }

    fun basic(str: String): String {
        // Lowercasing first lets uppercase Roman numeral characters fold to the lowercase keys in
        // values.
        var basic = str.lowercase(Locale.getDefault())
        values.forEach { (k, v) -> basic = basic.replace(k, v) }
        basic = basic.replace("  ", " ")
        return basic.normalize()
    }

    fun basicSanitized(str: String, removableValues: List<String>): String {
        return basic(sanitize(str, removableValues))
    }
}
