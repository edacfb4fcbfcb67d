/*
 * Draws a large section header inside a lazy list item, titled with the profile items string from
 * the settings domain module's resources.
 */
package com.fenlerel.settings_presentation.ratings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlerel.settings_domain.R
import com.fenlerel.settings_presentation.components.SectionHeader

@Composable
fun LazyItemScope.ProfileItemsSectionHeader() {
    SectionHeader(
        title = stringResource(R.string.profile_items),
        large = true
    )
}
