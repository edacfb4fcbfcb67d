/*
 * Supplies shared access signature tokens for game storage and per-user storage. The game token is
 * held in memory and in a local file under one key, and its expiry day is parsed from the token's
 * se= field. sharedAccessSignatureForGames reuses the held token until that day has passed;
 * otherwise it fetches a new one and stores it through saveToken. User tokens are fetched on every
 * call and never kept.
 */
package com.valnonix.benjaminwordsworth.area_x.engine

import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkConfiguration
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.authentication.GameSASTokenTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.UserSASTokenTask
import com.valnonix.benjaminwordsworth.area_x.storage.LocalFileCoordinator

import java.text.SimpleDateFormat
import java.util.Date

class SASTokenCoordinator {
    val config = NetworkConfiguration()
    val fileCoordinator = LocalFileCoordinator()
    val gameTokenRetriever = GameSASTokenTask()
    val networkCoordinator = NetworkCoordinator()

    var gameToken: String? = null
    var gameTokenDate: Date? = null

    fun sharedAccessSignatureForGames(completion: (String?) -> Unit) {
        // Memory is checked before the file, so a token written earlier can still be reused after
        // the in-memory fields are lost.
        val cachedToken = gameToken ?: fileCoordinator.readFromFile("GameBlobStorageSignatureKey")
        if (cachedToken != null) {
            if (gameTokenDate == null) {
                gameTokenDate = dateForToken(cachedToken)
            }
            if (!hasTokenExpired(gameTokenDate)) {
                completion(cachedToken)
                return
            }
        }
        // The fetched token reaches completion even when null; saveToken keeps only non-null
        // tokens.
        gameTokenRetriever.execute(networkCoordinator) { token ->
            saveToken(token)
            completion(token)
        }
    }

    /**
     * Nothing is cached here, so every call makes a network request with the given user and
     * permission flag.
     */
    fun sharedAccessSignatureForUser(userId: String, writePermission: Boolean, completion: (String?) -> Unit) {
        val tokenRetriever = UserSASTokenTask(userId, writePermission)

        tokenRetriever.execute(networkCoordinator) { token ->
            completion(token)
        }
    }

    fun saveToken(token: String?) {
        if (token != null) {
            gameToken = token
            gameTokenDate = dateForToken(token)
            fileCoordinator.write(token, "GameBlobStorageSignatureKey")
        }
    }

    /**
     * A missing date counts as expired, which forces a fetch.
     */
    private fun hasTokenExpired(expiryDate: Date?): Boolean {
        if (expiryDate != null) {
            return expiryDate < Date()
        }
        return true;
    }

    /**
     * Takes the text after se= up to the first T and parses it as yyyy-MM-dd, so the time of day
     * is dropped and the result is local midnight at the start of that day. Returns null when se=
     * is absent.
     */
    private fun dateForToken(token: String): Date? {
        var date: Date? = null

        if (token.contains("se=")) {
            val expiryComponent = token.substring(token.indexOf("se=") + 3)

            if (token.contains("T")) {
                val dateComponent = expiryComponent.substringBefore("T")
                date = SimpleDateFormat("yyyy-MM-dd").parse(dateComponent)
            }
        }

        return date
    }

}
