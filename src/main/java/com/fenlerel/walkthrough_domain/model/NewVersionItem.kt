/*
 * One walkthrough page: title, message, optional image and version string.
 */
package com.fenlerel.walkthrough_domain.model

import com.fenlerel.core_domain.domain.navigation.UIText

data class NewVersionItem(
    val title: UIText,
    val message: UIText,
    val imageResource: Int?,
    val version: String
)
