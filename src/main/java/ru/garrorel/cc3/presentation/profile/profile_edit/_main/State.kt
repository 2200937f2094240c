/*
 * Holds immutable UI state as nested data classes: two visibility flags, a flat profile record and
 * an optional cover state. Every field has a default, so State() with no arguments builds a
 * complete blank state.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val isSizeDialogVisible: Boolean = false,
    val bottomSheetIsActive: Boolean = false,
    val profile: ProfileViewObject = ProfileViewObject(),
    val coverState: CoverState? = null
) {

    /**
     * Every field defaults to an empty string, false or UiText.EMPTY, so a missing value never
     * needs a null check.
     */
    data class ProfileViewObject(
        val id: String = "",
        val avatar: String = "",
        val avatarPlaceholder: String = "",
        val surname: String = "",
        val name: String = "",
        val patronymic: String = "",
        val rank: UiText = UiText.EMPTY,
        val communicationLanguage: String = "",
        val consultationLanguages: String = "",
        val birthday: String = "",
        val address: String = "",
        val location: UiText = UiText.EMPTY,
        val email: String = "",
        val telegram: String = "",
        val whatsapp: String = "",
        val viber: String = "",
        val isTelegramActive: Boolean = false,
        val isWhatsAppActive: Boolean = false,
        val isViberActive: Boolean = false,
        val iin: String = "",
        val phoneNumber: String = ""
    )

    /**
     * A null coverState means no cover state is set; Loading is the only shown variant.
     */
    sealed interface CoverState {
        data object Loading : CoverState
    }

}
