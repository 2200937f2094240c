/*
 * Immutable screen state: contact lists grouped under UiText keys, two selection and button flags,
 * and a nullable cover state that defaults to Loading.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val contacts: Map<UiText, List<DeviceContactViewObject>> = emptyMap(),
    val isAllSelected: Boolean = false,
    val isButtonEnable: Boolean = false,
    val coverState: CoverState? = CoverState.Loading
){
    sealed interface CoverState{
        data object Loading : CoverState
        /**
         * Error pairs the error details with an Intent kept alongside them as retryIntent.
         */
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }
    /**
     * Every field has a default, so DeviceContactViewObject() builds an unselected, empty contact.
     */
    data class DeviceContactViewObject(
        val id: Long = 0,
        val avatar: String = "",
        val name: String = "",
        val surname: String = "",
        val phone: String = "",
        val email: String = "",
        val isSelected: Boolean = false
    )
}
