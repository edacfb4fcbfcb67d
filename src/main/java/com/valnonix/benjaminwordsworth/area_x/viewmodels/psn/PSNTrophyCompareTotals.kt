/*
 * Holds two optional game progress totals, one for each side.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.psn

import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUserGameProgress

class PSNTrophyCompareTotals(val leftTotals: PSNUserGameProgress?, val rightTotals: PSNUserGameProgress?) {
}
