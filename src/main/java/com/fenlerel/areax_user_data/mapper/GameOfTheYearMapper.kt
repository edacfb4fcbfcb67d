/*
 * Maps game-of-the-year picks between the network response, the domain model and the stored row,
 * and builds display items from the joined entity. The domain model and the row carry the same
 * four fields, so storing and reading back copy them unchanged.
 */
package com.fenlerel.areax_user_data.mapper

import com.fenlerel.areax_user_domain.model.goty.GameOfTheYear
import com.fenlerel.areax_user_domain.model.goty.GameOfTheYearItem
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_networking.dto.response.areax.user.RspGameOfTheYear
import com.fenlerel.core_storage.entity.user.goty.GameOfTheYearDataEntity
import com.fenlerel.core_storage.entity.user.goty.GameOfTheYearEntity
import com.fenlerel.game_data.mapper.toGame
import com.fenlerel.game_domain.model.game.Game

fun RspGameOfTheYear.toGameOfTheYear(): GameOfTheYear? {
    // A pick needs both a game and a year, and missing either returns null, while a missing
    // runnerUp flag is filled by orFalse.
    val gameId = gameId ?: return null
    val year = year ?: return null

    return GameOfTheYear(
        gameId = gameId,
        userId = userId.orEmpty(),
        year = year,
        runnerUp = runnerUp.orFalse()
    )
}

fun GameOfTheYear.toEntity(): GameOfTheYearDataEntity {
    return GameOfTheYearDataEntity(
        gameId = gameId,
        userId = userId,
        year = year,
        runnerUp = runnerUp
    )
}

fun GameOfTheYearDataEntity.toGameOfYear(): GameOfTheYear {
    return GameOfTheYear(
        gameId = gameId,
        userId = userId,
        year = year,
        runnerUp = runnerUp
    )
}

/**
 * Without a joined game row, the item gets an empty Game() and still keeps the user, year and
 * runnerUp flag.
 */
fun GameOfTheYearEntity.toGameOfTheYearItem(): GameOfTheYearItem {
    return GameOfTheYearItem(
        userId = this.data.userId,
        year = this.data.year,
        runnerUp = this.data.runnerUp,
        game = this.game?.toGame() ?: Game()
    )
}
