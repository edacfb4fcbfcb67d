/*
 * Value holder for when a game was started and earned, and its completion percentage.
 */
package com.fenlerel.xbn_domain.model.award

import java.util.Date

data class XBNGameCompletionStats(val dateEarned: Date?,
                                  val dateStarted: Date?,
                                  val percentageEarned: Double)
