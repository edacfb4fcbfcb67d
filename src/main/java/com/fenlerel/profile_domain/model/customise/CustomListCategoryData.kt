/*
 * A titled category of options; selectedOption is a var, so callers can change it in place.
 */
package com.fenlerel.profile_domain.model.customise

import com.fenlerel.core_domain.domain.navigation.UIText

data class CustomListCategoryData(
    val title: UIText,
    val options: List<CustomListCategoryOption>,
    var selectedOption: Int
)
