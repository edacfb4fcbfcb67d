/*
 * Pairs a numeric interval with the text used to display it.
 */
package com.fenlerel.settings_presentation.notifications

import com.fenlerel.core_domain.domain.navigation.UIText

data class NotificationInterval(
    val interval: Double,
    val date: UIText
)
