/*
 * Narrows any upstream flow to its ChangeTextEmailIntent items by collecting the upstream through
 * an EmailIntentFilter wrapped around the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailIntentFlow(
  private val upstream: Flow<*>
) : Flow<Intent.ChangeTextEmailIntent> {
  override suspend fun collect(collector: FlowCollector<Intent.ChangeTextEmailIntent>) {
    upstream.collect(EmailIntentFilter(collector))
  }
}
