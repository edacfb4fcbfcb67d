package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.profile_presentation.navigation.CreateCustomListRoute

internal class NavigateToCreatePsnCustomList(
    private val navController: NavHostController
): (CustomListEditData) -> Unit {
    /**
     * The type is always PSN. The filter from the edit data becomes parentId, and subType becomes
     * section in the route.
     */
    override fun invoke(data: CustomListEditData) {
        navController.navigate(
            CreateCustomListRoute(
                type = CustomListType.PSN,
                parentId = data.filter,
                section = data.subType
            )
        )
    }
}
