/*
 * Gathers one user's stored row together with their per-user game lists, ratings, custom games and
 * platform lists into a single read model that Room assembles from a query. The user's columns are
 * flattened in, and each list holds the child rows whose userId equals the parent's id column; a
 * user with no matching rows gets an empty list.
 */
package com.fenlerel.core_storage.entity.user

import com.fenlerel.core_storage.entity.user.xbn_list.XBNListDataEntity

import com.fenlerel.core_storage.entity.user.psn_list.PSNListDataEntity

import androidx.room.Relation

import androidx.room.Embedded

import com.fenlerel.core_storage.entity.user.backlog.BacklogGameDataEntity
import com.fenlerel.core_storage.entity.user.collection.CollectedGameDataEntity
import com.fenlerel.core_storage.entity.user.completed.CompletedGameDataEntity
import com.fenlerel.core_storage.entity.user.favourite.FavouriteGameDataEntity
import com.fenlerel.core_storage.entity.user.game.UserGameCustomDataEntity
import com.fenlerel.core_storage.entity.user.goty.GameOfTheYearDataEntity
import com.fenlerel.core_storage.entity.user.psn_list.PSNListEntity
import com.fenlerel.core_storage.entity.user.rating.UserRatingDataEntity
import com.fenlerel.core_storage.entity.user.wishlist.WantedGameDataEntity
import com.fenlerel.core_storage.entity.user.xbn_list.XBNListEntity

/**
 * The parent id must be a column of UserDataEntity, because every relation reads it from the
 * embedded data. Where a relation names entity, its element type is a wrapper rather than a table,
 * so Room queries the named table and then fills the wrapper's own nested relations.
 */
data class UserEntity(
    @Embedded
    var data: UserDataEntity,
    @Relation(parentColumn = "id", entityColumn = "userId")
    var wishlist: List<WantedGameDataEntity>,
    @Relation(parentColumn = "id", entityColumn = "userId")
    var collection: List<CollectedGameDataEntity>,
    @Relation(parentColumn = "id", entityColumn = "userId")
    var completedGames: List<CompletedGameDataEntity>,
    @Relation(parentColumn = "id", entityColumn = "userId")
    var favourites: List<FavouriteGameDataEntity>,
    @Relation(parentColumn = "id", entityColumn = "userId")
    var gameOfYears: List<GameOfTheYearDataEntity>,
    @Relation(parentColumn = "id", entityColumn = "userId", entity = ListDataEntity::class)
    var lists: List<UserListEntity>,
    @Relation(parentColumn = "id", entityColumn = "userId")
    var ratings: List<UserRatingDataEntity>,
    @Relation(parentColumn = "id", entityColumn = "userId")
    var backlog: List<BacklogGameDataEntity>,
    @Relation(parentColumn = "id", entityColumn = "userId")
    var customGames: List<UserGameCustomDataEntity>,

    //Integration
    @Relation(parentColumn = "id", entityColumn = "userId", entity = PSNListDataEntity::class)
    var psnLists: List<PSNListEntity>,
    @Relation(parentColumn = "id", entityColumn = "userId", entity = XBNListDataEntity::class)
    var xbnLists: List<XBNListEntity>
)
