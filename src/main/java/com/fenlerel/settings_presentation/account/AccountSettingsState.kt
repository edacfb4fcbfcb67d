/*
 * Screen state; a null logoutPrompt means no sign-out dialog is shown.
 */
package com.fenlerel.settings_presentation.account

import com.fenlerel.core_domain.domain.model.PromptData

data class AccountSettingsState(
    val logoutPrompt: PromptData? = null
)
