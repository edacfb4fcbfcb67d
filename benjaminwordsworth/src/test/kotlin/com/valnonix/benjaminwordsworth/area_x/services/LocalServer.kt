/*
 * A MockWebServer for tests that answers by "METHOD /path" prefix and records every request. Its
 * constructor rewrites every base URL and Xbox environment of the app to point at it, so it must
 * be built before any service that reads those settings. Tests register replies, make calls, then
 * inspect received or wait on awaitRequest. The await helper turns a callback API into a blocking
 * call that runs the main looper while it waits.
 */
package com.valnonix.benjaminwordsworth.area_x.services

import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkConfiguration
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkEnvironment
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkEnvironments
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkStorageConfiguration
import android.os.Looper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/**
 * A server on 127.0.0.1 that every base URL of the app points at. Replies are chosen by
 * "METHOD /path" (path without query, first match of a prefix); anything else gets a 404.
 */
class LocalServer {
    private val server = MockWebServer()
    /**
     * Newest first, since reply inserts at index 0. A later reply for the same key overrides an
     * earlier one. Guarded by its own lock because the server thread reads it while the test adds
     * to it.
     */
    private val replies = mutableListOf<Pair<String, (RecordedRequest) -> MockResponse>>()
    /**
     * Written on the server's thread and read from the test's thread, so a copy-on-write list is
     * used.
     */
    val requests = CopyOnWriteArrayList<RecordedRequest>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                // The query is dropped before matching; "GET /resource?x=1" is looked up as "GET
                // /resource".
                val key = "${request.method} ${request.path!!.substringBefore('?')}"
                // Only the lookup holds the lock, and the reply function runs outside it. A reply
                // that blocks, as the refresh test's does, therefore doesn't stop another reply
                // from being registered.
                return synchronized(replies) { replies.firstOrNull { key.startsWith(it.first) } }
                    ?.second?.invoke(request) ?: MockResponse().setResponseCode(404)
            }
        }
        // Port 0 takes any free port on loopback; the URL is read back from the server after it
        // starts.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val url = server.url("/").toString()
        NetworkConfiguration.baseUrl = url
        NetworkEnvironments.psnAuthBaseUrl = url
        NetworkEnvironments.psnBaseUrl = url
        NetworkEnvironments.steamBaseUrl = url
        // YouTube images sit under "vi/" on the same server.
        NetworkEnvironments.youTubeImageBaseUrl = url + "vi/"
        // The storage endpoint is set without the trailing slash.
        NetworkStorageConfiguration.endpoint = url.removeSuffix("/")
        NetworkEnvironments.xblLoginLiveEnvironment = local(NetworkEnvironments.xblLoginLiveEnvironment)
        NetworkEnvironments.xblUserAuthEnvironment = local(NetworkEnvironments.xblUserAuthEnvironment)
        NetworkEnvironments.xblXstsAuthEnvironment = local(NetworkEnvironments.xblXstsAuthEnvironment)
        NetworkEnvironments.xblProfileEnvironment = local(NetworkEnvironments.xblProfileEnvironment)
        NetworkEnvironments.xblTitleHubEnvironment = local(NetworkEnvironments.xblTitleHubEnvironment)
        NetworkEnvironments.xblAchievementsEnvironment = local(NetworkEnvironments.xblAchievementsEnvironment)
        NetworkEnvironments.xblPeopleHubsEnvironment = local(NetworkEnvironments.xblPeopleHubsEnvironment)
        NetworkEnvironments.xblUserStatsEnvironment = local(NetworkEnvironments.xblUserStatsEnvironment)
    }

    /**
     * Keeps each environment's name and headers and replaces only its URL.
     */
    private fun local(env: NetworkEnvironment) = NetworkEnvironment(env.name, server.url("/").toString(), env.headers)

    fun reply(key: String, code: Int = 200, body: String = "") = reply(key) { MockResponse().setResponseCode(code).setBody(body) }

    fun reply(key: String, response: (RecordedRequest) -> MockResponse) {
        // A short key matches as a prefix: "GET /res" would also catch "GET /resource".
        synchronized(replies) { replies.add(0, key to response) }
    }

    /**
     * Unlike dispatch, this matches against the full path with its query, so a key for "GET
     * /resource" also counts "GET /resource?page=2".
     */
    fun received(key: String) = requests.filter { "${it.method} ${it.path}".startsWith(key) }

    /** The first request matching key, waiting up to 10 s for it to arrive. */
    fun awaitRequest(key: String): RecordedRequest {
        // Polls every 10 ms; a check failure throws IllegalStateException naming the key.
        val deadline = System.currentTimeMillis() + 10_000
        while (received(key).isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "no request $key" }
            Thread.sleep(10)
        }
        return received(key).first()
    }

    fun shutdown() = server.shutdown()
}

/**
 * Waits for an asynchronous completion, running the main looper meanwhile (completions are often
 * posted to it); fails the test if none comes within 10 s.
 */
fun <T> await(block: ((T) -> Unit) -> Unit): T {
    // The completion may run on any thread. The value is set before countDown, and await on the
    // latch makes it visible to this thread.
    val latch = CountDownLatch(1)
    var value: Any? = null
    block { value = it; latch.countDown() }
    val deadline = System.currentTimeMillis() + 10_000
    // Waits in 10 ms slices and idles the main looper between them, so completions posted to it
    // run. Without that they would never fire on Robolectric's paused looper.
    while (!latch.await(10, TimeUnit.MILLISECONDS)) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < deadline) { "no completion" }
    }
    // The cast is unchecked, so the caller's type parameter must match what the callback actually
    // passes.
    @Suppress("UNCHECKED_CAST")
    return value as T
}
