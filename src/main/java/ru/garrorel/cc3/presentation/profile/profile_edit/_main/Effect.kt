/*
 * A closed set of effect values in which each subtype carries only the data its action needs, so a
 * `when` over Effect can be exhaustive without an else branch.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {
    data object NavigateBackEffect : Effect()
    data class OpenImagePickerEffect(val input: List<String>) : Effect()
    data class OpenCameraEffect(val name: String) : Effect()
    data class NavigateToAddressEffect(val address: String) : Effect()
    data class NavigateToEmailEditEffect(val email: String) : Effect()
    data class NavigateToPhoneEditEffect(val phoneNumber: String) : Effect()
    data class ShowToastEffect(val text: UiText) : Effect()
    /**
     * The id is nullable, so no selected language is allowed, whereas consultation languages are
     * passed as a list that may be empty.
     */
    data class NavigateToCommunicationLanguagesEffect(val languageId: String?) : Effect()
    data class NavigateToConsultationLanguagesEffect(val languageIds: List<String>) : Effect()
}
