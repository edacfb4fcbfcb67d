package com.fenlerel.core_storage.entity.user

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
 * Every property is a var with no default, so each list must be passed, empty when there is
 * nothing, and can later be swapped. Generated equals and copy cover all lists, so equality
 * compares every list's contents.
 */
data class UserEntity(
    var data: UserDataEntity,
    var wishlist: List<WantedGameDataEntity>,
    var collection: List<CollectedGameDataEntity>,
    var completedGames: List<CompletedGameDataEntity>,
    var favourites: List<FavouriteGameDataEntity>,
    var gameOfYears: List<GameOfTheYearDataEntity>,
    var lists: List<UserListEntity>,
    var ratings: List<UserRatingDataEntity>,
    var backlog: List<BacklogGameDataEntity>,
    var customGames: List<UserGameCustomDataEntity>,

    //Integration
    var psnLists: List<PSNListEntity>,
    var xbnLists: List<XBNListEntity>
)
