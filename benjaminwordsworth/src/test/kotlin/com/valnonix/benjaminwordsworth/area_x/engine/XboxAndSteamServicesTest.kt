/*
 * Tests Xbox Live sign-in and Steam friend fetching against a scripted LocalServer, and checks two
 * things that need no network: the Steam logo URL and Java serialization of an Xbox user. The
 * network tests register replies by method and path, run the call through await, and then inspect
 * the recorded requests. The server is shut down after each test.
 */
package com.valnonix.benjaminwordsworth.area_x.engine

import com.valnonix.benjaminwordsworth.area_x.engine.authentication.xboxlive.XBLAuthService
import com.valnonix.benjaminwordsworth.area_x.engine.steam.SteamGameHelper
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamFriend
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxLiveProfile
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxLiveUser
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxLiveUserIds
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.authentication.XBLIdentifiers
import com.valnonix.benjaminwordsworth.area_x.services.LocalServer
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.SteamNetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.steam.SteamFriendsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class XboxAndSteamServicesTest {
    private val server = LocalServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun xboxSignInTradesTheUserTokenForAnXstsTokenAndStoresBoth() {
        // "NotAfter" is left empty in both replies, so the test does not depend on any token
        // expiry.
        server.reply("POST /user/authenticate", body = """{"Token":"user-token","DisplayClaims":{"xui":[{"uhs":"h1"}]},"NotAfter":""}""")
        server.reply("POST /xsts/authorize", body = """{"Token":"xsts-token","DisplayClaims":{"xui":[{"uhs":"h1","xid":"x1","gtg":"Gamer"}]},"NotAfter":""}""")
        val auth = XBLAuthService()

        // "access" is the account's access token; "refresh" is passed in alongside it and is
        // expected to come back unchanged from refreshToken.
        val ids = await<Result<XBLIdentifiers>> { auth.authenticate("access", "refresh", it) }.getOrThrow()

        assertEquals("x1", ids.xuid)
        val xsts = JSONObject(server.received("POST /xsts/authorize").single().body.readUtf8())
        // The user token from the first reply has to be forwarded, as a one-item array, under
        // Properties.UserTokens in the XSTS request.
        assertEquals("[\"user-token\"]", xsts.getJSONObject("Properties").getJSONArray("UserTokens").toString())
        // The XSTS token, not the user token, becomes the stored access token.
        assertEquals("xsts-token", auth.accessToken())
        assertEquals("refresh", auth.refreshToken())
    }

    @Test
    fun steamFriendsAreReadFromTheSteamServer() {
        server.reply("GET /ISteamUser/GetFriendList/v0001/",
            body = """{"friendslist":{"friends":[{"steamid":"s2","relationship":"friend","friend_since":1}]}}""")

        val friends = await<ArrayList<SteamFriend>?> { SteamFriendsTask("s1").execute(SteamNetworkCoordinator(), it) }

        assertEquals(listOf("s2"), friends?.map { it.steamId })
        // The Steam id is sent in the query as steamid=s1.
        assertEquals(true, server.received("GET /ISteamUser/GetFriendList/v0001/").single().path!!.contains("steamid=s1"))
    }

    @Test
    fun aSteamGamesLogoUrlIsBuiltFromItsLogoHash() {
        val game = SteamGame(10, true, "icon-hash", "logo-hash", "Portal", 0, 0)

        // The URL is built from app id 10 and the logo hash, giving .../apps/10/logo-hash.jpg; the
        // icon hash plays no part.
        assertEquals("http://media.steampowered.com/steamcommunity/public/images/apps/10/logo-hash.jpg", SteamGameHelper.imageLogoUrl(game))
    }

    @Test
    fun anXboxUserCanBeHandedOnSerialized() {
        val user = XboxLiveUser(XboxLiveUserIds("Gamer", "x1"), XboxLiveProfile("x1", "Gamer", 1200, 3, "https://avatar"))

        // writeObject throws if XboxLiveUser or any type nested in it is not Serializable.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(user) } }.toByteArray()

        // Comparing the copy with assertEquals requires value equality across the whole nested
        // profile.
        assertEquals(user, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())
    }
}
