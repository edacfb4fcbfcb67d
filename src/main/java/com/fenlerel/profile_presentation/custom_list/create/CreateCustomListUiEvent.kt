/*
 * Sealed set of events for the create-custom-list screen: OnListSaved carries no data, while each
 * created event carries the list built, either a CustomList, PSNList or XBNList.
 */
package com.fenlerel.profile_presentation.custom_list.create

import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList

/**
 * Being sealed, a when over these needs no else branch once all four are covered.
 */
sealed class CreateCustomListUiEvent {
    data object OnListSaved: CreateCustomListUiEvent()
    data class OnListCreated(val list: CustomList): CreateCustomListUiEvent()
    data class OnPsnListCreated(val list: PSNList): CreateCustomListUiEvent()
    data class OnXbnListCreated(val list: XBNList): CreateCustomListUiEvent()
}
