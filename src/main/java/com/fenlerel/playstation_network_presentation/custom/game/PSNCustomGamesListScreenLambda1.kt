/*
 * Defines a private composable lambda with an empty body, so invoking it emits no UI.
 */
package com.fenlerel.playstation_network_presentation.custom.game

import androidx.compose.runtime.Composable

private val psnCustomGamesListScreenLambda1: @Composable () -> Unit = {}
