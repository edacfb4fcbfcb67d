/*
 * Maps network auth responses to domain models. It returns null when a required field is absent,
 * so callers get either a complete object or nothing.
 */
package com.fenlerel.areax_user_data.mapper

import com.fenlerel.areax_user_domain.model.AreaXAuthTokens
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.model.user.AreaXUserTotals
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.auth.RspAuthTokens
import com.fenlerel.core_networking.dto.response.areax.user.RspUser

/**
 * `?: return null` inside the argument list exits the whole function. A missing id or username
 * therefore yields null rather than a partial user; for example, id set but username null gives
 * null. Optional platform ids fall back to empty strings, and every counter goes through orZero().
 */
internal fun RspUser.toUser(): AreaXUser? {
    return AreaXUser(
        id = id ?: return null,
        username = username ?: return null,
        psnUserId = psnUsername.orEmpty(),
        xbnXuid = xbl_xuid.orEmpty(),
        xbnGamertag = xbl_gamertag.orEmpty(),
        steamId = steamId.orEmpty(),
        avatarId = avatarId.orZero(),
        premiumTier = PremiumTier.tier(proTier),
        totals = AreaXUserTotals(
            platinum = platinum.orZero(),
            gold = gold.orZero(),
            silver = silver.orZero(),
            bronze = bronze.orZero(),
            gamerscore = gamerscore.orZero(),
            xbnEmeralds = xbnEmeralds.orZero(),
            xbnCompletions = xbnCompletions.orZero(),
            completed = completed.orZero()
        )
    )
}

/**
 * Both tokens are required. If either one is null, no AreaXAuthTokens is built and null is
 * returned.
 */
internal fun RspAuthTokens.toTokens(): AreaXAuthTokens? {
    return AreaXAuthTokens(
        accessToken = accessToken ?: return null,
        refreshToken = refreshToken ?: return null
    )
}
