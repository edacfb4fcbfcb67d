/*
 * One selectable option: a display title plus an Int tag that identifies it.
 */
package com.fenlerel.profile_domain.model.customise

import com.fenlerel.core_domain.domain.navigation.UIText

data class CustomListCategoryOption(
    val title: UIText,
    val tag: Int
)
