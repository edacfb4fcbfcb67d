/*
 * Shows a status panel for each XBNLoggedInStatusType by picking a title and message for the type
 * and passing them to the shared EmptyState in the XBNLight color. The username fills the
 * not-connected title and the private-profile message.
 */
package com.fenlerel.xbox_network_presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.fenlerel.core_ui.components.lists.EmptyState
import com.fenlerel.core_ui.theme.XBNLight
import com.fenlerel.xbox_network_presentation.R

@Composable
fun XBNLoggedInStatus(
    modifier: Modifier = Modifier,
    type: XBNLoggedInStatusType = XBNLoggedInStatusType.NOT_LOGGED_IN,
    username: String = "",
    showLogin: Boolean = true,
    onClick: () -> Unit = {},
) {
    val title = when(type) {
        XBNLoggedInStatusType.NOT_LOGGED_IN -> stringResource(R.string.xbn_login_empty_state_title)
        // The resource string is used as a format pattern, with username as its argument.
        XBNLoggedInStatusType.PROFILE_NOT_CONNECTED -> String.format(
            stringResource(com.fenlerel.xbox_network_presentation.R.string.not_connected_xbn_title),
            username
        )
        XBNLoggedInStatusType.PRIVATE_PROFILE -> stringResource(R.string.private_account)
    }

    val message = when(type) {
        XBNLoggedInStatusType.NOT_LOGGED_IN -> stringResource(R.string.xbn_login_empty_state_message)
        // A profile that is not connected shows only its title, with an empty message.
        XBNLoggedInStatusType.PROFILE_NOT_CONNECTED -> ""
        XBNLoggedInStatusType.PRIVATE_PROFILE -> String.format(stringResource(R.string.private_account_xbn), username)
    }

    EmptyState(
        modifier = modifier,
        title = title,
        message = message,
        buttonTitle = if(showLogin && type == XBNLoggedInStatusType.NOT_LOGGED_IN) stringResource(R.string.connect) else null,
        color = Color.XBNLight,
        onClick = onClick,
    )
}
