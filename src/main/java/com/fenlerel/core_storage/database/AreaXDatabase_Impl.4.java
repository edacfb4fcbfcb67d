package com.fenlerel.core_storage.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.fenlerel.core_storage.dao.community.AutoAddedConnectionDao;
import com.fenlerel.core_storage.dao.community.AutoAddedConnectionDao_Impl;
import com.fenlerel.core_storage.dao.community.LikesDao;
import com.fenlerel.core_storage.dao.community.LikesDao_Impl;
import com.fenlerel.core_storage.dao.community.UserConnectionDao;
import com.fenlerel.core_storage.dao.community.UserConnectionDao_Impl;
import com.fenlerel.core_storage.dao.company.CompanyDao;
import com.fenlerel.core_storage.dao.company.CompanyDao_Impl;
import com.fenlerel.core_storage.dao.franchise.FranchiseDao;
import com.fenlerel.core_storage.dao.franchise.FranchiseDao_Impl;
import com.fenlerel.core_storage.dao.game.ExternalGameDao;
import com.fenlerel.core_storage.dao.game.ExternalGameDao_Impl;
import com.fenlerel.core_storage.dao.game.GameDao;
import com.fenlerel.core_storage.dao.game.GameDao_Impl;
import com.fenlerel.core_storage.dao.game.GameRatingDao;
import com.fenlerel.core_storage.dao.game.GameRatingDao_Impl;
import com.fenlerel.core_storage.dao.game.GameReleaseDateDao;
import com.fenlerel.core_storage.dao.game.GameReleaseDateDao_Impl;
import com.fenlerel.core_storage.dao.game.GameVideoDao;
import com.fenlerel.core_storage.dao.game.GameVideoDao_Impl;
import com.fenlerel.core_storage.dao.news.NewsArticleDao;
import com.fenlerel.core_storage.dao.news.NewsArticleDao_Impl;
import com.fenlerel.core_storage.dao.news.NewsItemUserStatusDao;
import com.fenlerel.core_storage.dao.news.NewsItemUserStatusDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNGameDataDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameDataDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserProgressDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserProgressDao_Impl;
import com.fenlerel.core_storage.dao.psn.user.PSNUserDao;
import com.fenlerel.core_storage.dao.psn.user.PSNUserDao_Impl;
import com.fenlerel.core_storage.dao.settings.DisplaySettingsDao;
import com.fenlerel.core_storage.dao.settings.DisplaySettingsDao_Impl;
import com.fenlerel.core_storage.dao.settings.ListDisplayConfigDao;
import com.fenlerel.core_storage.dao.settings.ListDisplayConfigDao_Impl;
import com.fenlerel.core_storage.dao.settings.ListDisplaySettingsDao;
import com.fenlerel.core_storage.dao.settings.ListDisplaySettingsDao_Impl;
import com.fenlerel.core_storage.dao.settings.NotificationSettingsDao;
import com.fenlerel.core_storage.dao.settings.NotificationSettingsDao_Impl;
import com.fenlerel.core_storage.dao.settings.PSNPlatinumsListDisplayConfigDao;
import com.fenlerel.core_storage.dao.settings.PSNPlatinumsListDisplayConfigDao_Impl;
import com.fenlerel.core_storage.dao.settings.SettingsDao;
import com.fenlerel.core_storage.dao.settings.SettingsDao_Impl;
import com.fenlerel.core_storage.dao.settings.UserProfileLayoutSettingsDao;
import com.fenlerel.core_storage.dao.settings.UserProfileLayoutSettingsDao_Impl;
import com.fenlerel.core_storage.dao.steam.SteamGameDao;
import com.fenlerel.core_storage.dao.steam.SteamGameDao_Impl;
import com.fenlerel.core_storage.dao.steam.SteamUserDao;
import com.fenlerel.core_storage.dao.steam.SteamUserDao_Impl;
import com.fenlerel.core_storage.dao.tags.ListTagLinkDao;
import com.fenlerel.core_storage.dao.tags.ListTagLinkDao_Impl;
import com.fenlerel.core_storage.dao.tags.ListTagsDao;
import com.fenlerel.core_storage.dao.tags.ListTagsDao_Impl;
import com.fenlerel.core_storage.dao.user.BacklogGameDao;
import com.fenlerel.core_storage.dao.user.BacklogGameDao_Impl;
import com.fenlerel.core_storage.dao.user.CollectedGameDao;
import com.fenlerel.core_storage.dao.user.CollectedGameDao_Impl;
import com.fenlerel.core_storage.dao.user.CompletedGameDao;
import com.fenlerel.core_storage.dao.user.CompletedGameDao_Impl;
import com.fenlerel.core_storage.dao.user.FavouriteGameDao;
import com.fenlerel.core_storage.dao.user.FavouriteGameDao_Impl;
import com.fenlerel.core_storage.dao.user.GameOfTheYearDao;
import com.fenlerel.core_storage.dao.user.GameOfTheYearDao_Impl;
import com.fenlerel.core_storage.dao.user.ListDataDao;
import com.fenlerel.core_storage.dao.user.ListDataDao_Impl;
import com.fenlerel.core_storage.dao.user.UserDataDao;
import com.fenlerel.core_storage.dao.user.UserDataDao_Impl;
import com.fenlerel.core_storage.dao.user.UserGameCustomDataDao;
import com.fenlerel.core_storage.dao.user.UserGameCustomDataDao_Impl;
import com.fenlerel.core_storage.dao.user.UserRatingDao;
import com.fenlerel.core_storage.dao.user.UserRatingDao_Impl;
import com.fenlerel.core_storage.dao.user.WantedGameDao;
import com.fenlerel.core_storage.dao.user.WantedGameDao_Impl;
import com.fenlerel.core_storage.dao.user.psn_list.PSNListDao;
import com.fenlerel.core_storage.dao.user.psn_list.PSNListDao_Impl;
import com.fenlerel.core_storage.dao.user.psn_list.PSNListItemDao;
import com.fenlerel.core_storage.dao.user.psn_list.PSNListItemDao_Impl;
import com.fenlerel.core_storage.dao.user.xbn_list.XBNListDao;
import com.fenlerel.core_storage.dao.user.xbn_list.XBNListDao_Impl;
import com.fenlerel.core_storage.dao.user.xbn_list.XBNListItemDao;
import com.fenlerel.core_storage.dao.user.xbn_list.XBNListItemDao_Impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass of AreaXDatabase that supplies each DAO lazily. Each type gets at most one
 * instance per database object, and that instance is built with a reference to this database.
 * Adding a DAO here takes a volatile field and a getter with both null checks, following the
 * existing ones.
 */
public final class AreaXDatabase_Impl extends AreaXDatabase {
  /**
   * Every DAO field is volatile because the getters read it outside any lock. Without volatile, a
   * thread on the fast path could see a non-null reference before the constructor's writes to that
   * object are visible, and so use a half-built DAO. Each field starts null, and once it is set no
   * code here assigns it again.
   */
  private volatile UserDataDao _userDataDao;

  private volatile GameDao _gameDao;

  private volatile GameReleaseDateDao _gameReleaseDateDao;

  private volatile GameRatingDao _gameRatingDao;

  private volatile GameVideoDao _gameVideoDao;

  private volatile ExternalGameDao _externalGameDao;

  private volatile BacklogGameDao _backlogGameDao;

  private volatile CollectedGameDao _collectedGameDao;

  private volatile CompletedGameDao _completedGameDao;

  private volatile FavouriteGameDao _favouriteGameDao;

  private volatile GameOfTheYearDao _gameOfTheYearDao;

  private volatile ListDataDao _listDataDao;

  private volatile ListDisplayConfigDao _listDisplayConfigDao;

  private volatile PSNPlatinumsListDisplayConfigDao _pSNPlatinumsListDisplayConfigDao;

  private volatile UserRatingDao _userRatingDao;

  private volatile WantedGameDao _wantedGameDao;

  private volatile SettingsDao _settingsDao;

  private volatile DisplaySettingsDao _displaySettingsDao;

  private volatile ListDisplaySettingsDao _listDisplaySettingsDao;

  private volatile NotificationSettingsDao _notificationSettingsDao;

  private volatile UserProfileLayoutSettingsDao _userProfileLayoutSettingsDao;

  private volatile NewsArticleDao _newsArticleDao;

  private volatile UserConnectionDao _userConnectionDao;

  private volatile LikesDao _likesDao;

  private volatile SteamGameDao _steamGameDao;

  private volatile SteamUserDao _steamUserDao;

  private volatile AutoAddedConnectionDao _autoAddedConnectionDao;

  private volatile FranchiseDao _franchiseDao;

  private volatile NewsItemUserStatusDao _newsItemUserStatusDao;

  private volatile CompanyDao _companyDao;

  private volatile ListTagsDao _listTagsDao;

  private volatile ListTagLinkDao _listTagLinkDao;

  private volatile UserGameCustomDataDao _userGameCustomDataDao;

  private volatile PSNListDao _pSNListDao;

  private volatile PSNListItemDao _pSNListItemDao;

  private volatile XBNListDao _xBNListDao;

  private volatile XBNListItemDao _xBNListItemDao;

  private volatile PSNUserDao _pSNUserDao;

  private volatile PSNGameDataDao _pSNGameDataDao;

  private volatile PSNGameUserProgressDao _pSNGameUserProgressDao;

  /**
   * Reports the AutoMigrationSpec classes this database needs. The result is empty and does not
   * depend on any state of this object.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Because the set is empty, no AutoMigrationSpec class has to be supplied for this database. A
    // new set is built on every call, so changes made by one caller do not carry over to the next
    // call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Supplies the automatic migrations built from the given specs. The result is always empty,
   * whatever map is passed.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The spec map is not read, and no automatic migration steps come from this class. Each call
    // returns a new, empty, mutable list, so a caller that adds to it does not change what later
    // calls return.
    return new ArrayList<Migration>();
  }

  /**
   * The getter name (getUserDao) differs from the field and type names (UserDataDao). Callers go
   * through this override of AreaXDatabase, so renaming the field does not affect them.
   */
  @Override
  public UserDataDao getUserDao() {
    // On the fast path an existing DAO costs one volatile read and no locking. Every getter below
    // follows this same pattern: unlocked check, lock, re-check, create, return.
    if (_userDataDao != null) {
      return _userDataDao;
    } else {
      // Every getter locks the same monitor, this database object. Concurrent first calls for
      // different DAOs therefore wait on each other, and so does any other code that synchronizes
      // on this instance. Once a DAO exists, its getter never takes the lock again.
      synchronized(this) {
        // This check is repeated under the lock because another thread may have created the DAO
        // between the unlocked check and getting the monitor. Without it, two threads could each
        // build an instance, and one caller would keep an object that later callers never see.
        if(_userDataDao == null) {
          // If the constructor throws, the field stays null and the exception leaves the
          // synchronized block, releasing the lock. The next call then tries to build the DAO
          // again.
          _userDataDao = new UserDataDao_Impl(this);
        }
        // The field is read again inside the lock, so the caller gets whichever instance was
        // stored, and never null.
        return _userDataDao;
      }
    }
  }

  /**
   * Apart from the field and the implementation class, this getter is the same as getUserDao. Any
   * change to the locking scheme has to be made in every getter, or the getters will behave
   * differently under concurrent first access.
   */
  @Override
  public GameDao getGameDao() {
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }

  @Override
  public GameReleaseDateDao getGameReleaseDateDao() {
    if (_gameReleaseDateDao != null) {
      return _gameReleaseDateDao;
    } else {
      synchronized(this) {
        if(_gameReleaseDateDao == null) {
          _gameReleaseDateDao = new GameReleaseDateDao_Impl(this);
        }
        return _gameReleaseDateDao;
      }
    }
  }

  @Override
  public GameRatingDao getGameRatingDao() {
    if (_gameRatingDao != null) {
      return _gameRatingDao;
    } else {
      synchronized(this) {
        if(_gameRatingDao == null) {
          _gameRatingDao = new GameRatingDao_Impl(this);
        }
        return _gameRatingDao;
      }
    }
  }

  @Override
  public GameVideoDao getGameVideoDao() {
    if (_gameVideoDao != null) {
      return _gameVideoDao;
    } else {
      synchronized(this) {
        if(_gameVideoDao == null) {
          _gameVideoDao = new GameVideoDao_Impl(this);
        }
        return _gameVideoDao;
      }
    }
  }

  @Override
  public ExternalGameDao getExternalGameDao() {
    if (_externalGameDao != null) {
      return _externalGameDao;
    } else {
      synchronized(this) {
        if(_externalGameDao == null) {
          _externalGameDao = new ExternalGameDao_Impl(this);
        }
        return _externalGameDao;
      }
    }
  }

  @Override
  public BacklogGameDao getBacklogGameDao() {
    if (_backlogGameDao != null) {
      return _backlogGameDao;
    } else {
      synchronized(this) {
        if(_backlogGameDao == null) {
          _backlogGameDao = new BacklogGameDao_Impl(this);
        }
        return _backlogGameDao;
      }
    }
  }

  @Override
  public CollectedGameDao getCollectedGameDao() {
    if (_collectedGameDao != null) {
      return _collectedGameDao;
    } else {
      synchronized(this) {
        if(_collectedGameDao == null) {
          _collectedGameDao = new CollectedGameDao_Impl(this);
        }
        return _collectedGameDao;
      }
    }
  }

  @Override
  public CompletedGameDao getCompletedGameDao() {
    if (_completedGameDao != null) {
      return _completedGameDao;
    } else {
      synchronized(this) {
        if(_completedGameDao == null) {
          _completedGameDao = new CompletedGameDao_Impl(this);
        }
        return _completedGameDao;
      }
    }
  }

  @Override
  public FavouriteGameDao getFavouriteGameDao() {
    if (_favouriteGameDao != null) {
      return _favouriteGameDao;
    } else {
      synchronized(this) {
        if(_favouriteGameDao == null) {
          _favouriteGameDao = new FavouriteGameDao_Impl(this);
        }
        return _favouriteGameDao;
      }
    }
  }

  @Override
  public GameOfTheYearDao getGameOfTheYearDao() {
    if (_gameOfTheYearDao != null) {
      return _gameOfTheYearDao;
    } else {
      synchronized(this) {
        if(_gameOfTheYearDao == null) {
          _gameOfTheYearDao = new GameOfTheYearDao_Impl(this);
        }
        return _gameOfTheYearDao;
      }
    }
  }

  @Override
  public ListDataDao getListDataDao() {
    if (_listDataDao != null) {
      return _listDataDao;
    } else {
      synchronized(this) {
        if(_listDataDao == null) {
          _listDataDao = new ListDataDao_Impl(this);
        }
        return _listDataDao;
      }
    }
  }

  @Override
  public ListDisplayConfigDao getListDisplayConfigDao() {
    if (_listDisplayConfigDao != null) {
      return _listDisplayConfigDao;
    } else {
      synchronized(this) {
        if(_listDisplayConfigDao == null) {
          _listDisplayConfigDao = new ListDisplayConfigDao_Impl(this);
        }
        return _listDisplayConfigDao;
      }
    }
  }

  /**
   * The getter uses "Psn" casing while the field and class use "PSN". Both name the same single
   * instance, and the same mismatch applies to the other PSN and XBN getters below.
   */
  @Override
  public PSNPlatinumsListDisplayConfigDao getPsnPlatinumsListDisplayConfigDao() {
    if (_pSNPlatinumsListDisplayConfigDao != null) {
      return _pSNPlatinumsListDisplayConfigDao;
    } else {
      synchronized(this) {
        if(_pSNPlatinumsListDisplayConfigDao == null) {
          _pSNPlatinumsListDisplayConfigDao = new PSNPlatinumsListDisplayConfigDao_Impl(this);
        }
        return _pSNPlatinumsListDisplayConfigDao;
      }
    }
  }

  @Override
  public UserRatingDao getUserRatingDao() {
    if (_userRatingDao != null) {
      return _userRatingDao;
    } else {
      synchronized(this) {
        if(_userRatingDao == null) {
          _userRatingDao = new UserRatingDao_Impl(this);
        }
        return _userRatingDao;
      }
    }
  }

  @Override
  public WantedGameDao getWantedGameDao() {
    if (_wantedGameDao != null) {
      return _wantedGameDao;
    } else {
      synchronized(this) {
        if(_wantedGameDao == null) {
          _wantedGameDao = new WantedGameDao_Impl(this);
        }
        return _wantedGameDao;
      }
    }
  }

  @Override
  public SettingsDao getSettingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }

  @Override
  public DisplaySettingsDao getDisplaySettingsDao() {
    if (_displaySettingsDao != null) {
      return _displaySettingsDao;
    } else {
      synchronized(this) {
        if(_displaySettingsDao == null) {
          _displaySettingsDao = new DisplaySettingsDao_Impl(this);
        }
        return _displaySettingsDao;
      }
    }
  }

  @Override
  public ListDisplaySettingsDao getListDisplaySettingsDao() {
    if (_listDisplaySettingsDao != null) {
      return _listDisplaySettingsDao;
    } else {
      synchronized(this) {
        if(_listDisplaySettingsDao == null) {
          _listDisplaySettingsDao = new ListDisplaySettingsDao_Impl(this);
        }
        return _listDisplaySettingsDao;
      }
    }
  }

  @Override
  public NotificationSettingsDao getNotificationSettingsDao() {
    if (_notificationSettingsDao != null) {
      return _notificationSettingsDao;
    } else {
      synchronized(this) {
        if(_notificationSettingsDao == null) {
          _notificationSettingsDao = new NotificationSettingsDao_Impl(this);
        }
        return _notificationSettingsDao;
      }
    }
  }

  @Override
  public UserProfileLayoutSettingsDao getUserProfileLayoutSettingsDao() {
    if (_userProfileLayoutSettingsDao != null) {
      return _userProfileLayoutSettingsDao;
    } else {
      synchronized(this) {
        if(_userProfileLayoutSettingsDao == null) {
          _userProfileLayoutSettingsDao = new UserProfileLayoutSettingsDao_Impl(this);
        }
        return _userProfileLayoutSettingsDao;
      }
    }
  }

  @Override
  public NewsArticleDao getNewsArticleDao() {
    if (_newsArticleDao != null) {
      return _newsArticleDao;
    } else {
      synchronized(this) {
        if(_newsArticleDao == null) {
          _newsArticleDao = new NewsArticleDao_Impl(this);
        }
        return _newsArticleDao;
      }
    }
  }

  @Override
  public UserConnectionDao getUserConnectionDao() {
    if (_userConnectionDao != null) {
      return _userConnectionDao;
    } else {
      synchronized(this) {
        if(_userConnectionDao == null) {
          _userConnectionDao = new UserConnectionDao_Impl(this);
        }
        return _userConnectionDao;
      }
    }
  }

  @Override
  public LikesDao getLikesDao() {
    if (_likesDao != null) {
      return _likesDao;
    } else {
      synchronized(this) {
        if(_likesDao == null) {
          _likesDao = new LikesDao_Impl(this);
        }
        return _likesDao;
      }
    }
  }

  @Override
  public SteamGameDao getSteamGameDao() {
    if (_steamGameDao != null) {
      return _steamGameDao;
    } else {
      synchronized(this) {
        if(_steamGameDao == null) {
          _steamGameDao = new SteamGameDao_Impl(this);
        }
        return _steamGameDao;
      }
    }
  }

  @Override
  public SteamUserDao getSteamUserDao() {
    if (_steamUserDao != null) {
      return _steamUserDao;
    } else {
      synchronized(this) {
        if(_steamUserDao == null) {
          _steamUserDao = new SteamUserDao_Impl(this);
        }
        return _steamUserDao;
      }
    }
  }

  @Override
  public AutoAddedConnectionDao getAutoAddedConnectionDao() {
    if (_autoAddedConnectionDao != null) {
      return _autoAddedConnectionDao;
    } else {
      synchronized(this) {
        if(_autoAddedConnectionDao == null) {
          _autoAddedConnectionDao = new AutoAddedConnectionDao_Impl(this);
        }
        return _autoAddedConnectionDao;
      }
    }
  }

  @Override
  public FranchiseDao getFranchiseDao() {
    if (_franchiseDao != null) {
      return _franchiseDao;
    } else {
      synchronized(this) {
        if(_franchiseDao == null) {
          _franchiseDao = new FranchiseDao_Impl(this);
        }
        return _franchiseDao;
      }
    }
  }

  @Override
  public NewsItemUserStatusDao getNewsItemUserStatusDao() {
    if (_newsItemUserStatusDao != null) {
      return _newsItemUserStatusDao;
    } else {
      synchronized(this) {
        if(_newsItemUserStatusDao == null) {
          _newsItemUserStatusDao = new NewsItemUserStatusDao_Impl(this);
        }
        return _newsItemUserStatusDao;
      }
    }
  }

  @Override
  public CompanyDao getCompanyDao() {
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDao_Impl(this);
        }
        return _companyDao;
      }
    }
  }

  @Override
  public ListTagsDao getListTagsDao() {
    if (_listTagsDao != null) {
      return _listTagsDao;
    } else {
      synchronized(this) {
        if(_listTagsDao == null) {
          _listTagsDao = new ListTagsDao_Impl(this);
        }
        return _listTagsDao;
      }
    }
  }

  @Override
  public ListTagLinkDao getListTagLinkDao() {
    if (_listTagLinkDao != null) {
      return _listTagLinkDao;
    } else {
      synchronized(this) {
        if(_listTagLinkDao == null) {
          _listTagLinkDao = new ListTagLinkDao_Impl(this);
        }
        return _listTagLinkDao;
      }
    }
  }

  @Override
  public UserGameCustomDataDao getUserGameCustomDataDao() {
    if (_userGameCustomDataDao != null) {
      return _userGameCustomDataDao;
    } else {
      synchronized(this) {
        if(_userGameCustomDataDao == null) {
          _userGameCustomDataDao = new UserGameCustomDataDao_Impl(this);
        }
        return _userGameCustomDataDao;
      }
    }
  }

  @Override
  public PSNListDao getPsnListDao() {
    if (_pSNListDao != null) {
      return _pSNListDao;
    } else {
      synchronized(this) {
        if(_pSNListDao == null) {
          _pSNListDao = new PSNListDao_Impl(this);
        }
        return _pSNListDao;
      }
    }
  }

  @Override
  public PSNListItemDao getPsnListItemDao() {
    if (_pSNListItemDao != null) {
      return _pSNListItemDao;
    } else {
      synchronized(this) {
        if(_pSNListItemDao == null) {
          _pSNListItemDao = new PSNListItemDao_Impl(this);
        }
        return _pSNListItemDao;
      }
    }
  }

  /**
   * This follows the same pattern as the PSN list getter above. The two use separate fields and
   * separate instances, so creating one never creates the other.
   */
  @Override
  public XBNListDao getXbnListDao() {
    if (_xBNListDao != null) {
      return _xBNListDao;
    } else {
      synchronized(this) {
        if(_xBNListDao == null) {
          _xBNListDao = new XBNListDao_Impl(this);
        }
        return _xBNListDao;
      }
    }
  }

  @Override
  public XBNListItemDao getXbnListItemDao() {
    if (_xBNListItemDao != null) {
      return _xBNListItemDao;
    } else {
      synchronized(this) {
        if(_xBNListItemDao == null) {
          _xBNListItemDao = new XBNListItemDao_Impl(this);
        }
        return _xBNListItemDao;
      }
    }
  }

  @Override
  public PSNUserDao getPsnUserDao() {
    if (_pSNUserDao != null) {
      return _pSNUserDao;
    } else {
      synchronized(this) {
        if(_pSNUserDao == null) {
          _pSNUserDao = new PSNUserDao_Impl(this);
        }
        return _pSNUserDao;
      }
    }
  }

  @Override
  public PSNGameDataDao getPsnGameDataDao() {
    if (_pSNGameDataDao != null) {
      return _pSNGameDataDao;
    } else {
      synchronized(this) {
        if(_pSNGameDataDao == null) {
          _pSNGameDataDao = new PSNGameDataDao_Impl(this);
        }
        return _pSNGameDataDao;
      }
    }
  }

  @Override
  public PSNGameUserProgressDao getPsnGameUserProgressDao() {
    if (_pSNGameUserProgressDao != null) {
      return _pSNGameUserProgressDao;
    } else {
      synchronized(this) {
        if(_pSNGameUserProgressDao == null) {
          _pSNGameUserProgressDao = new PSNGameUserProgressDao_Impl(this);
        }
        return _pSNGameUserProgressDao;
      }
    }
  }
}
