/*
 * Adapts an intent flow into a flow of reducer and effect-list pairs by passing every intent
 * through MappedCollector16.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow16(
  private val flow: Flow<Intent>,
  private val model: RegistrationReferralStep1ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

  /**
   * Upstream must carry only ClickBlockGetCountryIntent values, since MappedCollector16 casts each
   * one.
   */
  override suspend fun collect(
    collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
  ) = flow.collect(MappedCollector16(collector, model))
}
