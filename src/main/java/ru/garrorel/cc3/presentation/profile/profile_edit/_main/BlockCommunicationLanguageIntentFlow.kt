/*
 * Turns an untyped source flow into a typed flow of Intent.ClickBlockCommunicationLanguageIntent
 * by filtering it through BlockCommunicationLanguageIntentCollector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BlockCommunicationLanguageIntentFlow(
  private val source: Flow<Any?>,
) : Flow<Intent.ClickBlockCommunicationLanguageIntent> {

  override suspend fun collect(collector: FlowCollector<Intent.ClickBlockCommunicationLanguageIntent>) {
    // Each collect call collects source again with a new filter.
    source.collect(BlockCommunicationLanguageIntentCollector(collector))
  }
}
