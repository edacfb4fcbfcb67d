/*
 * Declares named brand colours on Color.Companion and provides the app's theme values through
 * composition locals. AreaXTheme creates one AreaXColors instance and feeds it both to
 * LocalAreaXColors and to a dark Material colour scheme, so components that read either source see
 * matching colours. Dimensions, spacing and font sizes are provided alongside with their default
 * values.
 */
package com.fenlerel.core_ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.fenlerel.core_ui.dimensions.Dimens
import com.fenlerel.core_ui.dimensions.FontSizes
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.dimensions.Spacing

/**
 * These are extension properties on Color.Companion, so callers write Color.PSNLight. Each read
 * builds a Color from the literal ARGB value.
 */
val Color.Companion.PSNLight: Color get() = Color(0xFF0D90EB)
val Color.Companion.PSNDark: Color get() = Color(0xFF0364B5)
val Color.Companion.XBNLight: Color get() = Color(0xFF169315)
val Color.Companion.XBNDark: Color get() = Color(0xFF127210)
val Color.Companion.SteamLight: Color get() = Color(0xFF1270A3)
val Color.Companion.SteamDark: Color get() = Color(0xFF091933)
val Color.Companion.Twitch: Color get() = Color(0xFF9146FF)
val Color.Companion.YouTube: Color get() = Color(0xFFFF0000)
val Color.Companion.discord: Color get() = Color(0xFF7289DA)
val Color.Companion.gotyGold: Color get() = Color(0xFFD4AF37)

/**
 * A static local whose default is a fresh AreaXColors(), so reading it outside AreaXTheme gives
 * default colours rather than failing. Because it is static, providing a new value recomposes the
 * whole subtree below the provider.
 */
val LocalAreaXColors: ProvidableCompositionLocal<AreaXColors> = staticCompositionLocalOf { AreaXColors() }

/**
 * The same local as LocalAreaXColors.
 */
@get:JvmName("localAreaXColorsAlias")
val localAreaXColors: ProvidableCompositionLocal<AreaXColors> = LocalAreaXColors

/**
 * Provides the app's colours, dimensions, spacing and font sizes, with a dark Material scheme built
 * from the same colours.
 */
@Composable
fun AreaXTheme(content: @Composable () -> Unit) {
    // The same instance is used for the local and for the Material scheme below, which keeps the
    // two in step.
    val colors = AreaXColors()
    CompositionLocalProvider(
        LocalAreaXColors provides colors,
        LocalDimens provides Dimens(),
        LocalSpacing provides Spacing(),
        LocalFontSizes provides FontSizes(),
    ) {
        // Surface and background both map to primaryBackgroundColor. Scheme slots not named here
        // keep the darkColorScheme defaults.
        MaterialTheme(
            colorScheme = darkColorScheme(
                primary = colors.highlightColor,
                onPrimary = colors.primaryButtonTextColor,
                background = colors.primaryBackgroundColor,
                onBackground = colors.primaryTextColor,
                surface = colors.primaryBackgroundColor,
                onSurface = colors.primaryTextColor,
                error = colors.error,
            ),
            content = content
        )
    }
}
