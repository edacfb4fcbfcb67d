/*
 * Holds one game's trophy details, parsed by Gson from the JSON key "trophies".
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName

/**
 * The list is nullable and has no default, so callers must check for null before reading trophies.
 */
data class PSNGame(@SerializedName("trophies")
val trophies: ArrayList<PSNTrophyDetails>?)
