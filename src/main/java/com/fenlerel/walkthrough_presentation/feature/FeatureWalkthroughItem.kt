/*
 * One walkthrough entry: an icon as an Int, plus title and content texts.
 */
package com.fenlerel.walkthrough_presentation.feature

import com.fenlerel.core_domain.domain.navigation.UIText

data class FeatureWalkthroughItem(
    val icon: Int,
    val title: UIText,
    val content: UIText,
)
