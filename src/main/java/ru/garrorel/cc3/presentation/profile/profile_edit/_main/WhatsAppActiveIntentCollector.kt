/*
 * Passes Intent.ChangeCheckedIsWhatsAppActiveIntent values from an untyped stream to the typed
 * collector, dropping null and all other values.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

internal class WhatsAppActiveIntentCollector(
  private val collector: FlowCollector<Intent.ChangeCheckedIsWhatsAppActiveIntent>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is Intent.ChangeCheckedIsWhatsAppActiveIntent) {
      collector.emit(value)
    }
  }
}
