/*
 * Maps a friend response either into a stored user record or into a presence snapshot. Both return
 * null when xuid is missing.
 */
package com.fenlerel.xbn_data.mapper

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_networking.dto.response.xbn.friend.RspXbnFriend
import com.fenlerel.core_storage.entity.xbn.user.XBNUserDataEntity
import com.fenlerel.xbn_domain.model.user.XBNPresence

//region RSP → Entity

fun RspXbnFriend.toEntity(): XBNUserDataEntity? {
    // A missing xuid or gamertag yields null. Tenure is read through the optional details object.
    val xuid = this.xuid ?: return null
    val gamerTag = this.gamertag ?: return null
    return XBNUserDataEntity(
        xuid = xuid,
        gamerTag = gamerTag,
        avatarUrl = this.sanitisedAvatarUrl,
        gamerScore = this.gamerScore.orZero(),
        tenureLevel = this.details?.tenure.orZero()
    )
}

//endregion

//region RSP → Domain

fun RspXbnFriend.toPresence(): XBNPresence? {
    // The elvis return inside the argument list exits before XBNPresence is built. The online
    // check ignores case, so "Online" counts but "away" or null does not. Empty presence text
    // gives a null displayText.
    return XBNPresence(
        xuid = xuid ?: return null,
        online = presenceStateStr?.lowercase() == "online",
        displayText = presenceTextStr?.takeIf { it.isNotEmpty() }?.let {
            UIText.DynamicString(it)
        }
    )
}

//endregion
