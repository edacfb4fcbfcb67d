/*
 * Holds the account settings state and turns screen events into new states. OnLogoutSelected
 * builds a sign-out prompt with Cancel and Sign out actions, and OnDismissAlert clears it.
 * Confirming sign-out clears the prompt first, then asks LogoutHandler to log out with type AREAX
 * and reason MANUAL.
 */
package com.fenlerel.settings_presentation.account

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.fenlerel.core_domain.domain.model.PromptAction
import com.fenlerel.core_domain.domain.model.PromptActionType
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.settings_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    private val logoutHandler: LogoutHandler
): ViewModel() {

    /**
     * Every change replaces the whole state through copy, so Compose sees a new value; only this
     * class can assign it.
     */
    var state by mutableStateOf(AccountSettingsState())
        private set

    fun onEvent(event: AccountSettingsEvent) {
        when (event) {
            is AccountSettingsEvent.OnLogoutSelected -> {
                // Each selection replaces any existing prompt with a fresh one, so selecting twice
                // still shows a single prompt. Both actions route through OnDismissAlert. The
                // destructive one clears the prompt before calling logout, so the dialog state is
                // already gone when the logout request is made.
                state = state.copy(
                    logoutPrompt = PromptData(
                        title = UIText.StringResource(R.string.sign_out),
                        message = UIText.StringResource(R.string.sign_out_prompt_message),
                        actions = listOf(
                            PromptAction(
                                title = UIText.StringResource(R.string.cancel),
                                action = { onEvent(AccountSettingsEvent.OnDismissAlert) },
                                type = PromptActionType.DISMISS
                            ),
                            PromptAction(
                                title = UIText.StringResource(R.string.sign_out),
                                action = {
                                    onEvent(AccountSettingsEvent.OnDismissAlert)
                                    logoutHandler.logout(
                                        type = LogoutServiceType.AREAX,
                                        reason = LogoutReason.MANUAL
                                    )
                                },
                                type = PromptActionType.DESTRUCTIVE
                            )
                        )
                    )
                )
            }
            is AccountSettingsEvent.OnDismissAlert -> {
                // Dismissing when no prompt is shown leaves logoutPrompt null, so the event is
                // harmless to repeat.
                state = state.copy(
                    logoutPrompt = null
                )
            }
        }
    }

}
