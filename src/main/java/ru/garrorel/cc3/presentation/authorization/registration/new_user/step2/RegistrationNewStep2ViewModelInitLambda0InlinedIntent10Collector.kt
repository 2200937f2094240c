/*
 * Filters a mixed stream element by element, handing one intent type to the downstream collector
 * and discarding every other value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

// Passes on only language item clicks.
public class RegistrationNewStep2ViewModelInitLambda0InlinedIntent10Collector<T>(
  private val downstream: FlowCollector<Any>,
) : FlowCollector<T> {
  public override suspend fun emit(`value`: T) {
    // The type check is the only gate, so null or any other type returns without emitting or
    // suspending.
    if (value is Intent.ClickItemLanguageIntent) {
      downstream.emit(value)
    }
  }
}
