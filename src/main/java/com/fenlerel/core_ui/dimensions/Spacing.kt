/*
 * Holds the padding and spacing sizes, as Compose Dp values, for forms, news, profiles, lists,
 * games and stats; every field has a default, so Spacing() gives the standard set.
 */
package com.fenlerel.core_ui.dimensions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * As a data class, copy(gameSidePadding = 24.dp) changes one size and keeps the rest.
 */
data class Spacing(
    val formSidePadding: Dp = 30.dp,
    val newsSidePadding: Dp = 15.dp,
    val profileSectionSidePadding: Dp = 15.dp,
    val profileHeaderTopPadding: Dp = 20.dp,
    val profileSectionHeaderItemsPadding: Dp = 0.dp,
    val profileItemPaddingSide: Dp = 5.dp,
    val profileItemPaddingTop: Dp = 10.dp,
    val listSidePadding: Dp = 10.dp,
    val listHeaderBottomSpacing: Dp = 20.dp,
    val swipeToDeleteIconTextPadding: Dp = 8.dp,
    val psnProfileSidePadding: Dp = 20.dp,
    val gameSidePadding: Dp = 20.dp,
    val gameSectionPadding: Dp = 30.dp,
    val statsSectionPadding: Dp = 15.dp,
    val spaceSmall: Dp = 8.dp,
    val spaceMedium: Dp = 16.dp
)
