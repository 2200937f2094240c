/*
 * Forwards only LoseFocusPatronymicIntent values to the downstream collector; anything else,
 * including null, is dropped without error.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class PatronymicFocusIntentFilter(
  private val downstream: FlowCollector<Intent.LoseFocusPatronymicIntent>
) : FlowCollector<Any?>  {
  override suspend fun emit(value: Any?) {
    if (value is Intent.LoseFocusPatronymicIntent) downstream.emit(value)
  }
}
