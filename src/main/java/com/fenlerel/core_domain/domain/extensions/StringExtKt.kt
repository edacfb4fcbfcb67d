/*
 * String helpers for comma-separated lists, Base64 text, accent stripping, roman-numeral word
 * comparison, unit-suffixed durations and dotted version numbers. Durations are parsed in two
 * steps: timeComponents splits text into unit-and-number pairs, and toTimeInSeconds scales each
 * pair by its TimeComponent.
 */
package com.fenlerel.core_domain.domain.extensions

import android.text.TextUtils
import com.fenlerel.core_domain.domain.constants.ValueConstants
import com.fenlerel.core_domain.domain.model.TimeComponent
import java.text.Normalizer
import java.util.Locale

fun String.csvToStrings(): List<String> = split(",").filter { it.isNotEmpty() }

/**
 * Empty entries and entries that are not valid Int text are dropped, so "1,,x,3" gives [1, 3].
 */
fun String.csvToInts(): List<Int> =
    split(",")
        .filter { it.isNotEmpty() }
        .mapNotNull { it.toIntOrNull() }

fun List<String>.csv() = joinToString(",")

fun String.encodeBase64ToString(): String {
    return this.toByteArray(Charsets.UTF_8).encodeBase64().toString(Charsets.UTF_8)
}

fun String.encodeBase64UrlToString(): String {
    return this.toByteArray(Charsets.UTF_8).encodeBase64Url().toString(Charsets.UTF_8)
}

fun String.words() = replace(Regex("[^A-Za-z0-9 ]"), "").split(" ")

/**
 * NFD splits an accented letter into its base letter plus a combining mark, and removing the marks
 * turns "é" into "e".
 */
fun String.normalize(): String {
    return Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
}

fun String.isDifferentRomanNumeral(str: String): Boolean {
    val thisLc = this.lowercase(Locale.getDefault())
    val otherLc = str.lowercase(Locale.getDefault())

    val thisWords = thisLc.split(" ")
    val otherWords = otherLc.split(" ")

    // true if a roman numeral word appears in only one of the two strings
    return ValueConstants.romanNumeralsNoOne.any { word ->
        (thisWords.contains(word) && !otherWords.contains(word))
                || (!thisWords.contains(word) && otherWords.contains(word))
    }
}

/**
 * A pair whose unit has no TimeComponent adds 0, so unknown units are ignored.
 */
fun String.toTimeInSeconds() = timeComponents()
    .sumOf { pair -> TimeComponent.component(pair.first)?.let { comp ->
        comp.valueInSeconds * pair.second
    } ?: 0 }

/**
 * Each run of digits becomes the value for the first non-digit after it, so "2h30m" gives [("h",
 * 2), ("m", 30)]. Trailing digits with no unit after them are dropped.
 */
fun String.timeComponents(): List<Pair<String, Int>> {
    val components = ArrayList<Pair<String, Int>>()
    var index = 0

    this.forEachIndexed { charIndex, char ->
        if (char.isDigit()) {
            index++
        } else if (index > 0) {
            // found component
            val value = this.substring(charIndex - index, charIndex)
            if (TextUtils.isDigitsOnly(value)) {
                components.add(Pair(char.toString(), value.toIntOrNull() ?: 0))
            }
            index = 0
        }
    }
    return components
}

fun String?.toVersionInteger(): Int? {
    val version = this?.split(".")?.toMutableList() ?: return null
    if (version.isEmpty()) {
        return null
    } else if (version.size == 1) {
        version.add("00")
        version.add("00")
    } else if (version.size == 2) {
        version.add("00")
    }
    // Minor and patch are padded to two digits, so "1.2.3" joins as "10203" and "1" gives 10000.
    if (version[1].length == 1) {
        version[1] = "0${version[1]}"
    }
    if (version[2].length == 1) {
        version[2] = "0${version[2]}"
    }
    return version.joinToString("").toIntOrNull()
}
