/*
 * Maps each value to model.effect of a ReferralStep1NavigateToCities built with the view model,
 * then emits that pair downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class MappedCollector17<T>(
  private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
  private val model: RegistrationReferralStep1ViewModel
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Values that are not ClickBlockGetCityIntent throw ClassCastException here.
    val intent = value as Intent.ClickBlockGetCityIntent
    collector.emit(
      model.effect(ReferralStep1NavigateToCities(model))
    )
  }
}
