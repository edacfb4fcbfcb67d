/*
 * Turns a nullable Boolean into a plain one, defaulting null to false or true.
 */
package com.fenlerel.core_domain.domain.extensions

fun Boolean?.orFalse(): Boolean = this ?: false
fun Boolean?.orTrue(): Boolean = this ?: true
