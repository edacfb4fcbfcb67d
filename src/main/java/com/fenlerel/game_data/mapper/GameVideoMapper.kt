/*
 * Converts game videos between the network response, the domain model and the storage entity,
 * storing the video type as its value and restoring it through GameVideoType.type.
 */
package com.fenlerel.game_data.mapper

import com.fenlerel.core_networking.dto.response.areax.game.RspGameVideo
import com.fenlerel.core_storage.entity.game.GameVideoEntity
import com.fenlerel.game_domain.model.game.GameVideo
import com.fenlerel.game_domain.model.game.GameVideoType

/**
 * Null id, title, url and gameId fall back through orEmpty, while createdAt passes through
 * unchanged.
 */
fun RspGameVideo.toVideo() = GameVideo(
    id = id.orEmpty(),
    title = title.orEmpty(),
    type = GameVideoType.type(videoType),
    url = url.orEmpty(),
    gameId = gameId.orEmpty(),
    createdAt = createdAt
)

fun GameVideo.toEntity() = GameVideoEntity(
    id = id,
    title = title,
    type = type.value,
    url = url,
    gameId = gameId,
    createdAt = createdAt
)

fun GameVideoEntity.toVideo() = GameVideo(
    id = id,
    title = title,
    type = GameVideoType.type(type),
    url = url,
    gameId = gameId,
    createdAt = createdAt
)
