/*
 * Stateless singleton that exposes the default image download behavior for callers.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

object ImageRetrievalImpl : ImageRetrieval
