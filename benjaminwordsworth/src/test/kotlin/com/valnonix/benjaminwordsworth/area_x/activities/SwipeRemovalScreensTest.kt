package com.valnonix.benjaminwordsworth.area_x.activities

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.ListsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.WishlistActivity
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.wishlist.WishlistAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.wishlist.WishlistItem
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.ReplacementServer
import java.util.concurrent.TimeUnit

/** List rows a finger swipes sideways, as the list screens' own touch handling removes them. */
@RunWith(RobolectricTestRunner::class)
class SwipeRemovalScreensTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = ReplacementServer.start(0).useForAllServices()
    }

    @After
    fun signOut() {
        LoggedInUser.user = User()
        server.stop()
    }

    /**
     * LoggedInUser is made once per Robolectric sandbox and keeps the server address of its first use. A list of
     * instrumented packages no other test uses gives this test a sandbox of its own, so it is made against this server.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = [
        "com.valnonix.benjaminwordsworth.area_x.managers", "com.valnonix.benjaminwordsworth.area_x.engine.callbacks"])
    fun aWishlistRowSwipedSidewaysLeavesTheWishlistAndTheServer() {
        startManifestProviders()
        val api = server.baseUrl() + "api/"
        fun call(request: Request.Builder) = OkHttpClient().newCall(request.build()).execute().use { it.body()!!.string() }
        fun post(path: String, body: String) = call(Request.Builder().url(api + path).post(RequestBody.create(null, body)))
        // An account whose wishlist holds a game signs in through the app's login screen.
        val id = fromJson<JsonObject>(post("user-data", """{"username":"swiper","email":"swiper@localhost","password":"secret123"}""")).get("id").asString
        post("user-wishlist-create", """{"id":"$id","games":[{"gameId":"g-1007","platform":60}]}""")
        open(StartActivity::class.java)
        sendLogin(open(AreaXLoginActivity::class.java), "swiper", "secret123")
        waitFor("the signed-in wishlist is empty") { LoggedInUser.user.wishlist.isNotEmpty() }
        val lists = open(ListsActivity::class.java)
        val wishlist = openFrom(lists, WishlistActivity::class.java) {
            lists.userListSelected(UserListType.WISHLIST.list(id), null, signedInCoordinator(), ImageView(lists))
        }
        val recycler = wishlist.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the wishlist shows no row") { (0 until recycler.childCount).any { "Lantern Market" in texts(recycler.getChildAt(it)) } }
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { "Lantern Market" in texts(it) }

        // A finger drags the row from its right edge to its left edge, through the window.
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val y = at[1] + row.height / 2f
        val down = SystemClock.uptimeMillis()
        wishlist.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + row.width * 0.9f, y, 0))
        for (step in 1..10) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val x = at[0] + row.width * (0.9f - 0.085f * step)
            wishlist.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0))
        }
        wishlist.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + row.width * 0.05f, y, 0))

        waitFor("the server keeps the game") { "g-1007" !in call(Request.Builder().url(api + "user-wishlist?user=$id")) }
        assertTrue(LoggedInUser.user.wishlist.isEmpty())
    }

    /** A section header swiped sideways stays in the wishlist, and the list is told to redraw it in place. */
    @Test
    fun aWishlistHeaderSwipedSidewaysIsRedrawnInPlace() {
        val (adapter, redrawn) = wishlistHeaderSwiped { it.deleteItemAt(0, ItemTouchHelper.START) }
        assertEquals(1, adapter.itemCount)
        assertEquals(listOf(0), redrawn)
    }

    /** A section header swiped toward the collection stays in the wishlist, and the list is told to redraw it in place. */
    @Test
    fun aWishlistHeaderSwipedToTheCollectionIsRedrawnInPlace() {
        val (adapter, redrawn) = wishlistHeaderSwiped { it.actionItemAt(0) }
        assertEquals(1, adapter.itemCount)
        assertEquals(listOf(0), redrawn)
    }

    /** A wishlist of one section header, swiped as given; returns the adapter and the positions it was told to redraw. */
    private fun wishlistHeaderSwiped(swipe: (WishlistAdapter) -> Unit): Pair<WishlistAdapter, List<Int>> {
        val images = object : GameImageRetrieval {
            override var gameImageRecyclerView: RecyclerView? = null
            override var updatedImageIds = HashMap<ImageType, ArrayList<String>>()
            override var images = HashMap<ImageType, HashMap<String, Bitmap?>>()
            override val imageRetriever = GameImageCoordinator()
        }
        val adapter = WishlistAdapter(mutableListOf(WishlistItem(null, "", "", PlatformType.NONE, "Next month")), images, null)
        val redrawn = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { redrawn += positionStart until positionStart + itemCount }
            override fun onChanged() { redrawn += 0 until adapter.itemCount }
        })
        swipe(adapter)
        return adapter to redrawn
    }
}
