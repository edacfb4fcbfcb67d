/*
 * Holds the app's text sizes, grouped by screen section, in one immutable value with sp defaults;
 * copy() can change single sizes.
 */
package com.fenlerel.core_ui.dimensions

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class FontSizes(
    val formButton: TextUnit = 17.sp,
    val formEntry: TextUnit = 16.sp,
    val mainPageHeader: TextUnit = 36.sp,

    // PROFILE
    val profileSectionHeader: TextUnit = 16.sp,
    val profileItemTitle: TextUnit = 16.sp,

    // GAME
    val gameSectionHeaderFontSize: TextUnit = 16.sp,

    // MODAL
    val modalTitle: TextUnit = 20.sp
)
