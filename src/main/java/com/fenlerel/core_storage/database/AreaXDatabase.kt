/*
 * Declares the Room database that owns the tables behind the DAOs imported here. Each entity class
 * in @Database becomes a table, BasicTypeConverter handles column types for all of them, and
 * Room's generated subclass implements each abstract DAO property. An instance comes from Room's
 * builder, and callers reach the tables through these properties. When the database opens, Room
 * compares version 31 and the schema's identity hash with what is stored on the device, so any
 * schema change needs a higher version plus a migration or a destructive fallback.
 */
package com.fenlerel.core_storage.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.fenlerel.core_storage.type_converter.BasicTypeConverter
import com.fenlerel.core_storage.entity.community.AutoAddedConnectionEntity
import com.fenlerel.core_storage.entity.community.LikeEntity
import com.fenlerel.core_storage.entity.community.UserConnectionEntity
import com.fenlerel.core_storage.entity.company.CompanyEntity
import com.fenlerel.core_storage.entity.franchise.FranchiseEntity
import com.fenlerel.core_storage.entity.game.ExternalGameEntity
import com.fenlerel.core_storage.entity.game.GameDataEntity
import com.fenlerel.core_storage.entity.game.GameRatingEntity
import com.fenlerel.core_storage.entity.game.GameReleaseDateEntity
import com.fenlerel.core_storage.entity.game.GameVideoEntity
import com.fenlerel.core_storage.entity.news.NewsArticleEntity
import com.fenlerel.core_storage.entity.news.NewsFranchiseLinkEntity
import com.fenlerel.core_storage.entity.news.NewsGameLinkEntity
import com.fenlerel.core_storage.entity.news.NewsItemUserStatusEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameDataEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameGroupsEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameImageEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameTrophyGroupsEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameUserDetailsEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameUserGroupsEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameUserProgressEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameUserTrophyGroupsEntity
import com.fenlerel.core_storage.entity.psn.game.PSNTrophyGroupEntity
import com.fenlerel.core_storage.entity.psn.game.PSNTrophyTotalsEntity
import com.fenlerel.core_storage.entity.psn.game.PSNTrophyUserGroupEntity
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameTrophyEntity
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameUserTrophyEntity
import com.fenlerel.core_storage.entity.psn.user.PSNUserAvatarEntity
import com.fenlerel.core_storage.entity.psn.user.PSNUserDataEntity
import com.fenlerel.core_storage.entity.psn.user.PSNUserTrophySummaryEntity
import com.fenlerel.core_storage.entity.settings.DisplaySettingsDataEntity
import com.fenlerel.core_storage.entity.settings.ListDisplaySettingsDataEntity
import com.fenlerel.core_storage.entity.settings.NotificationSettingsEntity
import com.fenlerel.core_storage.entity.settings.PSNPlatinumsListConfigEntity
import com.fenlerel.core_storage.entity.settings.UserProfileLayoutSettingEntity
import com.fenlerel.core_storage.entity.steam.SteamGameEntity
import com.fenlerel.core_storage.entity.steam.SteamUserEntity
import com.fenlerel.core_storage.entity.tags.ListTagDataEntity
import com.fenlerel.core_storage.entity.tags.ListTagLinkEntity
import com.fenlerel.core_storage.entity.user.ListDataEntity
import com.fenlerel.core_storage.entity.user.ListDisplayConfigEntity
import com.fenlerel.core_storage.entity.user.UserDataEntity
import com.fenlerel.core_storage.entity.user.backlog.BacklogGameDataEntity
import com.fenlerel.core_storage.entity.user.collection.CollectedGameDataEntity
import com.fenlerel.core_storage.entity.user.completed.CompletedGameDataEntity
import com.fenlerel.core_storage.entity.user.favourite.FavouriteGameDataEntity
import com.fenlerel.core_storage.entity.user.game.UserGameCustomDataEntity
import com.fenlerel.core_storage.entity.user.goty.GameOfTheYearDataEntity
import com.fenlerel.core_storage.entity.user.psn_list.PSNListDataEntity
import com.fenlerel.core_storage.entity.user.psn_list.PSNListItemEntity
import com.fenlerel.core_storage.entity.user.rating.UserRatingDataEntity
import com.fenlerel.core_storage.entity.user.wishlist.WantedGameDataEntity
import com.fenlerel.core_storage.entity.user.xbn_list.XBNListDataEntity
import com.fenlerel.core_storage.entity.user.xbn_list.XBNListItemEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementDataEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementProgressEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementProgressRequirementEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementRarityEntity
import com.fenlerel.core_storage.entity.xbn.award.XBNEmeraldEntity
import com.fenlerel.core_storage.entity.xbn.game.XBNGameDataEntity
import com.fenlerel.core_storage.entity.xbn.game.XBNGameUserDataEntity
import com.fenlerel.core_storage.entity.xbn.user.XBNUserDataEntity
import com.fenlerel.core_storage.dao.community.AutoAddedConnectionDao
import com.fenlerel.core_storage.dao.community.LikesDao
import com.fenlerel.core_storage.dao.community.UserConnectionDao
import com.fenlerel.core_storage.dao.company.CompanyDao
import com.fenlerel.core_storage.dao.franchise.FranchiseDao
import com.fenlerel.core_storage.dao.game.ExternalGameDao
import com.fenlerel.core_storage.dao.game.GameDao
import com.fenlerel.core_storage.dao.game.GameRatingDao
import com.fenlerel.core_storage.dao.game.GameReleaseDateDao
import com.fenlerel.core_storage.dao.game.GameVideoDao
import com.fenlerel.core_storage.dao.news.NewsArticleDao
import com.fenlerel.core_storage.dao.news.NewsItemUserStatusDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameDataDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameGroupsDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameImageDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameTrophyGroupsDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserDetailsDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserGroupsDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserProgressDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserTrophyGroupsDao
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyGroupDao
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyTotalsDao
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyUserGroupDao
import com.fenlerel.core_storage.dao.psn.trophy.PSNGameTrophyDao
import com.fenlerel.core_storage.dao.psn.trophy.PSNGameUserTrophyDao
import com.fenlerel.core_storage.dao.psn.user.PSNUserAvatarDao
import com.fenlerel.core_storage.dao.psn.user.PSNUserDao
import com.fenlerel.core_storage.dao.psn.user.PSNUserTrophySummaryDao
import com.fenlerel.core_storage.dao.settings.DisplaySettingsDao
import com.fenlerel.core_storage.dao.settings.ListDisplayConfigDao
import com.fenlerel.core_storage.dao.settings.ListDisplaySettingsDao
import com.fenlerel.core_storage.dao.settings.NotificationSettingsDao
import com.fenlerel.core_storage.dao.settings.PSNPlatinumsListDisplayConfigDao
import com.fenlerel.core_storage.dao.settings.SettingsDao
import com.fenlerel.core_storage.dao.settings.UserProfileLayoutSettingsDao
import com.fenlerel.core_storage.dao.steam.SteamGameDao
import com.fenlerel.core_storage.dao.steam.SteamUserDao
import com.fenlerel.core_storage.dao.tags.ListTagLinkDao
import com.fenlerel.core_storage.dao.tags.ListTagsDao
import com.fenlerel.core_storage.dao.user.BacklogGameDao
import com.fenlerel.core_storage.dao.user.CollectedGameDao
import com.fenlerel.core_storage.dao.user.CompletedGameDao
import com.fenlerel.core_storage.dao.user.FavouriteGameDao
import com.fenlerel.core_storage.dao.user.GameOfTheYearDao
import com.fenlerel.core_storage.dao.user.ListDataDao
import com.fenlerel.core_storage.dao.user.UserDataDao
import com.fenlerel.core_storage.dao.user.UserGameCustomDataDao
import com.fenlerel.core_storage.dao.user.UserRatingDao
import com.fenlerel.core_storage.dao.user.WantedGameDao
import com.fenlerel.core_storage.dao.user.psn_list.PSNListDao
import com.fenlerel.core_storage.dao.user.psn_list.PSNListItemDao
import com.fenlerel.core_storage.dao.user.xbn_list.XBNListDao
import com.fenlerel.core_storage.dao.user.xbn_list.XBNListItemDao
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementDataDao
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementProgressDao
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementProgressRequirementDao
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementRarityDao
import com.fenlerel.core_storage.dao.xbn.emerald.XBNEmeraldDao
import com.fenlerel.core_storage.dao.xbn.game.XBNGameDataDao
import com.fenlerel.core_storage.dao.xbn.game.XBNGameUserDataDao
import com.fenlerel.core_storage.dao.xbn.user.XBNUserDao

/**
 * Room creates one table per listed entity and checks every DAO query against these tables at
 * compile time. The xbn_emerald, xblgamedata, xblgameuserdata and xbluserdata tables queried by
 * the XBN DAOs must therefore each come from a class here. Adding, removing or altering an entity
 * changes the schema, which means raising the version above 31 and supplying a migration.
 */
@Database(
    entities = [
        GameDataEntity::class,
        GameRatingEntity::class,
        GameVideoEntity::class,
        GameReleaseDateEntity::class,
        UserDataEntity::class,
        BacklogGameDataEntity::class,
        CollectedGameDataEntity::class,
        CompletedGameDataEntity::class,
        FavouriteGameDataEntity::class,
        GameOfTheYearDataEntity::class,
        WantedGameDataEntity::class,
        ListDisplayConfigEntity::class,
        ListDataEntity::class,
        UserRatingDataEntity::class,
        DisplaySettingsDataEntity::class,
        ListDisplaySettingsDataEntity::class,
        NotificationSettingsEntity::class,
        PSNUserDataEntity::class,
        PSNGameDataEntity::class,
        PSNTrophyTotalsEntity::class,
        PSNUserAvatarEntity::class,
        PSNUserTrophySummaryEntity::class,
        PSNGameUserProgressEntity::class,
        ExternalGameEntity::class,
        NewsArticleEntity::class,
        NewsGameLinkEntity::class,
        PSNGameUserDetailsEntity::class,
        PSNGameImageEntity::class,
        XBNUserDataEntity::class,
        XBNGameUserDataEntity::class,
        XBNGameDataEntity::class,
        PSNGameGroupsEntity::class,
        PSNGameTrophyEntity::class,
        PSNGameTrophyGroupsEntity::class,
        PSNGameUserGroupsEntity::class,
        PSNGameUserTrophyEntity::class,
        PSNGameUserTrophyGroupsEntity::class,
        PSNTrophyGroupEntity::class,
        PSNTrophyUserGroupEntity::class,
        XBNAchievementDataEntity::class,
        XBNAchievementProgressEntity::class,
        XBNAchievementProgressRequirementEntity::class,
        XBNAchievementRarityEntity::class,
        UserConnectionEntity::class,
        LikeEntity::class,
        SteamGameEntity::class,
        SteamUserEntity::class,
        AutoAddedConnectionEntity::class,
        UserProfileLayoutSettingEntity::class,
        FranchiseEntity::class,
        NewsItemUserStatusEntity::class,
        NewsFranchiseLinkEntity::class,
        CompanyEntity::class,
        PSNPlatinumsListConfigEntity::class,
        ListTagDataEntity::class,
        ListTagLinkEntity::class,
        UserGameCustomDataEntity::class,
        PSNListDataEntity::class,
        PSNListItemEntity::class,
        XBNListDataEntity::class,
        XBNListItemEntity::class,
        XBNEmeraldEntity::class,
    ],
    version = 31
)
/**
 * Declared on the database, these converters apply to every entity and DAO it holds. If
 * BasicTypeConverter changes how it stores a type, that changes the stored form in every table
 * using the type, while rows written earlier keep the old form.
 */
@TypeConverters(BasicTypeConverter::class)
abstract class AreaXDatabase: RoomDatabase() {
    // Room implements each abstract property below by returning a DAO built for this database, so
    // each property's type must be annotated with @Dao; the property name is just what callers
    // use. Writes made through any of these DAOs mark the tables they touch as invalid in this
    // instance's tracker, and that is what makes LiveData queries on those tables run again.
    abstract val userDao: UserDataDao
    abstract val psnUserDao: PSNUserDao
    abstract val psnUserAvatarDao: PSNUserAvatarDao
    // Its insertFriendsAndDeleteMissing removes every row of xbluserdata except the given users and
    // the own user id.
    abstract val xbnUserDao: XBNUserDao
    abstract val psnGameUserDetailsDao: PSNGameUserDetailsDao
    // emeraldCountLive on this DAO emits a new count whenever the xbn_emerald table changes, as
    // long as the LiveData is observed.
    abstract val xbnEmeraldDao: XBNEmeraldDao
    // This DAO declares no reads, only inserts and deletes, and its deleteAll statement names only
    // xblgameuserdata.
    abstract val xbnGameUserDataDao: XBNGameUserDataDao
    abstract val steamUserDao: SteamUserDao
    abstract val psnGameDataDao: PSNGameDataDao
    // Writes on this DAO take XBNGameDataEntity, while reads return XBNGameEntity. Both read and
    // write the xblgamedata table.
    abstract val xbnGameDataDao: XBNGameDataDao
    abstract val psnGameUserProgressDao: PSNGameUserProgressDao
    abstract val psnGameTrophyDao: PSNGameTrophyDao
    abstract val psnGameUserTrophyDao: PSNGameUserTrophyDao
    abstract val psnGameImageDao: PSNGameImageDao
    abstract val psnGameTrophyGroupsDao: PSNGameTrophyGroupsDao
    abstract val psnGameUserTrophyGroupsDao: PSNGameUserTrophyGroupsDao
    abstract val psnGameUserGroupsDao: PSNGameUserGroupsDao
    abstract val psnUserTrophySummaryDao: PSNUserTrophySummaryDao
    abstract val psnTrophyTotalsDao: PSNTrophyTotalsDao
    abstract val psnListDao: PSNListDao
    abstract val psnTrophyUserGroupDao: PSNTrophyUserGroupDao
    abstract val psnTrophyGroupDao: PSNTrophyGroupDao
    abstract val psnListItemDao: PSNListItemDao
    abstract val psnGameGroupsDao: PSNGameGroupsDao
    abstract val xbnAchievementDataDao: XBNAchievementDataDao
    abstract val xbnAchievementProgressDao: XBNAchievementProgressDao
    abstract val xbnAchievementRarityDao: XBNAchievementRarityDao
    abstract val xbnAchievementProgressRequirementDao: XBNAchievementProgressRequirementDao
    abstract val steamGameDao: SteamGameDao
    abstract val xbnListItemDao: XBNListItemDao
    abstract val xbnListDao: XBNListDao
    abstract val listDataDao: ListDataDao
    abstract val gameDao: GameDao
    abstract val gameVideoDao: GameVideoDao
    abstract val gameReleaseDateDao: GameReleaseDateDao
    abstract val gameRatingDao: GameRatingDao
    abstract val externalGameDao: ExternalGameDao
    abstract val listTagsDao: ListTagsDao
    abstract val listTagLinkDao: ListTagLinkDao
    abstract val wantedGameDao: WantedGameDao
    abstract val collectedGameDao: CollectedGameDao
    abstract val gameOfTheYearDao: GameOfTheYearDao
    abstract val backlogGameDao: BacklogGameDao
    abstract val completedGameDao: CompletedGameDao
    abstract val favouriteGameDao: FavouriteGameDao
    abstract val userRatingDao: UserRatingDao
    abstract val userGameCustomDataDao: UserGameCustomDataDao
    abstract val displaySettingsDao: DisplaySettingsDao
    abstract val settingsDao: SettingsDao
    // No property here has a DAO type named for NewsGameLinkEntity or NewsFranchiseLinkEntity,
    // although both are listed as tables of this database.
    abstract val newsArticleDao: NewsArticleDao
    abstract val newsItemUserStatusDao: NewsItemUserStatusDao
    abstract val notificationSettingsDao: NotificationSettingsDao
    abstract val listDisplaySettingsDao: ListDisplaySettingsDao
    abstract val listDisplayConfigDao: ListDisplayConfigDao
    abstract val psnPlatinumsListDisplayConfigDao: PSNPlatinumsListDisplayConfigDao
    abstract val userProfileLayoutSettingsDao: UserProfileLayoutSettingsDao
    abstract val userConnectionDao: UserConnectionDao
    abstract val likesDao: LikesDao
    abstract val autoAddedConnectionDao: AutoAddedConnectionDao
    abstract val franchiseDao: FranchiseDao
    abstract val companyDao: CompanyDao
}
