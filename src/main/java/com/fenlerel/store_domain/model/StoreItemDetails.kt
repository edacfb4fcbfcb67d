/*
 * One paywall feature card: title, subtitle, optional detail rows and image.
 */
package com.fenlerel.store_domain.model

import com.fenlerel.core_domain.domain.navigation.UIText

data class StoreItemDetails(
    val title: UIText,
    val subtitle: UIText,
    val details: List<StoreItemDetail> = emptyList(),
    val image: Int? = null
)
