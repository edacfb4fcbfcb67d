/*
 * One-off screen events. The only case asks to open the profile for a user id.
 */
package com.fenlerel.connections_presentation.connections

sealed class ConnectionsUiEvent {
    data class ViewUserProfile(val userId: String): ConnectionsUiEvent()
}
