/*
 * Maps each value to model.state(ReferralStep1BirthdayValidation) and emits the resulting pair to
 * the wrapped collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class MappedCollector18<T>(
  private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
  private val model: RegistrationReferralStep1ViewModel
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Values that are not DismissDialogDateIntent throw ClassCastException here.
    val intent = value as Intent.DismissDialogDateIntent
    collector.emit(model.state(ReferralStep1BirthdayValidation))
  }
}
