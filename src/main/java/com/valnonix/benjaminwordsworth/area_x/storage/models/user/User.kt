/*
 * Models a user as Room loads it, with the profile columns embedded and each game list joined by
 * the userId column to the user's id. Read-only properties regroup the collected, completed and
 * favourite games by platform, and userDataJson serializes those groups together with the profile
 * fields into a flat map. Rating and platform lookups scan the in-memory lists with linear
 * searches. The object also travels through Android Parcels: writeToParcel and the nested Creator
 * must read and write the profile and the eight lists in the same order, each list preceded by its
 * size.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.user

import androidx.room.Ignore
import androidx.room.Embedded
import androidx.room.Relation
import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListsHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListsSerializer
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.user.PremiumTier
import com.valnonix.benjaminwordsworth.area_x.models.user.UserRsp

/**
 * Room fills the primary constructor, because every other constructor is marked Ignore; each
 * Relation list holds the child rows whose userId equals this user's id column.
 */
data class User(

    @Embedded var data: UserData,
    @Relation(parentColumn = "id", entityColumn = "userId") var wishlist: List<WantedGame>,
    @Relation(parentColumn = "id", entityColumn = "userId") var collection: List<CollectedGame>,
    @Relation(parentColumn = "id", entityColumn = "userId") var completedGames: List<CompletedGame>,
    @Relation(parentColumn = "id", entityColumn = "userId") var favourites: List<FavouriteGame>,
    @Relation(parentColumn = "id", entityColumn = "userId") var gameOfYears: List<GameOfTheYear>,

    //not affected by user json
    @Relation(entity = ListData::class, parentColumn = "id", entityColumn = "userId") var lists: List<UserList>,
    @Relation(parentColumn = "id", entityColumn = "userId") var ratings: List<UserRating>,
    @Relation(parentColumn = "id", entityColumn = "userId") var backlog: List<BacklogGame>

) : Parcelable {

    /**
     * Both accessors read through to the embedded data, so replacing data changes id and username
     * at once.
     */
    val id: String
        get() = data.id

    val username: String
        get() = data.username

    @Ignore constructor() : this(
        data = UserData(),
        wishlist = emptyList(),
        collection = emptyList(),
        completedGames = emptyList(),
        favourites = emptyList(),
        gameOfYears = emptyList(),
        lists = emptyList(),
        ratings = emptyList(),
        backlog = emptyList()
    )

    /**
     * Delegates to the UserData constructor below, so every list starts empty.
     */
    @Ignore constructor(id: String): this(data = UserData(id))

    @Ignore constructor(
        id: String,
        username: String,
        avatarId: Int,
        tier: PremiumTier
    ) : this(data = UserData(id, username, avatarId, tier))

    @Ignore constructor(data: UserData) : this(
        data = data,
        wishlist = emptyList(),
        collection = emptyList(),
        completedGames = emptyList(),
        favourites = emptyList(),
        gameOfYears = emptyList(),
        lists = emptyList(),
        ratings = emptyList(),
        backlog = emptyList()
    )

    /**
     * Builds the profile from a response object, while the wishlist, collection, completed,
     * favourite and game-of-the-year lists always start empty; only lists, ratings and backlog can
     * be supplied, defaulting to empty.
     */
    @Ignore constructor(
        user: UserRsp,
        lists: List<UserList> = emptyList(),
        ratings: List<UserRating> = emptyList(),
        backlog: List<BacklogGame> = emptyList()
    ) : this(
        data = UserData(user),
        wishlist = emptyList(),
        collection = emptyList(),
        completedGames = emptyList(),
        favourites = emptyList(),
        gameOfYears = emptyList(),
        lists = lists,
        ratings = ratings,
        backlog = backlog
    )
    
    /**
     * Recomputed on each read, grouping game ids by platform in encounter order without removing
     * duplicates; for example [A on PS4, B on PS4, C on PC] gives {PS4: [A, B], PC: [C]}.
     */
    val collectionMap: Map<PlatformType, List<String>> get() {
        val result = mutableMapOf<PlatformType, MutableList<String>>()
        for (game in collection) {
            val platformType = game.platform
            var gameIds = result[platformType]
            // The first game seen for a platform creates that platform's list, and later games
            // append to it.
            if (gameIds != null) {
                gameIds.add(game.gameId)
            } else {
                gameIds = mutableListOf(game.gameId)
                result[platformType] = gameIds
            }
        }
        return result
    }

    /**
     * Same grouping as collectionMap, applied to completed games.
     */
    val completedGamesMap: Map<PlatformType, List<String>> get() {
        val result = mutableMapOf<PlatformType, MutableList<String>>()
        for (game in completedGames) {
            val platformType = game.platform
            var gameIds = result[platformType]
            if (gameIds != null) {
                gameIds.add(game.gameId)
            } else {
                gameIds = mutableListOf(game.gameId)
                result[platformType] = gameIds
            }
        }
        return result
    }

    /**
     * Unlike the other maps, favourites are grouped as whole objects first, so each platform's ids
     * can then be sorted by the order field.
     */
    val favouriteGamesMap: Map<PlatformType, List<String>> get() {
        val result = mutableMapOf<PlatformType, MutableList<FavouriteGame>>()
        for (game in favourites) {
            val platformType = game.platform

            // Favourites whose platform is NONE never reach the output map.
            if (platformType != PlatformType.NONE) {
                var favouriteGames = result[platformType]

                if (favouriteGames != null) {
                    // Skips an entry already in this platform's list as judged by equals, so a
                    // repeated favourite yields its id only once.
                    if (!favouriteGames.contains(game)) {
                        favouriteGames.add(game)
                    }
                } else {
                    favouriteGames = mutableListOf(game)
                    result[platformType] = favouriteGames
                }
            }
        }
        val output = mutableMapOf<PlatformType, List<String>>()
        for(entry in result) {
            val outputPlatform = entry.key
            // Sorts ascending by order before keeping only the ids; entries with order 2, 0, 1
            // come out as the ids at orders 0, 1, 2.
            val outputGames = entry.value.sortedBy { it.order }.map { it.gameId }.toMutableList()
            output[outputPlatform] = outputGames
        }
        return output
    }
    
    /**
     * The game lists are turned into strings by the serializer, not nested as collections, and
     * lists, ratings and backlog are left out.
     */
    fun userDataJson(): Map<String, Any> {
        return mapOf(
            "id" to data.id,
            "username" to data.username,
            "psnUsername" to data.psnUsername,
            "xbl_xuid" to data.xblxuid,
            "xbl_gamertag" to data.xblGamertag,
            "steamId" to data.steamId,
            "avatar_id" to (data.avatarId ?: 0),
            "wishlist" to UserListsSerializer.wishlistString(wishlist),
            "collection" to UserListsSerializer.collectionString(collectionMap),
            "completedGames" to UserListsSerializer.collectionString(completedGamesMap),
            "favourites" to UserListsSerializer.collectionString(favouriteGamesMap),
            "gameOfTheYears" to UserListsSerializer.gamesOfTheYearsString(gameOfYears)
        )
    }
    
    /**
     * Returns the first rating matching both the game and the rating type, or null when none
     * matches.
     */
    fun nullableRatingForGame(gameId: String, type: GameRatingType): Int? {
        return ratings.firstOrNull { it.gameId == gameId && it.ratingType == type }?.rating
    }

    /**
     * Same search as nullableRatingForGame, but returns the whole rating record.
     */
    fun userRatingForGame(gameId: String, type: GameRatingType): UserRating? {
        return ratings.firstOrNull { it.gameId == gameId && it.ratingType == type }
    }

    /**
     * Uses -1 in place of null, whether no rating matches or the first match has no value.
     */
    fun ratingForGame(gameId: String, type: GameRatingType): Int {
        return ratings.firstOrNull { it.gameId == gameId && it.ratingType == type }?.rating ?: -1
    }

    /**
     * True only when the id has at least one character.
     */
    val isLoggedIn: Boolean
        get() { return id.isNotEmpty() }
    
    /**
     * A null or empty id short-circuits to NONE before the wishlist is searched; a game that is
     * not on the wishlist also yields NONE.
     */
    fun platformForWantedGame(gameId: String?): PlatformType {
        if (gameId.isNullOrEmpty()) {
            return PlatformType.NONE
        }
        return wishlist.firstOrNull { it.gameId == gameId }?.platform ?: PlatformType.NONE
    }

    /**
     * Returns an empty list for any type whose requiresPlatform is false, before the when below is
     * checked.
     */
    fun platformsForListType(type: UserListType, gameId: String): List<PlatformType> {
        if (!type.requiresPlatform()) {
            return emptyList()
        }
        return when (type) {
            UserListType.WISHLIST -> {
                // The helper may return null, which listOfNotNull turns into an empty list, so a
                // wishlist game gives at most one platform.
                listOfNotNull(UserListsHelper().wishlistPlatform(wishlist, gameId))
            }
            UserListType.COLLECTION -> {
                // One platform per matching row, so a game collected on two platforms yields both;
                // duplicate rows would repeat a platform.
                collection.filter { it.gameId == gameId }
                    .map { it.platform }
            }
            UserListType.FAVOURITES -> {
                favourites.filter { it.gameId == gameId }
                    .map { it.platform }
            }
            UserListType.COMPLETED -> {
                completedGames.filter { it.gameId == gameId }
                    .map { it.platform }
            }
            // Each backlog entry carries several platforms, so they are flattened and
            // deduplicated; entries [PS4, PC] and [PC] give [PS4, PC].
            UserListType.BACKLOG -> {
                backlog.filter { it.gameId == gameId }
                    .flatMap { it.platforms }
                    .distinct()
            }
            else -> {
                emptyList()
            }
        }
    }
    
    /**
     * Recomputed on each read as a filtered copy of the ratings.
     */
    val mainRatings: List<UserRating> get() {
        return ratings.filter { it.ratingType == GameRatingType.MAIN }
    }
    
    /**
     * HashSet.add returns true only the first time an id is seen, so [A on PS4, A on PC, B on PS4]
     * counts 2.
     */
    fun getTotalCollectedUniqueGames(): Int {
        val uniqueGameIds = HashSet<String>()
        val uniqueGames = mutableListOf<CollectedGame>()
        for (game in collection) {
            if (uniqueGameIds.add(game.gameId)) {
                uniqueGames.add(game)
            }
        }
        return uniqueGames.size
    }

    fun getTotalCompletedUniqueGames(): Int {
        val uniqueGameIds = HashSet<String>()
        val uniqueGames = mutableListOf<CompletedGame>()
        for (game in completedGames) {
            if (uniqueGameIds.add(game.gameId)) {
                uniqueGames.add(game)
            }
        }
        return uniqueGames.size
    }

    /**
     * Keeps the first occurrence of each id in collection order; the result is a new list on every
     * read.
     */
    val collectedGameIds: List<String> get() {
        val allGameIds = mutableListOf<String>()
        for (game in collection) {
            allGameIds.add(game.gameId)
        }
        return allGameIds.distinct()
    }

    val completedGameIds: List<String> get() {
        val allGameIds = mutableListOf<String>()
        for (game in completedGames) {
            allGameIds.add(game.gameId)
        }
        return allGameIds.distinct()
    }
    
    /**
     * Layout is the profile, then for each of the eight lists an int count followed by that many
     * entries; Creator reads the fields back in exactly this order, so any reordering or new field
     * must change both sides together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        data.writeToParcel(out, flags)
        
        // The count tells the reader how many entries to parse; a list of 2 writes the int 2 and
        // then two entries.
        out.writeInt(wishlist.size)
        for (game in wishlist) {
            game.writeToParcel(out, flags)
        }
        
        out.writeInt(collection.size)
        for (game in collection) {
            game.writeToParcel(out, flags)
        }
        
        out.writeInt(completedGames.size)
        for (game in completedGames) {
            game.writeToParcel(out, flags)
        }
        
        out.writeInt(favourites.size)
        for (game in favourites) {
            game.writeToParcel(out, flags)
        }
        
        out.writeInt(gameOfYears.size)
        for (gameOfYear in gameOfYears) {
            gameOfYear.writeToParcel(out, flags)
        }
        
        out.writeInt(lists.size)
        for (list in lists) {
            list.writeToParcel(out, flags)
        }
        
        out.writeInt(ratings.size)
        for (rating in ratings) {
            rating.writeToParcel(out, flags)
        }
        
        out.writeInt(backlog.size)
        for (game in backlog) {
            game.writeToParcel(out, flags)
        }
    }
    
    /**
     * No special content flags.
     */
    override fun describeContents(): Int = 0
    
    class Creator: Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Each read consumes the next bytes in the parcel, so these steps must mirror
            // writeToParcel line for line.
            val data = UserData.CREATOR.createFromParcel(parcel)
            
            val wishlistSize = parcel.readInt()
            // MutableList calls the lambda once per index in order, reading exactly the count
            // written before the entries.
            val wishlist = MutableList(wishlistSize) {
                WantedGame.CREATOR.createFromParcel(parcel)
            }
            
            val collectionSize = parcel.readInt()
            val collection = MutableList(collectionSize) {
                CollectedGame.CREATOR.createFromParcel(parcel)
            }
            
            val completedGamesSize = parcel.readInt()
            val completedGames = MutableList(completedGamesSize) {
                CompletedGame.CREATOR.createFromParcel(parcel)
            }
            
            val favouritesSize = parcel.readInt()
            val favourites = MutableList(favouritesSize) {
                FavouriteGame.CREATOR.createFromParcel(parcel)
            }
            
            val gameOfYearSize = parcel.readInt()
            val gameOfYears = MutableList(gameOfYearSize) {
                GameOfTheYear.CREATOR.createFromParcel(parcel)
            }
            
            val listsSize = parcel.readInt()
            val lists = MutableList(listsSize) {
                UserList.CREATOR.createFromParcel(parcel)
            }
            
            val ratingsSize = parcel.readInt()
            val ratings = MutableList(ratingsSize) {
                UserRating.CREATOR.createFromParcel(parcel)
            }

            val backlogSize = parcel.readInt()
            val backlog = MutableList(backlogSize) {
                BacklogGame.CREATOR.createFromParcel(parcel)
            }

            // The primary constructor is used so the lists read from the parcel are kept as they
            // are.
            return User(
                data = data,
                wishlist = wishlist,
                collection = collection,
                completedGames = completedGames,
                favourites = favourites,
                gameOfYears = gameOfYears,
                lists = lists,
                ratings = ratings,
                backlog = backlog
            )
        }
        
        /**
         * Array with every slot null, as the Parcelable creator contract expects.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
    
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField val CREATOR: Parcelable.Creator<User> = Creator()
    }
    
}
