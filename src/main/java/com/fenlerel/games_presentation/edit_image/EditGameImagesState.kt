/*
 * Holds the screen's stored image URLs, loading flag, pro status and two optional alerts; pro
 * defaults to true.
 */
package com.fenlerel.games_presentation.edit_image

import com.fenlerel.core_domain.domain.navigation.UIAlert

data class EditGameImagesState(
    val isLoading: Boolean = false,
    val doesUserHavePro: Boolean = true,

    val coverUrl: String = "",
    val artworkUrl: String = "",

    val errorAlert: UIAlert? = null,
    val proSubscriptionAlert: UIAlert? = null
)
