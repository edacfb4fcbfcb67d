package com.valnonix.benjaminwordsworth.area_x.activities.steam

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valnonix.benjaminwordsworth.area_x.activities.BaseListActivity
import com.valnonix.benjaminwordsworth.area_x.views.steam.SteamEmptyStateView

/**
 * Base of the steam list screens: the list chrome of BaseListActivity plus the empty-state view,
 * whose login button opens SteamLoginActivity.
 */
abstract class SteamActivity : BaseListActivity() {

    private val serviceUpdatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            reloadData()
        }
    }

    lateinit var emptyStateView: SteamEmptyStateView

    fun loginToSteam() {
        startActivity(Intent(this, SteamLoginActivity::class.java))
    }

    abstract fun reloadData()

    /**
     * Reloads whenever a game service login changes ("game_service" broadcast).
     */
    fun registerForUpdates() {
        LocalBroadcastManager.getInstance(this).registerReceiver(serviceUpdatedReceiver, IntentFilter("game_service"))
    }

    fun unregisterFromUpdates() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(serviceUpdatedReceiver)
    }
}
