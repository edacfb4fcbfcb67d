/*
 * Fills in user details and images on each game from a list of PSN detail records. It first tries
 * a fixed id table, then exact name matches on the same platform, then a fuzzy pass for the games
 * still unmatched. The fuzzy pass scores names with a Levenshtein-based value, where lower means
 * closer, and lowers the score when the names share word runs. A candidate is kept only under a
 * strict cutoff. Games are changed in place, and unmatched games are returned too, with exact
 * matches listed before the fuzzy results.
 */
package com.fenlerel.psn_data.util

import com.fenlerel.core_domain.domain.extensions.isDifferentRomanNumeral
import com.fenlerel.core_domain.domain.extensions.words
import com.fenlerel.core_domain.domain.utils.LevenshteinMatcher
import com.fenlerel.psn_data.constants.PSNDataConstants
import com.fenlerel.psn_data.mapper.game.toDetails
import com.fenlerel.psn_data.model.PSNGameUserDetailsBridge
import com.fenlerel.psn_domain.model.game.PSNGame
import kotlin.math.max

object PSNGameDetailMatcher {

    suspend fun matchGames(
        games: List<PSNGame>,
        details: List<PSNGameUserDetailsBridge>,
    ): List<PSNGame> {
        val matchedGames = mutableListOf<PSNGame>()
        games.forEach { game -> matchGame(game, details)?.let { matchedGames.add(it) } }

        // Compares by id, because matchGame returns the same instance it was given.
        val gamesMissingDetails = games.filterNot { matchedGames.any { mg -> mg.id == it.id } }
        val matchedDetails = mutableListOf<PSNGameDetailsLevMatch>()

        gamesMissingDetails.forEach { game ->
            if (details.isEmpty()) {
                matchedGames.add(game)
                return@forEach
            }

            val lev = mutableListOf<PSNGameLevMatch>()
            details.forEach {
                val gameName = game.sanitizedName
                val detailName = it.sanitizedName
                // Candidates that fail either numeral check are never scored, so a close name with
                // another sequel number can't win.
                if (!gameName.isDifferentRomanNumeral(detailName) &&
                    !gameName.doGamesEndWithDifferentNumbers(detailName)
                ) {
                    var value = LevenshteinMatcher.levenshtein(detailName, gameName)
                    // Only names under 0.15 get the word-run bonus and join the candidate list.
                    if (value < .15) {
                        val gm = gameName.words()
                        val d = detailName.words()

                        // Lower the distance when both names share runs of words in the same order
                        var maxRow = 0
                        var matchesInRow = 0
                        gm.forEachIndexed { i, v ->
                            var hadMatch = false
                            d.forEachIndexed { dn, w ->
                                if (w == v) {
                                    // Walks forward in both word lists in step. Each following
                                    // matching word longer than three characters adds to the run,
                                    // shorter ones continue it without counting, and the first
                                    // mismatch ends it.
                                    var rowCount = 1
                                    for (mn in dn+1 until d.size) {
                                        val nextI = i + (mn - dn)
                                        if (gm.size > nextI && d[mn] == gm[nextI]) {
                                            if (d[mn].length > 3) rowCount++
                                        } else break
                                    }
                                    hadMatch = true
                                    maxRow = max(maxRow, rowCount)
                                }
                            }

                            // Counts game words found anywhere in the detail name, in any order.
                            if (hadMatch) matchesInRow++
                        }

                        if (maxRow > 1) {
                            // Each run word takes an eighth off the score. A run of 3 gives 0.10 ×
                            // 0.625 = 0.0625, while a run of 4 gives 0.05.
                            val percentage = (1.0 - (maxRow / 8.0))
                            value *= percentage
                        }

                        // When at least two game words are all present in the detail name, the
                        // score drops by a further 20%, so 0.07 becomes 0.056.
                        if (matchesInRow >= gm.size && matchesInRow > 1) {
                            value *= .8
                        }

                        lev.add(
                            PSNGameLevMatch(
                                value = value,
                                detail = it,
                                matchesInRow = maxRow,
                            )
                        )
                    }
                }
            }


            matchedDetails.add(
                PSNGameDetailsLevMatch(
                    game = game,
                    details = lev.sortedBy { it.value },
                )
            )
        }

        // Games without candidates have a null key and sort first; this only changes the output
        // order.
        if (matchedDetails.size > 1) matchedDetails.sortBy { it.details.firstOrNull()?.value }
        matchedDetails.forEach {
            val detail = it.details.firstOrNull()
            if (detail != null) {
                // This cutoff is stricter than the 0.15 filter, so 0.0625 is still rejected.
                if (detail.value < .06) {
                    it.game.userDetails = detail.detail.toDetails(it.game.id)
                    it.game.images = detail.detail.images.map { image -> image.copy(gameId = it.game.id) }
                }
            }
            matchedGames.add(it.game)
        }

        return matchedGames
    }

    private fun matchGame(game: PSNGame, details: List<PSNGameUserDetailsBridge>): PSNGame? {
        // The id table wins only if the mapped title id is among the details; otherwise name
        // matching still runs.
        val knownId = PSNDataConstants.MatchedIds[game.id]
        if (knownId != null) {
            val idMatch = details.firstOrNull { it.titleId == knownId }
            if (idMatch != null) {
                game.userDetails = idMatch.toDetails(game.id)
                game.images = idMatch.images.map { it.copy(gameId = game.id) }
                return game
            }

        }

        // Either name form may match, but only the first detail on the same platform is used.
        val match =
            details.filter { it.sanitizedName == game.sanitizedName || it.nameToMatch == game.nameToMatch }
        match.forEach {
            if (it.platform != game.platform) return@forEach
            game.userDetails = it.toDetails(game.id)
            game.images = it.images.map { image -> image.copy(gameId = game.id) }
            return game
        }
        return null
    }

    /**
     * True when both names have at least two words, at least one last word is a number, and the
     * last words differ. For example, "Game 2" against "Game 3" or "Game Remastered" is true,
     * while two non-numeric endings are false.
     */
    private fun String.doGamesEndWithDifferentNumbers(name: String): Boolean {
        val gw = this.words()
        val dw = name.words()

        if (gw.size <= 1 || dw.size <= 1) return false

        val after = gw.last().toIntOrNull()
        val then = dw.last().toIntOrNull()
        if (after == null && then == null) return false
        return after != then
    }
}
