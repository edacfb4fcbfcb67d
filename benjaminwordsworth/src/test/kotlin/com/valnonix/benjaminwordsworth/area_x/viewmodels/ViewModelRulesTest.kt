package com.valnonix.benjaminwordsworth.area_x.viewmodels

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.settings.SettingSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.settings.SettingType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.SettingsViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.SettingsViewModel.ViewType
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.EditListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelRulesTest {

    @After
    fun signOut() {
        LoggedInUser.user = User()
    }

    /** The settings page: a header row per section, then its settings; rows map back to them. */
    @Test
    fun settingsRowsFollowTheirSections() {
        val viewModel = SettingsViewModel()
        val types = viewModel.itemTypes
        assertEquals(22, types.size)
        assertEquals(listOf(ViewType.HEADER) + List(4) { ViewType.GAME_SERVICE } + ViewType.HEADER_LARGE, types.take(6))
        assertEquals(ViewType.HEADER_LARGE, types[16])
        assertEquals(SettingType.PSN, viewModel.settingAtPosition(6))
        assertEquals(SettingType.DATA_EXPORT, viewModel.settingAtPosition(17))
        assertEquals(SettingType.PRIVACY_POLICY, viewModel.settingAtPosition(21))
        assertEquals(GameServiceType.PSN, viewModel.gameService(2))
        assertEquals(SettingSectionType.PROFILE.title(), viewModel.title(5))
    }

    /** A list is saved only when signed in, named and given an icon; the first rule broken is reported. */
    @Test
    fun listFormValidationReportsTheFirstRuleBroken() {
        fun saveError(viewModel: EditListViewModel): String? {
            var error: String? = null
            viewModel.save { _, message -> error = message }
            return error
        }
        val context = AppContext.instance
        assertEquals(context.getString(R.string.edit_list_validation_not_logged_in), saveError(EditListViewModel(null)))

        LoggedInUser.user = User("user-1")
        val viewModel = EditListViewModel(null)
        assertEquals(context.getString(R.string.edit_list_validation_name), saveError(viewModel))
        viewModel.list.data.name = "Favourite shooters"
        assertEquals(context.getString(R.string.edit_list_validation_icon), saveError(viewModel))
    }
}
