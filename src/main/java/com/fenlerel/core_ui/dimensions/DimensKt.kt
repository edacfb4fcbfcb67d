/*
 * Composition locals for dimensions and spacing, defaulting to new Dimens() and Spacing() when
 * none is provided.
 */
package com.fenlerel.core_ui.dimensions

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalDimens: ProvidableCompositionLocal<Dimens> = compositionLocalOf { Dimens() }

val LocalSpacing: ProvidableCompositionLocal<Spacing> = compositionLocalOf { Spacing() }

/**
 * The same locals under their lower-case names.
 */
@get:JvmName("localDimensAlias")
val localDimens: ProvidableCompositionLocal<Dimens> = LocalDimens
/**
 * The JvmName keeps this getter from clashing with LocalSpacing's, since both would compile to
 * getLocalSpacing.
 */
@get:JvmName("localSpacingAlias")
val localSpacing: ProvidableCompositionLocal<Spacing> = LocalSpacing
@get:JvmName("localFontSizesAlias")
val localFontSizes: ProvidableCompositionLocal<FontSizes> = LocalFontSizes
