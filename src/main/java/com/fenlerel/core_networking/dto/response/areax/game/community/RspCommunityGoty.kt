/*
 * Moshi model for one user's goty entry for a game, with that user's profile fields; keys are
 * renamed, such as proTier to premiumTier and annum to year.
 */
package com.fenlerel.core_networking.dto.response.areax.game.community

import com.squareup.moshi.Json

data class RspCommunityGoty (
    @Json (name = "username") val username: String?,
    @Json (name = "avatar_id") val avatarId: Int?,
    @Json (name = "proTier") val premiumTier: Int?,
    @Json (name = "id") val gotyId: String?,
    @Json (name = "gameId") val gameId: String?,
    @Json (name = "userId") val userId: String?,
    @Json (name = "annum") val year: Int?,
    @Json (name = "runner_up") val runnerUp: Boolean?,
)
