/*
 * Maps each value to model.effect(ReferralStep1NavigateToCountries) and passes the resulting pair
 * to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class MappedCollector16<T>(
  private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
  private val model: RegistrationReferralStep1ViewModel
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Any value other than ClickBlockGetCountryIntent makes this cast throw ClassCastException.
    val intent = value as Intent.ClickBlockGetCountryIntent
    collector.emit(model.effect(ReferralStep1NavigateToCountries))
  }
}
