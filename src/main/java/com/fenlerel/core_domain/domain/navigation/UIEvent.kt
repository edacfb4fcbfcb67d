/*
 * Defines the closed set of one-off UI events, so a when over UIEvent can cover every case.
 */
package com.fenlerel.core_domain.domain.navigation

sealed class UIEvent {
    data object Success : UIEvent()
    data object NavigateUp : UIEvent()
    /**
     * The type falls back to DEFAULT when none is given.
     */
    data class ShowSnackbar(val message: UIText, val type: SnackbarType = SnackbarType.DEFAULT) : UIEvent()
    /**
     * The route is typed Any, so the compiler does not limit which objects can be sent.
     */
    data class Navigate(val route: Any) : UIEvent()
    data class OpenUrl(val url: String) : UIEvent()
    data class ShareUrl(val url: String) : UIEvent()
    data class OpenYouTubeQuery(val query: String) : UIEvent()
    data class Email(val email: String) : UIEvent()
}
