/*
 * Stores and reads Xbox achievements by splitting each XboxAchievement into its data, progress,
 * requirements and rarity parts, and handing each part to its own DAO. Every public method
 * launches a GlobalScope coroutine on the IO dispatcher and returns at once, so callers get
 * results only through a completion callback. saveAchievements runs its callback on Main, but the
 * two read methods call theirs from inside the IO coroutine. clear empties all four DAOs and takes
 * no callback, so a caller cannot tell when it has finished.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive

import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementSortType
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementProgressDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementProgressRequirementDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementRarityDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementData
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementProgress
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementProgressRequirement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementRarity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Each DAO defaults to the one Database supplies, and any of them can be passed in instead.
 */
class XBLAchievementRepo(
    private val achievementDao: XBLAchievementDataDao = Database
        .getXblAchievementDataDao(),
    private val progressDao: XBLAchievementProgressDao = Database
        .getXblAchievementProgressDao(),
    private val progressReqDao: XBLAchievementProgressRequirementDao = Database
        .getXblAchievementProgressRequirementDao(),
    private val rarityDao: XBLAchievementRarityDao = Database
        .getXblAchievementRarityDao()
) {
    // Saving data
    fun saveAchievements(achievements: List<XboxAchievement>, completion: () -> Unit = {}) {
        GlobalScope.launch(Dispatchers.IO) {
            // Also need to set 'unlocked' to true on progress (if exists) and/or rarity (if exists).
            for (a in achievements) {
                // This has to run before the progress and rarity lists are built and inserted, so
                // the stored copies carry the achievement's unlocked state. It only ever sets the
                // flag to true and never clears it.
                if (a.unlocked) {
                    a.progress?.unlocked = true
                    a.rarity?.unlocked = true
                }
            }

            val data = mutableListOf<XboxAchievementData>()
            for (a in achievements) {
                data.add(a.data)
            }

            // Each part is inserted only when its list is non-empty. With an empty input no DAO is
            // called, but completion still runs.
            if (data.isNotEmpty()) {
                achievementDao.insertAchievements(data)
            }

            val progress = mutableListOf<XboxAchievementProgress>()
            for (a in achievements) {
                a.progress?.let { progress.add(it) }
            }

            if (progress.isNotEmpty()) {
                progressDao.insertProgress(progress)
            }

            // Requirements are flattened from all achievements into one list, so a single insert
            // covers them all.
            val requirements = mutableListOf<XboxAchievementProgressRequirement>()
            for (a in achievements) {
                requirements.addAll(a.requirements)
            }

            if (requirements.isNotEmpty()) {
                progressReqDao.insertRequirements(requirements)
            }

            val rarities = mutableListOf<XboxAchievementRarity>()
            for (a in achievements) {
                a.rarity?.let { rarities.add(it) }
            }

            if (rarities.isNotEmpty()) {
                rarityDao.insertRarities(rarities)
            }

            // Completion runs on Main only after all four inserts have returned.
            GlobalScope.launch(Dispatchers.Main) {
                completion()
            }
        }
    }

    // Retrieving data
    fun achievementsForGame(gameId: String, completion: (List<XboxAchievement>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // The DAO returns full XboxAchievement objects here, and completion is called on the
            // IO thread, so a UI caller must switch threads itself.
            val results = achievementDao.getAchievements(gameId)
            completion(results)
        }
    }

    fun allAchievements(sortType: XBLAchievementSortType, pageSize: Int, offset: Int, completion: (List<XboxAchievement>) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val list: MutableList<XboxAchievement> = mutableListOf()
            // Each branch queries the same page window with the same trailing argument 1. The
            // branches differ only in which DAO query gives the order.
            when (sortType) {
                XBLAchievementSortType.STANDARD -> {
                    val r = achievementDao.mostRecentAchievements(pageSize, offset, 1)

                    for (a in r) {
                        // Rows with null data are dropped, so the list can be shorter than
                        // pageSize even when more rows exist. For example, if 20 rows come back
                        // and 2 lack data, completion receives 18.
                        if (a.data != null) {
                            list.add(XboxAchievement(a.data!!, a.progress, a.requirements, a.rarity))
                        }
                    }
                }
                // This branch calls the same query as STANDARD, so both sort types return the same
                // order.
                XBLAchievementSortType.EARNED_RECENT -> {
                    val r = achievementDao.mostRecentAchievements(pageSize, offset, 1)

                    for (a in r) {
                        if (a.data != null) {
                            list.add(XboxAchievement(a.data!!, a.progress, a.requirements, a.rarity))
                        }
                    }
                }
                XBLAchievementSortType.EARNED_FIRST -> {
                    val r = achievementDao.firstEarnedAchievements(pageSize, offset, 1)

                    for (a in r) {
                        if (a.data != null) {
                            list.add(XboxAchievement(a.data!!, a.progress, a.requirements, a.rarity))
                        }
                    }
                }
                XBLAchievementSortType.RARITY -> {
                    val r = achievementDao.rarestAchievements(pageSize, offset, 1)

                    for (a in r) {
                        if (a.data != null) {
                            list.add(XboxAchievement(a.data!!, a.progress, a.requirements, a.rarity))
                        }
                    }
                }
                XBLAchievementSortType.COMMON -> {
                    val r = achievementDao.commonAchievements(pageSize, offset, 1)

                    for (a in r) {
                        if (a.data != null) {
                            list.add(XboxAchievement(a.data!!, a.progress, a.requirements, a.rarity))
                        }
                    }
                }
                XBLAchievementSortType.ALPHABETICAL -> {
                    val r = achievementDao.alphabeticalAchievements(pageSize, offset, 1)

                    for (a in r) {
                        if (a.data != null) {
                            list.add(XboxAchievement(a.data!!, a.progress, a.requirements, a.rarity))
                        }
                    }
                }
            }

            completion(list)
        }
    }

    // Clearing data
    fun clear() {
        // The four deletes run one after another in a single coroutine. If one throws, the ones
        // after it do not run.
        GlobalScope.launch(Dispatchers.IO) {
            achievementDao.deleteAll()
            progressDao.deleteAll()
            progressReqDao.deleteAll()
            rarityDao.deleteAll()
        }
    }
}
