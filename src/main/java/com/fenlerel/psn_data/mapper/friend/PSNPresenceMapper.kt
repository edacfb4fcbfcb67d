/*
 * Converts presence responses into domain models. Only a missing accountId makes the conversion
 * fail. Missing text fields become empty strings, and a missing game list becomes an empty list.
 */
package com.fenlerel.psn_data.mapper.friend

import com.fenlerel.core_networking.dto.response.psn.friend.RspPsnUserCurrentGame
import com.fenlerel.core_networking.dto.response.psn.friend.RspPsnUserPlatformInfo
import com.fenlerel.core_networking.dto.response.psn.friend.RspPsnUserPresence
import com.fenlerel.psn_domain.model.friend.PSNPresence
import com.fenlerel.psn_domain.model.friend.PSNUserCurrentGame
import com.fenlerel.psn_domain.model.friend.PSNUserPlatformInfo

/**
 * platformInfo stays null when it is absent, unlike the other fields, so callers must handle a
 * presence with no platform data.
 */
fun RspPsnUserPresence.toPresence(): PSNPresence? {
    return PSNPresence(
        accountId = this.accountId ?: return null,
        availability = this.availability ?: "",
        lastAvailableDate = this.lastAvailableDate ?: "",
        platformInfo = this.platformInfo?.toPlatformInfo(),
        currentGames = this.currentGames?.map { it.toCurrentGame() } ?: emptyList()
    )
}

/**
 * lastOnlineDate is passed through as given and may be null, while onlineStatus and platform fall
 * back to empty strings.
 */
fun RspPsnUserPlatformInfo.toPlatformInfo(): PSNUserPlatformInfo {
    return PSNUserPlatformInfo(
        onlineStatus = this.onlineStatus ?: "",
        platform = this.platform ?: "",
        lastOnlineDate = this.lastOnlineDate
    )
}

/**
 * Every missing field becomes an empty string, so a game without a gameId still maps and cannot be
 * told apart by its id.
 */
fun RspPsnUserCurrentGame.toCurrentGame(): PSNUserCurrentGame {
    return PSNUserCurrentGame(
        name = this.name ?: "",
        status = this.status ?: "",
        launchPlatform = this.launchPlatform ?: "",
        gameId = this.gameId ?: "",
        platform = this.platform ?: ""
    )
}
