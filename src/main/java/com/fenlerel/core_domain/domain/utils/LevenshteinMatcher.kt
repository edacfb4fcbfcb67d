/*
 * Computes a normalized edit distance after trimming and lowercasing both inputs: the Levenshtein
 * distance divided by the longer length, so 0.0 means identical.
 */
package com.fenlerel.core_domain.domain.utils

import kotlin.math.max
import kotlin.math.min

object LevenshteinMatcher {

    fun levenshtein(lhs : CharSequence, rhs : CharSequence) : Double {
        val lhsFormatted = lhs.toString().trim().lowercase()
        val rhsFormatted = rhs.toString().trim().lowercase()

        val lhsLength = lhsFormatted.length
        val rhsLength = rhsFormatted.length

        // If either string is empty after trimming, the result is 1.0, even when both are empty.
        if (lhsLength == 0 || rhsLength == 0) {
            return 1.0
        }

        // Only two rows of the table are kept and swapped each pass.
        var cost = DoubleArray(lhsLength + 1) {it.toDouble()}
        var newCost = DoubleArray(lhsLength + 1) {0.0}

        for (i in 1..rhsLength) {
            newCost[0] = i.toDouble()

            for (j in 1..lhsLength) {
                val match = if(lhsFormatted[j - 1] == rhsFormatted[i - 1]) 0 else 1
                val costReplace = cost[j - 1] + match
                val costInsert = cost[j] + 1
                val costDelete = newCost[j - 1] + 1

                newCost[j] = min(min(costInsert, costDelete), costReplace)
            }

            val swap = cost
            cost = newCost
            newCost = swap
        }

        val result = cost[lhsLength]
        // Example: "kitten" and "sitting" have distance 3, and 3 divided by 7 is about 0.43.
        return result / max(lhsLength, rhsLength).toDouble()
    }
}
