package com.valnonix.benjaminwordsworth.area_x.engine.authentication

/**
 * The Area X tokens are kept like the PSN ones: in the SAVED_AUTH preferences under the keys of
 * the given key provider.
 */
typealias AuthTokenRepository = PSNAuthTokenRepo
