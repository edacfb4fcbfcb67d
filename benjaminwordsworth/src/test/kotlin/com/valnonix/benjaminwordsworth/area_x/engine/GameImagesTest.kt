/*
 * Checks how GameImageCoordinator gets images. A cover is downloaded from blob storage with a
 * token fetched from the signing endpoint. Through GameImageRetrieval, a logo comes from a disk
 * cache that is looked up by image type. Each test instance has its own LocalServer, which is shut
 * down after each test.
 */
package com.valnonix.benjaminwordsworth.area_x.engine

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameImageCache
import com.valnonix.benjaminwordsworth.area_x.services.LocalServer
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.storage.models.GameData.GameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class GameImagesTest {
    private val server = LocalServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun coverIsDownloadedFromBlobStorageWithTheSignedToken() {
        // The signing endpoint answers with a JSON string; its sig value must then show up in the
        // query of the blob download.
        server.reply("POST /generateGameSAS", body = "\"sv=2020-08-04&se=2099-01-01T00:00:00Z&sig=abc\"")
        // A real 4×2 PNG, so the downloaded bytes decode to a non-null bitmap.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.reply("GET /gamerichdata/g1/cover") {
            MockResponse().setBody(Buffer().write(png.toByteArray())).addHeader("x-ms-blob-type", "BlockBlob")
        }

        val bitmap = await<Bitmap?> { GameImageCoordinator().retrieveImage("cover", "g1", it) }

        assertNotNull(bitmap)
        assertTrue(server.received("GET /gamerichdata/g1/cover").single().path!!.contains("sig=abc"))
    }

    @Test
    fun aGameLogoIsReadFromTheDiskCacheAsTheLogoNotTheCover() {
        val cover = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val logo = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        // The stub cache returns the cover for every type but LOGO, so receiving the logo proves
        // the type was passed through to the cache.
        val cache = object : GameImageCache {
            override fun gameCover(gameId: String, handler: (Bitmap?) -> Unit) = handler(cover)
            override fun imageOfType(type: ImageType, imageId: String, handler: (Bitmap?) -> Unit) = handler(if (type == ImageType.LOGO) logo else cover)
            override fun saveImage(image: Bitmap, imageId: String, type: ImageType) {}
        }
        val images = object : GameImageRetrieval {
            override var gameImageRecyclerView: RecyclerView? = null
            override var updatedImageIds = HashMap<ImageType, ArrayList<String>>()
            override var images = HashMap<ImageType, HashMap<String, Bitmap?>>()
            override val imageRetriever = GameImageCoordinator()
        }

        // Asks for game g1's logo at position 0 with the stub cache.
        val shown = await<Bitmap?> { done -> images.retrieveGameImage(ImageType.LOGO, Game(GameData(id = "g1", name = "Harbor Lights")), 0, cache, false, done) }

        // assertSame checks the exact bitmap instance, so the cached logo must be handed on as it
        // is.
        assertSame(logo, shown)
    }
}
