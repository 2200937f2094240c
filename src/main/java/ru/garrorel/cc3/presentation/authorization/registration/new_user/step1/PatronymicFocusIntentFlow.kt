/*
 * Exposes only the LoseFocusPatronymicIntent items of an untyped upstream flow, filtering them
 * through a PatronymicFocusIntentFilter each time it is collected.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PatronymicFocusIntentFlow(
  private val upstream: Flow<*>
) : Flow<Intent.LoseFocusPatronymicIntent> {
  override suspend fun collect(collector: FlowCollector<Intent.LoseFocusPatronymicIntent>) {
    upstream.collect(PatronymicFocusIntentFilter(collector))
  }
}
