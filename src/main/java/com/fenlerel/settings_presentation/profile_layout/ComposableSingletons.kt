/*
 * Holds six reusable lazy-list item bodies that draw header rows for the profile layout settings
 * list. Five call SectionHeader with a string resource and three boolean flags, and one calls
 * ProfileLayoutSectionHeader. Each field is an internal var, so code elsewhere in the module can
 * read or replace it.
 */
package com.fenlerel.settings_presentation.profile_layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.SectionHeader

/**
 * ComposableSingletons for ProfileLayoutSettingsScreen
 */
object ComposableSingletonsProfileLayoutSettingsScreenKt {
    /**
     * All three flags are false here, unlike the order headers below.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            stringResource(R.string.general),
            false,
            false,
            false
        )
    }

    /**
     * All three flags are true; lambda_4 and lambda_5 repeat this pattern with other strings.
     */
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            stringResource(R.string.order),
            true,
            true,
            true
        )
    }

    internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
        ProfileLayoutSectionHeader(
            true
        )
    }

    internal var lambda_4: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            stringResource(R.string.psn_order),
            true,
            true,
            true
        )
    }

    internal var lambda_5: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            stringResource(R.string.xbn_order),
            true,
            true,
            true
        )
    }

    /**
     * The string comes from the settings_domain module's R, not this module's, and only the last
     * flag is true.
     */
    internal var lambda_6: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            stringResource(com.fenlerel.settings_domain.R.string.ratings_reviews),
            false,
            false,
            true
        )
    }
}
