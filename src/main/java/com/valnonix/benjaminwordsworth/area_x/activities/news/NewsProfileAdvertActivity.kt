/*
 * Hosts one onboarding fragment picked by an advert type passed in the launching Intent, and ends
 * itself when that fragment reports it is done. The type string is parsed in onCreate, kept in
 * advertType and used again on back press. A game-of-the-year timeline shows a confirmation alert
 * before closing, while a top ten list closes at once. Any type without a matching fragment leaves
 * the content area empty.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.news

import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertType
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.CreateGotyTimelineFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.CreateTopTenGamesFragment
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper

class NewsProfileAdvertActivity : AppCompatActivity(), CreateGotyTimelineFragment.CreateGotyTimelineFragmentListener, CreateTopTenGamesFragment.CreateTopTenGamesFragmentListener {

    /**
     * Null until onCreate parses a known type, so back press then simply finishes.
     */
    private var advertType: FeedProfileAdvertType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_news_profile_advert)
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // A missing extra or unknown string gives null here, skipping both the field assignment
        // and the fragment transaction.
        FeedProfileAdvertType.type(intent.extras?.getString("PROFILE_ADVERT_TYPE"))?.let { advertType ->
            this.advertType = advertType
            fragmentForType(advertType)?.let { fragment ->
                showFragment(fragment)
            }
        }
    }

    override fun onBackPressed() {
        // Back from the timeline goes through the same alert path as finishing it, so it is never
        // closed silently.
        if (advertType == FeedProfileAdvertType.GOTY_TIMELINE) {
            createGotyTimelineFinished()
        } else {
            finish()
        }
    }

    override fun createGotyTimelineFinished() {
        // The activity closes only when the user taps OK on the alert this overload shows.
        finish(getString(R.string.user_list_goty), getString(R.string.goty_created_alert_message))
    }

    override fun createTopTenGamesFragmentFinished() {
        finish()
    }

    /**
     * Overloads the framework finish(); the dialog callback calls the no-argument finish().
     */
    private fun finish(title: String, message: String) {
        val builder = AlertDialog.Builder(this, ThemeHelper.currentAlertTheme).setTitle(title).setMessage(message)
        builder.setPositiveButton(getString(R.string.alert_ok)) { _: DialogInterface?, _: Int -> finish() }
        builder.show()
    }

    private fun fragmentForType(advertType: FeedProfileAdvertType): Fragment? = when(advertType) {
        FeedProfileAdvertType.GOTY_TIMELINE -> CreateGotyTimelineFragment.newInstance()
        FeedProfileAdvertType.TOP_TEN -> CreateTopTenGamesFragment.newInstance()
        else -> null
    }

    private fun showFragment(fragment: Fragment) {
        // The transaction is added to the back stack under the "landing" name and the fragment
        // uses the same tag.
        supportFragmentManager.beginTransaction().addToBackStack("landing").let {
            it.replace(R.id.fragment_layout, fragment, "landing").commit()
        }
    }
}
