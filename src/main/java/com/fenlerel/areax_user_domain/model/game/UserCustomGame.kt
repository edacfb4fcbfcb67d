/*
 * Per-user game record with a name and one Boolean flag per image kind.
 */
package com.fenlerel.areax_user_domain.model.game

data class UserCustomGame(
    val userId: String,
    val gameId: String,
    val cover: Boolean,
    val artwork: Boolean,
    val landscapeArtwork: Boolean,
    val logo: Boolean,
    val reviewArtwork: Boolean,
    val name: String
)
