package com.valnonix.benjaminwordsworth.area_x.engine.xboxlive

import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.achievements.XBLUnlockedAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementProgress
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import java.util.concurrent.atomic.AtomicBoolean

class XBLAchievementService {

    /**
     * This flag admits one fetch at a time. A call made while a fetch is running is dropped, and
     * its handler is never called.
     */
    private val isFetching = AtomicBoolean(false)

    // The pagers are held for the duration of the fetch operations.
    private var pager: XBLAchievementsPager? = null
    private var unlockedPager: XBLUnlockedAchievementsPager? = null


    fun fetch(
        game: XBLGame,
        userId: String,
        handler: ((Result<List<XboxAchievement>>) -> Unit),
    ) {
        if (isFetching.get()) {
            // Concurrent fetching is not allowed.
            return
        }

        // Mark as fetching
        isFetching.set(true)

        // Clear any pagers that might exist
        pager = null
        unlockedPager = null

        // isFetching is cleared before the caller's handler runs, so the handler can start a new
        // fetch.
        if (areUnlockedAchievementsSeparate(game)) {
            beginWithSeparateAchievements(game, userId) {
                isFetching.set(false)
                handler(it)
            }
        } else {
            beginWithCombinedAchievements(game, userId) {
                isFetching.set(false)
                handler(it)
            }
        }
    }


    /*
     * Non-Xbox 360 games fetch all achievements, including unlock state, in a single call
     */
    private fun beginWithCombinedAchievements(
        game: XBLGame,
        userId: String,
        handler: ((Result<List<XboxAchievement>>) -> Unit),
    ) {
        // The pager is stored in a field so it stays referenced until its callback fires. The next
        // fetch clears it.
        val pager = XBLAchievementsPager()

        pager.fetch(
            game,
            userId,
            "achievements",
            handler
        )

        // Keep a reference to the current pager while fetching.
        this.pager = pager
    }


    /*
     * Xbox 360 fetch is done in two separate fetch calls
     */
    private fun beginWithSeparateAchievements(
        game: XBLGame,
        userId: String,
        handler: ((Result<List<XboxAchievement>>) -> Unit),
    ) {

        // Collected results of both fetches
        val allAchievements = arrayListOf<XboxAchievement>()
        // These lists are filled by two independent callbacks. The results are combined only after
        // both have succeeded, in either order.
        val unlockedAchievements = arrayListOf<XBLUnlockedAchievement>()

        // The final handler will be called once BOTH sides are complete

        var completionCounter = 0
        // Set once a failure has been reported, so the handler is called at most once.
        val hasFailed = AtomicBoolean(false)

        val pager = XBLAchievementsPager()

        pager.fetch(
            game,
            userId,
            "titleachievements",
            handler = {
                if (it.exceptionOrNull() != null) {
                    // We hit an error, fail out
                    if (hasFailed.compareAndSet(false, true)) {
                        handler(it)
                    }
                } else {
                    // getOrThrow cannot throw here because the failure case was handled above.
                    allAchievements.addAll(it.getOrThrow())
                    // completionCounter reaches 2 only when both fetches have succeeded, whichever
                    // finishes first.
                    completionCounter++
                    if (completionCounter == 2) {
                        // We are complete
                        handler(
                            Result.success(
                                combineAchievements(
                                    allAchievements,
                                    unlockedAchievements,
                                    game.id
                                )
                            )
                        )
                    }
                }
            }
        )
        this.pager = pager

        val unlockedPager = XBLUnlockedAchievementsPager()

        // "achievements" returns only unlock state for these games; the full list comes from
        // "titleachievements" above.
        unlockedPager.fetch(
            game,
            userId,
            "achievements",
            handler = {
                it.exceptionOrNull()?.let {
                    // We hit an error, fail out
                    if (hasFailed.compareAndSet(false, true)) {
                        handler(Result.failure(it))
                    }
                } ?: run {
                    unlockedAchievements.addAll(it.getOrThrow())
                    completionCounter++
                    if (completionCounter == 2) {
                        // We are complete
                        handler(
                            Result.success(
                                combineAchievements(
                                    allAchievements,
                                    unlockedAchievements,
                                    game.id
                                )
                            )
                        )
                    }
                }
            })
        this.unlockedPager = unlockedPager
    }

    private fun areUnlockedAchievementsSeparate(game: XBLGame): Boolean {
        // Only Xbox 360 titles need the two-call path.
        return game.is360Game()
    }


    /* Utilities */

    /**
     * Updates all achievements by looking up each one's ID in "UNLOCKED" and marking it
     * unlocked when "UNLOCKED" states that it is unlocked.
     *
     * @param allAchievements A list of XboxAchievements that represent every achievement in the game.
     * @param unlocked In contrast, this is a list that ONLY has unlocked achievement values stated within it.
     *
     * @return An updated list of complete achievements
     */
    internal fun combineAchievements(
        allAchievements: List<XboxAchievement>,
        unlocked: List<XBLUnlockedAchievement>,
        gameId: String,
    ): List<XboxAchievement> {
        // The achievements are changed in place and returned in their original order. Entries with
        // no unlocked match keep their existing progress.
        val updatedAchievements = arrayListOf<XboxAchievement>()

        for (achievement in allAchievements) {
            // Check to see if our UNLOCKED achievements has a value that exists within our ALL achievements
            val foundUnlockedAchievement = unlocked.firstOrNull { it.id == achievement.id }

            // If we have the achievement, check to see if it's unlocked!
            if (foundUnlockedAchievement?.unlocked == true) {
                // Set the unlocked state
                achievement.progress = XboxAchievementProgress(
                    gameId,
                    achievement.id,
                    XboxAchievement.customIdFor(gameId, achievement.id),
                    true,
                    foundUnlockedAchievement.dateUnlocked
                )

                // Unlock state is kept in three places: progress, data and, when present, rarity.
                // All three must agree.
                achievement.data.unlocked = true
                achievement.rarity?.unlocked = true
            }

            updatedAchievements.add(achievement)
        }

        return updatedAchievements
    }

}
