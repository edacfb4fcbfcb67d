/*
 * Turns a quoted, JSON-escaped string back into raw text.
 */
package com.valnonix.benjaminwordsworth.area_x.engine

import org.apache.commons.lang3.StringEscapeUtils

class JsonHelper {

    fun removeEscapes(json: String): String {
        // One quote is stripped from each end only if present, then Commons Lang undoes escapes
        // such as \" and \n.
        val jsonWithoutQuotes = json
            .removePrefix("\"")
            .removeSuffix("\"")
        val unescapedJson = StringEscapeUtils.unescapeJson(jsonWithoutQuotes)
        return unescapedJson
    }

}
