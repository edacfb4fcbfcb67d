package com.valnonix.benjaminwordsworth.area_x.activities.psn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valnonix.benjaminwordsworth.area_x.activities.BaseListActivity
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.views.psn.PSNEmptyStateView

/**
 * Base of the psn list screens: the list chrome of BaseListActivity plus the empty-state view,
 * whose login button opens PSNLoginActivity.
 */
abstract class PSNActivity : BaseListActivity() {

    private val serviceUpdatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            reloadData()
        }
    }

    lateinit var emptyStateView: PSNEmptyStateView

    fun loginToPSN() {
        startActivity(Intent(this, PSNLoginActivity::class.java))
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

    /**
     * Shown when the user is not logged into the service; only the device's own user gets the
     * login button.
     */
    fun showEmptyStateView(user: UserCoordinator) {
        emptyStateView.visibility = View.VISIBLE
        emptyStateView.loginButton.visibility = if (user.isDeviceUser) View.VISIBLE else View.GONE
    }
}
