/*
 * Attaches details and images to trophy games by matching them against a list of user game
 * details. Each game first tries an exact lowercased-name match, then a sanitized-name match, both
 * through matchGame. The remaining games are scored by Levenshtein distance, reduced by shared
 * in-order words, and the best candidate is applied only under fixed thresholds. Matching mutates
 * the passed games, so the result holds the same instances, and every game is returned whether
 * matched or not.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn

import com.valnonix.benjaminwordsworth.area_x.extensions.isDifferentRomanNumeral
import com.valnonix.benjaminwordsworth.area_x.extensions.levenshtein
import com.valnonix.benjaminwordsworth.area_x.extensions.words
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameListUserDetails
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import kotlin.math.max

object PSNGameDetailsMatcher {

    fun matchGames(games: List<PSNGameTrophies>, details: List<PSNGameListUserDetails>): List<PSNGameTrophies> {
        val result = mutableListOf<PSNGameTrophies>()

        // first pass for exact matches
        for (game in games) {
            // trying an exact match of the lowercased game name
            val exactMatched = matchGame(game, game.name.lowercase(), details)

            if (exactMatched != null) {
                result.add(exactMatched)
                continue
            }

            // trying an exact match based on the sanitized name
            val fuzzyMatched = matchGame(game, game.sanitizedName, details)
            if (fuzzyMatched != null) {
                result.add(fuzzyMatched)
            }
        }

        // Try to apply a levenshtein
        val toMatchWithLev: List<PSNGameTrophies> = games.filter { game -> !result.map { it.id }.contains(game.id) }

        val levenshteinCalc: MutableList<PSNGameDetailsLevMatch> = mutableListOf()

        for (stillToLink in toMatchWithLev) {
            // With no details there is nothing to score, so the game is kept unchanged.
            if (details.isEmpty()) {
                result.add(stillToLink)
                continue
            }

            val score: MutableList<PSNGameLevMatch> = mutableListOf()
            for (detail in details) {
                // Skip details whose roman numeral differs from the game's
                val lowCaseGameName = stillToLink.sanitizedName.lowercase()
                val lowDetailName = detail.name?.lowercase() ?: ""

                // When this check is true the detail gets no score at all, so it can never be
                // chosen for this game.
                if (lowCaseGameName.isDifferentRomanNumeral(lowDetailName)) {
                    continue
                }

                var value: Double = levenshtein(lowDetailName, lowCaseGameName)

                // We want to know if any of the words match with the other string
                val title = stillToLink.sanitizedName.lowercase()
                val gameDetailTitle = (detail.name ?: "").lowercase()

                val titleWords = title.words()
                val gameDetailTitleWords = gameDetailTitle.words()

                var maxContinuousMatchingWords = 0
                var numWordsMatches = 0

                // Each occurrence of a title word in the detail title starts a run that follows
                // both word lists forward while they agree.
                titleWords.forEachIndexed { index, word ->
                    var wordMatched = false

                    gameDetailTitleWords.forEachIndexed { gameTitleWordIndex: Int, gameTitleWord: String ->
                        if (gameTitleWord == word) {
                            // count the following words that keep matching in the same order
                            var matchingWords = 1
                            var titleWordIndex = index
                            for (nextTitleWordIndex in gameTitleWordIndex + 1 until gameDetailTitleWords.size) {
                                titleWordIndex += 1
                                if (titleWords.size <= titleWordIndex ||
                                    gameDetailTitleWords[nextTitleWordIndex] != titleWords[titleWordIndex]) {
                                    break
                                }
                                // Words of three characters or fewer keep the run going but do not
                                // lengthen it, while the starting word always counts as 1.
                                if (gameDetailTitleWords[nextTitleWordIndex].length > 3) {
                                    matchingWords += 1
                                }
                            }
                            // Example: 'dark souls remastered' against 'dark souls' starts at
                            // 'dark', adds 'souls', then reaches the end of the detail words,
                            // giving a run of 2.
                            maxContinuousMatchingWords = max(maxContinuousMatchingWords, matchingWords)
                            wordMatched = true
                        }
                    }

                    // Each title word is counted once, however often it appears in the detail
                    // title.
                    if (wordMatched) {
                        numWordsMatches += 1
                    }
                }

                // Each run word cuts the score by an eighth: a run of 2 multiplies it by 0.75, and
                // a run of 3 by 0.625.
                if (maxContinuousMatchingWords > 1) {
                    value *= (1 - (maxContinuousMatchingWords.toDouble() / 8.0))
                }

                // Since each title word is counted at most once, this holds only when every title
                // word occurs in the detail title and there are at least two of them.
                if (numWordsMatches >= titleWords.size && numWordsMatches > 1) {
                    value *= 0.8
                }

                score.add(
                    PSNGameLevMatch(
                        value = value,
                        detail = detail,
                        matchesInRow = maxContinuousMatchingWords
                    )
                )
            }

            // Candidates are sorted in ascending order, so the first is the best one. The list is
            // empty when every detail was skipped.
            levenshteinCalc.add(
                PSNGameDetailsLevMatch(
                    game = stillToLink,
                    details = score.sortedBy { it.value }
                )
            )
        }

        // Games with no candidates have a null best value and are sorted first. The sort only
        // changes the order of the result, because each game's choice is made independently.
        val sortedCalc: MutableList<PSNGameDetailsLevMatch> = if (levenshteinCalc.size > 1) {
            levenshteinCalc.sortedBy { it.details.firstOrNull()?.value }.toMutableList()
        } else {
            levenshteinCalc
        }

        for (calc: PSNGameDetailsLevMatch in sortedCalc) {
            val detail = calc.details.firstOrNull()

            if (detail != null) {
                // Below 0.1 the best detail is accepted outright. Below 0.5 it needs a run of at
                // least 2, or a run of 1 when the sanitized name has at most two words.
                if (detail.value < 0.1) {
                    calc.game.details = detail.detail.toDetails(calc.game.id)
                    calc.game.images = detail.detail.images(calc.game.id)
                } else if(detail.value < 0.5 &&
                    (detail.matchesInRow > 1 || (detail.matchesInRow == 1 && calc.game.sanitizedName.words().size <= 2))){
                    calc.game.details = detail.detail.toDetails(calc.game.id)
                    calc.game.images = detail.detail.images(calc.game.id)
                }
            }
            // The game is added even when no threshold passed, without newly assigned details.
            result.add(calc.game)

        }

        return result
    }

    fun matchGame(game: PSNGameTrophies, name: String, details: List<PSNGameListUserDetails>): PSNGameTrophies?{
        // Detail names are lowercased but name is compared as given, so callers must pass it
        // already lowercased.
        val gameDetails = details.filter {
            it.name?.lowercase() == name
        }.toMutableList()

        if (gameDetails.size == 1) {
            game.details = gameDetails.first().toDetails(game.id)
            game.images = gameDetails.first().images(game.id)
            return game
        }

        if (gameDetails.size > 1) {
            // Among several same-named details, the first one in list order whose category shares
            // ps4, ps5, ps3 or vita with the game's platform wins. If none does, the method
            // returns null even though the names matched.
            for (matchPlatformExact in gameDetails) {
                // try to find the exact platform
                if (matchPlatformExact.category?.lowercase()?.contains("ps4") == true &&
                    game.platform.lowercase().contains("ps4")
                ) {
                    game.details = matchPlatformExact.toDetails(game.id)
                    game.images = matchPlatformExact.images(game.id)
                    return game
                }

                if (matchPlatformExact.category?.lowercase()?.contains("ps5") == true &&
                    game.platform.lowercase().contains("ps5")
                ) {
                    game.details = matchPlatformExact.toDetails(game.id)
                    game.images = matchPlatformExact.images(game.id)
                    return game
                }

                if (matchPlatformExact.category?.lowercase()?.contains("ps3") == true &&
                    game.platform.lowercase().contains("ps3")
                ) {
                    game.details = matchPlatformExact.toDetails(game.id)
                    game.images = matchPlatformExact.images(game.id)
                    return game
                }

                if (matchPlatformExact.category?.lowercase()?.contains("vita") == true &&
                    game.platform.lowercase().contains("vita")
                ) {
                    game.details = matchPlatformExact.toDetails(game.id)
                    game.images = matchPlatformExact.images(game.id)
                    return game
                }
            }

        }

        return null
    }
}
