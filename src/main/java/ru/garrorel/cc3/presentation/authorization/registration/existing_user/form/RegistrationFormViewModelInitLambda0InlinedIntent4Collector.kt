/*
 * Filters values by runtime type and forwards matches to the downstream collector, which may
 * suspend while handling each one.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

// Passes on only surname focus-loss intents.
public class RegistrationFormViewModelInitLambda0InlinedIntent4Collector<T>(
  private val downstream: FlowCollector<Intent.LoseFocusSurnameIntent>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Any other value, null included, fails the check and is dropped without error.
    if (value is Intent.LoseFocusSurnameIntent) downstream.emit(value)
  }
}
