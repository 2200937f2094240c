/*
 * Forwards only Intent.ClickBlockCommunicationLanguageIntent values from an untyped stream to the
 * wrapped typed collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

internal class BlockCommunicationLanguageIntentCollector(
  private val collector: FlowCollector<Intent.ClickBlockCommunicationLanguageIntent>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Null and any other value fail this check and are dropped without error.
    if (value is Intent.ClickBlockCommunicationLanguageIntent) {
      collector.emit(value)
    }
  }
}
