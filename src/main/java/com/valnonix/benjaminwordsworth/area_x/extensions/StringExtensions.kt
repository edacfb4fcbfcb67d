/*
 * Text helpers for fuzzy matching, parsing and validation. The first levenshtein gives a
 * normalized edit distance, and the weighted overload builds on it. toTimeInSeconds relies on
 * timeComponents to split a string into number-unit pairs before it sums them.
 */
package com.valnonix.benjaminwordsworth.area_x.extensions

import android.text.TextUtils
import android.util.Patterns
import com.valnonix.benjaminwordsworth.area_x.constants.ValueConstants
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.misc.TimeComponent
import kotlin.math.max
import kotlin.math.min

// Edit distance of the trimmed, lower-cased strings divided by the longer length; 1.0 if either is empty.
fun levenshtein(lhs: CharSequence, rhs: CharSequence): Double {
    val str1 = lhs.toString().trim().toLowerCase()
    val str2 = rhs.toString().trim().toLowerCase()

    val l1 = str1.length
    val l2 = str2.length

	if (l1 == 0 || l2 == 0) return 1.0

    // Two rolling rows: cost holds the previous row's distances to each str1 prefix, newCost holds
    // the row being filled, and the two swap after each str2 character.
    var cost = DoubleArray(l1 + 1) {it.toDouble()}
    var newCost = DoubleArray(l1 + 1) {0.0}

    for (i in 1 .. l2) {
        newCost[0] = i.toDouble()

        for (j in 1 .. l1) {
            val match = if (str1[j -1] == str2[i - 1]) 0 else 1

            val costReplace = cost[j - 1] + match
            val costInsert = cost[j] + 1.0
            val costDelete = newCost[j - 1] + 1.0

            newCost[j] = min(costInsert, min(costDelete, costReplace))
            }

        val swap = cost

        cost = newCost
        newCost = swap
    }

	// Dividing by the longer length keeps the result between 0 and 1; for example, kitten against
	// sitting needs 3 edits, and 3 / 7 gives about 0.43.
	return cost[l1] / max(l1, l2)
}

fun levenshtein(lhs: CharSequence, rhs: CharSequence, containsWeight: Double, upperBound: Double): Double {
    val levenshteinDistance = levenshtein(lhs, rhs)
    // The contains test uses the raw lhs and rhs, not the trimmed, lower-cased forms, so it is
    // case-sensitive; for example, a weight of 0.5 turns a 0.8 distance into 0.4.
    if (levenshteinDistance >= upperBound && lhs.contains(rhs)) return levenshteinDistance * containsWeight
    return levenshteinDistance
}

/**
 * Empty entries from doubled commas are skipped, and any entry that maps to PlatformType.NONE is
 * dropped.
 */
fun String.toPlatforms(): List<PlatformType> = split(",").filter { it.isNotEmpty() }
        .map { PlatformType.platform(it.toIntOrNull()) }
        .filter { it != PlatformType.NONE }

fun String.isEmailValid(): Boolean = !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Splits on single spaces, so consecutive spaces leave empty strings in the result.
 */
fun String.words(): List<String> = replace(Regex("[^A-Za-z0-9 ]"), "").split(" ")

fun String.isDifferentRomanNumeral(str: String): Boolean {
    val substring1 = toLowerCase().split(" ")
    val substring2 = str.toLowerCase().split(" ")

    for (numeral in ValueConstants.romanNumeralsNoOne) {
        // Returns true as soon as one numeral is a whole word in exactly one of the two strings.
        if ((substring1.contains(numeral) && !substring2.contains(numeral)) || (!substring1.contains(numeral) && substring2.contains(numeral))) {
            return true
        }
    }

    return false
}

fun String.toTimeInSeconds(): Int {
    // Units that TimeComponent.component does not recognise add nothing to the total.
    return timeComponents().fold(0) { acc, (key, value) ->
        acc + (TimeComponent.component(key)?.valueInSeconds?.times(value) ?: return@fold acc) }
}

// Pairs each run of digits with the character that follows it, e.g. "2h30m" -> [("h", 2), ("m", 30)].
fun String.timeComponents(): List<Pair<String, Int>> {
    val acceptedChars = mutableListOf<Pair<String, Int>>()
    var i = 0

    forEachIndexed { index, char ->
        if (char.isDigit()) i++
        else if (i > 0) {
            val substr = substring(index - i, index)

            if (TextUtils.isDigitsOnly(substr)) acceptedChars.add(char.toString() to (substr.toIntOrNull() ?: 0))
            i = 0
        }
    }

    return acceptedChars
}
