// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android), which Maven Central does not serve and
// whose service is not reachable here: it keeps the configuration, and loading a tweet always fails.
package com.twitter.sdk.android.core

import android.content.Context

object Twitter {
    var config: TwitterConfig? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        if (config == null) config = TwitterConfig.Builder(context).build()
    }

    @JvmStatic
    fun initialize(config: TwitterConfig) {
        this.config = config
    }
}

class TwitterAuthConfig(val consumerKey: String, val consumerSecret: String)

class DefaultLogger(val logLevel: Int)

class TwitterConfig private constructor(
    val context: Context,
    val logger: DefaultLogger?,
    val authConfig: TwitterAuthConfig?,
    val debug: Boolean
) {
    class Builder(private val context: Context) {
        private var logger: DefaultLogger? = null
        private var authConfig: TwitterAuthConfig? = null
        private var debug = false

        fun logger(logger: DefaultLogger) = apply { this.logger = logger }
        fun twitterAuthConfig(authConfig: TwitterAuthConfig) = apply { this.authConfig = authConfig }
        fun debug(debug: Boolean) = apply { this.debug = debug }
        fun build() = TwitterConfig(context, logger, authConfig, debug)
    }
}

class Result<T>(@JvmField val data: T?)

open class TwitterException(message: String) : RuntimeException(message)

abstract class Callback<T> {
    abstract fun success(result: Result<T>?)
    abstract fun failure(exception: TwitterException?)
}
