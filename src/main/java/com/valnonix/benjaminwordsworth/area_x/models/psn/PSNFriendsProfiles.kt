/*
 * Holds a friend list that Gson parses from the JSON key "profiles" into the field named profile.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-arg constructor, and a missing
 * "profiles" key leaves an empty list.
 */
data class PSNFriendsProfiles(@SerializedName("profiles")
val profile: List<PSNFriend> = emptyList())
