/*
 * Resolves a Steam vanity URL name through the Steam dispatcher and returns the whole parsed
 * SteamResolveVanityUrlResponse. The request is built from the private vanityUrl. The result is
 * trimmed and unescaped, then parsed with a new Gson instance. Null goes to the completion
 * whenever the result is missing or processing throws.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.steam

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamResolveVanityUrlResponse
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.SteamNetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.steam.SteamResolveVanityUrlRequest
import com.google.gson.Gson

class SteamResolveVanityUrlTask(private val vanityUrl: String) : NetworkOperation {
    /**
     * The arguments are passed by position, so their order must match the
     * SteamResolveVanityUrlRequest constructor.
     */
    override fun request() : NetworkRequest = SteamResolveVanityUrlRequest(
        vanityUrl,
        "YOUR_STEAM_API_KEY"
    )

    fun execute(dispatcher: SteamNetworkCoordinator, completion: (SteamResolveVanityUrlResponse?) -> Unit) {
        dispatcher.execute(request()) {
            if (it?.result != null) {
                try {
                    val formattedString = JsonHelper().removeEscapes(it.result.toString().trim())
                    val vanityResponse = Gson().fromJson(formattedString, SteamResolveVanityUrlResponse::class.java)
                    // Gson can itself return null for blank input, so null can reach the
                    // completion even on this success path.
                    completion(vanityResponse)
                } catch (e: Exception) {
                    completion (null)
                }
            } else {
                completion (null)
            }
        }
    }
}
