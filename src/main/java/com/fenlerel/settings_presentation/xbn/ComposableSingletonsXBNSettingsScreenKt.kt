/*
 * Holds two composable lambdas as fixed values in one object. One draws the XBN order section
 * header as a lazy list item; the other emits no UI.
 */
package com.fenlerel.settings_presentation.xbn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.SectionHeader

internal object ComposableSingletonsXBNSettingsScreenKt {

    // Header item of the XBN order list
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(stringResource(R.string.xbn_order), true, true, true)
    }

    internal val `lambda-2`: @Composable () -> Unit = {
    }
}
