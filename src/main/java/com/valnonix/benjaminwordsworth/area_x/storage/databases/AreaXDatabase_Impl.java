package com.valnonix.benjaminwordsworth.area_x.storage.databases;

import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.AutoAddedConnectionDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.LikesDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.UserConnectionDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.company.CompanyDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.franchise.FranchiseDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.ExternalGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameRatingDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameReleaseDateDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameVideoDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.news.NewsArticleDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.news.NewsItemUserStatusDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameImageDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameUserDetailsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameUserProgressDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNTrophyTotalsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserAvatarDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserTrophySummaryDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameGroupsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameTrophyDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameTrophyGroupsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserGroupsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserTrophyDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserTrophyGroupsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNTrophyGroupDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNTrophyUserGroupDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.DisplaySettingsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.ListDisplaySettingsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.NotificationSettingsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.UserProfileLayoutSettingsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.steam.SteamGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.steam.SteamUserDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.BacklogGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.CollectedGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.CompletedGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.FavouriteGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.GameOfTheYearDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.ListDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.ListDisplayConfigDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.UserDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.UserRatingDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.WantedGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLGameDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLGameUserDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLUserDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementProgressDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementProgressRequirementDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementRarityDao;

/**
 * The suppression covers the whole class, so unchecked-cast and deprecated-API warnings raised
 * anywhere in it stay silent. Narrowing or removing it only brings those warnings back and leaves
 * behaviour as it is.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaXDatabase_Impl extends AreaXDatabase {
  // Every DAO field below follows one rule: it starts as null and is volatile, so a reference
  // stored by one thread is seen by later reads on any other thread without taking a lock.
  // Dropping volatile from a field could let another thread keep seeing null after it was set.
  // Volatile does not make a check-then-set atomic, though: two threads can both read null before
  // either writes.
  private volatile CollectedGameDao _collectedGameDao;

  private volatile WantedGameDao _wantedGameDao;

  private volatile FavouriteGameDao _favouriteGameDao;

  private volatile CompletedGameDao _completedGameDao;

  private volatile BacklogGameDao _backlogGameDao;

  private volatile GameOfTheYearDao _gameOfTheYearDao;

  private volatile DisplaySettingsDao _displaySettingsDao;

  private volatile ListDisplaySettingsDao _listDisplaySettingsDao;

  private volatile NotificationSettingsDao _notificationSettingsDao;

  private volatile UserProfileLayoutSettingsDao _userProfileLayoutSettingsDao;

  private volatile UserRatingDao _userRatingDao;

  private volatile UserDataDao _userDataDao;

  private volatile ListDataDao _listDataDao;

  private volatile ListDisplayConfigDao _listDisplayConfigDao;

  private volatile GameDataDao _gameDataDao;

  private volatile SteamGameDao _steamGameDao;

  private volatile SteamUserDao _steamUserDao;

  private volatile NewsArticleDao _newsArticleDao;

  private volatile GameReleaseDateDao _gameReleaseDateDao;

  private volatile GameRatingDao _gameRatingDao;

  private volatile GameVideoDao _gameVideoDao;

  private volatile ExternalGameDao _externalGameDao;

  private volatile FranchiseDao _franchiseDao;

  private volatile CompanyDao _companyDao;

  private volatile NewsItemUserStatusDao _newsItemUserStatusDao;

  // The PSN fields keep the same null-start, volatile rule as the fields above.
  private volatile PSNUserDao _pSNUserDao;

  private volatile PSNUserAvatarDao _pSNUserAvatarDao;

  private volatile PSNUserTrophySummaryDao _pSNUserTrophySummaryDao;

  private volatile PSNGameDataDao _pSNGameDataDao;

  private volatile PSNGameImageDao _pSNGameImageDao;

  private volatile PSNGameUserDetailsDao _pSNGameUserDetailsDao;

  private volatile PSNGameUserProgressDao _pSNGameUserProgressDao;

  private volatile PSNTrophyTotalsDao _pSNTrophyTotalsDao;

  private volatile PSNGameGroupsDao _pSNGameGroupsDao;

  private volatile PSNTrophyGroupDao _pSNTrophyGroupDao;

  private volatile PSNTrophyUserGroupDao _pSNTrophyUserGroupDao;

  private volatile PSNGameUserGroupsDao _pSNGameUserGroupsDao;

  private volatile PSNGameTrophyDao _pSNGameTrophyDao;

  private volatile PSNGameTrophyGroupsDao _pSNGameTrophyGroupsDao;

  private volatile PSNGameUserTrophyDao _pSNGameUserTrophyDao;

  private volatile PSNGameUserTrophyGroupsDao _pSNGameUserTrophyGroupsDao;

  // The XBL fields keep the same null-start, volatile rule.
  private volatile XBLUserDao _xBLUserDao;

  private volatile XBLGameDataDao _xBLGameDataDao;

  private volatile XBLAchievementDataDao _xBLAchievementDataDao;

  private volatile XBLAchievementRarityDao _xBLAchievementRarityDao;

  private volatile XBLGameUserDataDao _xBLGameUserDataDao;

  private volatile XBLAchievementProgressDao _xBLAchievementProgressDao;

  private volatile XBLAchievementProgressRequirementDao _xBLAchievementProgressRequirementDao;

  // The connection and likes fields keep the same null-start, volatile rule.
  private volatile UserConnectionDao _userConnectionDao;

  private volatile AutoAddedConnectionDao _autoAddedConnectionDao;

  private volatile LikesDao _likesDao;
}
