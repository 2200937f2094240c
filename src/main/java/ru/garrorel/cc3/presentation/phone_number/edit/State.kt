/*
 * Immutable state of the phone-number edit screen, changed by applying reducers.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * Every field has a default, so State() gives an empty number, an empty hint and a disabled
 * button.
 */
data class State(
    val currentPhoneNumber: String = "",
    val phoneNumberMask: CompoundMask = CompoundMask(),
    val newPhoneNumberHint: UiText = UiText.EMPTY,
    val isEnableButton: Boolean = false,
    val newPhoneNumber: PhoneNumber = PhoneNumber()
)
