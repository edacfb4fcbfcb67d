/*
 * Opens the Room database through CoreStorageModule and checks that it reaches version 31 from
 * scratch and from hand-built files of versions 27, 29 and 30. Old rows must survive, and rows the
 * newer schema allows must be accepted. Each migration test first creates the current file and
 * closes it. It then rewrites tables through plain SQLiteDatabase to match the older schema,
 * stamps the older user version and reopens the file so the migrations run. Other tests check
 * single DAO rules: a live query that hides another user's row, and a sync that removes
 * connections missing from the new list. The db field holds whichever database a test opened, so
 * tearDown can close it.
 */
package com.fenlerel.core_storage

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.core_storage.di.CoreStorageModule
import com.fenlerel.core_storage.entity.community.LikeEntity
import com.fenlerel.core_storage.entity.community.UserConnectionEntity
import com.fenlerel.core_storage.entity.company.CompanyEntity
import com.fenlerel.core_storage.entity.psn.user.PSNUserAvatarEntity
import com.fenlerel.core_storage.entity.steam.SteamUserEntity
import com.fenlerel.core_storage.entity.user.backlog.BacklogGameDataEntity
import com.fenlerel.core_storage.entity.user.game.UserGameCustomDataEntity
import com.fenlerel.core_storage.entity.xbn.award.XBNEmeraldEntity
import com.fenlerel.playstation_network_presentation.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AreaXDatabaseTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by each test that opens the database. It stays null if a test fails before opening one,
     * and tearDown then does nothing.
     */
    private var db: AreaXDatabase? = null

    @After
    fun tearDown() {
        db?.close()
    }

    @Test
    fun opensOnMergedSchemaAndDaosReadBack() = runBlocking {
        val database = CoreStorageModule.provideAreaXDatabase(app).also { db = it }

        database.steamUserDao.insertUsers(listOf(steamUser("76561")))
        database.companyDao.insertCompanies(listOf(CompanyEntity("c1", 7, "Studio", 826, 946684800)))

        assertEquals("Player", database.steamUserDao.userSync("76561")?.personaName)
        assertEquals(listOf("c1"), database.companyDao.companyIds())
        // The current schema version every test expects after opening or migrating.
        assertEquals(31, database.openHelper.readableDatabase.version)
    }

    @Test
    fun version27DatabaseMigratesAndKeepsRows() = runBlocking {
        // Build the version 27 file: the current schema without what 27 -> 28 and 28 -> 29 add.
        CoreStorageModule.provideAreaXDatabase(app).apply {
            // Touching the writable database makes Room create the file at the current version.
            // Closing it leaves the raw connection below as the only writer.
            openHelper.writableDatabase
            close()
        }
        val file = app.getDatabasePath("area_x_database")
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            listOf("list_tag", "list_tag_link", "user_game_custom_data", "psn_list", "psn_list_item",
                "xbn_list", "xbn_list_item", "xbn_emerald").forEach { table ->
                it.execSQL("DROP TABLE `$table`")
            }
            listOf("headerFocus", "listsLayoutJson", "psnListOrderCsv", "xbnListOrderCsv",
                "hiddenPsnListsCsv", "hiddenXbnListsCsv").forEach { column ->
                it.execSQL("ALTER TABLE `displaysettings` DROP COLUMN `$column`")
            }
            it.execSQL("ALTER TABLE `xblachievementprogress` DROP COLUMN `gamerscore`")
            it.execSQL("ALTER TABLE `xblachievementrarity` DROP COLUMN `gamerscore`")
            // Values are positional in the version 27 steamuser column order, with the bound "42"
            // as the key. The row must still read back after migrating.
            it.execSQL(
                "INSERT INTO `steamuser` VALUES (?, NULL, NULL, NULL, NULL, 3, 0.0, 'Old', 1, '', 3, 0.0)",
                arrayOf("42")
            )
            // Stamping user version 27 makes the next open run every migration from 27 up to 31.
            it.version = 27
        }

        // The first DAO call opens the file and runs the migrations, after which Room checks the
        // migrated tables against the current schema.
        val database = CoreStorageModule.provideAreaXDatabase(app).also { db = it }
        // The xbn_emerald table was dropped above, so this insert works only if a migration
        // recreates it.
        database.xbnEmeraldDao.insertEmeralds(
            listOf(XBNEmeraldEntity("g1", "Game", null, null, 12.5, "https://img"))
        )

        assertEquals("Old", database.steamUserDao.userSync("42")?.personaName)
        assertEquals(listOf("g1"), database.xbnEmeraldDao.emeralds().map { it.gameId })
        assertEquals(31, database.openHelper.readableDatabase.version)
    }

    @Test
    fun version29DatabaseMigratesAndKeepsTwoRowsWhereTheWiderKeysTellThemApart() = runBlocking {
        // Build the version 29 file: these four tables with their version 29 keys, one row each.
        CoreStorageModule.provideAreaXDatabase(app).apply {
            openHelper.writableDatabase
            close()
        }
        val file = app.getDatabasePath("area_x_database")
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // Each table is recreated with a single-column primary key and given one row. The DAO
            // inserts below add rows that share that key value but differ in another column.
            mapOf(
                "likes" to "`itemId` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`itemId`)",
                "psnuseravatar" to "`userId` TEXT NOT NULL, `size` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`userId`)",
                "backloggame" to "`gameId` TEXT NOT NULL, `id` TEXT NOT NULL, `platformsCsv` TEXT NOT NULL, `position` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`gameId`)",
                "user_game_custom_data" to "`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `cover` INTEGER NOT NULL, `artwork` INTEGER NOT NULL, `landscapeArtwork` INTEGER NOT NULL, `logo` INTEGER NOT NULL, `reviewArtwork` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`gameId`)",
            ).forEach { (table, columns) ->
                it.execSQL("DROP TABLE `$table`")
                it.execSQL("CREATE TABLE `$table` ($columns)")
            }
            it.execSQL("INSERT INTO `likes` VALUES ('i1', 1)")
            it.execSQL("INSERT INTO `psnuseravatar` VALUES ('p1', 's', 'https://s')")
            it.execSQL("INSERT INTO `backloggame` VALUES ('g1', 'b1', '', 0, 'u1')")
            it.execSQL("INSERT INTO `user_game_custom_data` VALUES ('g1', 'u1', 1, 0, 0, 0, 0, '')")
            it.version = 29
        }

        val database = CoreStorageModule.provideAreaXDatabase(app).also { db = it }
        // Under the version 29 keys, each of these rows would collide with the matching row
        // inserted above. Two rows per table show that the migration widened the keys and kept the
        // old rows.
        database.likesDao.insert(listOf(LikeEntity("i1", 2)))
        database.psnUserAvatarDao.insertAvatars(listOf(PSNUserAvatarEntity("p1", "l", "https://l")))
        database.backlogGameDao.insert(listOf(BacklogGameDataEntity("g1", "b2", "", 0, "u2")))
        database.userGameCustomDataDao.insert(listOf(UserGameCustomDataEntity("g1", "u2", false, true, false, false, false, "")))

        assertEquals(
            listOf("likes" to 2, "psnuseravatar" to 2, "backloggame" to 2, "user_game_custom_data" to 2),
            listOf("likes", "psnuseravatar", "backloggame", "user_game_custom_data").map { table ->
                table to database.openHelper.readableDatabase.query("SELECT * FROM `$table`").use { it.count }
            }
        )
        assertEquals(31, database.openHelper.readableDatabase.version)
    }

    @Test
    fun customGameLiveShowsNoOtherUsersRow() = runBlocking {
        val dao = CoreStorageModule.provideAreaXDatabase(app).also { db = it }.userGameCustomDataDao
        // Only user u1 has custom data for g1.
        dao.insert(listOf(UserGameCustomDataEntity("g1", "u1", true, false, false, false, false, "")))
        val seen = mutableListOf<UserGameCustomDataEntity?>()

        // Observed as u2, the live query must not show u1's row. idleUntil keeps the test waiting
        // until the observer has received a value.
        dao.userCustomGameLive("u2", "g1").observeForever { seen += it }
        idleUntil { seen.isNotEmpty() }

        // Exactly one emission, and it is null.
        assertEquals(listOf<UserGameCustomDataEntity?>(null), seen)
    }

    @Test
    fun connectionSyncRemovesTheOwnersDroppedConnections() = runBlocking {
        val dao = CoreStorageModule.provideAreaXDatabase(app).also { db = it }.userConnectionDao
        dao.insert(listOf(connection("a", "u1"), connection("b", "u1")))

        // Syncs owner u1's type 1 connections down to just "a", so "b" must be deleted.
        dao.insertAndDeleteMissing(listOf(connection("a", "u1")), "u1", 1)

        assertEquals(listOf("a"), dao.connectionIds("u1", 1))
    }

    @Test
    fun version30DatabaseMigratesAndKeepsOneUserUnderTwoConnectionTypes() = runBlocking {
        // Build the version 30 file: userconnection with its version 30 key, one row.
        CoreStorageModule.provideAreaXDatabase(app).apply {
            openHelper.writableDatabase
            close()
        }
        val file = app.getDatabasePath("area_x_database")
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("DROP TABLE `userconnection`")
            // Version 30 keyed connections on userId and ownerId only.
            it.execSQL("CREATE TABLE `userconnection` (`userId` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `avatarId` INTEGER NOT NULL, `username` TEXT NOT NULL, `connectionType` INTEGER NOT NULL, `psnId` TEXT, `xbnId` TEXT, `steamId` TEXT, `premiumTier` INTEGER NOT NULL, PRIMARY KEY(`userId`, `ownerId`))")
            it.execSQL("INSERT INTO `userconnection` VALUES ('a', 'u1', 0, 'a', 1, NULL, NULL, NULL, 0)")
            it.version = 30
        }

        val dao = CoreStorageModule.provideAreaXDatabase(app).also { db = it }.userConnectionDao
        // The same user follows the owner back: one row per connection type.
        dao.insert(listOf(connection("a", "u1", 2)))

        // Both rows exist: one under type 1 from before the migration and one under type 2 added
        // after it.
        assertEquals(listOf("a", "a"), listOf(dao.connectionIds("u1", 1), dao.connectionIds("u1", 2)).flatten())
        assertEquals(31, db!!.openHelper.readableDatabase.version)
    }

    /**
     * A connection row with the user id reused as the username and every optional id left null.
     */
    private fun connection(userId: String, ownerId: String, type: Int = 1) =
        UserConnectionEntity(userId, ownerId, 0, userId, type, null, null, null, 0)

    private fun steamUser(id: String) = SteamUserEntity(
        steamId = id, profileUrl = null, avatarFullUrl = null, avatarMediumUrl = null,
        avatarUrl = null, communityVisibilityState = 3, lastLogoffTimestamp = 0.0,
        personaName = "Player", personaState = 1, primaryClanId = "", profileState = 1,
        timeCreated = 0.0
    )
}
