/*
 * Builds one LikeListRequest from the user, list and creator ids at construction and hands that
 * same instance back from every request() call.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.community.LikeListRequest

  class LikeListTask(
         userId: String, listId: String, creatorId: String) : NetworkOperation {

    /**
     * Created once, so every caller of request() shares this instance.
     */
    val networkRequest = LikeListRequest(userId, listId, creatorId)

    override fun request(): NetworkRequest {
        return networkRequest
    }

 }
