/*
 * Maps trophy summaries from a network response to a storage entity, and from the entity to the
 * domain model. Each copies level, progress, tier and the four medal counts.
 */
package com.fenlerel.psn_data.mapper.user

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.psn.user.RspPsnUserTrophySummary
import com.fenlerel.core_storage.entity.psn.user.PSNUserTrophySummaryEntity
import com.fenlerel.psn_domain.model.user.PSNUserTrophySummary

fun PSNUserTrophySummaryEntity.toSummary(): PSNUserTrophySummary {
    return PSNUserTrophySummary(
        userId = userId,
        level = level,
        progress = progress,
        bronze = bronze,
        silver = silver,
        gold = gold,
        platinum = platinum,
        tier = tier
    )
}

/**
 * Each nullable response field goes through orZero, including the counts read through a possibly
 * missing totals object. userId comes from the caller.
 */
fun RspPsnUserTrophySummary.toEntity(userId: String): PSNUserTrophySummaryEntity {
    return PSNUserTrophySummaryEntity(
        userId = userId,
        level = level.orZero(),
        progress = progress.orZero(),
        bronze = totals?.bronze.orZero(),
        silver = totals?.silver.orZero(),
        gold = totals?.gold.orZero(),
        platinum = totals?.platinum.orZero(),
        tier = tier.orZero()
    )
}
