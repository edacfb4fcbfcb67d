/*
 * Chooses the title, message and optional button label for a PlayStation Network status view from
 * the status type, then passes them with onClick to EmptyState. The username is formatted into the
 * title or message for not-connected and private profiles.
 */
package com.fenlerel.playstation_network_presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fenlerel.core_ui.components.lists.EmptyState
import com.fenlerel.playstation_network_presentation.R

@Composable
fun PSNLoggedInStatus(
    modifier: Modifier = Modifier,
    type: PSNLoggedInStatusType = PSNLoggedInStatusType.NOT_LOGGED_IN,
    username: String = "",
    showLogin: Boolean = true,
    onClick: () -> Unit = {}
) {
    // Both when blocks are exhaustive over the enum, so a new constant must be handled here.
    val title = when (type) {
        PSNLoggedInStatusType.NOT_LOGGED_IN -> stringResource(R.string.login_empty_state_title)
        PSNLoggedInStatusType.PROFILE_NOT_CONNECTED -> String.format(stringResource(R.string.not_connected_psn_title), username)
        PSNLoggedInStatusType.PRIVATE_PROFILE -> stringResource(R.string.private_account)
    }
    val message = when (type) {
        PSNLoggedInStatusType.NOT_LOGGED_IN -> stringResource(R.string.login_empty_state_message)
        // A not-connected profile shows only its title, with an empty message.
        PSNLoggedInStatusType.PROFILE_NOT_CONNECTED -> ""
        PSNLoggedInStatusType.PRIVATE_PROFILE -> String.format(stringResource(R.string.private_account_psn), username)
    }
    // The connect button is only offered when nobody is logged in
    val buttonText = when {
        showLogin && type == PSNLoggedInStatusType.NOT_LOGGED_IN -> stringResource(R.string.connect)
        else -> null
    }
    EmptyState(modifier, title, message, buttonText, onClick = onClick)
}
