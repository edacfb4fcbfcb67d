// Stand-in for the Twitter Kit SDK: see com.twitter.sdk.android.core.Twitter.
package com.twitter.sdk.android.core.models

class Tweet(val id: Long, val text: String)
