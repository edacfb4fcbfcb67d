/*
 * Renders a Steam status message through the shared EmptyState, choosing the title, message and an
 * optional button from the status type and inserting the username into some texts. Only the
 * not-logged-in state can offer a connect button, and onClick is passed through unchanged.
 */
package com.fenlerel.steam_network_presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.fenlerel.core_ui.components.lists.EmptyState
import com.fenlerel.core_ui.theme.SteamLight
import com.fenlerel.steam_network_presentation.R

@Composable
fun SteamLoggedInStatus(
    modifier: Modifier = Modifier,
    type: SteamLoggedInStatusType = SteamLoggedInStatusType.NOT_LOGGED_IN,
    username: String = "",
    showLogin: Boolean = true,
    onClick: () -> Unit = {},
) {
    EmptyState(
        modifier = modifier,
        title = when(type) {
            SteamLoggedInStatusType.NOT_LOGGED_IN -> stringResource(R.string.steam_login_empty_state_title)
            // String.format inserts username into the resource's format specifier, so this title
            // depends on the caller passing the name.
            SteamLoggedInStatusType.PROFILE_NOT_CONNECTED -> stringResource(R.string.not_connected_steam_title).format(username)
            SteamLoggedInStatusType.PRIVATE_PROFILE -> stringResource(R.string.private_account)
        },
        message = when(type) {
            SteamLoggedInStatusType.NOT_LOGGED_IN -> stringResource(R.string.steam_login_empty_state_message)
            // This state shows a title only and gets an empty message.
            SteamLoggedInStatusType.PROFILE_NOT_CONNECTED -> ""
            SteamLoggedInStatusType.PRIVATE_PROFILE -> stringResource(R.string.private_account_steam).format(username)
        },
        buttonTitle = if (showLogin && type == SteamLoggedInStatusType.NOT_LOGGED_IN)
            stringResource(R.string.connect)
        else null,
        color = Color.SteamLight,
        onClick = onClick
    )
}
