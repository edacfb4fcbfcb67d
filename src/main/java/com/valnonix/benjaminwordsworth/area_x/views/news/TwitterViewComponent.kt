/*
 * Loads a single tweet by id and appends a themed tweet view into an inflated container once the
 * load succeeds. All three constructors inflate the same layout and bind the container, so the
 * view works whether it is built in code or from XML. setTwitterId then starts the callback-based
 * load.
 */
package com.valnonix.benjaminwordsworth.area_x.views.news

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Tweet
import com.twitter.sdk.android.tweetui.TweetUtils
import com.twitter.sdk.android.tweetui.TweetView

class TwitterViewComponent : RelativeLayout
{
    private val layout : RelativeLayout

    constructor(context: Context?) : super(context)
    {
        // getContext() returns the context stored by the superclass constructor, while the
        // parameter itself may be null.
        View.inflate(getContext(), R.layout.tweet_view_component, this)
        layout = findViewById(R.id.tweet_layout)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    {
        View.inflate(getContext(), R.layout.tweet_view_component, this)
        layout = findViewById(R.id.tweet_layout)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        View.inflate(getContext(), R.layout.tweet_view_component, this)
        layout = findViewById(R.id.tweet_layout)
    }

    // The id must be numeric, because toLong throws NumberFormatException before any load starts.
    // Each successful call adds another tweet view to the container.
    fun setTwitterId(tweetId : String)
    {
        TweetUtils.loadTweet(tweetId.toLong(), object : Callback<Tweet>() {
            override fun success(result: Result<Tweet>?) {
                if (result != null && result.data != null)
                {
                    layout.addView(TweetView(context, result.data, ThemeHelper.currentTheme.getTwitterStyle()))
                }

                this@TwitterViewComponent.invalidate()
            }

            override fun failure(exception: TwitterException?) {

            }
        })
    }
}
