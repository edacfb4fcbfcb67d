/*
 * Builds a profile header card that shows a user's avatar, name and per-service stats: an Xbox
 * Live gamer score and PSN trophy counts. The layout is inflated first, its child views are looked
 * up right after, and fonts are then applied. Callers push data in through the setters. The avatar
 * setters switch between a built-in drawable and a custom bitmap shown inside a card layout.
 * setUsers fills the texts with "0" fallbacks, and setServiceTypes shows or hides each service row
 * and recomputes margins so the visible rows are spaced within the header height.
 */
package com.valnonix.benjaminwordsworth.area_x.views.profileviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.user.UserAvatar
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals

class ProfileHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * This must stay above the properties below, because Kotlin runs init blocks and property
     * initializers in declaration order; before the layout is inflated, the findViewById lookups
     * would return null.
     */
    init {
        inflate(context, R.layout.user_profile_header_view, this)
    }

    val cardView = findViewById<CardView>(R.id.card_view)
    val usernameTextView = findViewById<TextView>(R.id.username_text_view)
    val cardViewLayout = findViewById<RelativeLayout>(R.id.card_view_layout)
    val avatarImageView = findViewById<ImageView>(R.id.avatar_image_view_hardcoded)
    /**
     * Private, so callers change it only through setCustomAvatar and setAvatar, which also toggle
     * the card layout around it.
     */
    private val customAvatarImageView = findViewById<ImageView>(R.id.avatar_image_view)
    val placeholderView = findViewById<RelativeLayout>(R.id.no_avatar_layout)
    val addAvatarButton = findViewById<Button>(R.id.add_avatar_button)
    val platinumTextView = findViewById<TextView>(R.id.platinum)
    val goldTextView = findViewById<TextView>(R.id.gold)
    val silverTextView = findViewById<TextView>(R.id.silver)
    val bronzeTextView = findViewById<TextView>(R.id.bronze)
    val xboxLiveLayout = findViewById<ConstraintLayout>(R.id.xbox_live_layout)
    val psnLayout = findViewById<LinearLayout>(R.id.psn_layout)
    val gamerScoreTextView = findViewById<TextView>(R.id.gamer_score_text_view)
    val statsLayout = findViewById<RelativeLayout>(R.id.stats_layout)

    init {
        val placeholderTextView = findViewById<TextView>(R.id.no_avatar_text_view)
        // The username and all score counters use the bold face; only the placeholder text uses
        // the regular one.
        usernameTextView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Bold.ttf")
        placeholderTextView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Regular.ttf")
        gamerScoreTextView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Bold.ttf")
        platinumTextView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Bold.ttf")
        goldTextView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Bold.ttf")
        silverTextView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Bold.ttf")
        bronzeTextView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Bold.ttf")
    }

    /**
     * Shows a bitmap avatar: the custom image sits inside cardViewLayout, which is made visible,
     * while the built-in avatar view is cleared and removed from layout with GONE.
     */
    fun setCustomAvatar(bitmap: Bitmap) {
        customAvatarImageView.setImageBitmap(bitmap)
        avatarImageView.setImageDrawable(null)
        cardViewLayout.visibility = View.VISIBLE
        avatarImageView.visibility = View.GONE
    }

    /**
     * Shows a built-in avatar from its drawable resource and releases the custom bitmap;
     * cardViewLayout becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    fun setAvatar(avatar: UserAvatar) {
        customAvatarImageView.setImageDrawable(null)
        cardViewLayout.visibility = View.INVISIBLE
        avatarImageView.visibility = View.VISIBLE
        avatarImageView.setImageDrawable(ContextCompat.getDrawable(AppContext.getInstance(), avatar.imageResource))
    }

    /**
     * A built-in avatar wins when both arguments are given; when both are null neither view
     * changes, so the previous avatar stays on screen.
     */
    fun setAvatarImage(bitmap: Bitmap?, avatar: UserAvatar?) {
        if(avatar != null) setAvatar(avatar)
        else if(bitmap != null) setCustomAvatar(bitmap)
    }

    /**
     * A username that is empty or only whitespace shows the app name instead; a null score, a null
     * totals object or a null trophy count each show as "0".
     */
    fun setUsers(username: String, gamerScore: Long?, totals: PSNTrophyTotals?) {
        if(username.trim().isEmpty()) usernameTextView.text = AppContext.getInstance().getString(R.string.app_name)
        else usernameTextView.text = username

        gamerScoreTextView.text = gamerScore?.toString() ?: "0"
        platinumTextView.text = totals?.platinum?.toString() ?: "0"
        goldTextView.text = totals?.gold?.toString() ?: "0"
        silverTextView.text = totals?.silver?.toString() ?: "0"
        bronzeTextView.text = totals?.bronze?.toString() ?: "0"
    }

    /**
     * Places the username and the two service rows using the header dimensions. Each row's
     * visibility follows whether its service type is in the list, and hidden rows use INVISIBLE,
     * so they still take up space. All margins are computed first and applied together at the end.
     */
    fun setServiceTypes(types: ArrayList<GameServiceType>) {
        val height: Int = AppContext.getInstance().resources.getDimensionPixelOffset(R.dimen.user_profile_header_height)
        val textViewHeight: Int = AppContext.getInstance().resources.getDimensionPixelOffset(R.dimen.user_profile_header_text_view_height)
        val statsViewHeight: Int = AppContext.getInstance().resources.getDimensionPixelOffset(R.dimen.user_profile_header_stats_view_height)

        var leftMargin: Int = AppContext.getInstance().resources.getDimensionPixelOffset(R.dimen.user_profile_header_left_margin_2)
        var statsLeftMargin: Int = AppContext.getInstance().resources.getDimensionPixelOffset(R.dimen.user_profile_header_left_margin_3)

        var topMargin = 0
        val xboxLiveMargin: Int
        val psnMargin: Int
        // One row for the username plus one for each shown service
        var amountStatHeaders = 1
        // When PSN is shown, the Xbox Live row is pushed down by one text-view height; otherwise
        // it is centred on 70% of the header height, e.g. height 200 and stats height 40 give 140
        // - 20 = 120.
        if(types.contains(GameServiceType.PSN)) {
            psnLayout.visibility = View.VISIBLE
            xboxLiveMargin = textViewHeight
            amountStatHeaders++
        } else {
            psnLayout.visibility = View.INVISIBLE
            xboxLiveMargin = (height * 0.7f - statsViewHeight * 0.5f).toInt()
        }

        // Likewise, the PSN margin depends on whether Xbox Live is shown: a fixed dimension when
        // it is, otherwise the same 70% centring as above.
        if(types.contains(GameServiceType.XBOXLIVE)) {
            xboxLiveLayout.visibility = View.VISIBLE
            psnMargin = AppContext.getInstance().resources.getDimensionPixelOffset(R.dimen.user_profile_header_psn_top_margin_3)
            amountStatHeaders++
        } else {
            xboxLiveLayout.visibility = View.INVISIBLE
            psnMargin = (height * 0.7f - statsViewHeight * 0.5f).toInt()
        }

        // With 2 rows, the username is centred on 30% of the height (height 200 and text height 40
        // give 60 - 20 = 40), and the stats share its left margin. With 3 rows, the username keeps
        // top margin 0 and gets left margin 0. With only the username, it is centred vertically,
        // (200 - 40) / 2 = 80, using the stats left margin.
        when(amountStatHeaders) {
            2 -> {
                topMargin = (height * 0.3f - textViewHeight * 0.5f).toInt()
                statsLeftMargin = leftMargin
            }
            3 -> leftMargin = 0
            else -> {
                topMargin = ((height - textViewHeight) * 0.5f).toInt()
                leftMargin = statsLeftMargin
            }
        }

        // The cast requires the parent to be a RelativeLayout; assigning layoutParams back
        // requests a new layout pass so the new margins take effect.
        val usernameLayoutParams = usernameTextView.layoutParams as RelativeLayout.LayoutParams
        usernameLayoutParams.topMargin = topMargin
        usernameLayoutParams.leftMargin = leftMargin
        usernameTextView.layoutParams = usernameLayoutParams

        // Both service rows share statsLeftMargin, so they line up on the same left edge.
        val xboxLiveIconLayoutParams = xboxLiveLayout.layoutParams as RelativeLayout.LayoutParams
        xboxLiveIconLayoutParams.topMargin = xboxLiveMargin
        xboxLiveIconLayoutParams.leftMargin = statsLeftMargin
        xboxLiveLayout.layoutParams = xboxLiveIconLayoutParams

        val psnLayoutParams = psnLayout.layoutParams as RelativeLayout.LayoutParams
        psnLayoutParams.topMargin = psnMargin
        psnLayoutParams.leftMargin = statsLeftMargin
        psnLayout.layoutParams = psnLayoutParams
    }

}
