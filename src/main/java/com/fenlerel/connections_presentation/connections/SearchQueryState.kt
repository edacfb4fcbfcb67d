/*
 * Each call to invoke builds a new Compose state holding an empty query, so separate calls do not
 * share text.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object SearchQueryState {
    operator fun invoke(): MutableState<String> = mutableStateOf("")
}
