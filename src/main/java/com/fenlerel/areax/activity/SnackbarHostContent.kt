/*
 * Hosts the app's snackbars above the bottom content inset and draws each one with areaXSnackbar
 * in the theme's primary and onPrimary colours.
 */
package com.fenlerel.areax.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable wrapper for the snackbar host.
 *
 * @property paddingValues Content insets.
 * @property snackbarHostState State for placing snackbars.
 */
internal class SnackbarHostContent(
    private val paddingValues: PaddingValues,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke() {
        // Only the bottom inset is applied, so snackbars sit above that area but take no top or
        // side padding.
        val modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding())
        // The colours are read from MaterialTheme each time a snackbar is drawn, so they follow
        // the current theme.
        SnackbarHost(snackbarHostState, modifier = modifier) { snackbarData ->
            areaXSnackbar(
                snackbarData = snackbarData,
                backgroundColor = MaterialTheme.colorScheme.primary,
                textColor = MaterialTheme.colorScheme.onPrimary)
        }
    }
}
