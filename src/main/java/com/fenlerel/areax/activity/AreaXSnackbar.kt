package com.fenlerel.areax.activity

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A snackbar in the given colours, with its action (if any) in the text colour.
 */
@Composable
internal fun areaXSnackbar(
    snackbarData: SnackbarData,
    backgroundColor: Color,
    textColor: Color
) {
    Snackbar(
        snackbarData = snackbarData,
        containerColor = backgroundColor,
        contentColor = textColor,
        actionColor = textColor
    )
}
