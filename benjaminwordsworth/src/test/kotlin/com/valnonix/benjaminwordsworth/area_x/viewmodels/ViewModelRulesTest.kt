/*
 * Checks settings-screen and form view models: the rows of the settings page, list form
 * validation, theme choice, reused profile setting rows and the wishlist notification text. These
 * view models read and write the global LoggedInUser and its settings. So signOut clears the
 * hidden profile items and the user after each test, and the theme test restores the theme value
 * itself. Profile rows are bound through the view model's real adapter with a themed parent. One
 * holder is bound at two positions, as a scrolling list reuses it.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.settings.AppTheme
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout
import com.google.gson.Gson
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.AppThemeSettingsViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.NotificationSettingsViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.ProfileItemSettingsViewModel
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
        // The profile row test hides an item, which would otherwise stay hidden for later tests.
        LoggedInUser.settings.displaySettings.data.hiddenProfileItemsCsv = ""
        LoggedInUser.user = User()
    }

    /** The settings page: a header row per section, then its settings; rows map back to them. */
    @Test
    fun settingsRowsFollowTheirSections() {
        val viewModel = SettingsViewModel()
        val types = viewModel.itemTypes
        // 22 rows in all, so row 21 is the last.
        assertEquals(22, types.size)
        // Row 0 is a header, rows 1 to 4 are the four game services, and row 5 is the large header
        // that starts the profile section.
        assertEquals(listOf(ViewType.HEADER) + List(4) { ViewType.GAME_SERVICE } + ViewType.HEADER_LARGE, types.take(6))
        assertEquals(ViewType.HEADER_LARGE, types[16])
        // Setting rows map back to settings: row 6 follows the large header at 5, row 17 follows
        // the one at 16, and row 21 is the last row.
        assertEquals(SettingType.PSN, viewModel.settingAtPosition(6))
        assertEquals(SettingType.DATA_EXPORT, viewModel.settingAtPosition(17))
        assertEquals(SettingType.PRIVACY_POLICY, viewModel.settingAtPosition(21))
        // Row 2 is the second of the four service rows.
        assertEquals(GameServiceType.PSN, viewModel.gameService(2))
        assertEquals(SettingSectionType.PROFILE.title(), viewModel.title(5))
    }

    /** A list is saved only when signed in, named and given an icon; the first rule broken is reported. */
    @Test
    fun listFormValidationReportsTheFirstRuleBroken() {
        // Keeps the message that save passes back; null means no report. The test reads it right
        // after save returns, so it relies on a validation failure being reported before then.
        fun saveError(viewModel: EditListViewModel): String? {
            var error: String? = null
            viewModel.save { _, message -> error = message }
            return error
        }
        val context = AppContext.instance
        // No user has been set yet in this test, so being signed in is the first rule checked.
        assertEquals(context.getString(R.string.edit_list_validation_not_logged_in), saveError(EditListViewModel(null)))

        LoggedInUser.user = User("user-1")
        val viewModel = EditListViewModel(null)
        // Signed in with an empty form, the name is the next rule; once the list is named, the
        // icon is.
        assertEquals(context.getString(R.string.edit_list_validation_name), saveError(viewModel))
        viewModel.list.data.name = "Favourite shooters"
        assertEquals(context.getString(R.string.edit_list_validation_icon), saveError(viewModel))
    }

    /** Unticking the theme that is not in use (as the old row is after a switch) keeps the chosen theme. */
    @Test
    fun deselectingTheOtherThemeKeepsTheChosenOne() {
        LoggedInUser.user = User("user-1")
        val data = LoggedInUser.settings.displaySettings.data
        // Kept so the shared settings can be put back.
        val before = data.phoneThemeInt
        val viewModel = AppThemeSettingsViewModel()
        // DARK is ticked first, then LIGHT is unticked; the untick must neither clear nor replace
        // the choice.
        viewModel.itemChangedSelection(AppTheme.DARK, true)
        viewModel.itemChangedSelection(AppTheme.LIGHT, false)
        val saved = LoggedInUser.settings.displaySettings.data.phoneThemeInt
        // Restored before the assertion, so a failure cannot leave the theme changed for other
        // tests.
        data.phoneThemeInt = before
        assertEquals(AppTheme.DARK.value, saved)
    }

    /** Profile item and layout rows reused for another section leave the section they showed before as it was. */
    @Test
    fun aReusedProfileSettingsRowChangesOnlyItsNewSection() {
        LoggedInUser.user = User("user-1")
        val viewModel = ProfileItemSettingsViewModel()
        // With one header row first, item index 1 is shown at row 2.
        val hidden = viewModel.profileItems[1]
        viewModel.itemChangedSelection(hidden, false)
        val adapter = viewModel.adapter
        val parent = FrameLayout(ContextThemeWrapper(AppContext.instance, R.style.Theme_DarkMode))
        // One holder is bound to row 1 and then rebound to row 2. The second bind must not carry
        // row 1's state onto the hidden item, nor undo the hiding.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)
        adapter.onBindViewHolder(holder, 2)
        // Only the item hidden by hand stays hidden.
        assertEquals(listOf(hidden), LoggedInUser.settings.displaySettings.hiddenItems())

        // Layout rows follow the second header: the first section shown vertically, the second not.
        viewModel.profileLayouts[0].layout = UserProfileSectionLayout.VERTICAL
        viewModel.profileLayouts[1].layout = UserProfileSectionLayout.HORIZONTAL
        // The first header is row 0 and the items fill rows 1 to size, with the second header
        // after them. So the first layout row is size + 2.
        val first = viewModel.profileItems.size + 2
        val layoutHolder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(first))
        adapter.onBindViewHolder(layoutHolder, first)
        adapter.onBindViewHolder(layoutHolder, first + 1)
        // Rebinding the layout holder from the first section to the second leaves both layouts as
        // they were set.
        assertEquals(listOf(UserProfileSectionLayout.VERTICAL, UserProfileSectionLayout.HORIZONTAL), viewModel.profileLayouts.take(2).map { it.layout })
    }

    /** A wishlist notification set two days before release gives the days message with the count, not "tomorrow". */
    @Test
    fun aWishlistNotificationDaysAheadSaysHowManyDays() {
        val game = Gson().fromJson("""{"data":{"id":"g1","name":"Halo"}}""", Game::class.java)
        // Formats the same resource with the game name and a count of 2.
        val days = String.format(AppContext.instance.getString(R.string.notification_wishlist_days), "Halo", 2)
        assertEquals(days, NotificationSettingsViewModel().wishlistNotificationMessage(game, -90000.0))
    }
}
