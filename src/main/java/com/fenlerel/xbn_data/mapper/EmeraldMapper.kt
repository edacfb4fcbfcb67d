/*
 * Converts emerald award records between the network response, the stored entity, the domain model
 * and the outgoing request. Response mapping yields a domain emerald only when both game id and
 * name are present. Entity and domain map field for field. The request path turns Date values back
 * into epoch seconds, reversing the response path's multiply by 1000.
 */
package com.fenlerel.xbn_data.mapper

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.request.areax.xbn_emeralds.ReqXbnEmerald
import com.fenlerel.core_networking.dto.response.areax.xbn_emeralds.RspXbnEmerald
import com.fenlerel.core_storage.entity.xbn.award.XBNEmeraldEntity
import com.fenlerel.xbn_domain.model.award.XBNEmerald
import java.util.Date

//region RSP → Domain

fun RspXbnEmerald.toEmerald(): XBNEmerald? {
    // A missing id or name makes the whole result null rather than a partly filled emerald.
    val gameId = this.gameId ?: return null
    val gameName = this.gameName ?: return null
    return XBNEmerald(
        gameId = gameId,
        gameName = gameName,
        // Seconds are truncated to whole values before converting to milliseconds
        dateEarned = this.dateEarned?.let { Date(it.toLong() * 1000) },
        dateStarted = this.dateStarted?.let { Date(it.toLong() * 1000) },
        percentageEarned = this.percentageEarned.orZero(),
        gameImageUrl = this.gameImageUrl.orEmpty()
    )
}

//endregion

//region Entity → Domain

fun XBNEmeraldEntity.toEmerald(): XBNEmerald {
    return XBNEmerald(
        gameId = gameId,
        gameName = gameName,
        dateEarned = dateEarned,
        dateStarted = dateStarted,
        percentageEarned = percentageEarned,
        gameImageUrl = gameImageUrl
    )
}

//endregion

//region Domain → Entity

fun XBNEmerald.toEntity(): XBNEmeraldEntity {
    return XBNEmeraldEntity(
        gameId = gameId,
        gameName = gameName,
        dateEarned = dateEarned,
        dateStarted = dateStarted,
        percentageEarned = percentageEarned,
        gameImageUrl = gameImageUrl
    )
}

//endregion

//region Domain → Request

fun XBNEmerald.toRequest(): ReqXbnEmerald {
    // Integer division turns dates back into seconds, so 1,700,000,000,500 ms becomes
    // 1,700,000,000 and the sub-second part is lost. A null date passes through orZero before the
    // division. The second argument is a literal 0 given by position.
    return ReqXbnEmerald(
        gameId = gameId,
        0,
        gameName = gameName,
        gameImageUrl = gameImageUrl,
        dateEarned = dateEarned?.time.orZero() / 1000,
        dateStarted = dateStarted?.time.orZero() / 1000,
        percentageEarned = percentageEarned
    )
}

//endregion
