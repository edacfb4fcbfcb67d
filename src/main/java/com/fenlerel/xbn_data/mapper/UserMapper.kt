/*
 * Builds user records from a profile response, taking the gamertag from the caller rather than the
 * response, and maps stored users back to the domain model.
 */
package com.fenlerel.xbn_data.mapper

import com.fenlerel.core_networking.dto.response.xbn.profile.RspXbnUser
import com.fenlerel.core_storage.entity.xbn.user.XBNUserDataEntity
import com.fenlerel.core_storage.entity.xbn.user.XBNUserEntity
import com.fenlerel.xbn_domain.model.user.XBNUser

//region RSP → Entity

fun RspXbnUser.toEntity(gamerTag: String): XBNUserDataEntity? {
    // Only a missing xuid rejects the response. A missing display picture becomes an empty string,
    // and gamer score and tenure are copied unchanged.
    val xuid = this.xuid ?: return null
    return XBNUserDataEntity(
        xuid = xuid,
        gamerTag = gamerTag,
        avatarUrl = this.gamerDisplayPic ?: "",
        gamerScore = this.gamerScore,
        tenureLevel = this.tenureLevel
    )
}

//endregion

//region RSP → Domain

fun RspXbnUser.toUser(gamerTag: String): XBNUser? {
    // Same rules as toEntity, but the null check exits from inside the XBNUser argument list.
    return XBNUser(
        xuid = this.xuid ?: return null,
        gamerTag = gamerTag,
        avatarUrl = this.gamerDisplayPic ?: "",
        gamerScore = this.gamerScore,
        tenureLevel = this.tenureLevel
    )
}

//endregion

//region Entity → Domain

fun XBNUserEntity.toUser(): XBNUser {
    return XBNUser(
        xuid = data.xuid,
        gamerTag = data.gamerTag,
        avatarUrl = data.avatarUrl,
        gamerScore = data.gamerScore,
        tenureLevel = data.tenureLevel
    )
}

//endregion
