/*
 * Stores the PRO premium tier's value for the current user through the repository's DAO, keyed by
 * userId().
 */
package com.fenlerel.areax_user_data.repository

import com.fenlerel.areax_user_domain.model.PremiumTier

public class UpdatePremiumTierToProAction(private val repository: LoggedInUserRepositoryImpl) {

    public suspend operator fun invoke() {
        repository.userDao.updatePremiumTier(PremiumTier.PRO.value, repository.userId())
    }
}
