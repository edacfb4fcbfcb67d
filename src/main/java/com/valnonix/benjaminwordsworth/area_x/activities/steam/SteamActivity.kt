package com.valnonix.benjaminwordsworth.area_x.activities.steam

import android.content.Intent

import com.valnonix.benjaminwordsworth.area_x.activities.BaseListActivity
import com.valnonix.benjaminwordsworth.area_x.views.steam.SteamEmptyStateView

/**
 * Base of the steam list screens: the list chrome of BaseListActivity plus the empty-state view,
 * whose login button opens SteamLoginActivity.
 */
abstract class SteamActivity : BaseListActivity() {

    lateinit var emptyStateView: SteamEmptyStateView

    fun loginToSteam() {
        startActivity(Intent(this, SteamLoginActivity::class.java))
    }
}
