/*
 * Turns an untyped source flow into a typed Intent.ChangeCheckedIsWhatsAppActiveIntent flow by
 * routing it through WhatsAppActiveIntentCollector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WhatsAppActiveIntentFlow(
  private val source: Flow<Any?>,
) : Flow<Intent.ChangeCheckedIsWhatsAppActiveIntent> {

  override suspend fun collect(collector: FlowCollector<Intent.ChangeCheckedIsWhatsAppActiveIntent>) {
    // Each collect call collects source again with a new filter.
    source.collect(WhatsAppActiveIntentCollector(collector))
  }
}
