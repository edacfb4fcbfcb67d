/*
 * Immutable main activity UI state; loading defaults to off.
 */
package com.fenlerel.areax.activity

data class MainActivityState(
    val isLoading: Boolean = false
)
