package com.fenlerel.core_domain.domain.extensions

import org.json.JSONArray
import org.json.JSONObject

/**
 * JSON null values come back as Kotlin null, and nested arrays and objects come back as lists and
 * maps.
 */
fun JSONObject.toMap(): Map<String, Any?> {
    return keys().asSequence().associateWith {
        val value = when (val value = get(it)) {
            // arrays are converted via an index-keyed object so nested values are mapped too
            is JSONArray -> JSONObject((0 until value.length()).associate { index ->
                Pair(index.toString(), value.get(index))
            }).toMap().values.toList()
            is JSONObject -> value.toMap()
            // This maps the JSONObject.NULL sentinel to null so callers never receive the sentinel
            // object.
            JSONObject.NULL -> null
            else -> value
        }
        value
    }
}
