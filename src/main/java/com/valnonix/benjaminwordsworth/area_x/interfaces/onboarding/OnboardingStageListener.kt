/*
 * Listener told which onboarding stage has just been completed.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.onboarding

import com.valnonix.benjaminwordsworth.area_x.enums.onboarding.OnboardingStage

interface OnboardingStageListener {
    fun onboardingStageCompleted(stage: OnboardingStage)
}
