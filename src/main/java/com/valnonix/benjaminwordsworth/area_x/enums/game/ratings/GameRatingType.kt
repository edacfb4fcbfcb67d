/*
 * Defines the categories a game can be rated in, each with a stored integer code, a localized
 * title read through AppContext and an icon resource, so they can be shown as ListItemSelection
 * rows. Instances cross parcels by name: writeToParcel writes name and CREATOR reads it back with
 * valueOf. Renaming a constant therefore breaks restoring a parcel written with the old name,
 * while the integer code is used only by type().
 */
package com.valnonix.benjaminwordsworth.area_x.enums.game.ratings

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class GameRatingType(override val value: Int): ListItemSelection, Parcelable {
    NONE(0),
    MAIN(1),
    STORY(2),
    MULTIPLAYER(3),
    WORLD(4),
    COOP(5),
    GAMEPLAY(6),
    SINGLE_PLAYER(7),
    AUDIO(8),
    LENGTH(9);

    companion object {
        /**
         * createFromParcel throws if the read string is null or names no constant, so it must read
         * the same field writeToParcel wrote.
         */
        @JvmField val CREATOR = object: Parcelable.Creator<GameRatingType> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size : Int) = arrayOfNulls<GameRatingType>(size)
        }

        /**
         * Display order for pickers: NONE is left out, and the order is not code order (GAMEPLAY,
         * code 6, comes second).
         */
        val VALUES = arrayListOf(MAIN, GAMEPLAY, WORLD, STORY, MULTIPLAYER, COOP,
            SINGLE_PLAYER, LENGTH, AUDIO)
        /**
         * Same members and order as VALUES, typed as ListItemSelection for interface-based lists;
         * the two must be kept in step.
         */
        val LIST_SELECTION_ITEMS = arrayListOf<ListItemSelection>(MAIN, GAMEPLAY, WORLD, STORY, MULTIPLAYER, COOP,
            SINGLE_PLAYER, LENGTH, AUDIO)

        /**
         * Null or unknown codes give NONE, e.g. type(12) gives NONE and type(6) gives GAMEPLAY.
         */
        fun type(value: Int?) = values().find {it.value == value} ?: NONE
    }

    override fun title(): String {
        return when(this) {
            NONE -> ""
            MAIN -> AppContext.instance.getString(R.string.game_rating_type_main)
            STORY -> AppContext.instance.getString(R.string.game_rating_type_story)
            MULTIPLAYER -> AppContext.instance.getString(R.string.game_rating_type_multiplayer)
            WORLD -> AppContext.instance.getString(R.string.game_rating_type_world)
            COOP -> AppContext.instance.getString(R.string.game_rating_type_coop)
            GAMEPLAY -> AppContext.instance.getString(R.string.game_rating_type_gameplay)
            SINGLE_PLAYER -> AppContext.instance.getString(R.string.game_rating_type_singleplayer)
            AUDIO -> AppContext.instance.getString(R.string.game_rating_type_audio)
            LENGTH -> AppContext.instance.getString(R.string.game_rating_type_duration)
        }
    }

    /**
     * MAIN has its own empty-state text; every other category inserts its title into a shared
     * template, so NONE would insert an empty string.
     */
    fun emptyStateTitle(): String {
        return when(this) {
            MAIN -> AppContext.instance.getString(R.string.empty_state_title_ratings)
            else -> AppContext.instance.getString(R.string.game_rating_type_empty_title).format(title())
        }
    }

    override fun iconDrawable(): Int {
        return when(this) {
            NONE -> R.drawable.ic_trophy
            MAIN -> R.drawable.ic_trophy
            STORY -> R.drawable.ic_story
            MULTIPLAYER -> R.drawable.ic_swords
            WORLD -> R.drawable.ic_world
            COOP -> R.drawable.ic_handshake
            GAMEPLAY -> R.drawable.ic_mechanics
            SINGLE_PLAYER -> R.drawable.ic_sword
            AUDIO -> R.drawable.ic_music
            LENGTH -> R.drawable.ic_hourglass
        }
    }

    /**
     * Every category returns the same color resource.
     */
    fun tintColor(): Int = R.color.black

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeString(name) }
}
