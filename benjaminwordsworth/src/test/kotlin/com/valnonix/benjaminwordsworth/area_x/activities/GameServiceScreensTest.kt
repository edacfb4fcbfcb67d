package com.valnonix.benjaminwordsworth.area_x.activities

import android.widget.ImageView
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNFriendsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNGameTrophiesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNPlatinumsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNProfileActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNTrophyCabinetActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNFriendGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNGamesCompareActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNGameTrophiesCompareActivity
import com.valnonix.benjaminwordsworth.area_x.activities.steam.SteamFriendsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.steam.SteamGameAchievementsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.steam.SteamGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.steam.SteamProfileActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveAchievementCollectionActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveFriendGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveFriendsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveGameAchievementsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveProfileActivity
import com.valnonix.benjaminwordsworth.area_x.enums.PSNSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.steam.SteamSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveSectionType
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** PSN, Xbox and Steam screens, opened from the profile's sections and from the lists that start them. */
@RunWith(RobolectricTestRunner::class)
class GameServiceScreensTest {
    private lateinit var server: ReplacementServer

    @Before
    fun signIn() {
        server = signInWithLocalServer()
    }

    @After
    fun signOut() {
        LoggedInUser.user = User()
        server.stop()
    }

    @Test
    fun psnSectionsAndTheTrophyAndCompareScreens() {
        val drawer = open(MainDrawerActivity::class.java)
        val sections = mapOf(PSNSectionType.TROPHIES to PSNGamesActivity::class.java, PSNSectionType.PROFILE to PSNProfileActivity::class.java,
            PSNSectionType.FRIENDS to PSNFriendsActivity::class.java, PSNSectionType.CABINET to PSNTrophyCabinetActivity::class.java,
            PSNSectionType.PLATINUMS to PSNPlatinumsActivity::class.java)
        val opened = sections.mapValues { (type, screen) ->
            openFrom(drawer, screen) { drawer.psnSectionSelected(type, signedInCoordinator(), ImageView(drawer)) }
        }
        val games = opened[PSNSectionType.TROPHIES] as PSNGamesActivity
        val game: PSNGameTrophies = fromJson("""{"data":{"id":"NPWR1_00","hasTrophyGroups":false,"name":"Halo","platform":"PS5"}}""")
        openFrom(games, PSNGameTrophiesActivity::class.java) { games.gameSelected(game, ImageView(games)) }
        open(PSNFriendGamesActivity::class.java)
        open(PSNGamesCompareActivity::class.java)
        open(PSNGameTrophiesCompareActivity::class.java)
    }

    @Test
    fun xboxSectionsAndTheAchievementAndFriendScreens() {
        val drawer = open(MainDrawerActivity::class.java)
        val screens = mapOf(XboxLiveSectionType.ACHIEVEMENTS to XboxLiveGamesActivity::class.java,
            XboxLiveSectionType.PROFILE to XboxLiveProfileActivity::class.java, XboxLiveSectionType.FRIENDS to XboxLiveFriendsActivity::class.java,
            XboxLiveSectionType.COLLECTION to XboxLiveAchievementCollectionActivity::class.java)
        val opened = screens.mapValues { (type, screen) ->
            openFrom(drawer, screen) { drawer.xboxLiveSectionSelected(type, signedInCoordinator(), ImageView(drawer)) }
        }
        val games = opened[XboxLiveSectionType.ACHIEVEMENTS] as XboxLiveGamesActivity
        val game: XBLGame = fromJson("""{"data":{"id":"t1","imageUrl":"","name":"Halo","modernTitleId":"t1","devicesCsv":"XboxOne","bingId":""}}""")
        openFrom(games, XboxLiveGameAchievementsActivity::class.java) { games.gameSelected(game, ImageView(games)) }
        val friends = opened[XboxLiveSectionType.FRIENDS] as XboxLiveFriendsActivity
        val friend: XBLUser = fromJson("""{"data":{"xuid":"x2","gamerTag":"Friend","avatarUrl":""}}""")
        openFrom(friends, XboxLiveFriendGamesActivity::class.java) { friends.friendSelected(friend, ImageView(friends)) }
    }

    @Test
    fun steamSectionsAndTheAchievementScreen() {
        val drawer = open(MainDrawerActivity::class.java)
        val games = openFrom(drawer, SteamGamesActivity::class.java) {
            drawer.steamSectionSelected(SteamSectionType.GAMES, signedInCoordinator(), ImageView(drawer))
        }
        openFrom(drawer, SteamProfileActivity::class.java) { drawer.steamSectionSelected(SteamSectionType.PROFILE, signedInCoordinator(), ImageView(drawer)) }
        openFrom(drawer, SteamFriendsActivity::class.java) { drawer.steamSectionSelected(SteamSectionType.FRIENDS, signedInCoordinator(), ImageView(drawer)) }
        val game = SteamGame(10, true, null, null, "Portal", 0, 0)
        openFrom(games, SteamGameAchievementsActivity::class.java) { games.gameSelected(game, ImageView(games)) }
    }
}
