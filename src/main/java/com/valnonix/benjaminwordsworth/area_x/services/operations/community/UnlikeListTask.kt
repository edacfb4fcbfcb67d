/*
 * Reuses LikeListRequest for the same ids but sends it as an HTTP DELETE, set on the one stored
 * instance inside request().
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.community.LikeListRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

 class UnlikeListTask(
        userId: String, listId: String, creatorId: String) : NetworkOperation {

    val req = LikeListRequest(userId, listId, creatorId)

    override fun request(): NetworkRequest {
        // Until request() runs, req still carries whatever method LikeListRequest gave it.
        req.method = HttpConstants.DeleteMethod

        return req
    }
 }
