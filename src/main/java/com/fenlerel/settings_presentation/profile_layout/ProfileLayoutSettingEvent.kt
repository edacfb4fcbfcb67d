/*
 * Defines every action the profile layout settings screen can send, each carrying its target
 * section or list item and the new value, so a handler can match all cases exhaustively.
 */
package com.fenlerel.settings_presentation.profile_layout

import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.settings_domain.model.ProfileLayoutPsnSetting
import com.fenlerel.settings_domain.model.ProfileLayoutXbnSetting

sealed class ProfileLayoutSettingEvent {
    data class OnSetProfileAsHomePage(val isChecked: Boolean): ProfileLayoutSettingEvent()
    data class OnChangeSectionLayout(val isVertical: Boolean, val section: UserProfileSection): ProfileLayoutSettingEvent()
    /**
     * Carries the requested column count for one section; no range is enforced here, so the
     * handler must validate it.
     */
    data class OnChangeNumberOfColumns(val columns: Int, val section: UserProfileSection): ProfileLayoutSettingEvent()
    data class OnHideProfileSection(val hide: Boolean, val section: UserProfileSection): ProfileLayoutSettingEvent()
    data class OnHidePsnList(val hide: Boolean, val item: ProfileLayoutPsnSetting): ProfileLayoutSettingEvent()
    data class OnHideXbnList(val hide: Boolean, val item: ProfileLayoutXbnSetting): ProfileLayoutSettingEvent()
    data class OnHideRatingList(val listType: UserListType, val isSelected: Boolean): ProfileLayoutSettingEvent()
    /**
     * Delivers the section order and both list orders together in one event.
     */
    data class OnSaveSelections(val profileOrder: List<UserProfileSection>, val psnOrder: List<ProfileLayoutPsnSetting>, val xbnOrder: List<ProfileLayoutXbnSetting>): ProfileLayoutSettingEvent()
    /**
     * Has no payload, so one shared instance serves every dismissal.
     */
    data object OnDismissAlert : ProfileLayoutSettingEvent()
}
