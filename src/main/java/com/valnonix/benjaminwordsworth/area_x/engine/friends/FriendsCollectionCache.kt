/*
 * Builds a FriendsCollectionResult on an IO coroutine, because every repository read here is a
 * synchronous call. The result holds the stored following connections and the saved PSN, Xbox Live
 * and Steam friends. A platform list is filled only when the user has that account linked, and the
 * holder's own entry is filtered out. An id-to-name map is built from each platform list. The
 * handler is then invoked on the main dispatcher, so it can update UI directly.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.friends

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.storage.repos.community.UserConnectionsRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNUserRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.steam.SteamUserRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive.XBLUserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FriendsCollectionCache {
  val connectionsRepo = UserConnectionsRepo()
  val psnRepo = PSNUserRepo()
  val xbnRepo = XBLUserRepo()
  val steamRepo = SteamUserRepo()

  fun friendsCollection(user: UserCoordinator, handler: (FriendsCollectionResult) -> Unit) {

    GlobalScope.launch(Dispatchers.IO) {
      // Lowercasing makes the sort ignore case: "bob" comes before "Carl", although a plain sort
      // would put "Carl" first.
      val connections = connectionsRepo.following(user.user.id).sortedBy { it.username.lowercase() }

      val psnUsers = arrayListOf<PSNUser>()
      val xblUsers = arrayListOf<XBLUser>()
      val steamUsers = arrayListOf<SteamUser>()

      // Saved friends of each linked account, without the account holder
      user.psnUser()?.let {
        // With no linked PSN account, psnUsers stays empty. The Xbox Live and Steam blocks below
        // follow the same rule.
        psnUsers.addAll(psnRepo.savedFriendsSync().filter { psn -> psn.accountId != it.accountId })
      }

      user.xboxLiveUser()?.let {
        xblUsers.addAll(xbnRepo.savedUsersSync().filter { xln -> xln.xuid != it.xuid })
      }

      user.steamUser()?.let {
        steamUsers.addAll(steamRepo.savedUsersSync().filter { st -> st.steamId != it.steamId})
      }

      // associate keeps the last value for a repeated key. Two saved entries with the same
      // accountId give one map entry with the later onlineId, while psnFriends still holds both
      // entries.
      val result = FriendsCollectionResult(
        following = connections,
        psnFriends = psnUsers,
        xblFriends = xblUsers,
        steamFriends = steamUsers,
        psnFriendIds = psnUsers.associate { it.accountId to it.onlineId },
        xblFriendIds = xblUsers.associate { it.xuid to it.gamerTag },
        steamFriendIds = steamUsers.associate { it.steamId to it.personaName },
      )

      // Switching to Main means the handler never runs on the IO thread that did the reads.
      GlobalScope.launch (Dispatchers.Main) {
        handler.invoke(result)
      }
    }

  }

}
