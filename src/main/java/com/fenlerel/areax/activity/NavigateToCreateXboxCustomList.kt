package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.profile_presentation.navigation.CreateCustomListRoute

internal class NavigateToCreateXboxCustomList(
    private val navController: NavHostController
): (CustomListEditData) -> Unit {
    /**
     * The type is always XBN. The filter and subType from the edit data are passed on to the
     * route unchanged.
     */
    override fun invoke(data: CustomListEditData) {
        navController.navigate(
            CreateCustomListRoute(
                type = CustomListType.XBN,
                filter = data.filter,
                subType = data.subType
            )
        )
    }
}
