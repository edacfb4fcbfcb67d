/*
 * Immutable UI state for the notification settings screen; the view model replaces it by copy on
 * every change.
 */
package com.fenlerel.settings_presentation.notifications

import com.fenlerel.core_domain.domain.navigation.UIAlert

data class NotificationSettingsState(
    val isLoading: Boolean = false,
    val notificationsEnabled: Boolean = false,
    val wishlistIntervals: List<NotificationInterval> = listOf(),
    val errorAlert: UIAlert? = null
)
