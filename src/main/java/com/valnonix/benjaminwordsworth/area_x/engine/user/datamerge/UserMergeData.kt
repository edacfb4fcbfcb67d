/*
 * Per-kind flags. MergeDataHelper sets each one to whether that kind contains the bundle's game.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge

class UserMergeData(val user: Boolean, val lists: Boolean, val backlog: Boolean)
