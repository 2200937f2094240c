/*
 * State reducer for an address edit: stores the new text, resets its error to
 * UiText.Companion.EMPTY and sets the button-enabled flag the caller computed.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class AddressTextUpdate(
  private val text: String,
  private val isButtonEnable: Boolean,
) : Function1<State, State> {
  override operator fun invoke(it: State): State = it.copy(addressState = it.addressState.copy(text, UiText.Companion.EMPTY), isButtonEnable = isButtonEnable)
}
