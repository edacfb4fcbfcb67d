/*
 * Converts PSN avatar records between the stored entity, the domain model and two network response
 * shapes, copying userId, size and url field by field. The response mappers take userId from the
 * caller and turn a null size or url into an empty string.
 */
package com.fenlerel.psn_data.mapper.user

import com.fenlerel.core_networking.dto.response.psn.user.RspPsnUserAvatar
import com.fenlerel.core_networking.dto.response.psn.user.RspPsnUserProfilePicture
import com.fenlerel.core_storage.entity.psn.user.PSNUserAvatarEntity
import com.fenlerel.psn_domain.model.user.PSNUserAvatar

fun PSNUserAvatarEntity.toAvatar(): PSNUserAvatar {
    return PSNUserAvatar(
        userId = userId,
        size = size,
        url = url
    )
}

fun RspPsnUserProfilePicture.toEntity(userId: String): PSNUserAvatarEntity {
    return PSNUserAvatarEntity(
        userId = userId,
        size = size ?: "",
        url = url ?: ""
    )
}

fun RspPsnUserProfilePicture.toAvatar(userId: String): PSNUserAvatar {
    return PSNUserAvatar(
        userId = userId,
        size = size ?: "",
        url = url ?: ""
    )
}

/**
 * Reads the url from avatarUrl, unlike the profile picture response, which uses url.
 */
fun RspPsnUserAvatar.toAvatar(userId: String): PSNUserAvatar {
    return PSNUserAvatar(
        userId = userId,
        size = size ?: "",
        url = avatarUrl ?: ""
    )
}

fun PSNUserAvatar.toEntity(): PSNUserAvatarEntity {
    return PSNUserAvatarEntity(
        userId = userId,
        size = size,
        url = url
    )
}
