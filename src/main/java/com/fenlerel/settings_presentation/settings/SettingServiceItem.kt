/*
 * One game service row in settings, holding the service, display name, icon resource, account
 * details, login status and an optional avatar id.
 */
package com.fenlerel.settings_presentation.settings

import androidx.annotation.DrawableRes
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.game_domain.model.game.GameService

data class SettingServiceItem(
        val service: GameService,
        val serviceName: UIText,
        @DrawableRes val icon: Int,
        val username: String,
        val avatarUrl: String,
        val isLoggedIn: Boolean,
        val avatarId: Int? = null
)
