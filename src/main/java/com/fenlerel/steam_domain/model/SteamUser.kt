/*
 * Models a Steam user's public profile as a data class, so equality and copy cover every field;
 * only steamId is mutable, and the URL fields may be null.
 */
package com.fenlerel.steam_domain.model

data class SteamUser(
    // Public data about the user

    var steamId : String,

    val profileUrl : String?,

    val avatarFullUrl : String?,

    val avatarMediumUrl : String?,

    val avatarUrl : String?,

    val communityVisibilityState : Long,

    val lastLogoffTimestamp : Double,

    val personaName : String,

    // Online status of the user
    val personaState : Long,

    val primaryClanId : String,

    val profileState : Long,

    val timeCreated : Double,
) {
    /**
     * Builds a user from an id and a name alone: the URLs become null, the numeric states 0, the
     * timestamps 0.0 and primaryClanId empty.
     */
    constructor(id: String, name: String) : this(
        steamId = id,
        personaName = name,
        avatarFullUrl = null,
        avatarMediumUrl = null,
        avatarUrl = null,
        communityVisibilityState = 0,
        lastLogoffTimestamp = .0,
        personaState = 0,
        primaryClanId = "",
        profileState = 0,
        profileUrl = null,
        timeCreated = .0,
    )
}
