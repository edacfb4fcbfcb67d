package com.fenlerel.playstation_network_presentation

import android.os.Looper
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.model.user.AreaXUserTotals
import com.fenlerel.areax_user_domain.model.user.User
import org.robolectric.Shadows.shadowOf

/** The signed-in user "u1" holding the given PSN lists. */
fun psnTestUser(vararg lists: PSNList) =
    User(AreaXUser("u1", "me", "psn1", "", "", "", null, PremiumTier.BASIC, AreaXUserTotals(0, 0, 0, 0, 0, 0, 0, 0)))
        .copy(psnLists = lists.toList())

/** Runs the main looper until [done] holds or five seconds pass. */
fun idleUntil(done: () -> Boolean) {
    val start = System.currentTimeMillis()
    while (!done() && System.currentTimeMillis() - start < 5000) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
