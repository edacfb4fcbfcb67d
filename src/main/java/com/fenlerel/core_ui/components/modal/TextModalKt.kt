/*
 * Shows a string as themed 16sp text inside a full-width, vertically scrollable panel centred
 * horizontally. Background and text colors are read from LocalAreaXColors at composition time. Of
 * the given paddingValues, only top and bottom are used; the side margins are fixed.
 */
package com.fenlerel.core_ui.components.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun TextModal(text: String, paddingValues: PaddingValues) {
    val colors = LocalAreaXColors.current
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.displayViewBackgroundColor)
                .verticalScroll(rememberScrollState())
                .padding(
                    start = 25.dp,
                    top = paddingValues.calculateTopPadding(),
                    end = 25.dp,
                    bottom = paddingValues.calculateBottomPadding()
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = text,
                color = colors.primaryTextColor,
                fontSize = 16.sp,
            )
        }
    }
}
