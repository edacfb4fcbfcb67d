/*
 * Room relation holder that loads one user-progress row and, keyed by that row's gameId, pulls in
 * the matching game record plus every user trophy, trophy definition and image sharing that
 * gameId.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies

import androidx.room.Embedded
import androidx.room.Relation
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameImage
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameUserProgress

/**
 * game is nullable because no game row may match the gameId, while the list relations come back
 * empty in that case.
 */
data class PSNPlatinumGame (@Embedded val userProgress: PSNGameUserProgress,
                            @Relation(parentColumn = "gameId", entityColumn = "id") val game: PSNGameData?,
                            @Relation(parentColumn = "gameId", entityColumn = "gameId") val userTrophies: List<PSNGameUserTrophy>,
                            @Relation(parentColumn = "gameId", entityColumn = "gameId") val trophies: List<PSNGameTrophy>,
                            @Relation(parentColumn = "gameId", entityColumn = "gameId") var images: List<PSNGameImage>)
