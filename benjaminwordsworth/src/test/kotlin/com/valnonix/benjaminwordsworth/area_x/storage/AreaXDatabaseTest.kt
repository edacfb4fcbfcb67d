/*
 * Checks the app's Room database against real files under Robolectric. Each test first clears the
 * single instance held by Database, so the next Database call builds one for this test. It then
 * reads back through repos, DAOs or raw SQL what the code under test wrote. The migration tests
 * hand-build an old-version file at the database path before anything opens it. They copy every
 * unchanged table's CREATE statement from a scratch in-memory database through
 * currentTablesExcept, so only the tables the migration touches differ from the current schema.
 * The @Before and @After pair wraps every test because they all share that instance.
 */
package com.valnonix.benjaminwordsworth.area_x.storage

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.user.PremiumTier
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementSortType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.databasecoordinators.GamePersistenceCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.databases.AreaXDatabase
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.databases.GameDatabaseHelper
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserAvatar
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.ListDisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.ListDisplaySettingsData
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.NotificationSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListDisplayConfig
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserData
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementData
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementProgress
import com.valnonix.benjaminwordsworth.area_x.storage.repos.SettingsRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.UserRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive.XBLAchievementRepo
import com.valnonix.benjaminwordsworth.area_x.storage.tablecolumns.GameEntryColumns
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AreaXDatabaseTest {

    // Database keeps one instance for the process, which the repos of other tests' screens hold on
    // to; each test here starts from a new file and hands that instance back when it ends.
    private val field = Database::class.java.getDeclaredField("database").apply { isAccessible = true }
    private var earlier: AreaXDatabase? = null

    @Before
    fun startFromANewFile() {
        // Read before nulling the field, or the earlier instance would be lost and other tests'
        // repos would later find none.
        earlier = field.get(Database) as AreaXDatabase?
        field.set(Database, null)
    }

    @After
    fun handTheEarlierDatabaseBack() {
        (field.get(Database) as AreaXDatabase?)?.close()
        field.set(Database, earlier)
    }

    @Test
    fun userAndSettingsAreKeptAndReadBack() {
        // The user, both list entries and the settings below all carry userId u1, which is the key
        // getUserSync and getSettingsSync read back by.
        val data = UserData("u1", "ann", 7, PremiumTier.BASIC)
        val user = User(data).apply {
            wishlist = listOf(WantedGame("g1", "u1", PlatformType.PS5, 0))
            collection = listOf(CollectedGame("g2", "u1", PlatformType.SWITCH, "c1", null))
        }
        // The reads below follow with no waiting, so the test depends on insertUserSync having
        // written the rows by the time it returns.
        UserRepo().insertUserSync(user)
        val settings = UserSettings().apply {
            // The last argument is a comma-separated string; the assertion below expects it read
            // back as the doubles 32400.0 and -54000.0, one per entry.
            notificationSettings = NotificationSettings("n1", false, "u1", "32400,-54000")
            // displaySettings.data is filled in place, and its userId u1 is what ties the display
            // row to the user looked up below.
            displaySettings.data.id = "d1"
            displaySettings.data.userId = "u1"
            displaySettings.data.syncSteam = false
        }
        SettingsRepo().insertSync(settings)

        val stored = UserRepo().getUserSync("u1")
        // These comparisons go through equals of UserData and of the list entries, so every field,
        // including the tier, must survive the round trip.
        assertEquals(data, stored.data)
        assertEquals(user.wishlist, stored.wishlist)
        assertEquals(user.collection, stored.collection)
        val storedSettings = SettingsRepo().getSettingsSync("u1")!!
        assertEquals(listOf(32400.0, -54000.0), storedSettings.notificationSettings.wishlistIntervals)
        assertEquals(false, storedSettings.displaySettings.syncSteam)
    }

    @Test
    fun migratesAVersion23FileToTheCurrentSchema() {
        // Version 23: the current schema without gamedata's company and franchise ids and without
        // the company table.
        val context = AppContext.instance
        // getDatabasePath gives the file Database will open under DATABASE_NAME. Its folder may
        // not exist yet in a fresh app, hence mkdirs before SQLite creates the file.
        val path = context.getDatabasePath(Database.DATABASE_NAME).apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(path, null).use { db ->
            db.execSQL("CREATE TABLE `gamedata` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `developersCsv` TEXT NOT NULL, `publishersCsv` TEXT NOT NULL, `genresCsv` TEXT NOT NULL, `platformsCsv` TEXT NOT NULL, `esrb` INTEGER NOT NULL, `pegi` INTEGER NOT NULL, `originalReleaseDate` TEXT NOT NULL, `isDlc` INTEGER NOT NULL, `vrPlatformsCsv` TEXT NOT NULL, `wantedCounter` INTEGER NOT NULL, `isOnlyVr` INTEGER NOT NULL, `userRating` REAL NOT NULL, `description` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `steamId` TEXT, `gameModesCsv` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `coverUpdatedAt` REAL NOT NULL, PRIMARY KEY(`id`))")
            // One old row whose text columns are mostly empty; it must still be there after the
            // migration, with no franchise id.
            db.execSQL("INSERT INTO gamedata VALUES ('g1', 'Old Game', '', '', '', '48', 0, 0, '', 0, '', 3, 0, 0.0, '', 0, NULL, '', '', 0.0)")
            // All other tables get their current form, so gamedata's missing columns and the
            // missing company table are the only differences from the current schema.
            currentTablesExcept(context, "gamedata", "company").forEach { db.execSQL(it) }
            // Setting the version (SQLite's user_version) to 23 is what makes Room treat the file
            // as old and run its migration when Database next opens it.
            db.version = 23
        }

        // The first use of Database since the field was cleared, so this call opens the hand-built
        // file and migrates it.
        val games = runBlocking { Database.getGameDao().allGames() }

        assertEquals(listOf("Old Game"), games.map { it.name })
        // The franchise column that the migration adds is null for a row that existed before it.
        assertNull(games.single().data.franchiseId)
        // The company table exists after the migration but holds nothing.
        assertEquals(emptyList<String>(), runBlocking { Database.getCompanyDao().companyIds() })
    }

    @Test
    fun migratesAVersion24FileKeepingItsAvatarAndThenKeepsEachSizeOfAUsersAvatar() {
        // Version 24: the current schema with psnuseravatar keyed by userId alone.
        val context = AppContext.instance
        val path = context.getDatabasePath(Database.DATABASE_NAME).apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(path, null).use { db ->
            db.execSQL("CREATE TABLE `psnuseravatar` (`userId` TEXT NOT NULL, `size` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`userId`))")
            // One 's' avatar for p1. Under the old key a user can hold only one row, so the second
            // size added below can sit beside it only if the migration widened the key.
            db.execSQL("INSERT INTO psnuseravatar VALUES ('p1', 's', 'https://s')")
            currentTablesExcept(context, "psnuseravatar").forEach { db.execSQL(it) }
            db.version = 24
        }

        // Opens and migrates the file, then adds an 'l' avatar for the same user p1.
        runBlocking { Database.getPsnUserAvatarDao().insertAvatars(listOf(PSNUserAvatar("p1", "l", "https://l"))) }

        // Read with raw SQL through the live instance's helper, so the check sees every row in the
        // table rather than what a DAO query would pick.
        val sizes = mutableListOf<String>()
        (field.get(Database) as AreaXDatabase).openHelper.readableDatabase.query("SELECT size FROM psnuseravatar WHERE userId = 'p1' ORDER BY size").use {
            while (it.moveToNext()) sizes.add(it.getString(0))
        }
        // ORDER BY size fixes the order, and 'l' sorts before 's'. Both sizes present means the
        // insert added a row instead of replacing the old one.
        assertEquals(listOf("l", "s"), sizes)
    }

    @Test
    fun aListLayoutSavedAgainReplacesTheStoredOne() {
        // Both layouts come from the same constructor arguments and differ only in titleColor, so
        // the second save targets the same stored layout.
        fun layout(colour: String) = ListDisplayConfig("l1", "u1", "").copy(titleColor = colour)
        // The test reads the result of await directly, so await returns only after the callback
        // has run; the first insert is done before the second starts.
        await<Unit> { done -> SettingsRepo().insert(ListDisplaySettings(ListDisplaySettingsData("s1", "u1"), listOf(layout("#111111")))) { done(Unit) } }
        await<Unit> { done -> SettingsRepo().insert(ListDisplaySettings(ListDisplaySettingsData("s1", "u1"), listOf(layout("#222222")))) { done(Unit) } }

        // Only the second colour remains, so saving settings with id s1 again replaces the stored
        // layout list rather than adding to it.
        assertEquals(listOf("#222222"), SettingsRepo().getSettingsSync("u1")!!.listDisplaySettings.layouts.map { it.titleColor })
    }

    @Test
    fun aGameFromTheGamesFileWithFranchisesAndServiceIdsCanBeHandedOnSerialized() {
        // The games file is a separate SQLite database behind GameDatabaseHelper. Here it is
        // written directly: one row keyed by id, with the whole game as a JSON string.
        GameDatabaseHelper(AppContext.instance).writableDatabase.apply {
            insert(GameEntryColumns.TABLE_NAME, null, ContentValues().apply {
                put(GameEntryColumns.COLUMN_NAME_ID, "g1")
                // The JSON carries a franchises list and a serviceIds list; each serviceId is what
                // externalGames must expose after the round trip.
                put(GameEntryColumns.COLUMN_NAME_JSON, """{"id":"g1","name":"Harbor Lights","franchises":[{"id":"f1","name":"Harbor"}],""" +
                    """"serviceIds":[{"id":"e1","areaxId":"g1","serviceId":"s1","service":1}]}""")
            })
            close()
        }
        // gamesWithIds builds a Game from the stored JSON; single() throws if the id yields no
        // game or more than one.
        val game = GamePersistenceCoordinator().gamesWithIds(arrayListOf("g1")).single()

        // A Java serialization round trip: writeObject throws NotSerializableException if any
        // object reachable from the game, such as a franchise or a service id entry, is not
        // Serializable.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(game) } }.toByteArray()
        val copy = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as Game

        assertEquals(listOf("Harbor"), copy.franchises.map { it.name })
        // The serviceIds entries come back as externalGames, which is nullable, hence the safe
        // call.
        assertEquals(listOf("s1"), copy.externalGames?.map { it.serviceId })
    }

    @Test
    fun unlockedXboxAchievementsSortedAlphabeticallyComeInNameOrder() {
        // Both achievements belong to title x1, are unlocked and differ only in id, name and
        // unlock time; Apple is unlocked first, at 1000 ms, and Zebra at 2000 ms.
        fun achievement(id: Int, name: String, unlockedAt: Long) = XboxAchievement(
            XboxAchievementData("x1", id, "x1-$id", name, true, false, "", "", 10, "Achieved", "", 0),
            XboxAchievementProgress("x1", id, "x1-$id", true, Date(unlockedAt)), listOf(), null)
        await<Unit> { done -> XBLAchievementRepo().saveAchievements(listOf(achievement(1, "Apple", 1000), achievement(2, "Zebra", 2000))) { done(Unit) } }

        // The result must follow achievementName, Apple before Zebra.
        val sorted = await<List<XboxAchievement>> { XBLAchievementRepo().allAchievements(XBLAchievementSortType.ALPHABETICAL, 50, 0, it) }

        assertEquals(listOf("Apple", "Zebra"), sorted.map { it.achievementName })
    }

    // The CREATE statements of a freshly built current database, for the tables kept as they are.
    private fun currentTablesExcept(context: AppContext, vararg changed: String): List<String> {
        // An in-memory build runs Room's own CREATE statements for the current schema, so the
        // copied SQL matches it exactly without touching the file on disk.
        val scratch = androidx.room.Room.inMemoryDatabaseBuilder(context, AreaXDatabase::class.java).build()
        val sql = mutableListOf<String>()
        scratch.openHelper.readableDatabase.query("SELECT name, sql FROM sqlite_master WHERE type = 'table'").use {
            while (it.moveToNext()) {
                val name = it.getString(0)
                // Leaves out the tables the caller names as changed and the bookkeeping tables.
                // android_metadata and the sqlite_ tables are made by the platform and by SQLite
                // themselves, so creating them again in the old file would fail. room_master_table
                // is left out as well.
                if (name !in changed && name != "android_metadata" && name != "room_master_table" && !name.startsWith("sqlite_")) {
                    sql.add(it.getString(1))
                }
            }
        }
        // Closed once the statements are collected; they are plain strings and need no open
        // database.
        scratch.close()
        return sql
    }
}
