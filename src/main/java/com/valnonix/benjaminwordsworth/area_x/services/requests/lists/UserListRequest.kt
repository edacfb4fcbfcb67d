/*
 * Builds a user-list request whose shape depends on what is passed: a whole list, a single list
 * id, or neither. The secondary constructors fix the common pairings: fetching all lists by GET,
 * sending a list with a method the caller chooses, and deleting by list id.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.lists

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UserListRequest(userId: String, list: UserList? = null, listId: String? = null, httpMethod: String): NetworkRequest {
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var path: String = "user-list"
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any?>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var authRequest: Boolean = true

    init {
        // Replaces the GET default, so the method passed in always wins.
        method = httpMethod
        // A list or list id goes in the body; with neither, the user's lists are queried by path
        if (list != null) {
            // If both list and listId are given, only this branch runs and listId is ignored.
            body?.put("id", userId)
            body?.put("list", list.json())
        } else if (listId != null) {
            body?.put("id", userId)
            body?.put("listId", listId)
        } else {
            // For example, userId "u1" gives path "user-list?user=u1" and an empty body.
            path = "user-list?user=$userId"
        }
    }

    constructor(userId: String): this(userId, httpMethod = HttpConstants.GetMethod)

    constructor(userId: String, list: UserList, method: String): this(userId, list, httpMethod = method)

    constructor(userId: String, listId: String): this(userId, listId = listId, httpMethod = HttpConstants.DeleteMethod)
}
