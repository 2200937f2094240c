/*
 * Emits model.state(SetBirthdayDate(intent, model)) to the wrapped collector for each value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class MappedCollector19<T>(
  private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
  private val model: RegistrationReferralStep1ViewModel
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // SetBirthdayDate needs the typed intent, so the cast is required, and values of any other
    // type throw ClassCastException.
    val intent = value as Intent.ConfirmDialogDateIntent
    collector.emit(
      model.state(SetBirthdayDate(intent, model))
    )
  }
}
