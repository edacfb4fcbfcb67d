/*
 * Holds one game stat for a user as a name and a string value.
 */
package com.fenlerel.xbn_domain.model.game

data class XBNGameUserStat(
    val name: String,
    val value: String
)
