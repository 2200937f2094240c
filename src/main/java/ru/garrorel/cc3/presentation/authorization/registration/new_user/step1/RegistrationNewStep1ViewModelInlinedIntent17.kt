/*
 * Wraps an intent flow so that collecting it passes on only Intent.ClickBlockGetCityIntent values,
 * filtered as upstream emits.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RegistrationNewStep1ViewModelInlinedIntent17(
  private val upstream: Flow<Intent>,
) : Flow<Intent> {
  public override suspend fun collect(collector: FlowCollector<Intent>): Unit {
    // Upstream is collected once per call, through a fresh filtering collector.
    upstream.collect(RegistrationNewStep1ViewModelInlinedIntent17Collector(collector))
  }
}
