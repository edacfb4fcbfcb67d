/*
 * Holds one screen palette as an immutable data class in which every property has a default, so a
 * no-argument constructor yields a full set on a black primary background and callers override
 * only chosen entries by named arguments. Most entries are Compose Color values built from 32-bit
 * ARGB literals. headerBackgroundGradient is only a Pair of two colors, so users must build its
 * gradient themselves, while displayViewBrush is already a vertical gradient Brush. The class has
 * no mutable state and needs no particular call order.
 */
package com.fenlerel.core_ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Being a data class, copy(...) yields a variant palette with selected fields replaced and the
 * rest kept. In each Color literal the top byte is alpha: clearColor's 0x00 makes it fully
 * transparent, dividerColor's 0x33 is 51/255, about 20% opacity, and loadingBackgroundColor's 0x66
 * is 102/255, about 40%, so those two let content behind them show through.
 */
data class AreaXColors(
    // System Colors
    val clearColor: Color = Color(0x00FFFFFF),
    val highlightColor: Color = Color(0xFF0D8FEB),
    val highlightColorDark: Color = Color(0xFF0364B5),
    val primaryBackgroundColor: Color = Color.Black,

    // Text Colors
    val primaryTextColor: Color = Color(0xFFFFFFFF),
    val secondaryTextColor: Color = Color(0xFFB3B3B3),

    // Button
    val primaryButtonBackgroundColor: Color = Color(0xFF0D8FEB),
    val primaryButtonTextColor: Color = Color(0xFFFFFFFF),

    // Form Entry
    val formEntryBackgroundColor: Color = Color(0xFF1E1E20),
    val displayViewBackgroundColor: Color = Color(0xFF1E1E20),
    val formPlaceholderTextColor: Color = Color(0xFFB3B3B3),
    val formEntryBorderColor: Color = Color(0xFF454545),

    // Divider
    val dividerColor: Color = Color(0x33A6A6A6),

    // Loading
    val loadingSpinnerColor: Color = Color(0xFF0D8FEB),
    val loadingSpinnerTrackColor: Color = Color(0xFFFFFFFF),
    val loadingBackgroundColor: Color = Color(0x66C2C2C2),

    // Error
    val error: Color = Color(0xFFFF5745),

    // Gradients
    val headerBackgroundGradient: Pair<Color, Color> = Pair(Color(0xFF232326), Color(0xFF141414)),

    val sortFilterRowBackgroundOdd: Color = Color(0xFF1E1E20),
    val sortFilterRowBackgroundEven: Color = Color.Black,

    val actionSheetBackground: Color = Color(0xFF1E1E20),

    val psnLight: Color = Color(0xFF0D90EB),
    val psnDark: Color = Color(0xFF0364B5),
    val xbnLight: Color = Color(0xFF169315),
    val xbnDark: Color = Color(0xFF127210),
    val steamLight: Color = Color(0xFF1270A3),
    val steamDark: Color = Color(0xFF091933),
    val nintendoLight: Color = Color(0xFFE4000F),
    val nintendoDark: Color = Color(0xFFB6000C),

    val destructiveAction: Color = Color(0xFFE60012),

    val searchBarBackgroundColor: Color = Color(0xFF303033),

    val loadingImageComponent: Color = Color(0xFF5C5B5B),
    val loadingTextComponent: Color = Color(0xFF5C5B5B),

    val alertBackgroundColor: Color = Color(0xFF1E1E20),
    val alertTitleColor: Color = Color.White,
    val alertMessageColor: Color = Color(0xFFB3B3B3),
    val alertButtonColor: Color = Color(0xFF0D8FEB),

    val snackbarBackgroundColor: Color = Color(0xFF32A852),
    val snackbarErrorBackgroundColor: Color = Color(0xFFE60012),

    val progressCircleShadow: Color = Color(0xFF1F1F1F),

    val psnTrophyDetailHeaderBackground: Color = Color(0xFF141414),

    val actionButtonBackground: Color = Color(0xFF1E1E20),

    // Settings
    val settingsRowColor: Color = Color(0xFF181818),

    val discordColor: Color = Color(0xFF7289DA),
    val deepSlate100: Color = Color(0xFFF1F5F9),
    val headerOnSurface: Color = Color.White,
    val orangeColor: Color = Color(0xFFFF7B29),

    val displayViewBrush: Brush = Brush.verticalGradient(
        colors = listOf(Color(0xFF161619), Color(0xFF1F2022))
    )
)
