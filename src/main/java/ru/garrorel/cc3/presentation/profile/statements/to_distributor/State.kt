/*
 * Holds the form state for this screen: read-only personal data, input fields that each pair their
 * text with an error, and flags for IIN field visibility, the FAQ dialog, button enablement and an
 * optional cover overlay.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * The defaults give an empty form with the button disabled and no cover shown.
 */
@Stable
data class State(
    // не вводимые данные
    val name: String = "",
    val surname: String = "",
    val patronymic: String = "",
    val coralId: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val country: String = "",

    val cityState: TextErrorState = TextErrorState(),
    val iinCodeState: TextFieldState = TextFieldState(),
    val addressState: TextFieldState = TextFieldState(),
    val zipcodeState: TextFieldState = TextFieldState(),

    val isIinFieldVisible: Boolean = true,
    val isFaqDialogVisible: Boolean = false,
    val isButtonEnable: Boolean = false,
    val coverState: CoverState? = null,
) {

    /**
     * A null coverState means no cover, and Loading is the only case defined here.
     */
    sealed interface CoverState {
        data object Loading : CoverState

    }

    /**
     * Both properties are vals, so changing a field's text or error means building a new instance
     * with copy().
     */
    @Immutable
    data class TextFieldState(
        val text: String = "",
        val error: UiText = UiText.EMPTY,
    )
}
