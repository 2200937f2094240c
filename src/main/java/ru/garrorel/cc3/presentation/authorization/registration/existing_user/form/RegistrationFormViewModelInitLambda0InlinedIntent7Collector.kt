/*
 * Filters values by runtime type and forwards matches downstream, keeping upstream order and
 * suspending until downstream returns.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

// Passes on only patronymic text-change intents.
public class RegistrationFormViewModelInitLambda0InlinedIntent7Collector<T>(
  private val downstream: FlowCollector<Intent.ChangeTextPatronymicIntent>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Non-matching values, null included, are skipped, so downstream may receive nothing.
    if (value is Intent.ChangeTextPatronymicIntent) downstream.emit(value)
  }
}
