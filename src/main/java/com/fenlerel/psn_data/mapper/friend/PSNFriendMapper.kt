/*
 * Converts friends between the network response, the domain model and the stored user entity.
 * Friends are stored as user rows together with their avatars.
 */
package com.fenlerel.psn_data.mapper.friend

import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_networking.dto.response.psn.friend.RspPsnFriend
import com.fenlerel.core_storage.entity.psn.user.PSNUserDataEntity
import com.fenlerel.core_storage.entity.psn.user.PSNUserEntity
import com.fenlerel.psn_data.mapper.user.toAvatar
import com.fenlerel.psn_domain.model.friend.PSNFriend

/**
 * onlineId is the only required field, and a missing onlineId returns null. Missing text, flags
 * and avatars become empty strings, false and an empty list.
 */
fun RspPsnFriend.toFriend(accountId: String): PSNFriend? {
    return PSNFriend(
        onlineId = this.onlineId ?: return null,
        aboutMe = this.aboutMe ?: "",
        isPlus = this.isPlus.orFalse(),
        isOfficiallyVerified = this.isOfficiallyVerified.orFalse(),
        avatars = this.avatars?.map { it.toAvatar(this.onlineId ?: "") } ?: emptyList(),
        accountId = accountId
    )
}

/**
 * The 0 and null in the fourth and fifth positional slots are fixed values and are not taken from
 * the friend.
 */
fun PSNFriend.toEntity(): PSNUserDataEntity {
    return PSNUserDataEntity(
        this.accountId,
        this.onlineId,
        this.aboutMe,
        0,
        null,
        this.isPlus
    )
}

/**
 * toEntity does not store isOfficiallyVerified and this mapping always sets it to false, so the
 * flag is lost after a save and reload.
 */
fun PSNUserEntity.toFriend(): PSNFriend {
    return PSNFriend(
        onlineId = this.data.onlineId,
        aboutMe = this.data.aboutMe,
        isPlus = this.data.isPlus,
        isOfficiallyVerified = false,
        avatars = this.avatars.map { it.toAvatar() },
        accountId = this.data.id
    )
}
