package com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameImage
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameUserProgress

/**
 * images is the only var, so it can be replaced after construction; game may be null.
 */
data class PSNPlatinumGame (val userProgress: PSNGameUserProgress, val game: PSNGameData?, val userTrophies: List<PSNGameUserTrophy>, val trophies: List<PSNGameTrophy>, var images: List<PSNGameImage>)
