// Stand-in for the Twitter Kit SDK: see com.twitter.sdk.android.core.Twitter. No tweet can be loaded here.
package com.twitter.sdk.android.tweetui

import android.content.Context
import android.widget.TextView
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Tweet

object TweetUtils {
    @JvmStatic
    fun loadTweet(tweetId: Long, callback: Callback<Tweet>) {
        callback.failure(TwitterException("Twitter is not reachable: tweet $tweetId not loaded"))
    }
}

class TweetView(context: Context, val tweet: Tweet, styleResId: Int) : TextView(context, null, 0, styleResId) {
    init {
        text = tweet.text
    }
}
