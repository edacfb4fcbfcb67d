/*
 * Runs the delete-account screen: events update an immutable state snapshot, and a delete request
 * runs in viewModelScope with either the typed password or a Google token. While a request is
 * running, every event is ignored. The result either just clears the loading flag or replaces it
 * with a failure alert.
 */
package com.fenlerel.settings_presentation.account.delete

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.use_case.DeleteAccountUseCases
import com.fenlerel.settings_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val useCases: DeleteAccountUseCases,
    private val loggedInUserRepository: LoggedInUserRepository
): ViewModel() {

    /**
     * The state is held in Compose snapshot state, so composables that read it recompose on each
     * new copy. Only this class can assign it.
     */
    var state by mutableStateOf(DeleteAccountState())
        private set

    fun onEvent(event: DeleteAccountEvent) {
        // This guard drops every event while a deletion is running, including alert dismissal and
        // typing, so onEvent cannot start a second request.
        if (state.isLoading) return

        when (event) {
            is DeleteAccountEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null)
            }
            is DeleteAccountEvent.OnPasswordChanged -> {
                state = state.copy(password = event.password)
            }
            is DeleteAccountEvent.OnDeletePressed -> {
                // An empty password sends nothing, but a blank non-empty one such as "  " is still
                // sent.
                if (state.password.isEmpty()) return
                deleteAccount(password = state.password)
            }
            is DeleteAccountEvent.OnDeleteWithGoogle -> {
                if (event.token.isBlank()) return
                deleteAccount(googleToken = event.token)
            }
        }
    }

    private fun deleteAccount(
        password: String? = null,
        googleToken: String? = null
    ) {
        // Loading is set before the launch so that the guard in onEvent takes effect before the
        // coroutine starts.
        setIsLoading(loading = true)
        viewModelScope.launch {
            val userId = loggedInUserRepository.userId()
            // The credential that is not used becomes an empty string. For example, a Google
            // deletion sends password "" plus the token.
            val result = useCases.deleteAccount(userId = userId, password = password.orEmpty(), googleToken = googleToken.orEmpty(), "")
            if (result.exceptionOrNull() == null) {
                setIsLoading(loading = false)
            } else {
                state = state.copy(
                    isLoading = false,
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.delete_account_failed_title),
                        message = UIText.StringResource(R.string.please_try_again)
                    )
                )
            }
        }
    }

    private fun setIsLoading(loading: Boolean) {
        state = state.copy(isLoading = loading)
    }
}
