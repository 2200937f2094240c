/*
 * State reducer that keeps the current address text and replaces only its error with the given
 * resource.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class AddressErrorUpdate(private val error: UiText.Resource) : Function1<State, State> {
  override operator fun invoke(it: State): State = it.copy(addressState = it.addressState.copy(it.addressState.text,
      error))
}
