/*
 * Pairs a ListTitleLayout with an Int title for presenting it.
 */
package com.fenlerel.profile_domain.model.customise

import com.fenlerel.areax_user_domain.model.settings.ListTitleLayout

data class ListTitleLayoutData(
    val layout: ListTitleLayout,
    val title: Int
)
