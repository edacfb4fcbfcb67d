package com.fenlerel.core_storage.dao.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.game.GameDataEntity
import com.fenlerel.core_storage.entity.game.GameEntity
import com.fenlerel.core_storage.entity.game.GameReleaseDateEntity

@Dao
interface GameDao : BaseDao<GameDataEntity> {

    @Insert
    suspend fun insertGames(games: List<GameDataEntity>)

    @Insert
    suspend fun insertDates(dates: List<GameReleaseDateEntity>)

    /**
     * Joins the game to its release dates and keeps only the earliest by year, month, day; a game
     * without any release date row returns null.
     */
    @Query("""
        SELECT g.*, rd.releaseTimestamp as preferredReleaseTimestamp, rd.releaseType as preferredReleaseType, 
        rd.platformOrdinal as preferredReleasePlatformOrdinal, rd.region as preferredReleaseRegion
        FROM GameData g
        JOIN GameReleaseDate rd ON vdrmId = gameId 
        WHERE vdrmId = :id 
        ORDER BY rd.releaseYear, rd.releaseMonth, rd.releaseDay ASC
        LIMIT 1""")
    suspend fun game(id: String): GameEntity?

    @Query("SELECT vdrmId FROM GameData")
    suspend fun allGameIds(): List<String?>

    /**
     * Removes GameData rows only; their release dates need deleteReleaseDatesIn with the same ids.
     */
    @Query("DELETE FROM GameData WHERE vdrmId IN (:gameIds)")
    suspend fun deleteGamesIn(gameIds: List<String>)

    @Query("DELETE FROM GameReleaseDate WHERE gameId IN (:gameIds)")
    suspend fun deleteReleaseDatesIn(gameIds: List<String>)

    /**
     * Gives one row per matching game and release date pair, earliest dates first; games without
     * dates are left out.
     */
    @Query("""
        SELECT g.*, rd.releaseTimestamp as preferredReleaseTimestamp, rd.releaseType as preferredReleaseType, 
        rd.platformOrdinal as preferredReleasePlatformOrdinal, rd.region as preferredReleaseRegion 
        FROM GameData g
        JOIN GameReleaseDate rd ON vdrmId = gameId 
        WHERE GameId IN (:ids)
        ORDER BY rd.releaseYear, rd.releaseMonth, rd.releaseDay ASC""")
    suspend fun gamesWithIds(ids: List<String>): List<GameEntity>

    /**
     * Reads GameData alone, so no release-date columns are selected here.
     */
    @Query("SELECT * FROM GameData WHERE franchiseId = :id")
    suspend fun gamesWithFranchiseId(id: String): List<GameEntity>

    @Query("DELETE FROM GameData")
    suspend fun clearGames()

    @Query("DELETE FROM GameReleaseDate")
    suspend fun clearReleaseDates()

    /**
     * One row per game and release date pair, ordered by date; the preferredRelease aliases are
     * not selected here.
     */
    @Query("SELECT * FROM GameData g JOIN GameReleaseDate rd ON vdrmId = gameId ORDER BY rd.releaseYear, rd.releaseMonth, rd.releaseDay ASC")
    suspend fun allGames(): List<GameEntity>
}
