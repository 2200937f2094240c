/*
 * State reducer for a zipcode edit: stores the text upper-cased ("ab1" becomes "AB1"), resets its
 * error to UiText.Companion.EMPTY and sets the button flag.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class ZipcodeTextUpdate(
  private val text: String,
  private val isButtonEnable: Boolean,
) : Function1<State, State> {
  override operator fun invoke(it: State): State = it.copy(zipcodeState = it.zipcodeState.copy(text.uppercase(),
              UiText.Companion.EMPTY), isButtonEnable = isButtonEnable)
}
