/*
 * Builds PSN user domain models and storage entities from stored rows and network responses,
 * handing avatars and trophy summaries to their own mappers. The network mappers return null when
 * onlineId is missing, so callers must handle a skipped user. Friend count and Plus status are set
 * to 0 and false. Avatar lists merge profile pictures with the separate avatar list, keyed by
 * size.
 */
package com.fenlerel.psn_data.mapper.user

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.psn.user.RspPsnUser
import com.fenlerel.core_networking.dto.response.psn.user.RspPsnUserTrophySummary
import com.fenlerel.core_storage.entity.psn.user.PSNUserAvatarEntity
import com.fenlerel.core_storage.entity.psn.user.PSNUserDataEntity
import com.fenlerel.core_storage.entity.psn.user.PSNUserEntity
import com.fenlerel.core_storage.entity.psn.user.PSNUserTrophySummaryEntity
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.psn_domain.model.user.PSNUserAvatar
import com.fenlerel.psn_domain.model.user.PSNUserTrophySummary

/**
 * When no summary row is attached, this builds an all-zero summary tied to data.id, so the domain
 * user is never without a summary.
 */
fun PSNUserEntity.toUser(): PSNUser {
    return PSNUser(
        id = data.id,
        onlineId = data.onlineId,
        aboutMe = data.aboutMe,
        friendCount = data.friendCount,
        accountUUID = data.accountUUID ?: "",
        isPlus = data.isPlus,
        summary = summary?.toSummary() ?: PSNUserTrophySummary(
            userId = data.id,
            level = 0,
            progress = 0,
            bronze = 0,
            silver = 0,
            gold = 0,
            platinum = 0,
            tier = 0
        ),
        avatars = avatars.map { it.toAvatar() }
    )
}

/**
 * Unlike PSNUserEntity.toUser, this requires the summary, so there is no zero fallback. A null
 * accountUUID still becomes an empty string.
 */
fun PSNUserDataEntity.toUser(
    summaryEntity: PSNUserTrophySummaryEntity,
    avatars: List<PSNUserAvatarEntity>,
): PSNUser {
    return PSNUser(
        id = id,
        onlineId = onlineId,
        aboutMe = aboutMe,
        friendCount = friendCount,
        accountUUID = accountUUID ?: "",
        isPlus = isPlus,
        summary = summaryEntity.toSummary(),
        avatars = avatars.map { it.toAvatar() }
    )
}

/**
 * The entity id is the caller's accountId rather than a response field, and accountUUID comes from
 * uuid.
 */
fun RspPsnUser.toEntity(accountId: String, uuid: String): PSNUserDataEntity? {
    val onlineId = onlineId ?: return null
    return PSNUserDataEntity(
        id = accountId,
        onlineId = onlineId,
        aboutMe = aboutMe ?: "",
        friendCount = 0,
        accountUUID = uuid,
        isPlus = false,
    )
}

fun RspPsnUser.toAvatarEntities(userId: String): List<PSNUserAvatarEntity> {
    // Profile pictures go in first, so when both sources share a size, the profile picture wins.
    // For example, profile sizes s and m plus avatars m and l give s, m (the profile picture) and
    // l.
    val avatars = (personalDetails?.profilePictures?.map { pic ->
        pic.toEntity(userId)
    } ?: emptyList()).toMutableList()

    // The size check also runs against avatars added earlier in this loop, so a size repeated
    // within the avatar list is kept once.
    this.avatars.orEmpty().filterNotNull().forEach { rspAvatar ->
        if (avatars.none { it.size == rspAvatar.size }) {
            avatars.add(
                PSNUserAvatarEntity(
                    userId = userId,
                    size = rspAvatar.size ?: "",
                    url = rspAvatar.avatarUrl ?: ""
                )
            )
        }
    }

    return avatars
}

/**
 * This is the same merge as toAvatarEntities but produces domain avatars, so the two must stay in
 * step.
 */
fun RspPsnUser.toAvatars(userId: String): List<PSNUserAvatar> {
    val avatars = (personalDetails?.profilePictures?.map { pic ->
        pic.toAvatar(userId)
    } ?: emptyList()).toMutableList()

    this.avatars.orEmpty().filterNotNull().forEach { rspAvatar ->
        if (avatars.none { it.size == rspAvatar.size }) {
            avatars.add(
                PSNUserAvatar(
                    userId = userId,
                    size = rspAvatar.size ?: "",
                    url = rspAvatar.avatarUrl ?: ""
                )
            )
        }
    }

    return avatars
}

fun RspPsnUser.toUser(
    userId: String,
    summary: RspPsnUserTrophySummary?
): PSNUser? {
    // accountUUID is left empty here because no uuid is passed in.
    val onlineId = onlineId ?: return null
    return PSNUser(
        id = userId,
        onlineId = onlineId,
        aboutMe = aboutMe ?: "",
        friendCount = 0,
        accountUUID = "",
        isPlus = false,
        summary = PSNUserTrophySummary(
            userId = userId,
            level = summary?.level.orZero(),
            progress = summary?.progress.orZero(),
            bronze = summary?.totals?.bronze.orZero(),
            silver = summary?.totals?.silver.orZero(),
            gold = summary?.totals?.gold.orZero(),
            platinum = summary?.totals?.platinum.orZero(),
            tier = summary?.tier.orZero()
        ),
        avatars = toAvatars(userId)
    )
}
