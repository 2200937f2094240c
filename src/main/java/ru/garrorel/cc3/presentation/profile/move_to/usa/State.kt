/*
 * Holds the immutable state of a form with personal, contact, address and bank fields, where each
 * text field pairs its input with an error message, plus an optional cover overlay.
 */
package ru.garrorel.cc3.presentation.profile.move_to.usa

import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * Every property has a default, so State() is an empty form: blank fields with UiText.EMPTY
 * errors, gender MALE, the distributor block shown, bonus deposit off and no cover.
 */
data class State(
    val nameState: TextFieldState = TextFieldState(),
    val surnameState: TextFieldState = TextFieldState(),

    val emailState: TextFieldState = TextFieldState(),

    val phoneNumberState: TextFieldState = TextFieldState(),
    val phoneNumberMask: CompoundMask = CompoundMask(),

    val birthdayState: TextFieldState = TextFieldState(),

    val ssnState: TextFieldState = TextFieldState(),
    val gender: Gender = Gender.MALE,

    val stateState: TextErrorState = TextErrorState(),
    val cityState: TextErrorState = TextErrorState(),

    val address1State: TextFieldState = TextFieldState(),
    val address2State: TextFieldState = TextFieldState(),

    val needShowDistributorBlock: Boolean = true,
    val isAllowToDepositBonuses: Boolean = false,

    val accountNumberState: TextFieldState = TextFieldState(),
    val accountNumberConfirmState: TextFieldState = TextFieldState(),
    val bankNameState: TextFieldState = TextFieldState(),
    val routingNumberState: TextFieldState = TextFieldState(),

    val coverState: CoverState? = null
) {

    /**
     * Keeps a field's text and its error together, so one copy call can change both.
     */
    data class TextFieldState(
        val text: String = "",
        val error: UiText = UiText.EMPTY
    )

    /**
     * A null coverState means no cover is shown, and Loading is the only case declared.
     */
    sealed interface CoverState {
        data object Loading: CoverState
    }

}
