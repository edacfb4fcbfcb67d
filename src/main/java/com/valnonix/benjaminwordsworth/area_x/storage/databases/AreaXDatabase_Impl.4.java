package com.valnonix.benjaminwordsworth.area_x.storage.databases;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.ExternalGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.ExternalGameDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameDataDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameRatingDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameRatingDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameReleaseDateDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameReleaseDateDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameVideoDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameVideoDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.news.NewsArticleDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.news.NewsArticleDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameDataDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameImageDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameImageDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameUserDetailsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameUserDetailsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameUserProgressDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameUserProgressDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNTrophyTotalsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNTrophyTotalsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserAvatarDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserAvatarDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserTrophySummaryDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserTrophySummaryDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameGroupsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameGroupsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameTrophyDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameTrophyDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameTrophyGroupsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameTrophyGroupsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserGroupsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserGroupsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.DisplaySettingsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.DisplaySettingsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.ListDisplaySettingsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.ListDisplaySettingsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.NotificationSettingsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.NotificationSettingsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.BacklogGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.BacklogGameDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.CollectedGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.CollectedGameDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.CompletedGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.CompletedGameDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.FavouriteGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.FavouriteGameDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.GameOfTheYearDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.GameOfTheYearDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.ListDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.ListDataDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.ListDisplayConfigDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.ListDisplayConfigDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.UserDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.UserDataDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.UserRatingDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.UserRatingDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.WantedGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.WantedGameDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLGameDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLGameDataDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLGameUserDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLGameUserDataDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLUserDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLUserDao_Impl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * Holds the database's auto-migration hooks and the lazily created
 * accessors that return each DAO implementation, guarding creation with
 * double-checked locking on the DAO fields declared here.
 */
public final class AreaXDatabase_Impl extends AreaXDatabase {
    /**
     * Every DAO field is volatile because the accessors below read it outside the lock. Without
     * volatile, a thread could see a non-null reference before the DAO's constructor has finished,
     * and then use a partly built object. Nothing in this class sets a field back to null, so once
     * a DAO is published it stays the same instance for the life of this database object.
     */
    private volatile BacklogGameDao _backlogGameDao;
    private volatile CollectedGameDao _collectedGameDao;
    private volatile CompletedGameDao _completedGameDao;
    private volatile DisplaySettingsDao _displaySettingsDao;
    private volatile ExternalGameDao _externalGameDao;
    private volatile FavouriteGameDao _favouriteGameDao;
    private volatile GameDataDao _gameDataDao;
    private volatile GameOfTheYearDao _gameOfTheYearDao;
    private volatile GameRatingDao _gameRatingDao;
    private volatile GameReleaseDateDao _gameReleaseDateDao;
    private volatile GameVideoDao _gameVideoDao;
    private volatile ListDataDao _listDataDao;
    private volatile ListDisplayConfigDao _listDisplayConfigDao;
    private volatile ListDisplaySettingsDao _listDisplaySettingsDao;
    private volatile NewsArticleDao _newsArticleDao;
    private volatile NotificationSettingsDao _notificationSettingsDao;
    private volatile PSNGameDataDao _pSNGameDataDao;
    private volatile PSNGameGroupsDao _pSNGameGroupsDao;
    private volatile PSNGameImageDao _pSNGameImageDao;
    private volatile PSNGameTrophyDao _pSNGameTrophyDao;
    private volatile PSNGameTrophyGroupsDao _pSNGameTrophyGroupsDao;
    private volatile PSNGameUserDetailsDao _pSNGameUserDetailsDao;
    private volatile PSNGameUserGroupsDao _pSNGameUserGroupsDao;
    private volatile PSNGameUserProgressDao _pSNGameUserProgressDao;
    private volatile PSNTrophyTotalsDao _pSNTrophyTotalsDao;
    private volatile PSNUserAvatarDao _pSNUserAvatarDao;
    private volatile PSNUserDao _pSNUserDao;
    private volatile PSNUserTrophySummaryDao _pSNUserTrophySummaryDao;
    private volatile UserDataDao _userDataDao;
    private volatile UserRatingDao _userRatingDao;
    private volatile WantedGameDao _wantedGameDao;
    private volatile XBLGameDataDao _xBLGameDataDao;
    private volatile XBLGameUserDataDao _xBLGameUserDataDao;
    private volatile XBLUserDao _xBLUserDao;

    /**
     * This database declares no automatic migrations. The spec map is therefore never read, and
     * the result is the same empty list whatever the map holds, including an empty map.
     */
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Arrays.asList() with no arguments returns an empty fixed-size list. Any caller that
        // tries to add to it gets an UnsupportedOperationException. To add an automatic migration,
        // this must become a list built from the declared steps.
        return Arrays.asList();
    }

    /**
     * No automatic migration here needs a spec object, so no spec class is required. This set must
     * stay in step with getAutoMigrations: a spec class listed here would need a matching instance
     * in the map passed to that method.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A new mutable set is built on every call, so changes a caller makes to it do not affect
        // later calls.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    /**
     * Returns the user-data DAO. The method name is shorter than the type name, so callers must
     * use userDao(), not a name matching UserDataDao. Like every accessor here, it never returns
     * null, because the first call creates the DAO.
     */
    @Override
    @NonNull
    public UserDataDao userDao() {
        // This is the fast path. After the first call, the field is non-null, so callers get the
        // instance back without taking the lock.
        if (_userDataDao != null) {
            return _userDataDao;
        } else {
            // All accessors lock the same monitor, which is this database instance. While one DAO
            // is being created, the first-time creation of any other DAO waits, and so does any
            // other code that synchronizes on this object. Calls that take the fast path do not
            // wait.
            synchronized(this) {
                // This second check is what keeps each DAO a single instance. Two threads can both
                // see null on the unlocked read and then queue on the monitor. Without the check,
                // the thread that enters second would build another DAO and overwrite the field,
                // and the two callers would hold different objects.
                if(_userDataDao == null) {
                    // Each DAO is built with this database instance, so it works only against this
                    // database. A separate database instance keeps its own DAOs.
                    _userDataDao = new UserDataDao_Impl(this);
                }
                // The value is returned while the lock is still held. A caller that lost the race
                // therefore gets the instance the winning thread stored.
                return _userDataDao;
            }
        }
    }

    /**
     * Returns the game-data DAO, named gameDao rather than after its GameDataDao type.
     */
    @Override
    @NonNull
    public GameDataDao gameDao() {
        if (_gameDataDao != null) {
            return _gameDataDao;
        } else {
            synchronized(this) {
                if(_gameDataDao == null) {
                    _gameDataDao = new GameDataDao_Impl(this);
                }
                return _gameDataDao;
            }
        }
    }

    /**
     * This and every accessor below follow the same double-checked pattern as userDao. Each has
     * its own volatile field, and all of them share the single lock on this instance. A new DAO
     * accessor needs all three parts: the volatile field, the unlocked read, and the locked
     * re-check.
     */
    @Override
    @NonNull
    public BacklogGameDao backlogGameDao() {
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
    @NonNull
    public CollectedGameDao collectedGameDao() {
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
    @NonNull
    public CompletedGameDao completedGameDao() {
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
    @NonNull
    public FavouriteGameDao favouriteGameDao() {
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
    @NonNull
    public GameOfTheYearDao gameOfTheYearDao() {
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
    @NonNull
    public ListDataDao listDataDao() {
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
    @NonNull
    public ListDisplayConfigDao listDisplayConfigDao() {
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
     * ratingDao returns the user-rating DAO (UserRatingDao), not the game-rating one. Game ratings
     * come from gameRatingDao.
     */
    @Override
    @NonNull
    public UserRatingDao ratingDao() {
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
    @NonNull
    public WantedGameDao wantedGameDao() {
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
    @NonNull
    public DisplaySettingsDao displaySettingsDao() {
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
    @NonNull
    public NotificationSettingsDao notificationSettingsDao() {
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
    @NonNull
    public ListDisplaySettingsDao listDisplaySettingsDao() {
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

    /**
     * This is separate from ratingDao. It has its own GameRatingDao type, its own field and its
     * own instance.
     */
    @Override
    @NonNull
    public GameRatingDao gameRatingDao() {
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
    @NonNull
    public GameVideoDao gameVideoDao() {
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
    @NonNull
    public GameReleaseDateDao gameReleaseDateDao() {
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

    /**
     * The PSN accessors from here on each keep their own field. Fetching one does not create any
     * of the others.
     */
    @Override
    @NonNull
    public PSNUserDao psnUserDao() {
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
    @NonNull
    public PSNGameDataDao psnGameDataDao() {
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
    @NonNull
    public PSNGameUserProgressDao psnGameUserProgressDao() {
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

    @Override
    @NonNull
    public PSNTrophyTotalsDao psnTrophyTotalsDao() {
        if (_pSNTrophyTotalsDao != null) {
            return _pSNTrophyTotalsDao;
        } else {
            synchronized(this) {
                if(_pSNTrophyTotalsDao == null) {
                    _pSNTrophyTotalsDao = new PSNTrophyTotalsDao_Impl(this);
                }
                return _pSNTrophyTotalsDao;
            }
        }
    }

    @Override
    @NonNull
    public PSNUserAvatarDao psnUserAvatarDao() {
        if (_pSNUserAvatarDao != null) {
            return _pSNUserAvatarDao;
        } else {
            synchronized(this) {
                if(_pSNUserAvatarDao == null) {
                    _pSNUserAvatarDao = new PSNUserAvatarDao_Impl(this);
                }
                return _pSNUserAvatarDao;
            }
        }
    }

    @Override
    @NonNull
    public PSNUserTrophySummaryDao psnUserTrophySummaryDao() {
        if (_pSNUserTrophySummaryDao != null) {
            return _pSNUserTrophySummaryDao;
        } else {
            synchronized(this) {
                if(_pSNUserTrophySummaryDao == null) {
                    _pSNUserTrophySummaryDao = new PSNUserTrophySummaryDao_Impl(this);
                }
                return _pSNUserTrophySummaryDao;
            }
        }
    }

    @Override
    @NonNull
    public ExternalGameDao externalGameDao() {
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
    @NonNull
    public NewsArticleDao newsArticleDao() {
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
    @NonNull
    public PSNGameUserDetailsDao psnGameUserDetailsDao() {
        if (_pSNGameUserDetailsDao != null) {
            return _pSNGameUserDetailsDao;
        } else {
            synchronized(this) {
                if(_pSNGameUserDetailsDao == null) {
                    _pSNGameUserDetailsDao = new PSNGameUserDetailsDao_Impl(this);
                }
                return _pSNGameUserDetailsDao;
            }
        }
    }

    @Override
    @NonNull
    public PSNGameImageDao psnGameImageDao() {
        if (_pSNGameImageDao != null) {
            return _pSNGameImageDao;
        } else {
            synchronized(this) {
                if(_pSNGameImageDao == null) {
                    _pSNGameImageDao = new PSNGameImageDao_Impl(this);
                }
                return _pSNGameImageDao;
            }
        }
    }

    /**
     * The XBL accessors follow the same pattern. Each is created on its first call and reused
     * afterwards.
     */
    @Override
    @NonNull
    public XBLUserDao xblUserDao() {
        if (_xBLUserDao != null) {
            return _xBLUserDao;
        } else {
            synchronized(this) {
                if(_xBLUserDao == null) {
                    _xBLUserDao = new XBLUserDao_Impl(this);
                }
                return _xBLUserDao;
            }
        }
    }

    @Override
    @NonNull
    public XBLGameDataDao xblGameDataDao() {
        if (_xBLGameDataDao != null) {
            return _xBLGameDataDao;
        } else {
            synchronized(this) {
                if(_xBLGameDataDao == null) {
                    _xBLGameDataDao = new XBLGameDataDao_Impl(this);
                }
                return _xBLGameDataDao;
            }
        }
    }

    @Override
    @NonNull
    public XBLGameUserDataDao xblGameUserDataDao() {
        if (_xBLGameUserDataDao != null) {
            return _xBLGameUserDataDao;
        } else {
            synchronized(this) {
                if(_xBLGameUserDataDao == null) {
                    _xBLGameUserDataDao = new XBLGameUserDataDao_Impl(this);
                }
                return _xBLGameUserDataDao;
            }
        }
    }

    /**
     * The three trophy-group accessors from here on return three distinct DAO types, each with its
     * own field and instance: PSNGameGroupsDao, PSNGameTrophyGroupsDao and PSNGameUserGroupsDao.
     */
    @Override
    @NonNull
    public PSNGameGroupsDao psnGameGroupsDao() {
        if (_pSNGameGroupsDao != null) {
            return _pSNGameGroupsDao;
        } else {
            synchronized(this) {
                if(_pSNGameGroupsDao == null) {
                    _pSNGameGroupsDao = new PSNGameGroupsDao_Impl(this);
                }
                return _pSNGameGroupsDao;
            }
        }
    }

    @Override
    @NonNull
    public PSNGameTrophyDao psnGameTrophyDao() {
        if (_pSNGameTrophyDao != null) {
            return _pSNGameTrophyDao;
        } else {
            synchronized(this) {
                if(_pSNGameTrophyDao == null) {
                    _pSNGameTrophyDao = new PSNGameTrophyDao_Impl(this);
                }
                return _pSNGameTrophyDao;
            }
        }
    }

    @Override
    @NonNull
    public PSNGameTrophyGroupsDao psnGameTrophyGroupsDao() {
        if (_pSNGameTrophyGroupsDao != null) {
            return _pSNGameTrophyGroupsDao;
        } else {
            synchronized(this) {
                if(_pSNGameTrophyGroupsDao == null) {
                    _pSNGameTrophyGroupsDao = new PSNGameTrophyGroupsDao_Impl(this);
                }
                return _pSNGameTrophyGroupsDao;
            }
        }
    }

    @Override
    @NonNull
    public PSNGameUserGroupsDao psnGameUserGroupsDao() {
        if (_pSNGameUserGroupsDao != null) {
            return _pSNGameUserGroupsDao;
        } else {
            synchronized(this) {
                if(_pSNGameUserGroupsDao == null) {
                    _pSNGameUserGroupsDao = new PSNGameUserGroupsDao_Impl(this);
                }
                return _pSNGameUserGroupsDao;
            }
        }
    }
}
