/*
 * Resolves a gamertag to its xuid string through a nullable callback. The raw result is always
 * passed through JsonHelper's removeEscapes before Gson parses it into XboxLiveXuid, and only its
 * xuid field is returned.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxLiveXuid
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive.XboxLiveXUIDRequest

class XboxLiveXUIDTask(val gamertag: String) : NetworkOperation {
    override fun request(): NetworkRequest = XboxLiveXUIDRequest(gamertag)

    fun execute(dispatcher: NetworkDispatcher, completion: (String?) -> Unit) {
        dispatcher.execute(request()) { rsp ->
            val result = rsp?.result
            if (result != null) {
                try {
                    // Escape removal runs first, not as a fallback after a plain parse as in the
                    // achievements task.
                    val cleanedJson = JsonHelper().removeEscapes(result.toString().trim())
                    val data = JsonParser.gson.fromJson(cleanedJson, XboxLiveXuid::class.java)
                    completion(data.xuid)
                } catch (ex: Exception) {
                    // The exception is printed to standard output before the caller receives null,
                    // the only diagnostic this task leaves.
                    println(ex)
                    completion(null)
                }
            } else {
                completion(null)
            }
        }
    }
}
