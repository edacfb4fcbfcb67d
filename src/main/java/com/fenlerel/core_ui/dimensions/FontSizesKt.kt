/*
 * Provides FontSizes through composition; with no provider, readers get an all-default
 * FontSizes().
 */
package com.fenlerel.core_ui.dimensions

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalFontSizes: ProvidableCompositionLocal<FontSizes> = compositionLocalOf { FontSizes() }
