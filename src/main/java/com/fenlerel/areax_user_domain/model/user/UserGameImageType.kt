/*
 * Names per-game image kinds and builds their keys by prefixing the game id.
 */
package com.fenlerel.areax_user_domain.model.user

enum class UserGameImageType {
    COVER,
    ARTWORK,
    ARTWORK_LANDSCAPE,
    LOGO,
    REVIEW;

    val prefix: String
        get() = when(this) {
            COVER -> "gc_"
            ARTWORK -> "ga_"
            ARTWORK_LANDSCAPE -> "ga_land_"
            LOGO -> "gl_"
            REVIEW -> "review_"
        }

    /**
     * For example, LOGO with game id 42 gives gl_42; no separator is added.
     */
    fun url(gameId: String) : String {
        return "${prefix}${gameId}"
    }
}
