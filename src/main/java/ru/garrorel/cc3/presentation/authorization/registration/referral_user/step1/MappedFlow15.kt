/*
 * Adapts an intent flow into a flow of reducer and effect-list pairs by passing every intent
 * through ClickPhoneNumberCodeCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow15(
  private val flow: Flow<Intent>,
  private val model: RegistrationReferralStep1ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

  /**
   * Each call collects the upstream flow again with a fresh wrapper, so nothing is shared between
   * collections.
   */
  override suspend fun collect(
    collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
  ) = flow.collect(ClickPhoneNumberCodeCollector(collector, model))
}
