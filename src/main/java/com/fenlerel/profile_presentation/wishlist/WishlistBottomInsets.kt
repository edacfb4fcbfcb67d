/*
 * A composable supplier of window insets that are zero on all four sides.
 */
package com.fenlerel.profile_presentation.wishlist

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal val WishlistBottomInsets: @Composable () -> WindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
