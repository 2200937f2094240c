package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only LoseFocusPatronymicIntent values and drops everything else.
 */
class PatronymicFocusIntentFilter<in T> (
  private val downstream: FlowCollector<T>
) : FlowCollector<T>  {
  override suspend fun emit(value: T) {
    if (value is Intent.LoseFocusPatronymicIntent) downstream.emit(value)
  }
}
