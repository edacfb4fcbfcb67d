/*
 * One feature row on a paywall card: text, optional icon and tint.
 */
package com.fenlerel.store_domain.model

import com.fenlerel.core_domain.domain.navigation.UIText

data class StoreItemDetail(
    val value: UIText,
    val icon: Int?,
    val iconTint: Long? = null
)
